/*
 * Passes the noise reduction panel and the clicked view to the panel's static handler j for kind 0
 * and to n for any other kind.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment;

public final class NoisePanelClickListener implements View.OnClickListener{

    public final AudioReduceNoisePanelFragment panel;

    public final int kind;

    public NoisePanelClickListener(AudioReduceNoisePanelFragment audioPanelFragment,int mKind) {
        kind = mKind;
        panel = audioPanelFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AudioReduceNoisePanelFragment.j(panel,v);
                break;
            default:
                AudioReduceNoisePanelFragment.n(panel,v);
                break;
        }
    }
}
