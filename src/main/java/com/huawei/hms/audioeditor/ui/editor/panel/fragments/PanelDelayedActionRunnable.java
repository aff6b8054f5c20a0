/*
 * Runnable that pairs an action code with a target and a payload; when run, it casts both to the
 * types the code selects and passes the payload to one static method of the target's class.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

public final class PanelDelayedActionRunnable implements Runnable {
    public final int actionCode;
    public final Object payload;
    public final Object target;

    public PanelDelayedActionRunnable(int actionCode, Object target, Object payload) {
        this.actionCode = actionCode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int action = this.actionCode;
        Object value = this.payload;
        Object receiver = this.target;
        // Codes 0 to 3 go to handleDubbingError, applyMaterial, downloadMaterial and
        // handleRecordResult; any other code, such as the 4 posted by SoundEffectPanelFragment,
        // goes to callUseMaterial. A target or payload of the wrong type throws
        // ClassCastException.
        switch (action) {
            case 0:
                DubbingPanelController.handleDubbingError((DubbingPanelController) receiver, (HAEAiDubbingError) value);
                return;
            case 1:
                AudioMaterialPanelFragment.applyMaterial((AudioMaterialPanelFragment) receiver, (MaterialsCutContent) value);
                return;
            case 2:
                AudioMaterialSearchPanelFragment.downloadMaterial((AudioMaterialSearchPanelFragment) receiver, (MaterialsCutContent) value);
                return;
            case 3:
                AudioRecorderPanelFragment.handleRecordResult((AudioRecorderPanelFragment) receiver, (String) value);
                return;
            default:
                SoundEffectPanelFragment.callUseMaterial((SoundEffectPanelFragment) receiver, (MaterialsCutContent) value);
                return;
        }
    }
}
