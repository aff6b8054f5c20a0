// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.bean.EffectTypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Sound styles. Type ids are unique over the three effect tabs (styles 1.., environments
 * 101.., sound fields 201..) and are stored as the asset's sound type; 0 is none.
 */
public class EffectTypeViewModel extends AndroidViewModel {
    /**
     * Starts as an empty list until load() fills it.
     */
    protected final MutableLiveData<List<EffectTypeItem>> types = new MutableLiveData<>(new ArrayList<>());
    protected EditorViewModel editorViewModel;

    public EffectTypeViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(EditorViewModel vm) {
        this.editorViewModel = vm;
    }

    public MutableLiveData<List<EffectTypeItem>> getTypes() {
        return types;
    }

    /**
     * Labels in display order; index 0 must be the none entry, since load maps it to type 0.
     */
    protected String[] names() {
        return new String[] {"None", "Pop", "Rock", "Jazz", "Classical", "Bass boost", "Vocal"};
    }

    /**
     * Offset added to the list index; subclasses shift it to keep their ids apart.
     */
    protected int firstType() {
        return 0;
    }

    /** Fills the list, marking the type the asset has now. */
    public void load() {
        HAEAsset a = editorViewModel == null ? null : editorViewModel.getSelectedAsset();
        // The asset's sound type, or 0 (none) when there is no audio asset.
        int current = a instanceof HAEAudioAsset ? (int) ((HAEAudioAsset) a).getSoundType() : 0;
        List<EffectTypeItem> list = new ArrayList<>();
        String[] names = names();
        for (int i = 0; i < names.length; i++) {
            // Index 0 is always type 0; the others are firstType() + index, e.g. "Rock" at index 2
            // here is type 2, and "Hall" in EnvironmentViewModel is 102.
            int type = i == 0 ? 0 : firstType() + i;
            // Every item gets the same platform icon.
            EffectTypeItem item = new EffectTypeItem(type, names[i], android.R.drawable.ic_media_play);
            // Only the item matching the current type is marked; a type outside this list marks
            // none.
            item.setSelected(type == current);
            list.add(item);
        }
        types.setValue(list);
    }
}
