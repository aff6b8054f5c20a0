/*
 * Holds voice-to-text state shared with the activity: prefs, the attached view, the list of past
 * editor texts and the index into it.
 */
package com.cyvara.audiorecorder.voicerecorder.app.voicetotext;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;

import java.util.ArrayList;

public class VoiceToTextPresenter implements VoiceToTextContact.UserActionsListener {
    public Prefs prefs;
    public VoiceToTextContact.View view;
    public ArrayList<String> history;
    public int historyIndex;

    @Override
    public final void attachView(VoiceToTextContact.View mvpView) {
        this.view = mvpView;
        view.setText(prefs.getTextConvert());
        // Appends the saved text as the newest entry; the activity's onStart reads it back from
        // there.
        history.add(prefs.getTextConvert());

    }

    @Override
    public final void detachView() {
        if (view != null) {
            this.view = null;
        }
    }

}
