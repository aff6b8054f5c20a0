/*
 * Builds a SpaceRenderModel and a LocalModelManager wrapped around it when the view model is
 * created, and exposes success, error and message LiveData for observers. Calling initEngine asks
 * the manager to start the engine and hands it an EngineInitCallback bound to this instance.
 */
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.engine.model.SpaceRenderModel;

public class EngineViewModel extends AndroidViewModel {
    private static final String TAG = "B";

    private LocalModelManager modelManager;

    private SpaceRenderModel renderModel;

    private final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    private final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    public EngineViewModel(@NonNull Application application) {
        super(application);
        renderModel = new SpaceRenderModel();
        // The render model is created first because the manager is constructed with it.
        modelManager = new LocalModelManager(renderModel);
    }

    public void initEngine(){
        // Each call passes a fresh callback, so repeated calls start repeated initializations.
        modelManager.initEngine(new EngineInitCallback(this));
    }

    public MutableLiveData<Boolean> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getSuccessLiveData() {
        return successLiveData;
    }
}
