/*
 * Executor that runs nothing immediately: each command is wrapped in a RunnableFrameCallback and
 * posted to the stored Choreographer, so it is handed over on that choreographer's thread at the
 * next frame.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable command) {
        RunnableFrameCallback frameCallback = new RunnableFrameCallback(command);
        this.choreographer.postFrameCallback(frameCallback);
    }
}
