package d.d.a.c.a.i;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for the shrunken name of com.google.android.play.core.tasks.OnCompleteListener (Play Core
 * 1.9.0); a is the shrunken name of onComplete and receives the task as an r.
 */
public interface a<ResultT> extends OnCompleteListener<ResultT> {
    /** onComplete */
    void a(r<ResultT> task);

    @Override
    default void onComplete(Task<ResultT> task) {
        a(new r<>(task));
    }
}
