// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

/** Edit actions of the app's menu on the open editor: selection and splitting a piece. */
public class F extends AndroidViewModel {
    /**
     * Fallback "" LiveData, returned when no editor screen is open.
     */
    private final MutableLiveData<String> none = new MutableLiveData<>("");

    public F(@NonNull Application application) {
        super(application);
    }

    private static EditorViewModel editor() {
        // Reaches the editor screen through EditorViewModel.current(), which is null before
        // initEditor runs or after the model is collected.
        return EditorViewModel.current();
    }

    /** The selected asset's uuid ("" for none). */
    public LiveData<String> C() {
        EditorViewModel ev = editor();
        // With an open editor this is the editor's own selection LiveData, so selections made
        // through d() reach its observers.
        return ev == null ? none : ev.getSelectedUuid();
    }

    /** True when there is nothing to edit. */
    public boolean I() {
        EditorViewModel ev = editor();
        // True with no editor screen or with a project that has no assets.
        return ev == null || ev.isEmpty();
    }

    /** Splits the asset under the playhead (or the selected one) in two at the playhead. */
    public boolean a() {
        EditorViewModel ev = editor();
        // Uses the editor's working asset: the selected one first, else the one under the
        // playhead.
        HAEAsset a = ev == null ? null : ev.getSelectedAsset();
        if (!(a instanceof HAEAudioAsset) || ev.getEditor() == null) {
            return false;
        }
        long t = ev.getCurrentTime();
        long start = a.getStartTime();
        long end = a.getEndTime();
        // The playhead must be strictly inside the asset; splitting at its start or end would
        // leave an empty piece.
        if (t <= start || t >= end) {
            return false;
        }
        // Copied before the first piece is shortened, so the second piece starts with the original
        // trims.
        HAEAudioAsset second = ((HAEAudioAsset) a).copy();
        // Example: an asset at 1000–6000 with the playhead at 2500; the first piece becomes
        // 1000–2500 with 3500 ms more trimmed off its end, the second 2500–6000 with 1500 ms more
        // trimmed from its start.
        a.setEndTime(t);
        a.setTrimOut(a.getTrimOut() + (end - t));
        second.setStartTime(t);
        second.setEndTime(end);
        second.setTrimIn(second.getTrimIn() + (t - start));
        // The second piece goes onto the original's lane.
        HAEAudioLane lane = ev.getEditor().getAudioLane(a.getLaneIndex());
        if (lane != null) {
            lane.addAsset(second);
        }
        ev.refreshTimeline();
        ev.save();
        return true;
    }

    public void d(String uuid) {
        EditorViewModel ev = editor();
        if (ev != null) {
            ev.setSelectedUuid(uuid);
        }
    }

    /**
     * Static form of d for callers holding an F.
     */
    public static void d(F f, String uuid) {
        f.d(uuid);
    }
}
