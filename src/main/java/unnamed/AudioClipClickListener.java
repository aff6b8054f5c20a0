/*
 * Routes clicks to one of four static handlers on AudioClipsActivity, chosen by the index fixed at
 * construction: 0 calls Z0, 1 calls b1, 2 calls t1, and any other value calls m1. Each handler
 * receives the captured activity and the clicked view, so one class can stand in for several
 * separate click handlers.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

public final class AudioClipClickListener implements View.OnClickListener {
    public final int index;
    public final AudioClipsActivity activity;

    public AudioClipClickListener(AudioClipsActivity audioClipsActivity, int index) {
        this.index = index;
        this.activity = audioClipsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        AudioClipsActivity audioClipsActivity = this.activity;
        switch (index) {
            case 0:
                AudioClipsActivity.Z0(audioClipsActivity, view);
                return;
            case 1:
                AudioClipsActivity.b1(audioClipsActivity, view);
                return;
            case 2:
                AudioClipsActivity.t1(audioClipsActivity, view);
                return;
            default:
                AudioClipsActivity.m1(audioClipsActivity, view);
                return;
        }
    }
}
