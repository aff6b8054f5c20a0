/*
 * Runnable that runs one of two static MultiInstanceInvalidationClient methods on a stored client:
 * kind 0 calls a, and every other kind calls b. Wrapping the call lets it be handed to an executor
 * instead of running on the caller's thread.
 */
package unnamed;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationTask implements Runnable {
    public final int kind;
    public final MultiInstanceInvalidationClient client;

    public InvalidationTask(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int kind) {
        this.kind = kind;
        this.client = multiInstanceInvalidationClient;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.client;
        switch (kind) {
            case 0:
                MultiInstanceInvalidationClient.a(multiInstanceInvalidationClient);
                return;
            default:
                MultiInstanceInvalidationClient.b(multiInstanceInvalidationClient);
                return;
        }
    }
}
