// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

/**
 * Copies the asset being edited right after itself on its lane (or on a new lane when the
 * space is taken). Type 1 copies the audio only, type 2 with its effects.
 */
public class AudioCopyViewModel extends AndroidViewModel {
    /**
     * The editor model whose working asset is copied; copy() returns false until this is set.
     */
    private EditorViewModel editorViewModel;

    public AudioCopyViewModel(@NonNull Application application) {
        super(application);
    }

    public void setEditorViewModel(EditorViewModel vm) {
        this.editorViewModel = vm;
    }

    /**
     * The working asset comes from EditorViewModel.getSelectedAsset, so with nothing selected the
     * asset under the playhead, or else the first one, is copied.
     */
    public boolean copy(int type) {
        HAEAsset a = editorViewModel == null ? null : editorViewModel.getSelectedAsset();
        if (!(a instanceof HAEAudioAsset) || editorViewModel.getEditor() == null) {
            return false;
        }
        HAEAudioAsset src = (HAEAudioAsset) a;
        // Type 2 uses copy(); any other value, not only 1, uses copyNoSpecial().
        HAEAudioAsset copy = type == 2 ? src.copy() : src.copyNoSpecial();
        long length = src.getEndTime() - src.getStartTime();
        // The copy starts where the source ends and keeps its length, e.g. a source at 2000–5000
        // ms gives a copy at 5000–8000.
        copy.setStartTime(src.getEndTime());
        copy.setEndTime(src.getEndTime() + length);
        HAEAudioLane lane = editorViewModel.getEditor().getAudioLane(src.getLaneIndex());
        boolean free = lane != null;
        if (lane != null) {
            for (HAEAsset other : lane.getAssets()) {
                // The overlap test is half-open: with the copy at 5000–8000, a neighbour starting
                // exactly at 8000 leaves the lane free, while one at 7000–9000 sends the copy to a
                // newly appended lane. A missing lane also counts as taken.
                if (other != src && other.getStartTime() < copy.getEndTime() && other.getEndTime() > copy.getStartTime()) {
                    free = false;
                }
            }
        }
        (free ? lane : editorViewModel.getEditor().appendAudioLane()).addAsset(copy);
        // The copy becomes the selection before the preview is refreshed and the project saved.
        editorViewModel.setSelectedUuid(copy.getUuid());
        editorViewModel.refreshTimeline();
        editorViewModel.save();
        return true;
    }
}
