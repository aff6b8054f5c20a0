/*
 * Implements TrashContract.CallBack for a TrashActivity. Whenever onComplete fires, whatever mode
 * was given, it calls exitMultiSelectMode on the held activity. The callback keeps a reference to
 * that activity for as long as the callback itself is kept.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashActivity;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashContract;

public final class TrashCallBack implements TrashContract.CallBack {
    public final int mode;
    public final TrashActivity activity;

    public TrashCallBack(TrashActivity trashActivity, int i) {
        this.mode = i;
        this.activity = trashActivity;
    }

    @Override
    public final void onComplete() {
        int i = this.mode;
        TrashActivity trashActivity = this.activity;
        switch (i) {
            default:
                trashActivity.exitMultiSelectMode();
                return;
        }
    }
}
