// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;

/** Turns the speech engine's callbacks into panel updates on the main thread. */
public class DubbingPanelController implements HAEAiDubbingCallback {
    private final AudioTextToSpeechPanelFragment fragment;
    /**
     * Every engine callback is reposted through this handler, because the static handlers below
     * change views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public DubbingPanelController(AudioTextToSpeechPanelFragment fragment) {
        this.fragment = fragment;
    }

    /** Called when a speak request was handed to the engine. */
    public void onStart() {
        // The runnable's code selects which static handler it calls on the main thread.
        main.post(new ControllerActionRunnable(this, 0));
    }

    public void onProgress() {
        main.post(new ControllerActionRunnable(this, 1));
    }

    @Override
    public void onFinish(String taskId) {
        main.post(new ControllerActionRunnable(this, 2));
    }

    @Override
    public void onError(String taskId, HAEAiDubbingError error) {
        // The error is captured in the lambda and handled later on the main thread.
        main.post(() -> handleDubbingError(this, error));
    }

    /**
     * A posted task may run after the fragment is detached or its view destroyed; then every
     * handler does nothing.
     */
    private boolean alive() {
        return fragment.isAdded() && fragment.getView() != null;
    }

    public static void onTaskStarted(DubbingPanelController c) {
        // Nothing changes while the audition flag is set; otherwise the level animation replaces
        // the audition text.
        if (c.alive() && !AudioTextToSpeechPanelFragment.isAuditionFlag(c.fragment)) {
            AudioTextToSpeechPanelFragment.getAudioColumnView(c.fragment).setVisibility(View.VISIBLE);
            AudioTextToSpeechPanelFragment.getAudioColumnView(c.fragment).start();
            AudioTextToSpeechPanelFragment.getAuditionText(c.fragment).setVisibility(View.GONE);
        }
    }

    public static void onTaskUpdated(DubbingPanelController c) {
        // Progress shows the animation only if it is not already running, so a progress event
        // without an earlier start still shows it, and repeated progress events do not restart it.
        if (c.alive() && !AudioTextToSpeechPanelFragment.getAudioColumnView(c.fragment).isStarted()) {
            onTaskStarted(c);
        }
    }

    public static void onTaskFinished(DubbingPanelController c) {
        if (c.alive()) {
            AudioTextToSpeechPanelFragment.callResetAuditionUi(c.fragment);
        }
    }

    public static void handleDubbingError(DubbingPanelController c, HAEAiDubbingError error) {
        if (!c.alive()) {
            return;
        }
        // Falls back to the generic failure string when the error or its message is null.
        String msg = error == null || error.getErrorMsg() == null
            ? c.fragment.getString(R.string.text_to_audio_error_7) : error.getErrorMsg();
        ToastBuilder.makeText(c.fragment.requireContext(), msg).show();
        // After the toast, the audition controls are reset in the same way as on a normal finish.
        AudioTextToSpeechPanelFragment.callResetAuditionUi(c.fragment);
    }
}
