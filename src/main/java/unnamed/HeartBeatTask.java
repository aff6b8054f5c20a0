/*
 * Callable that runs one of two static DefaultHeartBeatController methods on the stored controller
 * and returns the result: kind 0 calls b, and every other kind calls a. As a Callable it can run
 * on an executor, with its value returned through a Future.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatTask implements Callable {
    public final int kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatTask(DefaultHeartBeatController defaultHeartBeatController, int kind) {
        this.kind = kind;
        this.controller = defaultHeartBeatController;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        DefaultHeartBeatController defaultHeartBeatController = this.controller;
        switch (kind) {
            case 0:
                return DefaultHeartBeatController.b(defaultHeartBeatController);
            default:
                return DefaultHeartBeatController.a(defaultHeartBeatController);
        }
    }
}
