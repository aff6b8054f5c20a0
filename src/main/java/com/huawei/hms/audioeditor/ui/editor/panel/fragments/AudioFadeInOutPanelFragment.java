/*
 * Edits the fade-in and fade-out lengths of the selected audio with two seek bars whose units are
 * tenths of a second. initData reads the clip duration and the current fade times from
 * AudioFadeViewModel to set each bar's range, position, value text and spoken descriptions. The
 * private fields, views and context are reachable from outside only through the static accessors.
 * Confirming sends fadeInValue and fadeOutValue, in milliseconds, to EditorViewModel.setFadeInOut,
 * announces a data change and returns to the edit menu.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.trackview.AudioFadeViewModel;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;

import unnamed.FadeClickListener;

public class AudioFadeInOutPanelFragment extends BaseFragment {
    private static final String TAG = AudioFadeInOutPanelFragment.class.getSimpleName();

    private ImageView sureButton;
    private TextView titleView;
    private TextView fadeInValueText;
    private TextView fadeOutValueText;
    private SeekBar fadeInSeekBar;
    private SeekBar fadeOutSeekBar;
    /**
     * Fade lengths in milliseconds that onSureClicked sends. initData sets them from the bars, and
     * outside this class only setFadeInValue and setFadeOutValue change them.
     */
    private int fadeInValue = 0;
    private int fadeOutValue = 0;
    private ImageView cancelButton;
    private float fadeInPosition = 0;
    private float fadeOutPosition = 0;
    private double maxDuration;

    private AudioFadeViewModel audioFadeViewModel;
    private EditorViewModel editorViewModel;

    private DisplayMetrics displayMetrics;

    // Static accessors to the fragment's state and click handlers.
    public static float getFadeInPosition(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeInPosition;
    }

    public static float setFadeInPosition(AudioFadeInOutPanelFragment fragment, float position) {
        fragment.fadeInPosition = position;
        return position;
    }

    public static float getFadeOutPosition(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeOutPosition;
    }

    public static float setFadeOutPosition(AudioFadeInOutPanelFragment fragment, float position) {
        fragment.fadeOutPosition = position;
        return position;
    }

    public static int setFadeInValue(AudioFadeInOutPanelFragment fragment, int value) {
        fragment.fadeInValue = value;
        return value;
    }

    public static int setFadeOutValue(AudioFadeInOutPanelFragment fragment, int value) {
        fragment.fadeOutValue = value;
        return value;
    }

    public static SeekBar getFadeInSeekBar(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeInSeekBar;
    }

    public static SeekBar getFadeOutSeekBar(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeOutSeekBar;
    }

    public static TextView getFadeInValueText(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeInValueText;
    }

    public static TextView getFadeOutValueText(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeOutValueText;
    }

    /**
     * The six context accessors below all return the same context field, which is declared outside
     * this class.
     */
    public static Context contextOf(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context obtainContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context fetchContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context provideContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context resolveContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context accessContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static void callSureClicked(AudioFadeInOutPanelFragment fragment, View view) {
        fragment.onSureClicked(view);
    }

    public static void callCancelClicked(AudioFadeInOutPanelFragment fragment, View view) {
        fragment.onCancelClicked(view);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_audio_fade_in_out_panel;
    }

    @Override
    public void initView(View contentView) {
        sureButton = contentView.findViewById(R.id.iv_panel_sure);
        titleView = contentView.findViewById(R.id.tv_panel_nav_title);
        fadeInValueText = contentView.findViewById(R.id.tv_fade_in_value);
        fadeOutValueText = contentView.findViewById(R.id.tv_fade_out_value);
        fadeInSeekBar = contentView.findViewById(R.id.sb_fade_in);
        fadeOutSeekBar = contentView.findViewById(R.id.sb_fade_out);
        cancelButton = contentView.findViewById(R.id.iv_panel_cancel);
    }

    @Override
    public void initData() {
        titleView.setText(R.string.fade_in_and_out);
        // Bar units are tenths of a second. Clips over 20000 ms cap both bars at 100 (10 s), while
        // shorter clips get duration*10/1000; for example, 8000 ms gives 80. Integer division
        // drops leftover milliseconds, so 8450 ms gives 84, and a 15000 ms clip gets 150.
        long audioTime = audioFadeViewModel.getDuration();
        if (audioTime > 20000) {
            fadeInSeekBar.setMax(100);
            fadeOutSeekBar.setMax(100);
        } else {
            fadeInSeekBar.setMax((int) (audioTime * 10 / 1000));
            fadeOutSeekBar.setMax((int) (audioTime * 10 / 1000));
        }
        // Fade times in ms divided by 100 become bar units, e.g. 2500 ms sets progress 25. SeekBar
        // clamps progress to the max set just above, so a fade longer than the bar's range sits at
        // the end.
        fadeInSeekBar.setProgress(audioFadeViewModel.getFadeInTime() / 100);
        fadeOutSeekBar.setProgress(audioFadeViewModel.getFadeOutTime() / 100);
        fadeInSeekBar.setContentDescription(
            String.format(context.getResources()
                    .getString(R.string.fade_in_speak), context.getResources()
                    .getQuantityString(R.plurals.seconds_talkback,
                        audioFadeViewModel.getFadeInTime() / 100,
                        DigitalLocal.format(audioFadeViewModel.getFadeInTime() / 100))));
        fadeOutSeekBar.setContentDescription(
            String.format(context.getResources()
                .getString(R.string.fade_out_speak), context.getResources()
                .getQuantityString(R.plurals.seconds_talkback,
                    audioFadeViewModel.getFadeOutTime() / 100,
                    DigitalLocal.format(audioFadeViewModel.getFadeOutTime() / 100))));
        // Converts bar units back to milliseconds: progress 25 becomes 25 / 10.0 = 2.5, times 1000
        // = 2500. Because progress came from an integer division, a stored 2550 ms fade comes back
        // as 2500, and a value clamped by the bar max comes back at that max.
        fadeInValue = (int) ((float) (fadeInSeekBar.getProgress() / 10.0) * 1000);
        fadeOutValue = (int) ((float) (fadeOutSeekBar.getProgress() / 10.0) * 1000);
        // The value texts are built from the model times, not from the bar. Each time is divided
        // by 1000.0 and given an s suffix; the plural count for the spoken description is that
        // quotient cast to int.
        fadeInValueText.setText(DigitalLocal.format(LayoutDirectionUtil.divide(
                audioFadeViewModel.getFadeInTime(), 1000.0)) + "s");
        String voiceContentDescription = context.getResources().getQuantityString(R.plurals.seconds_talkback,
                (int) LayoutDirectionUtil.divide(audioFadeViewModel.getFadeInTime(), 1000.0),
                DigitalLocal.format(LayoutDirectionUtil.divide(audioFadeViewModel.getFadeInTime(), 1000.0)));
        fadeInValueText.setContentDescription(voiceContentDescription);
        voiceContentDescription = context.getResources().getQuantityString(R.plurals.seconds_talkback,
                (int) LayoutDirectionUtil.divide(audioFadeViewModel.getFadeOutTime(), 1000.0),
                DigitalLocal.format(LayoutDirectionUtil.divide(audioFadeViewModel.getFadeOutTime(), 1000.0)));
        fadeOutValueText.setText(DigitalLocal.format(LayoutDirectionUtil.divide(
                audioFadeViewModel.getFadeOutTime(), 1000.0)) + "s");
        fadeOutValueText.setContentDescription(voiceContentDescription);
    }

    @Override
    public void initEvent() {
        sureButton.setOnClickListener(new FadeClickListener(this, 0));
        cancelButton.setOnClickListener(new FadeClickListener(this, 1));
        initCommonEvent();
        // Each bar gets its own listener object holding this fragment.
        fadeInSeekBar.setOnSeekBarChangeListener(new FadeInSeekBarListener(this));
        fadeOutSeekBar.setOnSeekBarChangeListener(new FadeOutSeekBarListener(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reshowing reruns initData, so the bar ranges and texts follow the current clip.
        // fadeInValue and fadeOutValue are reset from the model, which discards bar moves that
        // were never confirmed.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void initViewModel() {
        // Both models are activity-scoped. initData dereferences audioFadeViewModel, and
        // onSureClicked uses editorViewModel, so this must run before either.
        audioFadeViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AudioFadeViewModel.class);
        editorViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditorViewModel.class);
        audioFadeViewModel.setEditorViewModel(editorViewModel);
        displayMetrics = getResources().getDisplayMetrics();
        maxDuration = displayMetrics.widthPixels;
        DensityUtil.dpToPx(getContext(), 200.0F);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Leaves without calling setFadeInOut, so bar moves are not applied.
     */
    private void onCancelClicked(View v) {
        navigator.navigate(R.id.audioEditMenuFragment, null);
    }

    /**
     * The fade values go to the editor model in milliseconds as held. The data-change notice and
     * the navigation back both come before onPanelApplied.
     */
    private void onSureClicked(View v) {
        SmartLog.d(TAG, "FadeIn value is" + fadeInValue + ".FadeOut value is " + fadeOutValue);
        editorViewModel.setFadeInOut(fadeInValue, fadeOutValue);
        editorViewModel.notifyDataChanged();
        navigator.navigate(R.id.audioEditMenuFragment, null);
        onPanelApplied(editorViewModel);
    }

}
