// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutColumn;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist.ColumnListResp;
import com.huawei.hms.audioeditor.sdk.materials.network.utils.DataConvert;
import com.huawei.hms.audioeditor.ui.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * State of a material panel (sound effects, music): its columns, the material picked, whether
 * it is shown. The columns come from the material service; a failure is reported as a message.
 */
public class EditorPanelViewModel extends AndroidViewModel {
    /**
     * Columns of the last successful load, published only when the service returned at least one.
     */
    private final MutableLiveData<List<MaterialsCutContent>> materials = new MutableLiveData<>();
    /**
     * Message text for an empty result or a failed request.
     */
    private final MutableLiveData<String> error = new MutableLiveData<>();
    /**
     * The material picked. A pick reaches the panels observing when it is made, not a panel that
     * opens later (the search panel shares this model with the next search panel).
     */
    private final MutableLiveData<MaterialsCutContent> selected = new MutableLiveData<MaterialsCutContent>() {
        // Counts every setValue, so each observer can tell picks made after it subscribed from the
        // value LiveData replays when it subscribes.
        private int picks;

        @Override
        public void setValue(MaterialsCutContent value) {
            picks++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super MaterialsCutContent> observer) {
            // Example: after two picks, an observer added now records seen = 2; the replayed
            // second pick is dropped because picks is still 2, while a third pick raises picks to
            // 3 and is delivered.
            int seen = picks;
            super.observe(owner, value -> {
                if (picks > seen) {
                    observer.onChanged(value);
                }
            });
        }
    };
    /**
     * Starts true, so a panel counts as shown until something sets it false.
     */
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(true);
    /**
     * Held weakly so the model does not keep a finished activity alive.
     */
    private WeakReference<FragmentActivity> activity = new WeakReference<>(null);

    public EditorPanelViewModel(@NonNull Application application) {
        super(application);
    }

    public void attachActivity(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Loads the columns of the given material type, each as a MaterialsCutContent whose id is the column's. */
    public void loadMaterials(String type) {
        // Results are published with postValue, which LiveData accepts from any thread.
        MaterialsCloudDataManager.getColumnsByType(type, new CloudCallBackListener<ColumnListResp>() {
            @Override
            public void onFinish(ColumnListResp result) {
                List<MaterialsCutContent> columns = new ArrayList<>();
                // Each column becomes a content item carrying the column's id, name and type; no
                // material of its own is loaded.
                for (MaterialsCutColumn column : DataConvert.columnResp2MTSContentsResp(result).getMaterialsCutColumnList()) {
                    MaterialsCutContent content = new MaterialsCutContent();
                    content.setContentId(column.getColumnId());
                    content.setContentName(column.getColumnName());
                    content.setType(column.getType());
                    columns.add(content);
                }
                // An empty column list is reported through the error channel with the no-result
                // string, not as an empty list.
                if (columns.isEmpty()) {
                    error.postValue(getApplication().getString(R.string.filter_no_result));
                } else {
                    materials.postValue(columns);
                }
            }

            // Intermediate updates are ignored; only onFinish publishes.
            @Override
            public void onUpdate(ColumnListResp result) {
            }

            @Override
            public void onError(Exception e) {
                // Any exception maps to the same message, chosen by connectivity at the time of
                // the failure.
                error.postValue(failureMessage(getApplication()));
            }
        });
    }

    /** The message for a failed request: offline, or the service failed. */
    public static String failureMessage(Application app) {
        // Picks one of two strings by NetworkUtil.isNetworkConnected(); it is static so other code
        // can report request failures the same way.
        return app.getString(NetworkUtil.isNetworkConnected() ? R.string.text_to_audio_error_8 : R.string.text_to_audio_error_2);
    }

    public LiveData<List<MaterialsCutContent>> getMaterialsLiveData() {
        return materials;
    }

    public LiveData<String> getErrorLiveData() {
        return error;
    }

    /**
     * Both getters return the same instance, so observers of either see the same picks with the
     * same filtering.
     */
    public MutableLiveData<MaterialsCutContent> getSelectedMaterial() {
        return selected;
    }

    public MutableLiveData<MaterialsCutContent> getSelectedMaterialLiveData() {
        return selected;
    }

    /**
     * Three getters expose the same visibility LiveData; only this one allows writes.
     */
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
