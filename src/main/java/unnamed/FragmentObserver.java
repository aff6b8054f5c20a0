/*
 * Builds one observer per observed stream, each with a kind from 0 to 8. onChanged casts the
 * untyped value to the type that stream carries and hands it, with the fragment, to the matching
 * static accessor on the sound-effect item fragment.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment;

import java.util.List;

// Forwards each observed value to the fragment handler selected by kind.
public final class FragmentObserver implements Observer {
    public final SoundEffectItemFragment fragment;
    public final int kind;

    public FragmentObserver(SoundEffectItemFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object arg) {
        // The cast is not checked against the kind, so the kind must match the stream: 0 expects a
        // List, 1 and 3 a String, 2, 4 and the default a Boolean, 5 to 7 a CutContentInfo. A
        // mismatch throws ClassCastException, while a null value passes any of these casts.
        switch (kind) {
            case 0:
                SoundEffectItemFragment.accessAddContents(fragment, (List) arg);
                break;
            case 1:
                SoundEffectItemFragment.accessShowEmptyMessage(fragment, (String) arg);
                break;
            case 2:
                SoundEffectItemFragment.accessSetPausedFlag(fragment, (Boolean) arg);
                break;
            case 3:
                SoundEffectItemFragment.accessShowErrorMessage(fragment, (String) arg);
                break;
            case 4:
                SoundEffectItemFragment.accessSetNetworkFlag(fragment, (Boolean) arg);
                break;
            case 5:
                SoundEffectItemFragment.accessUpdateProgress(fragment, (com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo) arg);
                break;
            case 6:
                SoundEffectItemFragment.accessHandleDownloadFailure(fragment, (com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo) arg);
                break;
            case 7:
                SoundEffectItemFragment.accessRefreshContentItem(fragment, (com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo) arg);
                break;
            default:
                SoundEffectItemFragment.accessUpdateNetworkFlag(fragment, (Boolean) arg);
                break;
        }
    }
}
