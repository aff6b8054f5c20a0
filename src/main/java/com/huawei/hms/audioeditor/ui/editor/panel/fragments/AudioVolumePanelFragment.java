/*
 * Shows a volume slider that edits either the selected audio asset's volume or, when the
 * "isGlobal" argument is true, the device music stream volume. initViews binds the views once.
 * Each time the panel is shown, onHiddenChanged runs initObject, initData and bindListeners in
 * that order: the bar is reset to 0..200, the saved value is restored, and then the slider and
 * button listeners are attached. The progress field is the state shared with outside code through
 * the static helpers. onConfirmClick converts progress into an asset volume or a stream index,
 * then navigates back to the edit menu.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.AudioSeekBar;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.text.NumberFormat;

import unnamed.AudioVolumePanelClickListener;

/**
 * 音量控制面板
 *
 */
public class AudioVolumePanelFragment extends BaseFragment {
    /**
     * initData appends hashCode() to this tag, so each fragment instance logs under its own name.
     */
    private static final String TAG = "AudioVolumePanelFragment";

    /**
     * Set in initObject; getVolume and onConfirmClick read the selected asset through it, so both
     * need initObject to have run first.
     */
    protected EditorViewModel viewModel;

    private TextView titleView;

    /**
     * Only assigned by initData in global mode; setSystemVolume relies on that having happened.
     */
    private AudioManager audioManager;

    private AudioSeekBar volumeSeekBar;

    private TextView seekStartView;

    private TextView seekEndView;

    private ImageView cancelView;

    private ImageView sureView;

    /**
     * Slider position: 0..200 in asset mode, or a STREAM_MUSIC index in global mode;
     * onConfirmClick converts it.
     */
    private int progress = 100;

    /**
     * Read from the "isGlobal" argument in initData; it chooses between editing the asset and
     * editing the system stream.
     */
    public boolean isGlobal = false;

    /**
     * These static helpers give code outside the class access to private state and handlers,
     * taking the fragment as an explicit argument.
     */
    public static int getProgress(AudioVolumePanelFragment fragment) {
        return fragment.progress;
    }

    /**
     * Returns the value it just stored.
     */
    public static int setProgress(AudioVolumePanelFragment fragment, int progress) {
        fragment.progress = progress;
        return progress;
    }

    public static Context getFragmentContext(AudioVolumePanelFragment fragment) {
        return fragment.context;
    }

    /**
     * Returns the same context as getFragmentContext.
     */
    public static Context getViewContext(AudioVolumePanelFragment fragment) {
        return fragment.context;
    }

    public static AudioSeekBar getVolumeSeekBar(AudioVolumePanelFragment fragment) {
        return fragment.volumeSeekBar;
    }

    public static void handleCancelClick(AudioVolumePanelFragment fragment, View view) {
        fragment.onCancelClick(view);
    }

    public static void handleConfirmClick(AudioVolumePanelFragment fragment, View view) {
        fragment.onConfirmClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_volume_panel;
    }

    @Override
    public void initObject() {
        new SafeBundle(getArguments()).a("audio_main");

        // 关联 Activity 级别 ViewModel，实现 Fragment 间数据交互
        viewModel = new ViewModelProvider(activity, factory).get(EditorViewModel.class);

        // 初始化 SeekBar
        volumeSeekBar.setMax(200);
        volumeSeekBar.setProgress(0);
    }

    @Override
    public void initViews(View view) {
        sureView = view.findViewById(R.id.iv_panel_sure);
        titleView = view.findViewById(R.id.tv_panel_nav_title);

        volumeSeekBar = view.findViewById(R.id.audio_volume_seek_bar_audio_volume);
        // Under right-to-left layouts the bar is mirrored horizontally, so its minimum stays on
        // the start side.
        if (LayoutDirectionUtil.isRtl()) {
            volumeSeekBar.setScaleX(-1F);
        } else {
            volumeSeekBar.setScaleX(1F);
        }

        cancelView = view.findViewById(R.id.iv_panel_cancel);
        seekStartView = view.findViewById(R.id.tv_seek_start);
        seekEndView = view.findViewById(R.id.tv_seek_end);

        // NumberFormat renders the end labels with the default locale's digits.
        seekStartView.setText(NumberFormat.getInstance().format(0));
        seekEndView.setText(NumberFormat.getInstance().format(200));
    }

