package app.ui.fragment.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.toast.ToastHelper;
import app.util.StringHelper;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.ixlalin.notepad.pro.ui.fragment.NotesFragment;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Handles the finished ReviewInfo task: it either launches the review flow from the fragment's
 * activity or shows the task's exception message in a toast.
 */
public final class ReviewFlowCompleteListener<ResultT> implements d.d.a.c.a.i.a<ReviewInfo> {
    public final NotesFragment fragment;
    public final d.d.a.c.a.g.c reviewManager;

    public ReviewFlowCompleteListener(NotesFragment fragment2, d.d.a.c.a.g.c manager) {
        this.fragment = fragment2;
        this.reviewManager = manager;
    }

    @Override
    public final void a(d.d.a.c.a.i.r<ReviewInfo> task) {
        j.q.b.i_2.e(task, "task");
        if (task.g()) {
            Object result = task.f();
            j.q.b.i_2.d(result, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            d.d.a.c.a.g.c manager = this.reviewManager;
            Activity activity = fragment.n0();
            // Fails with NullPointerException here if no review manager was supplied, before any
            // intent is built.
            Objects.requireNonNull(manager);
            // Starts the in-app review flow through the Play Core dialog activity
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            // Hands the dialog activity the current system UI visibility flags of the activity's
            // window.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            d.d.a.c.a.i.n completion = new d.d.a.c.a.i.n<>();
            intent.putExtra("result_receiver", new d.d.a.c.a.g.b(manager.b, completion));
            // Every extra has to be in place before this call, because the intent is sent as it
            // stands.
            activity.startActivity(intent);
            d.d.a.c.a.i.r flow = completion.a;
            j.q.b.i_2.d(flow, "manager.launchReviewFlow…reActivity(), reviewInfo)");
            ReviewCompleteListener listener = new ReviewCompleteListener<>(this);
            Executor executor = d.d.a.c.a.i.e_2.a;
            flow.b.a(new d.d.a.c.a.i.g_2<>(executor, listener));
            flow.d();
            j.q.b.i_2.d(flow, "flow.addOnCompleteListen…s\")\n                    }");
            return;
        }
        // If the exception or its message is null, StringBuilder appends the text "null", and the
        // toast shows that text.
        StringBuilder sb = StringHelper.builderOf("");
        Exception e = task.e();
        sb.append(e != null ? e.getMessage() : null);
        String msg = sb.toString();
        j.q.b.i_2.e(msg, "msg");
        // ToastHelper.appContext has to be set before a failure arrives; otherwise this throws
        // instead of showing a toast.
        Context context = ToastHelper.appContext;
        if (context == null) {
            j.q.b.i_2.j("context");
            throw null;
        }
        Toast.makeText(context, "" + msg, 0).show();
    }
}
