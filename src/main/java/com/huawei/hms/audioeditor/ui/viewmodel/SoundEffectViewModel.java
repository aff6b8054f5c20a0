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
 * The sound effects of one column, paged, and their downloads. The material service is not
 * reachable from this app: loading reports an error and a download fails.
 */
public class SoundEffectViewModel extends AndroidViewModel {
    private final MutableLiveData<List<MaterialsCutContent>> contents = new MutableLiveData<>();
    private final MutableLiveData<String> filter = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadUrl = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadFailed = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloaded = new MutableLiveData<>();

    public SoundEffectViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadContents(MaterialsCutContent column, int page) {
        int msg = NetworkUtil.isNetworkConnected() ? R.string.text_to_audio_error_8 : R.string.text_to_audio_error_2;
        error.postValue(getApplication().getString(msg));
        loaded.postValue(false);
    }

    /** Asks for the file of the item at position; previous is the item picked before. */
    public void requestDownloadUrl(int previous, int position, MaterialsCutContent content) {
        CutContentInfo info = new CutContentInfo();
        info.setTrimStart(previous);
        info.setTrimEnd(position);
        info.setCutContent(content);
        info.setLabel(content == null ? "" : content.getContentId());
        downloadFailed.postValue(info);
    }

    public LiveData<List<MaterialsCutContent>> getContentsData() {
        return contents;
    }

    public LiveData<String> getFilterData() {
        return filter;
    }

    public LiveData<String> getErrorData() {
        return error;
    }

    public LiveData<Boolean> getLoadedData() {
        return loaded;
    }

    public LiveData<CutContentInfo> getDownloadUrlData() {
        return downloadUrl;
    }

    public LiveData<CutContentInfo> getDownloadFailedData() {
        return downloadFailed;
    }

    public LiveData<CutContentInfo> getDownloadedData() {
        return downloaded;
    }
}
