package app.toast;

import android.content.Context;
import android.widget.Toast;

import j.q.b.i_2;

public final class ToastHelper {
    /**
     * Must be set before showToast is called. Being static, it keeps that Context referenced for
     * the life of the class.
     */
    public static Context context;

    public static final void showToast(String msg){
        i_2.e(msg, "msg");
        Context appContext = context;
        // An unset context never shows a toast, and the call ends in an exception.
        if (appContext == null) {
            i_2.j("context");
            throw null;
        }
        String text = msg;
        // 0 is Toast.LENGTH_SHORT.
        int duration = 0;
        Toast.makeText(appContext, "" + text, duration).show();
    }
}
