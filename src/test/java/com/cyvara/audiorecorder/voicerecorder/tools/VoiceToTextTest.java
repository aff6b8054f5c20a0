/*
 * Checks the voice-to-text screen: it is reached from the recording screen's options menu, and
 * recognised speech is appended to the editor and saved in prefs. The speak helper plays the
 * device's recognizer by answering the speech request with a single result. The first test
 * recreates the screen to show that the saved text is reloaded and extended. The second test shows
 * that speech is appended after text typed by hand.
 */
package com.cyvara.audiorecorder.voicerecorder.tools;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.bindDecodeService;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.app.voicetotext.VoiceToTextActivity;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Voice to text: opened from the recording screen's options; recognised speech goes into the editor and is kept. */
@RunWith(RobolectricTestRunner.class)
public class VoiceToTextTest {
    /**
     * Both tests share this singleton, so each one sets the saved text state it needs instead of
     * relying on test order.
     */
    private final PrefsImpl prefs = PrefsImpl.getInstance(RuntimeEnvironment.getApplication());

    /** Taps speak and answers the recognizer request as the device's recognizer would. */
    private static void speak(VoiceToTextActivity activity, String words) {
        // Clicks speak, pops the request that was started for result, checks that it is a
        // speech-recognition request, then replies with a one-item result list.
        activity.findViewById(R.id.speak_button).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(words)));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void recognisedTextReachesTheEditorAndIsKept() {
        // Keeps the recording screen from starting the welcome pages, so the menu click below
        // reaches the voice-to-text screen.
        prefs.firstRunExecuted();
        bindDecodeService();
        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // clickMenuItem delivers the options-item selection just as a tap on the menu entry would.
        shadowOf(recording).clickMenuItem(R.id.action_voice_to_text);
        Intent open = shadowOf(recording).getNextStartedActivity();
        assertEquals(VoiceToTextActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<VoiceToTextActivity> first = Robolectric.buildActivity(VoiceToTextActivity.class, open).setup();
        speak(first.get(), "hello there");
        // A space is put before each recognised phrase even when the editor starts empty, so
        // "hello there" becomes " hello there".
        assertEquals(" hello there", first.get().textEditor.getText().toString());
        assertEquals(" hello there", prefs.getTextConvert());
        // The first screen is destroyed so that the next one can only get the text from prefs.
        first.pause().stop().destroy();

        // Built without an intent; the editor is filled from the saved text alone.
        VoiceToTextActivity again = Robolectric.buildActivity(VoiceToTextActivity.class).setup().get();
        assertEquals(" hello there", again.textEditor.getText().toString());
        speak(again, "again");
        // The new phrase is added after a space: " hello there" plus "again" gives " hello there
        // again", and that result is saved as well.
        assertEquals(" hello there again", again.textEditor.getText().toString());
        assertEquals(" hello there again", prefs.getTextConvert());
    }

    @Test
    public void speechIsAddedAfterWhatWasTyped() {
        // Starts from empty saved text, so the editor holds only what the test types.
        prefs.setTextConvert("");
        VoiceToTextActivity activity = Robolectric.buildActivity(VoiceToTextActivity.class).setup().get();
        activity.textEditor.setText("typed");
        speak(activity, "hello");
        // "typed" plus a space plus "hello" gives "typed hello".
        assertEquals("typed hello", activity.textEditor.getText().toString());
    }
}
