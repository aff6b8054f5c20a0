// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;

/**
 * Ten-band equaliser (31 Hz to 16 kHz), gains in dB from -10 to 10. Types 0 to 7 are presets,
 * -1 is flat (none) and 8 is custom, which any band change switches to.
 */
public class AudioBalanceViewModel extends AndroidViewModel {
    /**
     * Flat: all ten gains are 0, and no preset or custom set is active.
     */
    public static final int NONE = -1;
    public static final int CUSTOM = 8;
    /**
     * One row per preset type 0 to 7; each row holds ten gains in the order of getBand31 through
     * getBand16k.
     */
    private static final int[][] PRESETS = {
        {4, 3, 1, 0, -1, -1, 0, 2, 3, 4},
        {5, 4, 3, 2, -1, -1, 0, 2, 3, 4},
        {3, 2, 1, 2, -2, -2, 0, 1, 2, 3},
        {5, 4, 2, -1, -2, -1, 2, 3, 4, 4},
        {3, 6, 5, 1, -2, -1, 2, 3, 3, 3},
        {-1, 0, 1, 3, 4, 3, 1, 0, -1, -2},
        {6, 5, 2, 0, -1, 0, 2, 3, 4, 4},
        {1, 2, 3, 2, 0, 1, 3, 4, 3, 2},
    };

    /**
     * Live gains, index 0 for 31 Hz up to index 9 for 16 kHz; every getter and applyBalance read
     * this array.
     */
    private final int[] bands = new int[10];
    /**
     * The last custom curve, restored by selectType(CUSTOM); it is overwritten on every band edit
     * and whenever loaded gains match no preset.
     */
    private final int[] custom = new int[10];
    private final MutableLiveData<Integer> currentType = new MutableLiveData<>(NONE);
    /**
     * Must be set before loadBalanceData or applyBalance; without it, loading resets to flat and
     * applying does nothing.
     */
    private EditorViewModel editorViewModel;

    public AudioBalanceViewModel(@NonNull Application application) {
        super(application);
    }

    public void setEditorViewModel(EditorViewModel vm) {
        this.editorViewModel = vm;
    }

    public LiveData<Integer> getCurrentType() {
        return currentType;
    }

    /** Reads the gains of the asset being edited. */
    public void loadBalanceData() {
        // Only the left-channel gains are read, although applyBalance writes both channels.
        HAEAudioAsset asset = asset();
        RequestParas p = asset == null ? null : asset.getRequestParas();
        int[] gains = p == null ? null : p.getsEQLGain();
        // Missing gains, or an array whose length is not 10, reset the view model to flat.
        if (gains == null || gains.length != bands.length) {
            java.util.Arrays.fill(bands, 0);
            currentType.setValue(NONE);
            return;
        }
        // The values are copied, so later edits to bands do not touch the asset's array.
        System.arraycopy(gains, 0, bands, 0, bands.length);
        currentType.setValue(matchPreset());
    }

    private int matchPreset() {
        // The first preset whose ten gains all match exactly wins.
        for (int i = 0; i < PRESETS.length; i++) {
            if (java.util.Arrays.equals(PRESETS[i], bands)) {
                return i;
            }
        }
        // Any non-zero band with no preset match counts as custom and is saved to custom; e.g.
        // nine zeros and a final 2 give CUSTOM, while all zeros give NONE.
        for (int b : bands) {
            if (b != 0) {
                System.arraycopy(bands, 0, custom, 0, bands.length);
                return CUSTOM;
            }
        }
        return NONE;
    }

    private HAEAudioAsset asset() {
        // A selected asset that is not an audio asset counts as none.
        HAEAsset a = editorViewModel == null ? null : editorViewModel.getSelectedAsset();
        return a instanceof HAEAudioAsset ? (HAEAudioAsset) a : null;
    }

    public void selectType(int type) {
        // Types 0 to 7 load a preset, 8 loads the saved custom curve, and anything else sets flat.
        // currentType still receives the type as given.
        if (type >= 0 && type < PRESETS.length) {
            System.arraycopy(PRESETS[type], 0, bands, 0, bands.length);
        } else if (type == CUSTOM) {
            System.arraycopy(custom, 0, bands, 0, bands.length);
        } else {
            java.util.Arrays.fill(bands, 0);
        }
        currentType.setValue(type);
    }

    private void setBand(int index, int gain) {
        // Clamps to the range -10 to 10, so 15 becomes 10 and -12 becomes -10.
        bands[index] = Math.max(-10, Math.min(10, gain));
        System.arraycopy(bands, 0, custom, 0, bands.length);
        // Comparing through Integer.equals avoids unboxing a null value. setValue runs only on a
        // change, so repeated edits do not notify observers again.
        if (!Integer.valueOf(CUSTOM).equals(currentType.getValue())) {
            currentType.setValue(CUSTOM);
        }
    }

    /**
     * Each update method writes one fixed band whatever its name says; this one writes index 0 (31
     * Hz).
     */
    public void updateFrequencyValue(int gain) {
        setBand(0, gain);
    }

    /**
     * Index 1 (62 Hz).
     */
    public void updatePresetState(int gain) {
        setBand(1, gain);
    }

    public void updatePresetTwo(int gain) {
        setBand(2, gain);
    }

    public void updatePresetThree(int gain) {
        setBand(3, gain);
    }

    public void updatePresetFour(int gain) {
        setBand(4, gain);
    }

    public void updatePresetFive(int gain) {
        setBand(5, gain);
    }

    public void updatePresetSix(int gain) {
        setBand(6, gain);
    }

    /**
     * Index 7 (4 kHz).
     */
    public void updatePresetIndex(int gain) {
        setBand(7, gain);
    }

    /**
     * Index 8 (8 kHz).
     */
    public void updateCustomPresetIndex(int gain) {
        setBand(8, gain);
    }

    /**
     * Index 9 (16 kHz).
     */
    public void updatePresetFromListener(int gain) {
        setBand(9, gain);
    }

    public int getBand31() {
        return bands[0];
    }

    public int getBand62() {
        return bands[1];
    }

    public int getBand125() {
        return bands[2];
    }

    public int getBand250() {
        return bands[3];
    }

    public int getBand500() {
        return bands[4];
    }

    public int getBand1k() {
        return bands[5];
    }

    public int getBand2k() {
        return bands[6];
    }

    public int getBand4k() {
        return bands[7];
    }

    public int getBand8k() {
        return bands[8];
    }

    public int getBand16k() {
        return bands[9];
    }

    /** Writes the gains to the asset (both channels); flat removes the equaliser. */
    public void applyBalance() {
        HAEAudioAsset asset = asset();
        if (asset == null) {
            return;
        }
        // A new RequestParas replaces whatever the asset held, rather than editing it.
        RequestParas p = new RequestParas();
        // The same bands array is given to both channels.
        p.setsEQLGain(bands);
        p.setsEQRGain(bands);
        // When hasChangedParameter reports nothing changed, the asset's request paras are
        // cancelled instead of set.
        if (p.hasChangedParameter()) {
            asset.setRequestParas(p);
        } else {
            asset.cancelRequestParas();
        }
        // Saves after either branch; editorViewModel cannot be null here, because asset() returned
        // non-null only through it.
        editorViewModel.save();
    }
}
