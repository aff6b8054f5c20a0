// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * State of a material panel (sound effects, music): its columns, the material picked, whether
 * it is shown. The material service is not reachable from this app, so loading reports an error.
 */
public class EditorPanelViewModel extends AndroidViewModel {
    private final MutableLiveData<List<MaterialsCutContent>> materials = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<MaterialsCutContent> selected = new MutableLiveData<>();
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(true);
    private WeakReference<FragmentActivity> activity = new WeakReference<>(null);

    public EditorPanelViewModel(@NonNull Application application) {
        super(application);
    }

    public void attachActivity(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Loads the columns of the given material type. */
    public void loadMaterials(String type) {
        int msg = NetworkUtil.isNetworkConnected() ? R.string.text_to_audio_error_8 : R.string.text_to_audio_error_2;
        error.postValue(getApplication().getString(msg));
    }

    public LiveData<List<MaterialsCutContent>> getMaterialsLiveData() {
        return materials;
    }

    public LiveData<String> getErrorLiveData() {
        return error;
    }

    public MutableLiveData<MaterialsCutContent> getSelectedMaterial() {
        return selected;
    }

    public MutableLiveData<MaterialsCutContent> getSelectedMaterialLiveData() {
        return selected;
    }

    public MutableLiveData<Boolean> getVisibleLiveData() {
        return visible;
    }

    public LiveData<Boolean> getVisibleState() {
        return visible;
    }

    public LiveData<Boolean> getPanelStateData() {
        return visible;
    }
}
