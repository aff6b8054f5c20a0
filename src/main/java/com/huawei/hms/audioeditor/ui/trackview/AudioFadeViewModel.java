// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

/** Fade in/out times (ms) and length of the asset being edited. */
public class AudioFadeViewModel extends AndroidViewModel {
    private EditorViewModel editorViewModel;

    public AudioFadeViewModel(@NonNull Application application) {
        super(application);
    }

    public void setEditorViewModel(EditorViewModel vm) {
        this.editorViewModel = vm;
    }

    /**
     * Resolves the asset the same way the editor panels do; null when there is no editor model or
     * the working asset is not audio.
     */
    private HAEAudioAsset asset() {
        HAEAsset a = editorViewModel == null ? null : editorViewModel.getSelectedAsset();
        return a instanceof HAEAudioAsset ? (HAEAudioAsset) a : null;
    }

    /**
     * Length in ms from the timeline span, e.g. 3000–7500 gives 4500. With no audio asset all
     * three getters return 0 rather than failing.
     */
    public long getDuration() {
        HAEAudioAsset a = asset();
        return a == null ? 0 : a.getEndTime() - a.getStartTime();
    }

    public int getFadeInTime() {
        HAEAudioAsset a = asset();
        return a == null ? 0 : a.getFadeInTimeMs();
    }

    public int getFadeOutTime() {
        HAEAudioAsset a = asset();
        return a == null ? 0 : a.getFadeOutTimeMs();
    }
}
