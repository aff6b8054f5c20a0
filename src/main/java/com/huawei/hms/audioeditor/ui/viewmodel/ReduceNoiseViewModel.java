// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.bean.ReduceNoiseItem;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.util.ArrayList;
import java.util.List;

/** Noise reduction of one asset or all: the choices and the current state (0 off, 1 on). */
public class ReduceNoiseViewModel extends AndroidViewModel {
    public final MutableLiveData<List<ReduceNoiseItem>> noiseItems = new MutableLiveData<>();
    /**
     * Holds 0 or 1, matching the Off and On item indexes in noiseItems.
     */
    public final MutableLiveData<Integer> noiseState = new MutableLiveData<>();
    /**
     * When null, loadNoiseState reports 0, and both apply methods do nothing.
     */
    private EditorViewModel editorViewModel;

    public ReduceNoiseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setEditorViewModel(EditorViewModel vm) {
        this.editorViewModel = vm;
    }

    public void loadNoiseItems() {
        // A fresh list on each call, with Off at index 0 and On at index 1, so an item's index
        // equals its noiseState value.
        List<ReduceNoiseItem> list = new ArrayList<>();
        list.add(new ReduceNoiseItem("Off", android.R.drawable.ic_lock_silent_mode_off));
        list.add(new ReduceNoiseItem("On", android.R.drawable.ic_lock_silent_mode));
        noiseItems.setValue(list);
    }

    public void loadNoiseState() {
        HAEAsset a = editorViewModel == null ? null : editorViewModel.getSelectedAsset();
        // A missing editor model, a missing asset, or one that is not audio all report 0. setValue
        // needs the main thread.
        noiseState.setValue(a instanceof HAEAudioAsset && ((HAEAudioAsset) a).isReduceNoise() ? 1 : 0);
    }

    public void applyToSelectedTrack(boolean reduce) {
        HAEAsset a = editorViewModel == null ? null : editorViewModel.getSelectedAsset();
        // instanceof is false for null, so a missing asset or editor model skips both the change
        // and the save.
        if (a instanceof HAEAudioAsset) {
            ((HAEAudioAsset) a).reduceNoise(reduce);
            editorViewModel.save();
        }
    }

    public void applyToAllTracks(boolean reduce) {
        if (editorViewModel == null) {
            return;
        }
        // Changes every audio asset, then saves once after the loop instead of once per asset.
        for (HAEAudioAsset a : editorViewModel.getAudioAssets()) {
            a.reduceNoise(reduce);
        }
        editorViewModel.save();
    }
}
