/*
 * Receives the result of a Play Core request for review info and, on success, launches the in-app
 * review flow on the fragment's activity with a ReviewCompleteListener attached to its outcome. On
 * failure it toasts the exception's message through ToastHelper's shared context. Either path ends
 * the method and nothing is retried.
 */
package app.ui.fragment.listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.toast.ToastHelper;
import app.util.StringHelper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.ixlalin.notepad.pro.ui.fragment.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ReviewFlowCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final NotesFragment fragment;
    public final ReviewManager reviewManager;

    public ReviewFlowCompleteListener(NotesFragment fragment, ReviewManager manager) {
        this.fragment = fragment;
        this.reviewManager = manager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            ReviewManager manager = this.reviewManager;
            // requireActivity throws if the fragment is not attached at the moment the task
            // completes.
            Activity activity = fragment.requireActivity();
            // Fails with NullPointerException here if no review manager was supplied, before any
            // flow is launched.
            Objects.requireNonNull(manager);
            // Starts the in-app review flow through the Play Core dialog activity
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow…reActivity(), reviewInfo)");
            // The flow's outcome goes to a new ReviewCompleteListener built from this listener,
            // giving it access to this listener's fragment and manager.
            ReviewCompleteListener listener = new ReviewCompleteListener<>(this);
            flow.addOnCompleteListener(listener);
            Intrinsics.checkNotNullExpressionValue(flow, "flow.addOnCompleteListen…s\")\n                    }");
            return;
        }
        StringBuilder sb = StringHelper.builderOf("");
        Exception e = task.getException();
        // A missing exception or message is appended as the word null rather than skipped.
        sb.append(e != null ? e.getMessage() : null);
        String msg = sb.toString();
        Intrinsics.checkNotNullParameter(msg, "msg");
        // ToastHelper.context has to be set before a failure arrives; otherwise this throws
        // instead of showing a toast.
        Context context = ToastHelper.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }
}
