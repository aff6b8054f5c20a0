/*
 * Runnable that dismisses the activity's loading dialog when run.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.choosefile.AudioClipsCustomActivity;

public final class DismissDialogTask implements Runnable {
    public final int kind;
    public final AudioClipsCustomActivity activity;

    public DismissDialogTask(AudioClipsCustomActivity audioClipsCustomActivity, int kind) {
        this.kind = kind;
        this.activity = audioClipsCustomActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three branches do the same thing, so the kind never changes the outcome.
        switch (this.kind) {
            case 0:
                // The dialog field is read when run executes, so the dialog the activity holds at
                // that moment is the one dismissed.
                this.activity.loadingDialog.dismiss();
                return;
            case 1:
                this.activity.loadingDialog.dismiss();
                return;
            default:
                this.activity.loadingDialog.dismiss();
                return;
        }
    }
}
