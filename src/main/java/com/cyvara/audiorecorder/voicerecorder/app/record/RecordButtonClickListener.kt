/*
 * Handles taps on the record screen, choosing the behaviour from the action code fixed when the
 * listener is built. Action 0 opens RecordingActivity, either after an interstitial whose close
 * callback is a RecordMenuListener with action 2, or directly when the presenter flag is off or
 * the ad call throws. Action 1 clears the fragment's pending imported file and dismisses its
 * import dialog. Any other code checks the audio read permission for the running API level, then
 * shows the home popup with an ImportAdsCloseListener or asks for the permission.
 */
package com.cyvara.audiorecorder.voicerecorder.app.record

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvara.audiorecorder.voicerecorder.app.ext.hasReadMediaAudioPermission
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper

class RecordButtonClickListener(private val fragment: RecordFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // action 0 starts recording, 1 cancels the import dialog, anything else imports a file
        when (action) {
            0 -> {
                // With the flag on, this branch neither starts the activity nor logs anything
                // itself; RecordMenuListener.onAdsClose with action 2 does both once the ad
                // closes.
                if (fragment.presenter.isShowRecordInter) {
                    try {
                        IronSourceHelper.showAds(
                            fragment.requireActivity(),
                            fragment.adManager,
                            "RecordFrm",
                            "Start",
                            RecordMenuListener(fragment, 2)
                        )
                    } catch (e: Exception) {
                        // If showing the ad throws, the recorder still opens and RECORD_START is
                        // still logged, so a failing ad call does not swallow the tap.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                RecordingActivity::class.java
                            )
                        )
                        FirebaseTracking.logRecord(fragment.context, "RECORD_START")
                    }
                } else {
                    fragment.startActivity(Intent(fragment.context, RecordingActivity::class.java))
                    FirebaseTracking.logRecord(fragment.context, "RECORD_START")
                }
            }

            1 -> {
                fragment.importedFile = null
                fragment.importDialog.dismiss()
            }

            else -> {
                // From API 33 (TIRAMISU) reading audio files is covered by READ_MEDIA_AUDIO rather
                // than the external storage permissions checked below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Audio
                    if (fragment.requireContext().hasReadMediaAudioPermission()) {
                        fragment.adManager.showPopupHome(ImportAdsCloseListener(fragment))
                    } else {
                        // Request code 1112 tells this media audio request apart from the 1113
                        // storage request when the permission result comes back.
                        fragment.requestPermissions(
                            arrayOf(Manifest.permission.READ_MEDIA_AUDIO),
                            1112
                        )
                    }
                } else {
                    val context = fragment.requireContext()
                    // Both read and write must be granted; if either one is missing, both are
                    // requested again together under code 1113.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.adManager.showPopupHome(ImportAdsCloseListener(fragment))
                    } else {
                        fragment.requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            ),
                            1113
                        )
                    }
                }
            }
        }
    }
}
