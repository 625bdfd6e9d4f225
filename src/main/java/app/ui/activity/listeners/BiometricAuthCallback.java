/*
 * Handles biometric prompt results for LoginActivity. A failed attempt only shows a short toast
 * and leaves the activity as it is. Success shows a toast, opens MainActivity and finishes the
 * login screen.
 */
package app.ui.activity.listeners;

import android.content.Intent;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import com.ixlalin.notepad.pro.ui.activity.LoginActivity;
import com.ixlalin.notepad.pro.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

   public BiometricAuthCallback(LoginActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onAuthenticationFailed() {
      Toast.makeText(activity, "Authentication failed", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      Toast.makeText(activity, "Authentication succeeded!", Toast.LENGTH_SHORT).show();
      Intent intent = new Intent(this.activity, MainActivity.class);
      this.activity.startActivity(intent);
      // Finishing after startActivity takes the login screen off the back stack, so Back from
      // MainActivity does not return to it.
      this.activity.finish();
   }

   public final LoginActivity activity;
}
