/*
 * Process-wide store for the editor's launch option and its launch, draft and export callbacks,
 * plus thin wrappers over the HuaweiAudioEditor draft calls. Callers set the option and callbacks
 * on the single shared instance, and other code later reads them back through the getters.
 * getDraftList converts the SDK's project list into DraftInfo objects. getDraftNum and
 * deleteDrafts pass straight through to the SDK.
 */
package com.huawei.hms.audioeditor.ui.common;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.DraftCallback;
import com.huawei.hms.audioeditor.sdk.HAEProject;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.LaunchCallback;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioExportCallBack;
import com.huawei.hms.audioeditor.ui.api.DraftInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DraftManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile DraftManager instance;

    /**
     * This field and the three callback fields below stay null until their setters are called.
     */
    private AudioEditorLaunchOption launchOption;

    private AudioExportCallBack exportCallBack;

    private DraftCallback draftCallback;

    private LaunchCallback launchCallback;

    /**
     * The unsynchronized check avoids locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static DraftManager getInstance() {
        if (instance == null) {
            synchronized (DraftManager.class) {
                if (instance == null) {
                    instance = new DraftManager();
                }
            }
        }
        return instance;
    }

    public DraftCallback getDraftCallback() {
        return draftCallback;
    }

    /**
     * Copies the id, name, create and update times, duration and size of each non-null project.
     * Null entries are skipped, so the result can be shorter than the SDK list. A null or empty
     * SDK list yields a new empty list rather than null.
     */
    public List<DraftInfo> getDraftList() {
        List<HAEProject> draftProjects = HuaweiAudioEditor.getDraftProjects();
        List<DraftInfo> result;
        if (draftProjects != null && draftProjects.size() >= 1) {
            result = new ArrayList<>();
            for (int i = 0; i < draftProjects.size(); i++) {
                if (draftProjects.get(i) != null) {
                    DraftInfo draftInfo = new DraftInfo();
                    draftInfo.setDraftId(draftProjects.get(i).getProjectId());
                    draftInfo.setDraftName(draftProjects.get(i).getName());
                    draftInfo.setDraftCreateTime(draftProjects.get(i).getCreateTime());
                    draftInfo.setDraftUpdateTime(draftProjects.get(i).getUpdateTime());
                    draftInfo.setDraftDuration(draftProjects.get(i).getDuration());
                    draftInfo.setDraftSize(draftProjects.get(i).getSize());
                    result.add(draftInfo);
                }
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    public int getDraftNum() {
        return HuaweiAudioEditor.getDraftNum();
    }

    /**
     * The stored callback is exposed only through getDraftCallback; deleteDrafts takes its own
     * callback argument instead.
     */
    public void setDraftCallback(DraftCallback draftCallback) {
        this.draftCallback = draftCallback;
    }

    public void setLaunchCallback(LaunchCallback launchCallback) {
        this.launchCallback = launchCallback;
    }

    public void setLaunchOption(AudioEditorLaunchOption option) {
        this.launchOption = option;
    }

    public void setExportCallBack(AudioExportCallBack callback) {
        this.exportCallBack = callback;
    }

    public void bindContext(Context context) {
        // The reference is created but not kept.
        new WeakReference<>(context);
    }

    /**
     * Returns whatever int HuaweiAudioEditor.deleteProject returns, and hands it the given
     * callback rather than the stored one.
     */
    public int deleteDrafts(List<String> drafts, DraftCallback callback) {
        return HuaweiAudioEditor.deleteProject(drafts, callback);
    }

    public AudioEditorLaunchOption getLaunchOption() {
        return launchOption;
    }

    public LaunchCallback getLaunchCallback() {
        return launchCallback;
    }

    public AudioExportCallBack getExportCallBack() {
        return exportCallBack;
    }


}
