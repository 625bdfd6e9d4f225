package g.b.i;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for the shrunken name of androidx.appcompat.widget.AppCompatTextView. */
public class z extends AppCompatTextView {
    public z(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
