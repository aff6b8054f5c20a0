// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;

/** Holds the launch option between the app and the editor screen. */
public final class a_2 {
    /**
     * The single shared instance, so an option stored through e().a(option) on one screen is the
     * same one every other caller of e().d() reads.
     */
    private static final a_2 INSTANCE = new a_2();

    private AudioEditorLaunchOption option;

    public static a_2 e() {
        return INSTANCE;
    }

    /**
     * Keeps the option here and also hands the same reference to DraftManager, so both hold it; a
     * null is stored and passed on unchanged.
     */
    public void a(AudioEditorLaunchOption option) {
        this.option = option;
        DraftManager.getInstance().setLaunchOption(option);
    }

    /**
     * Returns whatever a(option) last stored, or null before the first call.
     */
    public AudioEditorLaunchOption d() {
        return option;
    }

    /** Number of saved drafts. */
    public int c() {
        return HuaweiAudioEditor.getDraftNum();
    }
}
