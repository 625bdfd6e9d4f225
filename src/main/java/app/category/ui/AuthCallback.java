/*
 * Shows a toast after each failed biometric attempt. On success it shows a toast, dismisses the
 * PIN fragment and sends the settings navigation host to the app lock screen.
 */
package app.category.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.toast.ToastHelper;

import com.ixlalin.notepad.pro.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles biometric results for PinFragment. Both callbacks need ToastHelper.context set first;
 * otherwise they throw before doing anything else.
 */
public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * The fragment that showed the prompt; on success it is closed and its activity is used to
     * find the navigation host.
     */
    public final PinFragment fragment;

    @Override
    public void onAuthenticationFailed() {
        Intrinsics.checkNotNullParameter("Authentication failed", "msg");
        Context context = ToastHelper.context;
        if (context != null) {
            // The empty prefix leaves the toast text as just "Authentication failed".
            Toast.makeText(context, new StringBuilder().append("").append("Authentication failed").toString(), Toast.LENGTH_SHORT).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter("Authentication succeeded!", "msg");
        Context context = ToastHelper.context;
        if (context != null) {
            Toast.makeText(context, new StringBuilder().append("").append("Authentication succeeded!").toString(), Toast.LENGTH_SHORT).show();
            // The fragment is dismissed before its activity is fetched; requireActivity throws
            // IllegalStateException if the fragment is no longer attached.
            fragment.dismiss();
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Open the app lock screen in the settings navigation host
            Navigation.findNavController(activity, R.id.setting_host_fragment).navigate(R.id.appLockFragment);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public AuthCallback(PinFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
