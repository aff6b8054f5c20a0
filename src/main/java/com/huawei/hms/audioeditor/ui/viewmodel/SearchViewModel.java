// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsCutContentEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.utils.DataConvert;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo;
import com.huawei.hms.audioeditor.ui.trackview.EditorPanelViewModel;

import java.util.List;

/**
 * Keyword search in the materials of the material service, and their downloads.
 */
public class SearchViewModel extends AndroidViewModel {
    /**
     * Holds only non-empty result pages; an empty search leaves the previous value in place.
     */
    private final MutableLiveData<List<MaterialsCutContent>> materials = new MutableLiveData<>();
    private final MutableLiveData<String> errorString = new MutableLiveData<>();
    /**
     * Set to false on every finish or error. This model never sets it true.
     */
    private final MutableLiveData<Boolean> loadState = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadSuccess = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadFail = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadProgress = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads a page of the materials whose names hold search's keyword. */
    public void loadMaterials(MaterialsCutContent search, int page) {
        // The start offset is page times PAGE_SIZE, so page 2 asks for items 40 to 59. A null
        // stands where loadContents passes the column's content id.
        MaterialsCutContentEvent event = new MaterialsCutContentEvent(null, page * SoundEffectViewModel.PAGE_SIZE,
            SoundEffectViewModel.PAGE_SIZE, false);
        // search supplies both keyword and menu id. A null search throws before any request is
        // made.
        event.setKeyword(search.getKeyword());
        event.setMaterialMenuId(search.getMaterialMenuId());
        // The callbacks use postValue, which is safe to call from any thread.
        MaterialsCloudDataManager.searchMaterials(event, new CloudCallBackListener<ContentDetailResp>() {
            @Override
            public void onFinish(ContentDetailResp result) {
                List<MaterialsCutContent> found = DataConvert.contentResp2MTSContents(result);
                // An empty result posts the "no result" text instead of a list, so observers of
                // the list see nothing new.
                if (found.isEmpty()) {
                    errorString.postValue(getApplication().getString(R.string.filter_no_result));
                } else {
                    materials.postValue(found);
                }
                loadState.postValue(false);
            }

            @Override
            public void onUpdate(ContentDetailResp result) {
            }

            @Override
            public void onError(Exception e) {
                // The same failure text as other panels, taken from EditorPanelViewModel.
                errorString.postValue(EditorPanelViewModel.failureMessage(getApplication()));
                loadState.postValue(false);
            }
        });
    }

    /** Downloads the material from its download address; row is its adapter row, index its list index. */
    public void downloadMaterial(int row, int index, MaterialsCutContent content) {
        // Shares SoundEffectViewModel.download. Progress, success and failure go to this model's
        // three LiveData, in that argument order.
        SoundEffectViewModel.download(getApplication(), row, index, content, downloadProgress, downloadSuccess, downloadFail);
    }

    /**
     * Exposed as read-only LiveData so only this model can post.
     */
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
