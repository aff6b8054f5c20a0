// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

/** Results of one separation run go to the panel; failure and cancel mark it failed. */
public class SeparationTaskCallback implements AudioSeparationCallBack {
    private final BaseSeparationPanelFragment fragment;
    /**
     * The audio that was sent for separation. It fills in results that come back without an input
     * path.
     */
    private final String audioPath;

    public SeparationTaskCallback(BaseSeparationPanelFragment fragment, String audioPath) {
        this.fragment = fragment;
        this.audioPath = audioPath;
    }

    @Override
    public void onResult(SeparationBean bean) {
        // An input path already set on the result is kept. A null bean is still passed on to the
        // panel.
        if (bean != null && bean.getInAudioPath() == null) {
            bean.setInAudioPath(audioPath);
        }
        fragment.updateSeparationResult(bean);
    }

    @Override
    public void onFinish(List<SeparationBean> beans) {
        // Each result in the final list goes through onResult, so it gets the same path filling. A
        // null list does nothing.
        if (beans != null) {
            for (SeparationBean b : beans) {
                onResult(b);
            }
        }
    }

    @Override
    public void onFail(int errorCode) {
        // The error code is not forwarded, so every failure looks the same to the panel.
        fragment.onSeparationFailed();
    }

    @Override
    public void onCancel() {
        // Cancelling is reported exactly like a failure, so the panel handles both alike.
        fragment.onSeparationFailed();
    }
}
