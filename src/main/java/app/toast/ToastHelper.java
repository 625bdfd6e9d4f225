/*
 * Shows msg as a short toast through the static context, which must be assigned before any call;
 * if it is still null, Kotlin's uninitialized-property exception is thrown instead.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ToastHelper {
    public static Context context;

    public static final void showToast(String msg){
        Intrinsics.checkNotNullParameter(msg, "msg");
        Context appContext = context;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String text = msg;
        int duration = Toast.LENGTH_SHORT;
        Toast.makeText(appContext, "" + text, duration).show();
    }
}
