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
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columncontent.ColumnContentListResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsCutContentEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutContentResp;
import com.huawei.hms.audioeditor.sdk.materials.network.utils.DataConvert;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo;
import com.huawei.hms.audioeditor.ui.trackview.EditorPanelViewModel;

import java.io.File;
import java.util.List;

/**
 * The materials of one column, a page at a time, and their downloads from the material service.
 */
public class SoundEffectViewModel extends AndroidViewModel {
    private final MutableLiveData<List<MaterialsCutContent>> contents = new MutableLiveData<>();
    /**
     * Gets the "no result" text only when page 0 comes back empty.
     */
    private final MutableLiveData<String> filter = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    /**
     * Despite its name, this receives download progress updates from requestDownloadUrl.
     */
    private final MutableLiveData<CutContentInfo> downloadUrl = new MutableLiveData<>();
    private final MutableLiveData<CutContentInfo> downloadFailed = new MutableLiveData<>();
    /**
     * Receives the material after it is stored, with its local path set.
     */
    private final MutableLiveData<CutContentInfo> downloaded = new MutableLiveData<>();

    /**
     * Also sets the page size for SearchViewModel, so both lists page alike.
     */
    public static final int PAGE_SIZE = 20;

    public SoundEffectViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads a page of the column's materials; loaded tells whether a next page follows. */
    public void loadContents(MaterialsCutContent column, int page) {
        // The offset is page times PAGE_SIZE, so page 3 starts at item 60. A null column throws
        // before any request.
        MaterialsCutContentEvent event = new MaterialsCutContentEvent(column.getContentId(), page * PAGE_SIZE, PAGE_SIZE, false);
        event.setMaterialMenuId(column.getMaterialMenuId());
        MaterialsCloudDataManager.getMaterialsByColumnId(event, new CloudCallBackListener<ColumnContentListResp>() {
            @Override
            public void onFinish(ColumnContentListResp result) {
                MaterialsCutContentResp resp = DataConvert.contentResp2MTSContentsResp(result);
                // Posts even an empty list, so observers always see the page that arrived.
                contents.postValue(resp.getContentList());
                // Only an empty first page means no results. An empty later page just ends paging.
                if (page == 0 && resp.getContentList().isEmpty()) {
                    filter.postValue(getApplication().getString(R.string.filter_no_result));
                }
                // Carries hasNextPage, not a loading flag. After an error it is false, so paging
                // stops.
                loaded.postValue(resp.getHasNextPage());
            }

            @Override
            public void onUpdate(ColumnContentListResp result) {
            }

            @Override
            public void onError(Exception e) {
                // The same failure text as other panels, taken from EditorPanelViewModel.
                error.postValue(EditorPanelViewModel.failureMessage(getApplication()));
                loaded.postValue(false);
            }
        });
    }

    /** Downloads the material from its download address; row is its adapter row, index its list index. */
    public void requestDownloadUrl(int row, int index, MaterialsCutContent content) {
        // Despite its name, this downloads the file. Its three LiveData get progress, the stored
        // material, and the failure.
        download(getApplication(), row, index, content, downloadUrl, downloaded, downloadFailed);
    }

    /**
     * Downloads a material into the kit's material folder for its type, and reports the progress in
     * percent, the material with its local path, or the failure.
     */
    static void download(Application app, int row, int index, MaterialsCutContent content,
        MutableLiveData<CutContentInfo> progress, MutableLiveData<CutContentInfo> done, MutableLiveData<CutContentInfo> failed) {
        MaterialsDownloadResourceEvent event = new MaterialsDownloadResourceEvent();
        event.setUrl(content.getDownloadUrl());
        event.setContentId(content.getContentId());
        // The target is the app's external files folder, then materials/, then the folder that
        // DataConvert's type map gives for the content type.
        event.setDownloadDir(new File(app.getExternalFilesDir(null), "materials/" + DataConvert.getTypeFileMap().get(content.getType())).getPath());
        MaterialsCloudDataManager.downloadMaterial(event, new MaterialsDownloadListener() {
            @Override
            public void onDownloading(int percent) {
                // postValue keeps only the latest pending value, so fast progress updates may
                // reach observers as fewer, later percentages.
                progress.postValue(info(row, index, content, percent));
            }

            @Override
            public void onDownloadSuccess(File file) {
                // The path is written into the shared content object before posting, so observers
                // see it with the success.
                content.setLocalPath(file.getPath());
                done.postValue(info(row, index, content, 100));
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // A failure reports percent 0 with the same row and index, so the adapter can
                // reset that row.
                failed.postValue(info(row, index, content, 0));
            }
        });
    }

    /**
     * Packs the download state into CutContentInfo's fields. trimStart holds the row, trimEnd the
     * list index, label the content id, and kind the percent. For example, row 3, index 7 at 45%
     * gives trimStart 3, trimEnd 7, kind 45.
     */
    private static CutContentInfo info(int row, int index, MaterialsCutContent content, int percent) {
        CutContentInfo info = new CutContentInfo();
        info.setTrimStart(row);
        info.setTrimEnd(index);
        info.setCutContent(content);
        info.setLabel(content.getContentId());
        info.setKind(percent);
        return info;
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
