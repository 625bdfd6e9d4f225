/*
 * Runs when the in-app review flow finishes, whatever its outcome, since the task is never
 * inspected. It records inAppReviewLaunched in the fragment's shared preferences, reached through
 * the host listener. It then shows a long, centered thank-you toast using the context held by
 * ToastHelper.
 */
package app.ui.fragment.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import app.toast.ToastHelper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {

   public ReviewCompleteListener(ReviewFlowCompleteListener host) {

      this.host = host;
   }

   @Override
   public final void onComplete(Task<Void> task) {
      Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
      SharedPreferences preferences = this.host.fragment.sharedPreferences;
      if (preferences == null) {
         // Throws if the fragment's sharedPreferences was never assigned.
         Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      }

      SharedPreferences.Editor editor = preferences.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
      editor.putBoolean("inAppReviewLaunched", true);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();
      String message = "Thank you for rating, It help the others";
      Intrinsics.checkNotNullParameter(message, "msg");
      Context context = ToastHelper.context;
      if (context == null) {
         // ToastHelper.context must be set before this runs, or this throws.
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();

   }

   public final ReviewFlowCompleteListener host;
}
