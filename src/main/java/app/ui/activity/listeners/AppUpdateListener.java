/*
 * Receives Play's update info for MainActivity and may start an immediate update. The flow starts
 * only when the activity's updateType is immediate, Play reports an update as available, and that
 * update may be installed as immediate. It is started with the activity and its updateRequestCode,
 * so the flow's result is returned to that activity.
 */
package app.ui.activity.listeners;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.ixlalin.notepad.pro.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateListener<ResultT> implements OnSuccessListener<AppUpdateInfo> {

   public AppUpdateListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(AppUpdateInfo result) {
      Intrinsics.checkNotNullParameter(result, "result");
      MainActivity mainActivity = this.activity;
      AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
      // Throws if the activity has not set appUpdateManager yet, so that field must be assigned
      // before this callback runs.
      if (appUpdateManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
      }

      // All three checks must pass. A flexible updateType, no pending update, or an update that
      // does not allow the immediate type each skip the flow without any message.
      if (mainActivity.updateType == AppUpdateType.IMMEDIATE && result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
         try {
            appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, mainActivity, mainActivity.updateRequestCode);
         } catch (IntentSender.SendIntentException e) {
            // If the flow cannot be launched, the error is only printed, and the user sees no
            // update and no error.
            e.printStackTrace();
         }
      }

   }

   public final MainActivity activity;
}
