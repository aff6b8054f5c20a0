// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;

/** Reports the model engine's start-up to the view model. */
public class EngineInitCallback implements LocalModelManager.InitCallback {
    /**
     * Its LiveData objects are written with postValue, which is allowed from whatever thread the
     * engine reports on.
     */
    private final EngineViewModel viewModel;

    public EngineInitCallback(EngineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        // Only the success flag is posted.
        viewModel.getSuccessLiveData().postValue(true);
    }

    @Override
    public void onError(int errorCode, String message) {
        // The message is posted before the error flag is raised.
        viewModel.getMessageLiveData().postValue(message);
        viewModel.getErrorLiveData().postValue(true);
    }
}
