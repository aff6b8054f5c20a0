/*
 * Handles the outcome of converting the input to PCM. Success stores the PCM path as audioKey and
 * starts the engine for the first instrument. Failure reports 2007 to the caller and posts
 * analytics with the converter's own code. Cancel only posts analytics with "90001", and progress
 * is ignored.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;

public class TransformListener implements OnTransformCallBack {
    public final LocalSeparationImpl owner;

    public TransformListener(LocalSeparationImpl manager) {
        this.owner = manager;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onCancel() {
        LocalSeparationImpl.postAnalyticsFor(owner, "90001", false);
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        AudioSeparationCallBack callback = owner.callback;
        if (callback != null) {
            callback.onFail(2007);
        }
        LocalSeparationImpl.postAnalyticsFor(owner, String.valueOf(errorCode), false);
    }

    @Override
    public void onSuccess(String audioKey) {
        LocalSeparationImpl.setAudioKey(owner, audioKey);

        // An empty instrument list starts nothing here.
        if (!LocalSeparationImpl.getInstruments(owner).isEmpty()) {
            LocalSeparationImpl.startEngineFor(owner, LocalSeparationImpl.getInstruments(owner).get(0));
        }
    }
}
