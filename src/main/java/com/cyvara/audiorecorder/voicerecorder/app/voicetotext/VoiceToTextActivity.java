/*
 * Drives a speech-to-text editing screen. The speak button launches the system recognizer, and
 * each result that reaches onActivityResult is appended to the editor. The presenter is kept
 * across activity instances by the injector and holds the prefs store, a history list of editor
 * texts and an index into it. In onStart, attachView fills the editor with the saved text and adds
 * it to history, and only after that is a TextWatcher installed, so later edits are saved to prefs
 * and appended to history when new. The previous and next buttons move the index through that
 * list, clear and share act on the editor text, and onStop detaches the view.
 */
package com.cyvara.audiorecorder.voicerecorder.app.voicetotext;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.BaseAppAdsActivity;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.LinedEditText;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Locale;

public class VoiceToTextActivity extends BaseAppAdsActivity implements VoiceToTextContact.View, View.OnClickListener {
    /**
     * Shared presenter from the injector; its history and historyIndex outlive this activity, so
     * reopening the screen continues the same list.
     */
    public VoiceToTextPresenter presenter;
    public MaterialToolbar toolbar;
    public ImageButton speakButton;
    public LinedEditText textEditor;
    public ImageView clearButton, previousButton, nextButton, shareButton;

    /**
     * Passed to startActivityForResult for the recognizer and checked again in onActivityResult to
     * pick out its reply.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 100;

    /**
     * Seeded from the newest history entry in onStart; each recognized phrase is appended to the
     * editor's text and the result is kept here.
     */
    public String currentText = "";

