/*
 * Runs a text-to-speech panel where the user types text, picks a language, a speaker and a speed,
 * and then either auditions the speech or confirms it into the editor. The chosen settings live in
 * fields; buildConfig turns them into an HAEAiDubbingConfig, and initEngine creates or
 * reconfigures one shared HAEAiDubbingEngine before each speak call. Listener and callback classes
 * reach the private state through the static accessors. The engine is shut down and the audition
 * controls reset on close, on cancel and on stop, and on hide when the last speak request was an
 * audition. A popup lists languages and speakers: its cancel restores the last confirmed choice,
 * and its confirm records a new one.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;
import com.huawei.hms.audioeditor.sdk.hianalytics.SharedPreferencesAiDubbing;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.SpeakerItem;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;
import com.huawei.hms.audioeditor.ui.common.widget.AudioColumnView;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.TypeSelectDialog;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.AiTypeNameRecycleViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.LanguageAdapter;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;
import com.huawei.hms.audioeditor.ui.trackview.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AudioPanelCallbacks;
import unnamed.AudioTtsLanguageListener;
import unnamed.ClickAdapter;

public class AudioTextToSpeechPanelFragment extends BaseFragment {
    /**
     * Passed to the view model as the dubbing state when text is confirmed.
     */
    private static final int OPERATION_CONFIRM = 1;
    /**
     * Upper bound of the speed seek bar; the seek bar range is 0 to 150.
     */
    private static final int MAX_SPEED = 150;
    private static final int DEFAULT_SPEED = 100;
    /**
     * AUDITION_NEW, END_CONFIRM and END_AUDITION are distinct bits (1, 2, 4) that buildConfig ORs
     * into configFlags, which is passed to each speak call.
     */
    private static final int AUDITION_NEW = 1;
    private static final int END_CONFIRM = 2;
    private static final int END_AUDITION = 4;

    /**
     * Character limit shown in the word counter, as in "0/500".
     */
    private int maxLength = 500;

    private ImageView sureButton;

    private TextView titleText;

    private ImageView cancelButton;

    private EditText contentEditText;

    private TextView wordCountText;

    private ImageView deleteButton;

    private TextView auditionText;

    private ConstraintLayout parentLayout;

    private RelativeLayout typeLayout;

    private SeekBar speedSeekBar;

    private TextView speedValueText;

    private EditorViewModel viewModel;

    private AudioColumnView audioColumnView;

    /**
     * Speaker rows for the current language. Each refill clears and repopulates this same list, so
     * adapters built on it see the new rows.
     */
    private final List<SpeakerItem> speakers = new ArrayList<>();

    private AiTypeNameRecycleViewAdapter typeAdapter;

    /**
     * Nothing in this class changes this flag, so buildConfig always starts configFlags from
     * AUDITION_NEW.
     */
    private boolean voiceFlag = true;

    /**
     * confirmFlag and auditionFlag record the last speak request: a confirm sets them to true/true
     * and an audition sets them to false/false. buildConfig, onHiddenChanged and resetAuditionUi
     * all read them.
     */
    private boolean confirmFlag = false;

    private boolean auditionFlag = true;

    private LoadingIndicatorView loadingIndicator;

    private LinearLayout styleLayout;

    private LanguageAdapter languageAdapter;

    private List<String> languages;

    private List<String> languageDescs;

    private TextView styleNameText;

    private TypeSelectDialog typeSelectDialog;

    private HAEAiDubbingEngine dubbingEngine;

    /**
     * Maps each id returned by dubbingEngine.speak to the text that was sent; onStop empties it.
     */
    private Map<String, String> speakTexts = new HashMap<>();

    private ImageView closeButton;

    /**
     * Integer parsed from the chosen speaker's name; -1 means no speaker yet, and confirm and
     * audition refuse to run with a toast.
     */
    private int selectedType = -1;

    /**
     * Last speaker confirmed in the popup; cancelling the popup restores selectedType to this
     * value.
     */
    private int defaultType = -1;

    private int speed = DEFAULT_SPEED;

    /**
     * Empty until loadSpeakers takes the first language the engine reports; the "default" fields
     * keep the last confirmed language for restoring on cancel.
     */
    private String selectedLanguage = "";

    private String selectedLanguageDesc = "";

    private String defaultLanguageDesc = "";

    private String defaultLanguage = "";

    private LinearLayout heightLayout;

    private RelativeLayout textLayout;

    /**
     * While true, loadSpeakers asks the engine with getSpeaker even offline, and initStyleView
     * shows the loading indicator.
     */
    private boolean loading = true;

    /**
     * Rebuilt by every buildConfig call and read by speak, so buildConfig must run after the flags
     * are set and before speak.
     */
    private int configFlags;

    // Accessors used by the panel's listener and callback classes.
    public static RelativeLayout getTextLayout(AudioTextToSpeechPanelFragment fragment) {
        return fragment.textLayout;
    }

    public static EditorViewModel getViewModel(AudioTextToSpeechPanelFragment fragment) {
        return fragment.viewModel;
    }

    public static void callResetAuditionUi(AudioTextToSpeechPanelFragment fragment) {
        fragment.resetAuditionUi();
    }

    public static List getSpeakers(AudioTextToSpeechPanelFragment fragment) {
        return fragment.speakers;
    }

    public static int getSelectedType(AudioTextToSpeechPanelFragment fragment) {
        return fragment.selectedType;
    }

    public static LoadingIndicatorView getLoadingIndicator(AudioTextToSpeechPanelFragment fragment) {
        return fragment.loadingIndicator;
    }

    public static LinearLayout getStyleLayout(AudioTextToSpeechPanelFragment fragment) {
        return fragment.styleLayout;
    }

    public static void callInitStyleView(AudioTextToSpeechPanelFragment fragment, List list, View view) {
        fragment.initStyleView(list, view);
    }

    public static void callLoadSpeakers(AudioTextToSpeechPanelFragment fragment, View view) {
        fragment.loadSpeakers(view);
    }

    public static TypeSelectDialog getTypeSelectDialog(AudioTextToSpeechPanelFragment fragment) {
        return fragment.typeSelectDialog;
    }

    public static LanguageAdapter getLanguageAdapter(AudioTextToSpeechPanelFragment fragment) {
        return fragment.languageAdapter;
    }

    public static void callOnCancelClick(AudioTextToSpeechPanelFragment fragment, View view) {
        fragment.onCancelClick(view);
    }

    public static void callOnLanguageSelected(AudioTextToSpeechPanelFragment fragment, List list, View view, int position) {
        fragment.onLanguageSelected(list, view, position);
    }

    public static void callOnAuditionClick(AudioTextToSpeechPanelFragment fragment, View view) {
        fragment.onAuditionClick(view);
    }

    public static void callOnTypeDialogCancel(AudioTextToSpeechPanelFragment fragment, View view) {
        fragment.onTypeDialogCancel(view);
    }

    public static void callOnClearTextClick(AudioTextToSpeechPanelFragment fragment, View view) {
        fragment.onClearTextClick(view);
    }

    public static void callOnConfirmClick(AudioTextToSpeechPanelFragment fragment, View view) {
        fragment.onConfirmClick(view);
    }

    public static int getMaxLength(AudioTextToSpeechPanelFragment fragment) {
        return fragment.maxLength;
    }

    public static void callOnCloseClick(AudioTextToSpeechPanelFragment fragment, View view) {
        fragment.onCloseClick(view);
    }

    public static TextView getWordCountText(AudioTextToSpeechPanelFragment fragment) {
        return fragment.wordCountText;
    }

    public static TextView getSpeedValueText(AudioTextToSpeechPanelFragment fragment) {
        return fragment.speedValueText;
    }

    public static void callOnAiTypeSelected(AudioTextToSpeechPanelFragment fragment, View view, int position) {
        fragment.onAiTypeSelected(view, position);
    }

    public static SeekBar getSpeedSeekBar(AudioTextToSpeechPanelFragment fragment) {
        return fragment.speedSeekBar;
    }

    public static boolean isAuditionFlag(AudioTextToSpeechPanelFragment fragment) {
        return fragment.auditionFlag;
    }

    public static HAEAiDubbingEngine getDubbingEngine(AudioTextToSpeechPanelFragment fragment) {
        return fragment.dubbingEngine;
    }

    /**
     * Setters return the value they assign, so a caller can store it and use it in the same
     * expression.
     */
    public static int setSelectedType(AudioTextToSpeechPanelFragment fragment, int type) {
        fragment.selectedType = type;
        return type;
    }

    public static ConstraintLayout getParentLayout(AudioTextToSpeechPanelFragment fragment) {
        return fragment.parentLayout;
    }

    public static List setLanguages(AudioTextToSpeechPanelFragment fragment, List list) {
        fragment.languages = list;
        return list;
    }

    public static boolean setLoading(AudioTextToSpeechPanelFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static List setLanguageDescs(AudioTextToSpeechPanelFragment fragment, List list) {
        fragment.languageDescs = list;
        return list;
    }

    public static void callShowTypeDialog(AudioTextToSpeechPanelFragment fragment, List list) {
        fragment.showTypeDialog(list);
    }

    public static int setSpeed(AudioTextToSpeechPanelFragment fragment, int speed) {
        fragment.speed = speed;
        return speed;
    }

    public static AiTypeNameRecycleViewAdapter getTypeAdapter(AudioTextToSpeechPanelFragment fragment) {
        return fragment.typeAdapter;
    }

    public static LinearLayout getHeightLayout(AudioTextToSpeechPanelFragment fragment) {
        return fragment.heightLayout;
    }

    public static String getSelectedLanguageDesc(AudioTextToSpeechPanelFragment fragment) {
        return fragment.selectedLanguageDesc;
    }

    public static AudioColumnView getAudioColumnView(AudioTextToSpeechPanelFragment fragment) {
        return fragment.audioColumnView;
    }

    public static ImageView getCloseButton(AudioTextToSpeechPanelFragment fragment) {
        return fragment.closeButton;
    }

    public static TextView getAuditionText(AudioTextToSpeechPanelFragment fragment) {
        return fragment.auditionText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_text_to_speech_panel;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initViews(View root) {
        sureButton = root.findViewById(R.id.iv_panel_sure);
        titleText = root.findViewById(R.id.tv_panel_nav_title);
        cancelButton = root.findViewById(R.id.iv_panel_cancel);
        contentEditText = root.findViewById(R.id.et_content);
        wordCountText = root.findViewById(R.id.tv_num);
        if(LayoutDirectionUtil.isRtl()){
            wordCountText.setText(DigitalLocal.format(maxLength) + "/" + DigitalLocal.format(0));
        }else{
            wordCountText.setText(DigitalLocal.format(0) + "/" + DigitalLocal.format(maxLength));
        }
        wordCountText.setContentDescription(String.format(
            getContext().getResources().getString(R.string.text_input), DigitalLocal.format(0), DigitalLocal.format(maxLength)));

        deleteButton = root.findViewById(R.id.iv_del);
        auditionText = root.findViewById(R.id.tv_audition);
        audioColumnView = root.findViewById(R.id.audio_column_view);
        parentLayout = root.findViewById(R.id.cl_parent);
        typeLayout = root.findViewById(R.id.rl_type);
        speedSeekBar = root.findViewById(R.id.sb_speech);
        speedSeekBar.setMax(MAX_SPEED);
        // Uses the quantity-1 plural form, the starting speed, for the accessibility text of both
        // the seek bar and the speed label.
        String content = getContext().getResources().getQuantityString(R.plurals.show_times, 1, 1);
        speedSeekBar.setContentDescription(String.format(
            getContext().getResources().getString(R.string.bar_times_state), content));
        speedValueText = root.findViewById(R.id.tv_value);
        if(LayoutDirectionUtil.isRtl()){
            speedValueText.setText(TextFormatter.newBuilder("x").append(DigitalLocal.format(1D)).toString());
        } else {
            speedValueText.setText(DigitalLocal.format(1D) + "x");
        }
        speedValueText.setContentDescription(content);
        styleNameText = root.findViewById(R.id.tv_style_name);
        closeButton = root.findViewById(R.id.iv_close);
        textLayout = root.findViewById(R.id.rl_text);
        heightLayout = root.findViewById(R.id.add_height);
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so this panel shares one EditorViewModel with the other
        // fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity(), this.factory).get(EditorViewModel.class);
    }

    @Override
    public void initInputLimit() {
        // The watcher enforces the input limit on the content field and reports counts to
        // InputCountListener, which can update the word counter through the accessors.
        InputLimitWatcher inputLimitWatcher = new InputLimitWatcher(contentEditText, getContext());
        inputLimitWatcher.setOnInputLimitListener(new InputCountListener(this));
    }

    @Override
    public void setListeners() {
        titleText.setText(R.string.text_to_speech);
        // ClickAdapter receives this fragment and a code, and each view gets a distinct code.
        cancelButton.setOnClickListener(new ClickAdapter(this, 1));
        sureButton.setOnClickListener(new ClickAdapter(this, 2));
        contentEditText.addTextChangedListener(new ContentTextWatcher(this));
        contentEditText.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardOnUnfocus(v, hasFocus));
        deleteButton.setOnClickListener(new ClickAdapter(this, 3));
        auditionText.setOnClickListener(new ClickAdapter(this, 4));
        typeLayout.setOnClickListener(new ClickAdapter(this, 5));
        speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekBarChangeListener(this));
        closeButton.setOnClickListener(new ClickAdapter(this, 6));
    }

    private void hideKeyboardOnUnfocus(View view, boolean hasFocus) {
        // The soft keyboard is hidden only when focus leaves the field; getSystemService may
        // return null, hence the check.
        if (!hasFocus) {
            InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void loadSpeakers(View view) {
        // The list is cleared first, so if no languages are available the method returns with an
        // empty speaker list.
        speakers.clear();
        // A null config makes initEngine build one from the current fields, so the engine exists
        // before languages are queried.
        initEngine(null);
        languages = dubbingEngine.getLanguages();
        languageDescs = dubbingEngine.getLanguagesDesc();
        if (languages.size() < 1) {
            SmartLog.e("AiDubbing", "can't get speaker list!");
            return;
        }
        // Only the first load picks the first language and makes it the default; later loads keep
        // the user's choice.
        if (selectedLanguage.equals("")) {
            selectedLanguage = languages.get(0);
            defaultLanguage = languages.get(0);
        }
        if (selectedLanguageDesc.equals("")) {
            selectedLanguageDesc = languageDescs.get(0);
            defaultLanguageDesc = languageDescs.get(0);
        }
        List<HAEAiDubbingSpeaker> haeAiDubbingSpeakers;
        // Offline and already loaded, the engine is asked for its stored list without a request;
        // otherwise getSpeaker is used, even offline during the first load.
        if (!NetworkUtil.isNetworkConnected() && !loading) {
            haeAiDubbingSpeakers = dubbingEngine.getSpeakerNoRequest(selectedLanguage);
        } else {
            haeAiDubbingSpeakers = dubbingEngine.getSpeaker(selectedLanguage);
        }
        if (haeAiDubbingSpeakers != null && haeAiDubbingSpeakers.size() > 0) {
            speakers.addAll(LayoutDirectionUtil.toSpeakerItems(haeAiDubbingSpeakers, selectedType));
            // With no speaker chosen yet, the first row becomes selected and its name gives the
            // type, so a speaker named "7" gives type 7; names must be numeric strings, or
            // parseInt throws NumberFormatException.
            if (selectedType == -1) {
                speakers.get(0).setSelected(true);
                selectedType = Integer.parseInt(speakers.get(0).getSpeaker().getName());
            }
            showTypeDialog(speakers);
        }
    }

    private void onCloseClick(View v) {
        // Clears the draft before leaving, so reopening the panel starts with empty text, and the
        // engine is released after navigation.
        contentEditText.setText("");
        navController.navigate(R.id.audioEditMenuFragment, null);
        releaseEngine();
    }

    private void onCancelClick(View view) {
        releaseEngine();
    }

    private void onConfirmClick(View v) {
        if (selectedType == -1) {
            ToastBuilder.build(getActivity(), getResources().getString(R.string.select_ai_style)).show();
            return;
        }
        // Stops any speech in progress before the engine is reconfigured for the new request.
        if (dubbingEngine != null) {
            dubbingEngine.stop();
        }
        // Both flags are set before initEngine, because buildConfig reads them: with voiceFlag
        // set, configFlags becomes 1 | 2 | 4 = 7.
        auditionFlag = true;
        confirmFlag = true;
        initEngine(buildConfig());
        final String content = contentEditText.getText().toString();
        // Empty text only shows a toast; the engine stays configured and the panel stays open.
        if (TextUtils.isEmpty(content)) {
            ToastBuilder.buildWithDuration(getContext(),
                requireContext().getResources().getString(R.string.text_to_speech_toast_1), 0).show();
        } else {
            SharedPreferencesAiDubbing.getInstance().setAiDubbing(getContext(), true);
            // The returned id is kept with its text, then the panel leaves for the edit menu and
            // clears the field.
            final String uniqueId = dubbingEngine.speak(content, configFlags);
            speakTexts.put(uniqueId, content);
            navController.navigate(R.id.audioEditMenuFragment, null);
            contentEditText.setText("");
            viewModel.updateDubbingState(OPERATION_CONFIRM, false);
        }
    }

    private void onAuditionClick(View v) {
        if (selectedType == -1) {
            ToastBuilder.build(getActivity(), getResources().getString(R.string.select_ai_style)).show();
            return;
        }
        // Both flags are cleared before buildConfig runs, so an audition speaks with configFlags
        // 1.
        confirmFlag = false;
        auditionFlag = false;
        if (dubbingEngine != null) {
            dubbingEngine.stop();
        }
        initEngine(buildConfig());
        final String content = contentEditText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastBuilder.buildWithDuration(getContext(),
                getContext().getResources().getString(R.string.text_to_speech_toast_1), 0).show();
        } else {
            SharedPreferencesAiDubbing.getInstance().setAiDubbing(getContext(), true);
            final String uniqueId = dubbingEngine.speak(content, configFlags);
            // The audition label stays disabled, showing the converting text, until
            // resetAuditionUi enables it again; the close button appears in the meantime.
            auditionText.setText(getResources().getString(R.string.converting));
            auditionText.setEnabled(false);
            closeButton.setVisibility(View.VISIBLE);
            speakTexts.put(uniqueId, content);
        }
    }

    /**
     * Besides returning the config, the method sets configFlags as a side effect. The config
     * carries only type, speed and language, while the flags go to speak.
     */
    private HAEAiDubbingConfig buildConfig() {
        if (voiceFlag) {
            configFlags = AUDITION_NEW;
        } else {
            configFlags = 0;
        }
        if (confirmFlag) {
            configFlags |= END_CONFIRM;
        }
        if (auditionFlag) {
            configFlags |= END_AUDITION;
        }
        HAEAiDubbingConfig config = new HAEAiDubbingConfig();
        config.setType(selectedType);
        config.setSpeed(speed);
        config.setLanguage(selectedLanguage);
        return config;
    }

    private void initEngine(HAEAiDubbingConfig config) {
        // Reuses the existing engine through updateConfig when one is alive, and creates one only
        // after a release. The callback is set again on every call.
        if (config == null) {
            config = buildConfig();
        }
        if (dubbingEngine == null) {
            dubbingEngine = new HAEAiDubbingEngine(config);
        } else {
            dubbingEngine.updateConfig(config);
        }
        dubbingEngine.setAiDubbingCallback(dubbingCallback);
    }

    /**
     * One callback object bound to this fragment is created with the fragment and set on every
     * engine instance.
     */
    HAEAiDubbingCallback dubbingCallback = new DubbingPanelController(this);

    private void showTypeDialog(List<SpeakerItem> speakers) {
        // A dialog that is already showing is shown again, not replaced; otherwise a new one is
        // built with a language listener over the given list.
        if (typeSelectDialog == null || !typeSelectDialog.isShowing()) {
            typeSelectDialog = new TypeSelectDialog(activity, R.layout.audio_ai_audio_type_select,
                new AudioTtsLanguageListener(this, speakers));
        }
        // Anchored to the bottom of the panel's root layout with a horizontal offset of 20.
        typeSelectDialog.showAtLocation(parentLayout, Gravity.BOTTOM, 20, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Releases only when the last request was an audition (both flags false). After a
            // confirm, and in the initial state, the engine stays alive while hidden.
            if (!confirmFlag) {
                if (!auditionFlag) {
                    releaseEngine();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here and clearing the id map means ids of requests still in progress no longer
        // match any stored text.
        releaseEngine();
        speakTexts.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onLanguageSelected(List speakers, View v, int i) {
        // Language and description are read at the same index, so the two engine lists must stay
        // aligned.
        selectedLanguageDesc = languageDescs.get(i);
        selectedLanguage = languages.get(i);
        if (dubbingEngine == null) {
            initEngine(null);
        }
        // Always reads the stored list without a network request. If it is empty or null, the old
        // speaker rows stay shown.
        List<HAEAiDubbingSpeaker> haeAiDubbingSpeakers = dubbingEngine.getSpeakerNoRequest(languages.get(i));
        if (haeAiDubbingSpeakers != null && haeAiDubbingSpeakers.size() > 0) {
            speakers.clear();
            // Refills the caller's list in place with selectedType passed along, then refreshes
            // the type adapter.
            speakers.addAll(LayoutDirectionUtil.toSpeakerItems(haeAiDubbingSpeakers, selectedType));
            typeAdapter.notifyDataSetChanged();
        }
    }

    private void onAiTypeSelected(View v, int i) {
        // Only a tentative choice: the default fields are untouched, so cancelling the popup
        // undoes it.
        selectedType = Integer.parseInt(((SpeakerItem) typeAdapter.getData().get(i)).getSpeaker().getName());
    }

    private void releaseEngine() {
        if (dubbingEngine != null) {
            // The engine field is set to null before resetAuditionUi runs, so on this path the
            // view-model update inside it is skipped.
            dubbingEngine.shutdown();
            dubbingEngine = null;
        }
        resetAuditionUi();
    }

    private void resetAuditionUi() {
        // With a live engine, the view model gets state 0 and a second argument of true, unless
        // the last request was a confirm.
        if (dubbingEngine != null) {
            viewModel.updateDubbingState(0, !confirmFlag);
        }
        // Stops the level animation only if it is running, then restores the audition label in its
        // enabled state.
        if (audioColumnView.isStarted()) {
            audioColumnView.stop();
        }
        audioColumnView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        auditionText.setVisibility(View.VISIBLE);
        auditionText.setText(getResources().getString(R.string.lag_audition));
        auditionText.setEnabled(true);
    }

    private void onClearTextClick(View v) {
        contentEditText.setText("");
    }

    private void onTypeDialogCancel(View view) {
        // Reverts speaker and language to the last confirmed values; dismiss is guarded because
        // the dialog may already be closed.
        selectedType = defaultType;
        selectedLanguageDesc = defaultLanguageDesc;
        selectedLanguage = defaultLanguage;
        if (typeSelectDialog.isShowing()) {
            typeSelectDialog.dismiss();
        }
    }

    private void onTypeConfirm(List speakers, View v) {
        // The index is declared outside the loop so the code after it can tell whether a selected
        // row was found.
        int i = 0;
        for (; i < typeAdapter.getData().size(); i++) {
            if (((SpeakerItem) typeAdapter.getData().get(i)).isSelected()) {
                selectedType = Integer.parseInt(((SpeakerItem) typeAdapter.getData().get(i)).getSpeaker().getName());
                // The style label is read from the passed list at the same index as the adapter
                // row, so both lists must hold the same rows in order.
                styleNameText.setText( ((SpeakerItem) speakers.get(i)).getSpeaker().getSpeakerDesc());
                // Confirming makes the current speaker and language the new defaults that later
                // cancels restore.
                defaultType = selectedType;
                defaultLanguageDesc = selectedLanguageDesc;
                defaultLanguage = selectedLanguage;
                break;
            }
        }
        // No speaker selected: fall back to the last confirmed choice
        if (i >= typeAdapter.getData().size()) {
            // With three rows and none selected, the loop ends at i = 3, equal to the size, so the
            // previous confirmed choice is restored.
            selectedType = defaultType;
            selectedLanguageDesc = defaultLanguageDesc;
            selectedLanguage = defaultLanguage;
        }
        if (typeSelectDialog.isShowing()) {
            typeSelectDialog.dismiss();
        }
    }

    private void initStyleView(List speakers, View v) {
        styleLayout = v.findViewById(R.id.ll_style);
        loadingIndicator = v.findViewById(R.id.indicator);
        // While loading, only the indicator is shown; once loading has finished the indicator is
        // hidden and the style list is made visible.
        if (loading) {
            loadingIndicator.show();
        } else {
            loadingIndicator.hide();
            styleLayout.setVisibility(View.VISIBLE);
        }
        TextView cancelText = v.findViewById(R.id.tv_cancel);
        TextView okText = v.findViewById(R.id.tv_ok);
        // Locale.ROOT keeps upper-casing the same on every device, since some locales map letters
        // such as 'i' differently.
        String cancelString = cancelText.getText().toString().toUpperCase(Locale.ROOT);
        cancelText.setText(cancelString);
        String okString = okText.getText().toString().toUpperCase(Locale.ROOT);
        okText.setText(okString);
        RecyclerView rlAudioName = v.findViewById(R.id.rl_audio_name);
        RecyclerView languageRecyclerView = v.findViewById(R.id.rv_language);
        languageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The language adapter marks the entry matching selectedLanguageDesc, and clicks on it go
        // to the same listener type used for the dialog.
        languageAdapter = new LanguageAdapter(getContext(), languageDescs, selectedLanguageDesc);
        languageRecyclerView.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(new AudioTtsLanguageListener(this, speakers));
        rlAudioName.setLayoutManager(new LinearLayoutManager(activity));
        // The type adapter wraps the same list that loadSpeakers and onLanguageSelected refill, so
        // notifyDataSetChanged shows their changes.
        typeAdapter = new AiTypeNameRecycleViewAdapter(speakers, getContext());
        rlAudioName.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new AudioPanelCallbacks(this, 10));
        cancelText.setOnClickListener(new ClickAdapter(this, 0));
        // OK confirms the highlighted row through onTypeConfirm, passing the same list the adapter
        // was built on.
        okText.setOnClickListener(view -> onTypeConfirm(speakers, view));
    }
}
