/*
 * Drives the ten-band equalizer panel. It binds the preset buttons and ten vertical seek bars,
 * loads band values from AudioBalanceViewModel onto the bars, and sends user edits back to that
 * view model. A preset click goes through selectPresetFromView, which picks an index and refreshes
 * the bars. Moving a bar goes through a per-band setter that first switches the selection to
 * custom. The view model's current-type LiveData decides which button is highlighted and keeps
 * selectedIndex in step, while confirm applies the balance and returns to the edit menu.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.audioeditor.ui.trackview.AudioBalanceViewModel;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.util.Locale;

import unnamed.AudioPanelCallbacks;

public class AudioBalancePanelFragment extends BaseFragment {
    private static final String TAG = AudioBalancePanelFragment.class.getSimpleName();

    private ImageView sureButton;
    private ImageView cancelButton;
    private TextView titleView;
    private TextView popsButton;
    private TextView classicalButton;
    private TextView jazzButton;
    private TextView rockButton;
    private TextView rbButton;
    private TextView balladsButton;
    private TextView danceButton;
    private TextView chineseButton;
    private TextView noneButton;
    private TextView customButton;
    private HorizontalScrollView typeScrollView;

    /**
     * One bar per band, named by the frequency shown beneath it; refreshSeekBars and
     * bindSeekBarListeners both walk them in the same low-to-high order.
     */
    private AudioVerticalSeekBar seekBar31;
    private AudioVerticalSeekBar seekBar62;
    private AudioVerticalSeekBar seekBar125;
    private AudioVerticalSeekBar seekBar250;
    private AudioVerticalSeekBar seekBar500;
    private AudioVerticalSeekBar seekBar1k;
    private AudioVerticalSeekBar seekBar2k;
    private AudioVerticalSeekBar seekBar4k;
    private AudioVerticalSeekBar seekBar8k;
    private AudioVerticalSeekBar seekBar16k;

    /**
     * Ends of the dB scale, filled in initView from string resources formatted with 10 and -10.
     */
    private TextView topDbLabel;
    private TextView bottomDbLabel;
    private TextView freqLabel31;
    private TextView freqLabel62;
    private TextView freqLabel125;
    private TextView freqLabel250;
    private TextView freqLabel500;
    private TextView freqLabel1k;
    private TextView freqLabel2k;
    private TextView freqLabel4k;
    private TextView freqLabel8k;
    private TextView freqLabel16k;

    private AudioBalanceViewModel audioBalanceViewModel;
    private EditorViewModel editorViewModel;

    /**
     * Shared by all ten preset buttons; the clicked view is passed to selectPresetFromView, which
     * tells the buttons apart by view id.
     */
    private OnClickRepeatedListener clickListener = new OnClickRepeatedListener(v -> {
        selectPresetFromView(v);
    }, 500);
    /**
     * Highlighted preset: 0 to 7 are the named styles in button order, -1 is none and 8 is custom.
     * Starting at -1 means a bar move before any LiveData update still switches to custom;
     * updateSelectedState and scrollToCustom keep it current.
     */
    private int selectedIndex = -1;

    // Static entry points to the band setters.
    public static void callSetPresetState(AudioBalancePanelFragment fragment, int progress) {
        fragment.setPresetState(progress);
    }

    public static void callSetFrequencyValue(AudioBalancePanelFragment fragment, int progress) {
        fragment.setFrequencyValue(progress);
    }

    public static void callSetCustomPresetIndex(AudioBalancePanelFragment fragment, int progress) {
        fragment.setCustomPresetIndex(progress);
    }

    public static void callSetPresetFour(AudioBalancePanelFragment fragment, int progress) {
        fragment.setPresetFour(progress);
    }

    public static void callApplyPresetFromListener(AudioBalancePanelFragment fragment, int progress) {
        fragment.applyPresetFromListener(progress);
    }

    public static void callSetPresetIndex(AudioBalancePanelFragment fragment, int progress) {
        fragment.setPresetIndex(progress);
    }

    public static void callSetPresetThree(AudioBalancePanelFragment fragment, int progress) {
        fragment.setPresetThree(progress);
    }

    public static void callSetPresetSix(AudioBalancePanelFragment fragment, int progress) {
        fragment.setPresetSix(progress);
    }

    public static void callSetPresetTwo(AudioBalancePanelFragment fragment, int progress) {
        fragment.setPresetTwo(progress);
    }

    public static void callSetPresetFive(AudioBalancePanelFragment fragment, int progress) {
        fragment.setPresetFive(progress);
    }

    /**
     * Static forwarders to the private sure, cancel and preset-selection handlers, so code outside
     * this class can invoke them.
     */
    public static void y0(AudioBalancePanelFragment f, View v) { f.onSureClicked(v); }
    public static void z0(AudioBalancePanelFragment f, View v) { f.onCancelClicked(v); }
    public static void m0(AudioBalancePanelFragment f, View v) { f.selectPresetFromView(v); }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_audio_balance_panel;
    }

    @Override
    public void initView(View contentView) {

        titleView = contentView.findViewById(R.id.tv_panel_nav_title);
        sureButton = contentView.findViewById(R.id.iv_panel_sure);
        cancelButton = contentView.findViewById(R.id.iv_panel_cancel);

        popsButton = contentView.findViewById(R.id.tv_balance_pops);
        classicalButton = contentView.findViewById(R.id.tv_balance_classical);
        jazzButton = contentView.findViewById(R.id.tv_balance_jazz);

        rockButton = contentView.findViewById(R.id.tv_balance_rock);
        rbButton = contentView.findViewById(R.id.tv_balance_rb);
        balladsButton = contentView.findViewById(R.id.tv_balance_ballads);

        danceButton = contentView.findViewById(R.id.tv_balance_dance_music);
        chineseButton = contentView.findViewById(R.id.tv_balance_chinese_style);
        noneButton = contentView.findViewById(R.id.tv_balance_none);
        customButton = contentView.findViewById(R.id.tv_balance_custom);

        typeScrollView = contentView.findViewById(R.id.sc_type_btn);

        seekBar31 = contentView.findViewById(R.id.seek_bar_31);
        seekBar62 = contentView.findViewById(R.id.seek_bar_62);
        seekBar125 = contentView.findViewById(R.id.seek_bar_125);
        seekBar250 = contentView.findViewById(R.id.seek_bar_250);
        seekBar500 = contentView.findViewById(R.id.seek_bar_500);
        seekBar1k = contentView.findViewById(R.id.seek_bar_1k);
        seekBar2k = contentView.findViewById(R.id.seek_bar_2k);
        seekBar4k = contentView.findViewById(R.id.seek_bar_4k);
        seekBar8k = contentView.findViewById(R.id.seek_bar_8k);
        seekBar16k = contentView.findViewById(R.id.seek_bar_16k);

        topDbLabel = contentView.findViewById(R.id.textView3);
        bottomDbLabel = contentView.findViewById(R.id.textView5);

        // Both scale labels use the default locale, so the numbers 10 and -10 are formatted the
        // way the device formats numbers.
        final String strDb10 = String.format(Locale.getDefault(), getResources().getString(R.string.text_db_10), 10);
        final String strDb9 = String.format(Locale.getDefault(), getResources().getString(R.string.text_db_9), -10);
        topDbLabel.setText(strDb10);
        bottomDbLabel.setText(strDb9);

        freqLabel31 = contentView.findViewById(R.id.tv1);
        freqLabel62 = contentView.findViewById(R.id.tv2);
        freqLabel125 = contentView.findViewById(R.id.tv3);
        freqLabel250 = contentView.findViewById(R.id.tv4);
        freqLabel500 = contentView.findViewById(R.id.tv5);
        freqLabel1k = contentView.findViewById(R.id.tv6);
        freqLabel2k = contentView.findViewById(R.id.tv7);
        freqLabel4k = contentView.findViewById(R.id.tv8);
        freqLabel8k = contentView.findViewById(R.id.tv9);
        freqLabel16k = contentView.findViewById(R.id.tv10);

        // Bands under a kilohertz show a bare localized number, while 1k to 16k use a kilohertz
        // string resource formatted with the kHz figure, e.g. text_k_16 with 16.
        freqLabel31.setText(DigitalLocal.format(31));
        freqLabel62.setText(DigitalLocal.format(62));
        freqLabel125.setText(DigitalLocal.format(125));
        freqLabel250.setText(DigitalLocal.format(250));
        freqLabel500.setText(DigitalLocal.format(500));

        freqLabel1k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_1), 1));
        freqLabel2k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_2), 2));
        freqLabel4k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_4), 4));
        freqLabel8k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_8), 8));
        freqLabel16k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_16), 16));
    }

    @Override
    public void initData() {
        titleView.setText(getString(R.string.equilibrium));
        // Data is reloaded before the bars are refreshed, because refreshSeekBars reads the band
        // getters; in the other order the bars would show the values from before the reload.
        audioBalanceViewModel.loadBalanceData();
        refreshSeekBars();
    }

    @Override
    public void initEvent() {
        initCommonEvent();
        // With the fragment as lifecycle owner, updateSelectedState runs on each current-type
        // change while the fragment is active, so the highlight and selectedIndex follow the view
        // model.
        audioBalanceViewModel.getCurrentType().observe(this, this::updateSelectedState);
        sureButton.setOnClickListener(v -> onSureClicked(v));

        cancelButton.setOnClickListener(v -> onCancelClicked(v));
        popsButton.setOnClickListener(clickListener);
        classicalButton.setOnClickListener(clickListener);
        jazzButton.setOnClickListener(clickListener);

        rockButton.setOnClickListener(clickListener);
        rbButton.setOnClickListener(clickListener);
        balladsButton.setOnClickListener(clickListener);

        danceButton.setOnClickListener(clickListener);
        chineseButton.setOnClickListener(clickListener);
        noneButton.setOnClickListener(clickListener);
        customButton.setOnClickListener(clickListener);
        bindSeekBarListeners();
    }

    @Override
    public void initViewModel() {
        // Both models come from the activity's store, so they are shared with other screens of the
        // same activity. initData and initEvent dereference audioBalanceViewModel, so this must
        // have run before them.
        audioBalanceViewModel = new ViewModelProvider(activity, viewModelFactory).get(AudioBalanceViewModel.class);
        editorViewModel = new ViewModelProvider(activity, viewModelFactory).get(EditorViewModel.class);
        audioBalanceViewModel.setEditorViewModel(editorViewModel);
    }

    @Override
    public void initExtra() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, initData resets the title, reloads the bands and refreshes
        // the bars; hiding does nothing extra.
        if (!hidden) {
            initData();
        }
    }

    private void onCancelClicked(View v) {
        navigator.navigate(R.id.audioEditMenuFragment, null);
    }

    /**
     * Copies each band value from the view model onto its bar. It runs after loading and after a
     * preset is chosen, so the bars show whatever selectType left in the view model.
     */
    private void refreshSeekBars() {
        seekBar31.setProgress(audioBalanceViewModel.getBand31());
        seekBar62.setProgress(audioBalanceViewModel.getBand62());
        seekBar125.setProgress(audioBalanceViewModel.getBand125());
        seekBar250.setProgress(audioBalanceViewModel.getBand250());
        seekBar500.setProgress(audioBalanceViewModel.getBand500());
        seekBar1k.setProgress(audioBalanceViewModel.getBand1k());
        seekBar2k.setProgress(audioBalanceViewModel.getBand2k());
        seekBar4k.setProgress(audioBalanceViewModel.getBand4k());
        seekBar8k.setProgress(audioBalanceViewModel.getBand8k());
        seekBar16k.setProgress(audioBalanceViewModel.getBand16k());
    }

    /**
     * The second argument numbers the bars from 0 (31) to 9 (16k), matching the callSet...
     * forwarders the bars' progress reaches.
     */
    private void bindSeekBarListeners() {
        seekBar31.setOnProgressChangedListener(new AudioPanelCallbacks(this, 0));
        seekBar62.setOnProgressChangedListener(new AudioPanelCallbacks(this, 1));
        seekBar125.setOnProgressChangedListener(new AudioPanelCallbacks(this, 2));
        seekBar250.setOnProgressChangedListener(new AudioPanelCallbacks(this, 3));
        seekBar500.setOnProgressChangedListener(new AudioPanelCallbacks(this, 4));
        seekBar1k.setOnProgressChangedListener(new AudioPanelCallbacks(this, 5));
        seekBar2k.setOnProgressChangedListener(new AudioPanelCallbacks(this, 6));
        seekBar4k.setOnProgressChangedListener(new AudioPanelCallbacks(this, 7));
        seekBar8k.setOnProgressChangedListener(new AudioPanelCallbacks(this, 8));
        seekBar16k.setOnProgressChangedListener(new AudioPanelCallbacks(this, 9));
    }

    /**
     * Each band setter below follows the same two steps: scrollToCustom first, so hand-tuning a
     * bar marks the custom preset, then the raw progress goes to the view model's matching update
     * method.
     */
    private void setFrequencyValue(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updateFrequencyValue(progress);
    }

    private void setPresetState(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updatePresetState(progress);
    }

    private void setPresetTwo(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updatePresetTwo(progress);
    }

    private void setPresetThree(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updatePresetThree(progress);
    }

    private void setPresetFour(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updatePresetFour(progress);
    }

    private void setPresetFive(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updatePresetFive(progress);
    }

    private void setPresetSix(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updatePresetSix(progress);
    }

    private void setPresetIndex(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updatePresetIndex(progress);
    }

    private void setCustomPresetIndex(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updateCustomPresetIndex(progress);
    }


    private void applyPresetFromListener(int progress) {
        scrollToCustom();
        audioBalanceViewModel.updatePresetFromListener(progress);
    }

    /**
     * Runs on every bar move but acts only when the selection is not already custom. It sets
     * selectedIndex to 8, highlights only the custom button, and smooth-scrolls the button row to
     * the custom button's x position. Later moves while already on 8 skip the scroll.
     */
    private void scrollToCustom() {
        if (selectedIndex != 8) {
            selectedIndex = 8;
            updateSelectedButtons(8);
            final int start = (int) customButton.getX();
            typeScrollView.smoothScrollTo(start, 0);
        }
    }

    /**
     * Maps the clicked view's id to a preset index: 0 to 7 for the named styles, -1 for none, and
     * 8 for any other id, which among the bound buttons is only the custom one. A tap on jazz, for
     * example, yields 2. The highlight is not changed here; it changes through the current-type
     * observer.
     */
    private void selectPresetFromView(View v) {
        int index;
        if (v.getId() == R.id.tv_balance_pops) {
            index = 0;
        } else if (v.getId() == R.id.tv_balance_classical) {
            index = 1;
        } else if (v.getId() == R.id.tv_balance_jazz) {
            index = 2;
        } else if (v.getId() == R.id.tv_balance_rock) {
            index = 3;
        } else if (v.getId() == R.id.tv_balance_rb) {
            index = 4;
        } else if (v.getId() == R.id.tv_balance_ballads) {
            index = 5;
        } else if (v.getId() == R.id.tv_balance_dance_music) {
            index = 6;
        } else if (v.getId() == R.id.tv_balance_chinese_style) {
            index = 7;
        } else if (v.getId() == R.id.tv_balance_none) {
            index = -1;
        } else {
            index = 8;
        }
        audioBalanceViewModel.selectType(index);
        refreshSeekBars();
    }

    /**
     * The editor selection is cleared only when hasSelectedId reports one. The data-change notice
     * and the navigation back both happen before onPanelApplied receives the editor model.
     */
    private void onSureClicked(View v) {
        audioBalanceViewModel.applyBalance();
        if (editorViewModel.hasSelectedId()) {
            editorViewModel.setSelectedId("");
        }
        editorViewModel.notifyDataChanged();
        navigator.navigate(R.id.audioEditMenuFragment, null);
        onPanelApplied(editorViewModel);
    }

    /**
     * For a value from -1 to 8, exactly one button ends up selected; any other value deselects all
     * ten.
     */
    private void updateSelectedButtons(int currentType) {
        popsButton.setSelected(0 == currentType);
        classicalButton.setSelected(1 == currentType);
        jazzButton.setSelected(2 == currentType);
        rockButton.setSelected(3 == currentType);
        rbButton.setSelected(4 == currentType);
        balladsButton.setSelected(5 == currentType);
        danceButton.setSelected(6 == currentType);
        chineseButton.setSelected(7 == currentType);
        noneButton.setSelected(-1 == currentType);
        customButton.setSelected(8 == currentType);
    }

    /**
     * Observer callback. The Integer is unboxed both for updateSelectedButtons and for
     * selectedIndex, so a null value from the LiveData would throw.
     */
    private void updateSelectedState(Integer currentType) {
        updateSelectedButtons(currentType);
        SmartLog.d(TAG, "current type : " + currentType);
        selectedIndex = currentType;
    }

}