    public OneNativeSmallContainer adContainer;
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle sis) {
        super.onCreate(sis);
        setContentView(R.layout.activity_voice_to_text);
        toolbar = findViewById(R.id.detail_tool_bar);
        speakButton = findViewById(R.id.speak_button);
        textEditor = findViewById(R.id.text_editor);
        adContainer = findViewById(R.id.native_small_container);
        clearButton = findViewById(R.id.clear_button);
        previousButton = findViewById(R.id.previous_button);
        nextButton = findViewById(R.id.next_button);
        shareButton = findViewById(R.id.share_button);

        // The presenter is created once and kept by the injector.
        Injector injector = ARApplication.injector;
        // Only the first activity instance builds the presenter, with an empty history and index
        // 0; later instances reuse that object and its state.
        if (injector.voiceToTextPresenter == null) {
            PrefsImpl prefs = PrefsImpl.getInstance(injector.context);
            VoiceToTextPresenter newPresenter = new VoiceToTextPresenter();
            newPresenter.historyIndex = 0;
            newPresenter.prefs = prefs;
            newPresenter.history = new ArrayList<>();
            injector.voiceToTextPresenter = newPresenter;
        }
        presenter = injector.voiceToTextPresenter;

        adManager = new AdManager(this, getLifecycle(), "");

        // The native ad is requested only when AdsTestUtils.isInAppPurchase returns false for this
        // context.
        if (!AdsTestUtils.isInAppPurchase(this)) {
            adManager.initNativeTopHome(adContainer, R.layout.native_ads_1_to_5);
        }

        setSupportActionBar(toolbar);
        // Toolbar navigation goes through the overridden onBackPressed, so it also returns to
        // HomeActivity.
        toolbar.setNavigationOnClickListener((v) -> {
            onBackPressed();
        });

        speakButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }

    @Override
    public final void onStart() {
        super.onStart();
        // attachView must run before the next line: it appends the saved text, so history is
        // non-empty and get(size - 1) is in range.
        presenter.attachView(this);

        // The newest entry is the saved text attachView just put in the editor.
        currentText = presenter.history.get(presenter.history.size() - 1);

        // Added only after attachView has filled the editor, so that first setText does not reach
        // this watcher.
        textEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public final void afterTextChanged(Editable s) {
                // Runs for typed edits and for every setText, including those from the previous,
                // next and clear buttons and from onActivityResult.
                String text = s.toString();
                // Every change is saved at once, so the last text is what attachView loads the
                // next time the screen starts.
                presenter.prefs.setTextConvert(text);
                // The contains check keeps previous and next from adding entries: a restored entry
                // is already present, so neither history nor historyIndex moves. Example: history
                // ["", "a", "a b"] at index 2; previous sets index 1 and shows "a", which is
                // found, so index stays 1. A new text such as "a c" is appended and the index
                // jumps to 3. Text equal to any older entry adds nothing and leaves the index
                // where it was.
                if (!presenter.history.contains(text)) {
                    presenter.history.add(text);
                    presenter.historyIndex = presenter.history.size() - 1;
                }
                // With history ["", " hi"] and index 1 the previous icon is left as it was; from
                // index 2 upward it becomes ic_outline_undo_2.
                if (presenter.historyIndex > 1) {
                    presenter.view.setPreviousIcon(R.drawable.ic_outline_undo_2);
                }
                // The next icon is reset to ic_outline_redo_1 after every change, including steps
                // made by the next button.
                presenter.view.setNextIcon(R.drawable.ic_outline_redo_1);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies for other request codes only reach super; a cancelled recognizer or a null
        // intent changes nothing.
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Takes the first result and prefixes a space. An empty editor plus "hello"
                // gives " hello". The phrase is appended to the editor's current text, so typed
                // edits are kept.
                currentText = textEditor.getText().toString() + ' ' + res.get(0);
                textEditor.setText(currentText);
                // Moves the cursor to the end so the next phrase or typed text continues after the
                // new words.
                textEditor.setSelection(currentText.length());
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (presenter != null) {
            // Drops the presenter's view reference; onStart attaches this activity again through
            // attachView.
            presenter.detachView();
        }
    }

    @Override
    public final void setPreviousIcon(int icon) {
        previousButton.setImageResource(icon);
    }

    @Override
    public final void setNextIcon(int icon) {
        nextButton.setImageResource(icon);
    }

    @Override
    public final void setText(String text) {
        // setText fires the TextWatcher, so this also saves the text to prefs and may add it to
        // history.
        textEditor.setText(text);
        textEditor.setSelection(text.length());
    }

    @Override
    public final void showEmptyTextError() {
        Toast.makeText(this, R.string.error_conversionResultIsEmpty, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onBackPressed() {
        // Returns to HomeActivity with SELECTED_TAB 0 and finishes this activity; super is not
        // called, so the default back handling is skipped.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("SELECTED_TAB", 0);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.speak_button: {
                // Asks for free-form speech in the device's default locale; the reply arrives in
                // onActivityResult under REQUEST_CODE_SPEECH_INPUT.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say something\u2026");
                // startActivityForResult throws ActivityNotFoundException when no installed app
                // handles the recognize action; the user then gets a short toast.
                try {
                    startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Not support", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.clear_button:
                // Clearing through setText also triggers the watcher, which saves "" and appends
                // it to history if it is not already there.
                presenter.view.setText("");
                presenter.prefs.setTextConvert("");
                break;

            case R.id.previous_button:
                // At the first entry only the icon is set. Otherwise the index moves back one,
                // that entry is shown and saved, and landing on index 0 sets ic_outline_undo_1.
                // Example: index 1 becomes 0, the editor shows history[0] and the icon is
                // ic_outline_undo_1.
                if (presenter.historyIndex == 0) {
                    presenter.view.setPreviousIcon(R.drawable.ic_outline_undo_1);
                } else {
                    presenter.view.setPreviousIcon(R.drawable.ic_outline_undo_2);
                    --presenter.historyIndex;
                    presenter.view.setText(presenter.history.get(presenter.historyIndex));
                    presenter.prefs.setTextConvert(presenter.history.get(presenter.historyIndex));
                    if (presenter.historyIndex == 0) {
                        presenter.view.setPreviousIcon(R.drawable.ic_outline_undo_1);
                    }
                }
                Log.d("index", presenter.historyIndex + "");
                break;

            case R.id.next_button:
                // Mirrors previous at the upper end: on the last entry only the icon is set;
                // otherwise the index moves forward one, that entry is shown and saved, and
                // ic_outline_redo_1 is set once it lands on the last entry.
                if (presenter.historyIndex == presenter.history.size() - 1) {
                    presenter.view.setNextIcon(R.drawable.ic_outline_redo_1);
                } else {
                    presenter.view.setNextIcon(R.drawable.ic_outline_redo_2);
                    ++presenter.historyIndex;
                    presenter.view.setText(presenter.history.get(presenter.historyIndex));
                    presenter.prefs.setTextConvert(presenter.history.get(presenter.historyIndex));
                    if (presenter.historyIndex == presenter.history.size() - 1) {
                        presenter.view.setNextIcon(R.drawable.ic_outline_redo_1);
                    }
                }
                break;

            case R.id.share_button: {
                String text = textEditor.getText().toString();
                // An empty editor shows the error toast instead of opening the share sheet.
                if (text.isEmpty()) {
                    presenter.view.showEmptyTextError();
                } else {
                    // Sends the editor text as plain text with the mail_title string as subject,
                    // through a chooser titled with mail_share.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_title));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.mail_share)));
                }
                break;
            }
        }
    }
}
