package g.i.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for the shrunken name of androidx.core.content.ContextCompat. */
public class a extends ContextCompat {
    protected a() {
    }

    /** ContextCompat.getColor */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
