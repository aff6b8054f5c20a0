// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.bean.VoiceTypeBean;

import java.util.ArrayList;
import java.util.List;

/** The voice change presets and which one the asset uses. */
public class VoiceChangeViewModel extends AndroidViewModel {
    /**
     * Set only by load, when fetchVoiceTypes has left the preset list empty.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Starts false and becomes true only after load has published a non-empty list.
     */
    private final MutableLiveData<Boolean> loaded = new MutableLiveData<>(false);
    private final MutableLiveData<List<VoiceTypeBean>> types = new MutableLiveData<>();
    private final MutableLiveData<VoiceTypeBean> selected = new MutableLiveData<>();
    /**
     * The working list filled by fetchVoiceTypes. prepare and load both read it, so
     * fetchVoiceTypes must run first; otherwise prepare selects nothing and load reports an error.
     */
    private final List<VoiceTypeBean> all = new ArrayList<>();
    /**
     * Stays null until init. prepare then falls back to NORMAL.
     */
    private EditorViewModel editorViewModel;

    public VoiceChangeViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(EditorViewModel vm) {
        this.editorViewModel = vm;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoaded() {
        return loaded;
    }

    public MutableLiveData<List<VoiceTypeBean>> getTypes() {
        return types;
    }

    public MutableLiveData<VoiceTypeBean> getSelected() {
        return selected;
    }

    /** The presets are built in; nothing has to be fetched. */
    public void fetchVoiceTypes() {
        // Clearing first keeps repeated calls from adding the presets twice.
        all.clear();
        // Every preset gets this same icon.
        int icon = android.R.drawable.ic_btn_speak_now;
        for (VoiceTypeCommon t : VoiceTypeCommon.values()) {
            // Capitalizes the enum name, so NORMAL becomes "Normal". Locale.ROOT keeps lowercasing
            // independent of the device language.
            String n = t.name().charAt(0) + t.name().substring(1).toLowerCase(java.util.Locale.ROOT);
            all.add(new VoiceTypeBean(t, n, icon));
        }
    }

    /** Marks the asset's voice type in the list. */
    public void prepare() {
        HAEAsset a = editorViewModel == null ? null : editorViewModel.getSelectedAsset();
        // With no editor model, no selected asset, or an asset that is not audio, NORMAL is
        // treated as current.
        VoiceTypeCommon current = a instanceof HAEAudioAsset ? ((HAEAudioAsset) a).getVoiceType() : VoiceTypeCommon.NORMAL;
        VoiceTypeBean sel = null;
        for (VoiceTypeBean b : all) {
            // Each enum constant appears once in the list, so at most one bean ends up selected.
            b.setSelected(b.getType() == current);
            if (b.isSelected()) {
                sel = b;
            }
        }
        // Posts null when the list is empty. setValue must be called on the main thread.
        selected.setValue(sel);
    }

    public void load() {
        if (all.isEmpty()) {
            errorMessage.setValue("No voice types");
            return;
        }
        // Publishes a copy, so a later fetchVoiceTypes clearing the working list does not change
        // the list observers hold.
        types.setValue(new ArrayList<>(all));
        loaded.setValue(true);
    }
}
