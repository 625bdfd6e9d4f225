package d.d.a.c.a.i;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for the shrunken name of Play Core 1.9.0's Task implementation: it wraps the real
 * com.google.android.play.core.tasks.Task. g, f and e are the shrunken names of isSuccessful,
 * getResult and getException.
 */
public class r<ResultT> {
    public final Task<ResultT> task;

    public r(Task<ResultT> task) {
        this.task = task;
    }

    /** isSuccessful */
    public boolean g() {
        return task.isSuccessful();
    }

    /** getResult */
    public ResultT f() {
        return task.getResult();
    }

    /** getException */
    public Exception e() {
        return task.getException();
    }
}
