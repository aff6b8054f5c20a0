/*
 * Runnable that passes a stored timestamp and name to one of two static ActivityLifecycleTracker
 * methods.
 */
package unnamed;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

public final class TrackerRunnable implements Runnable {
    public final int kind;
    public final String eventName;
    public final long timestamp;

    /**
     * Takes the long first and kind last, an order that differs from the fields.
     */
    public TrackerRunnable(long j, String str, int kind) {
        this.kind = kind;
        this.timestamp = j;
        this.eventName = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String str = this.eventName;
        long j = this.timestamp;
        // Kind 0 calls e and any other kind calls a, both with the timestamp and then the name.
        switch (kind) {
            case 0:
                ActivityLifecycleTracker.e(j, str);
                return;
            default:
                ActivityLifecycleTracker.a(j, str);
                return;
        }
    }
}
