// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.store.HAELocalDataManager;
import com.huawei.hms.audioeditor.sdk.store.database.bean.project.HaeProjectBean;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataAsset;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataLane;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataProject;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataTimeLine;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Editor facade: one project (timeline of lanes of assets), saved as a draft through
 * HAELocalDataManager. No sound is played or processed; export writes the first asset's source file.
 */
public class HuaweiAudioEditor {
    private static HuaweiAudioEditor instance;
    private final HAETimeLine timeLine = new HAETimeLine();
    private String projectId = UUID.randomUUID().toString();
    private String name = "";
    private long createTime = System.currentTimeMillis();
    private volatile long currentTime;

    public static synchronized HuaweiAudioEditor create(Context context) {
        return create(context, null);
    }

    /** A new project, or the saved draft with that id when there is one. */
    public static synchronized HuaweiAudioEditor create(Context context, String draftId) {
        if (context != null) {
            HAEEditorLibraryApplication.setContext(context);
        }
        HuaweiAudioEditor editor = new HuaweiAudioEditor();
        if (!TextUtils.isEmpty(draftId)) {
            editor.load(draftId);
        }
        instance = editor;
        return editor;
    }

    public static synchronized HuaweiAudioEditor getInstance() {
        return instance;
    }

    private void load(String draftId) {
        HAEDataProject p = new HAELocalDataManager().queryDataProjectById(draftId);
        if (p == null) {
            return;
        }
        projectId = draftId;
        name = p.getName();
        createTime = p.getCreateTime();
        if (p.getTimeline() == null) {
            return;
        }
        for (HAEDataLane dl : p.getTimeline().getLanes()) {
            HAEAudioLane lane = timeLine.appendAudioLane();
            lane.setMute(dl.getMute());
            for (HAEDataAsset da : dl.getAssets()) {
                HAEAudioAsset asset = new HAEAudioAsset(da.getUri());
                asset.loadFromDraft(da);
                lane.addAsset(asset);
            }
        }
    }

    public String getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HAETimeLine getTimeLine() {
        return timeLine;
    }

    public HAEAudioLane getAudioLane(int index) {
        return timeLine.getAudioLane(index);
    }

    public HAEAudioLane appendAudioLane() {
        return timeLine.appendAudioLane();
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void seekTimeLine(long timeMs) {
        currentTime = Math.max(0, timeMs);
    }

    /** No sound output: only the position moves to the start. */
    public void playTimeLine(long startMs, long endMs) {
        seekTimeLine(startMs);
    }

    /**
     * Empty here, unlike the kit's editor, which stops timeline playback.
     */
    public void pauseTimeLine() {
    }

    public boolean hasSoloLane() {
        for (HAEAudioLane lane : timeLine.getAllAudioLane()) {
            if (lane.getMute() == 3) {
                return true;
            }
        }
        return false;
    }

    /** Lanes that are on become silenced by the solo lane(s). */
    public void setSolo() {
        for (HAEAudioLane lane : timeLine.getAllAudioLane()) {
            if (lane.getMute() == 0) {
                lane.setMute(2);
            }
        }
    }

    /** With no solo lane left, silenced lanes are on again. */
    public void resetSolo() {
        if (hasSoloLane()) {
            return;
        }
        for (HAEAudioLane lane : timeLine.getAllAudioLane()) {
            if (lane.getMute() == 2) {
                lane.setMute(0);
            }
        }
    }

    public boolean saveProject(DraftCallback callback) {
        HAEDataProject p = new HAEDataProject();
        p.setId(projectId);
        p.setName(name);
        p.setCreateTime(createTime);
        HAEDataTimeLine tl = new HAEDataTimeLine();
        tl.setDuration(timeLine.getDuration());
        long size = 0;
        List<HAEDataLane> lanes = new ArrayList<>();
        for (HAEAudioLane lane : timeLine.getAllAudioLane()) {
            HAEDataLane dl = new HAEDataLane();
            dl.setMute(lane.getMute());
            List<HAEDataAsset> assets = new ArrayList<>();
            for (HAEAsset a : lane.getAssets()) {
                assets.add(a.convertToDraft());
                size += a.getPath() == null ? 0 : new File(a.getPath()).length();
            }
            dl.setAssets(assets);
            lanes.add(dl);
        }
        tl.setLanes(lanes);
        p.setTimeline(tl);
        p.setStorageSize(size);
        return new HAELocalDataManager().updateProject(p, callback != null ? callback : f -> { });
    }

    /** Writes the earliest asset's source file to property's export path; callbacks on the main thread. */
    public void exportAudio(HAEAudioProperty property, ChangeSoundCallback callback) {
        HAEAsset first = null;
        for (HAEAsset a : timeLine.getAllAssets()) {
            if (first == null || a.getStartTime() < first.getStartTime()) {
                first = a;
            }
        }
        final String source = first == null ? null : first.getPath();
        final String out = property == null ? null : property.getExportPath();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code = source == null || !new File(source).isFile() ? 2003 : TextUtils.isEmpty(out) ? 1005 : 0;
            if (code == 0) {
                main.post(() -> callback.onProgress(0));
                if (!FileUtil.copyFile(source, out)) {
                    code = 8017;
                }
            }
            final int result = code;
            main.post(() -> {
                if (result == 0) {
                    callback.onProgress(100);
                    callback.onSuccess(out);
                } else {
                    callback.onFail(result);
                }
            });
        }).start();
    }

    public static List<HAEProject> getDraftProjects() {
        List<HAEProject> out = new ArrayList<>();
        for (HaeProjectBean b : new HAELocalDataManager().queryAllProject()) {
            out.add(new HAEProject(b.getId(), b.getName(), b.getCreateTime(), b.getUpdateTime(), b.getDuration(),
                b.getStorageSize()));
        }
        return out;
    }

    public static int getDraftNum() {
        return new HAELocalDataManager().queryAllProject().size();
    }

    /** Deletes the drafts; returns 0, or the last error code (also sent to the callback). */
    public static int deleteProject(List<String> ids, DraftCallback callback) {
        int result = 0;
        if (ids == null) {
            return result;
        }
        HAELocalDataManager manager = new HAELocalDataManager();
        for (String id : ids) {
            int code = manager.deleteProject(id);
            if (code != 0) {
                result = code;
                if (callback != null) {
                    callback.onFailed(new FailContent(id, "delete draft failed", code));
                }
            }
        }
        return result;
    }
}
