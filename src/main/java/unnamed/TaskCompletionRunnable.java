/*
 * Defers a call on FirebaseMessaging as a Runnable: run hands the stored instance and
 * TaskCompletionSource to one of three static methods chosen by kind.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TaskCompletionRunnable implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource taskSource;

    public TaskCompletionRunnable(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
        this.taskSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        FirebaseMessaging firebaseMessaging = this.messaging;
        // Kind 0 selects d, kind 1 selects i, and any other value selects h; run may execute more
        // than once and repeats the same call each time.
        switch (kind) {
            case 0:
                FirebaseMessaging.d(firebaseMessaging, taskCompletionSource);
                return;
            case 1:
                FirebaseMessaging.i(firebaseMessaging, taskCompletionSource);
                return;
            default:
                FirebaseMessaging.h(firebaseMessaging, taskCompletionSource);
                return;
        }
    }
}
