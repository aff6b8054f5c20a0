// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo;

import java.util.List;

/**
 * Keyword search in the music materials and their downloads. The material service is not
 * reachable from this app: a search reports an error and a download fails.
 */
public class SearchViewModel extends AndroidViewModel {
    private final MutableLiveData<List<MaterialsCutContent>> materials = new MutableLiveData<>();
    private final MutableLiveData<String> errorString = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadState = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadSuccess = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadFail = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadProgress = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMaterials(MaterialsCutContent search, int page) {
        int msg = NetworkUtil.isNetworkConnected() ? R.string.filter_no_result : R.string.text_to_audio_error_2;
        errorString.postValue(getApplication().getString(msg));
        loadState.postValue(false);
    }

    public void downloadMaterial(int previous, int position, MaterialsCutContent content) {
        CutContentInfo info = new CutContentInfo();
        info.setTrimStart(previous);
        info.setTrimEnd(position);
        info.setCutContent(content);
        info.setLabel(content == null ? "" : content.getContentId());
        downloadFail.postValue(info);
    }

    public LiveData<List<MaterialsCutContent>> getMaterialsList() {
        return materials;
    }

    public LiveData<String> getErrorString() {
        return errorString;
    }

    public LiveData<Boolean> getLoadState() {
        return loadState;
    }

    public LiveData<CutContentInfo> getDownloadSuccess() {
        return downloadSuccess;
    }

    public LiveData<CutContentInfo> getDownloadFail() {
        return downloadFail;
    }

    public LiveData<CutContentInfo> getDownloadProgress() {
        return downloadProgress;
    }
}
