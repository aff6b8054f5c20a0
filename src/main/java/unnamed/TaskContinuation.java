/*
 * Continues a Task by forwarding the finished task and a stored TaskCompletionSource to one of two
 * static helpers in the Crashlytics Utils class. Kind 0 calls b and any other kind calls a. The
 * helper's return value becomes the continuation's result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

public final class TaskContinuation implements Continuation {
    public final int kind;
    public final TaskCompletionSource completionSource;

    public TaskContinuation(int kind, TaskCompletionSource completionSource) {
        this.kind = kind;
        this.completionSource = completionSource;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return Utils.b(completionSource, task);
            default:
                return Utils.a(completionSource, task);
        }
    }
}
