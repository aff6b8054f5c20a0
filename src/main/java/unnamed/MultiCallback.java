/*
 * One object implements four unrelated callback interfaces. Each instance stores two Objects and a
 * long, and whichever interface method is called casts them to the types it expects. Only
 * onSetName reads kind: kind 1 handles a rename in RecordingActivity, and any other kind defers to
 * AfterCallCustomView. The ConfigFetchHandler constructor fixes kind at 4 and takes its arguments
 * in a different order from the general one.
 */
package unnamed;

import android.widget.Toast;

import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.calldorado.AfterCallCustomView;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class MultiCallback implements com.applovin.impl.hc.a_2, AndroidUtils.OnSetNameClickListener,
        SynchronizationGuard.CriticalSection, Continuation {
    public final long timestamp;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiCallback(ConfigFetchHandler configFetchHandler, long j, HashMap hashMap) {
        this.kind = 4;
        this.first = configFetchHandler;
        this.timestamp = j;
        this.second = hashMap;
    }

    /**
     * Argument order matters: for onSetName kind 1, first is the activity and second the record,
     * while other kinds expect the record first and the view second.
     */
    public MultiCallback(Object obj, Object obj2, long j, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.timestamp = j;
    }

    @Override
    public final void a(Object obj) {
        com.applovin.impl.r0.z((com.applovin.impl.s0.a_2) this.first, this.second, this.timestamp, (com.applovin.impl.s0) obj);
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        // The stored long is added to a value read from the uploader, and the sum is passed on
        // with the transport context.
        long a10 = uploader.g.a() + this.timestamp;
        uploader.c.o0(a10, transportContext);
        // Returning null fills the CriticalSection result, since this work yields no value.
        return null;
    }

    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.c((ConfigFetchHandler) this.first, this.timestamp, (Map) this.second, task);
    }

    @Override // com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils.OnSetNameClickListener
    public final void onSetName(String str) {
        int i = this.kind;
        long j = this.timestamp;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 1:
                RecordingActivity recordingActivity = (RecordingActivity) obj2;
                RecordInfo recordInfo = (RecordInfo) obj;
                int i2 = RecordingActivity.defaultFlag;
                recordingActivity.getClass();
                // Names are compared case-insensitively. For example, a record named "Memo" given
                // "memo" only shows the success toast and is not renamed.
                if (!recordInfo.name.equalsIgnoreCase(str)) {
                    // Rename goes through the presenter with the new name, the stored long and the
                    // record's path.
                    recordingActivity.mPresenter.renameRecord(str, j, recordInfo.path);
                    return;
                } else {
                    Toast.makeText(recordingActivity, "Save record successful", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                AfterCallCustomView.onRecordNameEntered((RecordInfo) obj2, (AfterCallCustomView) obj, j, str);
                return;
        }
    }
}
