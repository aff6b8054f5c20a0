/*
 * Observer that casts each emitted value to RemixBean and passes it, together with the captured
 * fragment, to a static fragment method. Variant 0 calls j, variant 1 calls p, and any other value
 * calls i.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.Audio3dRemixPanelFragment;

public final class RemixObserver implements Observer {
    public final int variant;
    public final Audio3dRemixPanelFragment fragment;

    public RemixObserver(Audio3dRemixPanelFragment audio3dRemixPanelFragment, int variant) {
        this.variant = variant;
        this.fragment = audio3dRemixPanelFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        Audio3dRemixPanelFragment audio3dRemixPanelFragment = this.fragment;
        // A value of another type throws ClassCastException here before any dispatch; null passes
        // the cast and is forwarded.
        RemixBean remixBean = (RemixBean) obj;
        switch (variant) {
            case 0:
                Audio3dRemixPanelFragment.j(audio3dRemixPanelFragment, remixBean);
                return;
            case 1:
                Audio3dRemixPanelFragment.p(audio3dRemixPanelFragment, remixBean);
                return;
            default:
                Audio3dRemixPanelFragment.i(audio3dRemixPanelFragment, remixBean);
                return;
        }
    }
}
