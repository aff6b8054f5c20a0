/*
 * Lets the user set the playback speed and pitch of the selected audio asset with two seek bars,
 * and applies them through the shared EditorViewModel. initTitle reads the asset's current values
 * into the speed and pitch fields, sets the labels and seek bar positions, and installs
 * accessibility delegates. The seek bar listeners and delegates then keep fields, labels and
 * positions in step as values change. Confirming passes both fields to setSpeedAndPitch only for
 * an audio asset, saves on success or shows a toast on failure, refreshes the editor and returns
 * to the edit menu; initTitle runs again each time the panel is shown.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset
import com.huawei.hms.audioeditor.sdk.util.SmartLog
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.common.BaseFragment
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil
import com.huawei.hms.audioeditor.ui.trackview.TextFormatter

class AudioVolumeSpeedPanelFragment : BaseFragment() {
    private lateinit var sureButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var cancelButton: ImageView
    protected lateinit var sharedViewModel: EditorViewModel
    /**
     * Pending values, both 1 until initTitle reads them from the asset; onSureClicked sends
     * whatever they hold.
     */
    private var speed: Float = 1f
    private var pitch: Float = 1f
    private lateinit var pitchSeekBar: SeekBar
    private lateinit var pitchDetailText: TextView
    private lateinit var speedSeekBar: SeekBar
    private lateinit var speedDetailText: TextView



    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_volume_speed_panel
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Re-reads the asset so the panel shows its current values instead of those left from
            // the last visit.
            initTitle()
        }
    }

    override fun initListener() {
        speedSeekBar.setOnSeekBarChangeListener(SpeedSeekBarListener { progress ->
            val value = toProgress(progress.toFloat())
            if (LayoutDirectionUtil.isRtl()) {
                speedDetailText.text = TextFormatter.builder("x").append(
                    DigitalLocal.format(value.toDouble())
                ).toString()
            } else {
                speedDetailText.text = DigitalLocal.format(value.toDouble()) + "x"
            }
            speed = value
        })
        pitchSeekBar.setOnSeekBarChangeListener(PitchSeekBarListener { progress ->
            val value = if (progress == 0) 1f else progress / 10f
            pitchDetailText.text = TextFormatter.builder("+").append(
                DigitalLocal.format(value.toDouble())
            ).toString()
            pitch = value

        })

        sureButton.setOnClickListener(OnClickRepeatedListener { onSureClicked() })
        // The callback is registered disabled
        requireActivity().onBackPressedDispatcher.addCallback(VolumeSpeedBackPressedCallback(false) {
            navController.navigate(R.id.audioEditMenuFragment, null)
        })
        cancelButton.setOnClickListener { navController.navigate(R.id.audioEditMenuFragment, null) }
    }

    override fun initData() {
        sharedViewModel =
            ViewModelProvider(hostActivity, viewModelFactory).get(EditorViewModel::class.java)
    }


    override fun initView(view: View?) {

        // Fixes the panel height at 40.5% of the screen height: on a 2000 px tall screen that is
        // 810 px.
        view!!.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, (DensityUtil.getScreenHeight(hostActivity) * 0.405f).toInt()
        )

        sureButton = view.findViewById(R.id.iv_panel_sure)
        titleView = view.findViewById(R.id.tv_panel_nav_title)
        speedDetailText = view.findViewById(R.id.seek_bar_sonic_detail_audio_speed)
        speedSeekBar = view.findViewById(R.id.seek_bar_sonic_audio_speed)
        pitchDetailText = view.findViewById(R.id.seek_bar_tone_detail_audio_speed)
        pitchSeekBar = view.findViewById(R.id.seek_bar_tone_audio_speed)
        cancelButton = view.findViewById(R.id.iv_panel_cancel)
    }



    override fun initTitle() {
        titleView.text = requireContext().resources.getString(R.string.sonic_pitch)
        // A missing or non-audio asset falls back to speed 1.
        val asset = sharedViewModel.getAsset()
        speed = if (asset != null &&
            asset.type == HAEAsset.HAEAssetType.AUDIO
        ) (asset as HAEAudioAsset).speed else 1f
        speedDetailText.text =
            if (LayoutDirectionUtil.isRtl()) TextFormatter.builder("x").append(
                DigitalLocal.format(speed.toDouble())
            ).toString() else DigitalLocal.format(speed.toDouble()) + "x"

        // The plural form is chosen from the truncated speed, so 1.8 uses quantity 1 while the
        // formatted number still shows 1.8.
        val showTimes = requireContext().resources.getQuantityString(
            R.plurals.show_times,
            speed.toInt(), DigitalLocal.format(speed)
        )
        speedDetailText.contentDescription = showTimes
        // Speed starts at 0.5x, so the seek bar holds the offset from it
        val minProgress = LayoutDirectionUtil.divide(0.5f, seekScale)
        // Inverse of toProgress: speed 1 gives 0.5 / 0.095 ≈ 5.26, which toInt makes 5, and
        // toProgress maps 5 back to 0.975, not exactly 1; a speed of 0 or below uses minProgress,
        // also 5.
        val speedProgress = if (speed > 0f) LayoutDirectionUtil.divide(speed - 0.5f, seekScale) else minProgress
        speedSeekBar.setProgress(speedProgress.toInt())
        val pitchAsset = sharedViewModel.getAsset()
        pitch = if (pitchAsset != null && pitchAsset.type == HAEAsset.HAEAssetType.AUDIO) {
            (pitchAsset as HAEAudioAsset).pitch
        } else {
            1f
        }
        pitchDetailText.text = TextFormatter.builder("+").append(DigitalLocal.format(pitch.toDouble())).toString()

        pitchDetailText.contentDescription = String.format(hostContext.resources.getString(R.string.pitch_speak), DigitalLocal.format(pitch))

        // Inverse of the listener's progress / 10: pitch 1.2 gives 12, and any pitch at or below 0
        // gives 10.
        pitchSeekBar.setProgress((if (pitch.toDouble() <= 0) 10.toFloat() else (pitch.toDouble() * 10.toFloat()).toFloat()).toInt())

        // The delegates repeat the change listeners' mapping and also move the seek bar
        // themselves, so a value set through accessibility updates the label, the field and the
        // position together.
        speedSeekBar.setAccessibilityDelegate(SpeedAccessibilityDelegate { progress ->
            val value = toProgress(progress.toFloat())
            if (LayoutDirectionUtil.isRtl()) {
                speedDetailText.text = TextFormatter.builder("x").append(
                    DigitalLocal.format(value.toDouble())
                ).toString()
            } else {
                speedDetailText.text = DigitalLocal.format(value.toDouble()) + "x"
            }
            speed = value
            speedSeekBar.progress = progress
        })
        pitchSeekBar.setAccessibilityDelegate(PitchAccessibilityDelegate { progress ->
            val value = if (progress == 0) 1f else progress / 10f
            pitchDetailText.text = TextFormatter.builder("+").append(
                DigitalLocal.format(value.toDouble())
            ).toString()
            pitch = value
            pitchSeekBar.progress = progress
        })

    }

    private fun onSureClicked() {
        // Navigation follows even when showPanel found no audio asset and applied nothing.
        showPanel(speed, pitch)
        navController.navigate(R.id.audioEditMenuFragment, null)
    }
    /**
     * Maps a seek bar progress to a speed as progress × seekScale + 0.5, with 0 or below giving
     * 0.5: progress 20 gives 2.4 and progress 100 gives 10.
     */
    private fun toProgress(value: Float): Float {
        return if (value > 0) value.let {
            LayoutDirectionUtil.multiply(
                it,
                seekScale
            ) + 0.5f
        } else 0.5f
    }

    private fun showPanel(speed: Float, pitch: Float) {
        val asset = sharedViewModel.getAsset()
        if (asset != null && asset.type == HAEAsset.HAEAssetType.AUDIO) {
            // setSpeedAndPitch reports success as a Boolean; a true result is saved, a false one
            // shows the set_seeped_fail toast, and the editor is refreshed in both cases.
            val ret = sharedViewModel.setSpeedAndPitch(speed, pitch)
            SmartLog.i("AudioVolumeSpeedPanelFragment", "set voice speed and tone ：$ret")
            if (ret) {
                sharedViewModel.save()
            } else {
                ToastBuilder.makeText(
                    hostActivity,
                    hostActivity.getString(R.string.set_seeped_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
            refreshEditor(sharedViewModel)
        } else {
            // Without an audio asset nothing is set, saved or refreshed.
            SmartLog.e("AudioVolumeSpeedPanelFragment", "SelectedAsset not exit")
        }
    }

    companion object {
        /**
         * LayoutDirectionUtil.divide of 9.5 by 100; read as a quotient this is 0.095, the speed
         * step per progress unit used by the examples in this file.
         */
        private val seekScale: Float = LayoutDirectionUtil.divide(9.5f, 100f)
        @JvmStatic fun i(f: AudioVolumeSpeedPanelFragment, v: View?) = f.onSureClicked()
        @JvmStatic fun j(f: AudioVolumeSpeedPanelFragment, v: View?) = f.navController.navigate(R.id.audioEditMenuFragment, null)
    }


}
