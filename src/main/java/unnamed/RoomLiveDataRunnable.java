/*
 * Wraps one of two static RoomTrackingLiveData routines in a Runnable so it can be handed to an
 * executor: mode 0 runs a, and any other mode runs b, each given the stored live data.
 */
package unnamed;

import androidx.room.RoomTrackingLiveData;

public final class RoomLiveDataRunnable implements Runnable {
    public final RoomTrackingLiveData liveData;
    public final int mode;

    /**
     * The mode is the last constructor argument.
     */
    public RoomLiveDataRunnable(RoomTrackingLiveData roomTrackingLiveData, int mode) {
        this.mode = mode;
        this.liveData = roomTrackingLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        RoomTrackingLiveData roomTrackingLiveData = this.liveData;
        switch (mode) {
            case 0:
                RoomTrackingLiveData.a(roomTrackingLiveData);
                return;
            default:
                RoomTrackingLiveData.b(roomTrackingLiveData);
                return;
        }
    }
}
