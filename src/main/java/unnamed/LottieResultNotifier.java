/*
 * Delivers a finished LottieTask result to the listeners registered on that task, and is meant to
 * be posted as a Runnable. A non-null value goes to each listener in task.a. Otherwise the error
 * goes to each listener in task.b, or is logged when that list is empty. Nothing happens while the
 * task has no result.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public final class LottieResultNotifier implements Runnable {
    public final LottieTask task;

    public LottieResultNotifier(LottieTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        LottieTask task = this.task;
        LottieResult result = task.d;
        if (result == null) {
            return;
        }
        Object value = result.a;
        if (value != null) {
            synchronized (task) {
                // Looping over a copy means a listener that adds or removes listeners inside
                // onResult cannot disturb this loop. Holding the task's lock keeps the source list
                // stable while it is copied.
                for (Iterator iterator = new ArrayList<>(task.a).iterator(); iterator.hasNext();) {
                    LottieListener listener = (LottieListener) iterator.next();
                    listener.onResult(value);
                }
            }
        } else {
            Throwable error = result.b;
            synchronized (task) {
                ArrayList<LottieListener> listeners = new ArrayList<>(task.b);
                // An error with no failure listener is logged instead of thrown, so it neither
                // goes unseen nor crashes the posting thread.
                if (listeners.isEmpty()) {
                    Logger.c("Lottie encountered an error but no failure listener was added:", error);
                } else {
                    for (LottieListener listener : listeners) {
                        listener.onResult(error);
                    }
                }
            }
        }
    }
}
