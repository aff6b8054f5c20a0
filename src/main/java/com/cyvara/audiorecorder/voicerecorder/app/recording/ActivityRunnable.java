/*
 * Runs one of two fixed UI actions on the main flow, chosen by the kind given at construction. The
 * target's runtime type must match what that kind casts it to, or run throws ClassCastException.
 */
package com.cyvara.audiorecorder.voicerecorder.app.recording;

import android.view.View;

public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target,
                            int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 targets a service connection callback, any other kind the activity itself.
        switch (kind) {
            case 0:
                // The callback's connection leads to the owning activity, whose record-processing
                // indicator is hidden before the presenter is told to stop recording.
                RecordingActivity.RecordingServiceConnection activityRunnable = ((RecordingActivity.RecordingServiceConnection.ServiceCallback) target).connection;
                activityRunnable.owner.hideRecordProcessing();
                activityRunnable.owner.mPresenter.stopRecording();
                break;
            default:
                // Any nonzero kind treats the target as the activity and only reveals its save
                // alert layout.
                RecordingActivity presenterRunnable = (RecordingActivity) target;
                presenterRunnable.mLayoutAlertSave.setVisibility(View.VISIBLE);
                break;
        }
    }
}