    /**
     * 获取当前选中音频素材的音量
     */
    public float getVolume() {
        HAEAsset asset = this.viewModel.getSelectedAsset(); // 当前选中的素材
        // Returns 0 when nothing or a non-audio asset is selected, which initData turns into
        // progress 0.
        if (asset != null && asset.getType() == HAEAsset.HAEAssetType.AUDIO) {
            HAEAudioAsset audioAsset = (HAEAudioAsset) asset;
            return audioAsset.getVolume();
        } else {
            return 0F;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The order matters here: initObject resets the bar before initData restores the saved
        // value, and listeners are attached only after that value is in place.
        if (!hidden) {
            initObject();
            initData();
            bindListeners();
        } else {
            // Hiding the panel detaches the slider listener, so the bar stops reporting changes
            // while hidden.
            volumeSeekBar.setProgressListener(null);
        }
    }

    /**
     * 初始化数据（获取上次保存的调节度）
     */
    @Override
    public void initData() {
        // 页面标题
        titleView.setText(R.string.volume);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, isGlobal keeps its previous value.
            isGlobal = bundle.getBoolean("isGlobal");
        }
        if (!isGlobal) {
            // 获取上次的音量
            float volume = getVolume();
            // Reverses onConfirmClick's conversion. Volumes above 1 came from progress above 100
            // at 20 steps per unit, e.g. 7.5 gives 150. Volumes up to 1 are percentages, e.g. 0.5
            // gives 50.
            if (volume > 1) {
                this.progress = (int) (volume * 20);
            } else {
                this.progress = (int) (volume / 0.01F);
            }
            SmartLog.d(TAG + hashCode(), "initData mProgress is " + progress);
        } else {
            // In global mode, progress is the current STREAM_MUSIC index, and the bar's maximum
            // becomes that stream's maximum, replacing 200.
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // 获取媒体音量最大值
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            // Writes the index just read back to the stream unchanged.
            setSystemVolume(progress);
        }

        // 还原 SeekBar 滑块显示
        volumeSeekBar.setProgress(progress);
        // Sets the spoken description: the volum_speak text filled with the locale-formatted
        // progress and a touch hint.
        volumeSeekBar.setContentDescription(String.format(context.getResources().getString(R.string.volum_speak), DigitalLocal.format(progress), context.getResources().getString(R.string.control_single_touch_finger)));
    }

    /**
     * Set System Volume
     *
     * @param vol Volume to set
     */
    public void setSystemVolume(int vol) {
        // Needs audioManager, which only initData sets, and only in global mode.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    @Override
    public void bindListeners() {
        volumeSeekBar.setProgressListener(new VolumeSeekBarListener(this));
        // The confirm button gets selector 0 and the cancel button gets 1 on the same listener
        // class.
        sureView.setOnClickListener(new AudioVolumePanelClickListener(this, 0));
        cancelView.setOnClickListener( new AudioVolumePanelClickListener( this , 1) );
    }

    /**
     * 为了保证 Fragment 之间的回退逻辑，简单封装点击回退
     */
    public void onBackToMenu() {
        navController.navigate(R.id.audioEditMenuFragment, null);
    }

    /**
     * 点击确认的逻辑处理
     */
    private void onConfirmClick(View v) {
        // 1. 获取当前进度
        int volume = progress;

        // 进度大于 100 时按 1/20 换算，否则按百分比换算
        float realVolume = 0f;
        // Worked values: progress 150 gives 7.5, 200 gives 10.0, 100 gives 1.0 and 50 gives 0.5.
        if (volume > 100) {
            realVolume = volume / 20.0f;
        } else {
            realVolume = volume * 0.01f;
        }
        if (isGlobal) {
            // Global mode passes the raw progress as a stream index; realVolume is not used on
            // this path.
            setSystemVolume(volume);
        } else {
            // 2. 拿到当前要处理的音频素材
            HAEAsset asset = viewModel.getSelectedAsset(); // 当前音频素材

            // 3. 判空 + 类型校验，确保当前素材是音频类型
            if (asset != null && asset.getType() == HAEAsset.HAEAssetType.AUDIO && asset instanceof HAEAudioAsset) {
                HAEAudioAsset audioAsset = (HAEAudioAsset) asset;

                // 4. 为音频素材设置真实音量（音频编辑层的最终输出）
                boolean result = audioAsset.setVolume(realVolume);
                // The setVolume result is only logged; the update notification below is sent
                // either way.
                SmartLog.d(TAG, "change volume : " + result);

                // 5. 以素材 uuid 作为 变更通知
                viewModel.updateAsset(asset.getUuid());
            }
        }
        // The timeline is refreshed only when the base class has both an editor and a timeline.
        if (editor != null && timeLine != null) {
            updateTimeLine(viewModel);
        }
        // 设置完成后，返回上一级菜单页面
        onBackToMenu();
    }

    private void onCancelClick(View view) {
        // Returns to the edit menu without running onConfirmClick's conversion.
        navController.navigate(R.id.audioEditMenuFragment, null);
    }
}
