/*
 * Asks for the full-screen intent permission on newer Android versions and returns to the home
 * screen once it is granted. A custom dialog offers Yes and No. Yes opens the system settings page
 * and starts a coroutine that polls the permission every 100 ms, and No dismisses the dialog. When
 * the permission is granted, the poll relaunches HomeActivity and dismisses the dialog. Any
 * dismissal cancels the poll through the dismiss listener. A separate check reports whether audio
 * media may be read.
 */
package com.cyvara.audiorecorder.voicerecorder.app.ext

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun HomeActivity.askPermissionFullScreenIntentAndBackMain() {
    // canUseFullScreenIntent needs API 34, so on older versions nothing is shown or asked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        val notificationManagerCompat = NotificationManagerCompat.from(this@askPermissionFullScreenIntentAndBackMain)
        if (!notificationManagerCompat.canUseFullScreenIntent()) {
            // Shared by the Yes handler and the dismiss listener, so either one can stop the
            // current poll.
            var jobRef: Job? = null

            val onClickOk: (AlertDialog) -> Unit = { dialog ->
                try {
                    val intentScreen = Intent()
                    intentScreen.action = "android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT"
                    // The package: URI points the settings page at this app rather than at a list
                    // of apps.
                    val uri = Uri.parse(String.format("package:%s", packageName))
                    intentScreen.data = uri
                    startActivity(intentScreen)

                    jobRef?.cancel() // cancel job cũ nếu có
                    // Poll until the permission is granted, then bring the home screen back
                    jobRef = CoroutineScope(Dispatchers.IO).launch {
                        // The scope belongs to no lifecycle, so the loop ends only through
                        // cancellation.
                        while (isActive) {
                            // cancel only marks the job; the rest of this pass still runs, and the
                            // loop stops at the next delay.
                            if (isFinishing) {
                                Log.i("TAG", "asPerMissionAccessAllFile: aaa")
                                cancel()
                            }
                            Log.i("TAG", "asPerMissionAccessAllFile: dd\u0111")
                            if (NotificationManagerCompat.from(this@askPermissionFullScreenIntentAndBackMain)
                                    .canUseFullScreenIntent()
                            ) {
                                withContext(Dispatchers.Main) {
                                    requestPermissions(arrayOf("android.permission.INTERNET"), 11111)

                                    val restartIntent = Intent(
                                        this@askPermissionFullScreenIntentAndBackMain,
                                        HomeActivity::class.java
                                    )
                                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    this@askPermissionFullScreenIntentAndBackMain.startActivity(restartIntent)

                                    // Dismissing also fires onDismiss, which cancels this same
                                    // job.
                                    dialog.dismiss()
                                }
                                cancel()
                            }
                            // At 100 ms per pass, the permission is checked about ten times a
                            // second while the settings page is open.
                            delay(100L)
                        }
                    }
                } catch (e: Exception) {
                    // Only errors thrown before launch returns land here, such as startActivity
                    // finding no settings screen; failures inside the coroutine do not.
                    Log.i("TAG", "askPermissionFullScreenIntentAndBackMain: $e")
                }
            }

            val onDismiss: () -> Unit = {
                jobRef?.cancel()
            }

            val dialogView = LayoutInflater.from(this@askPermissionFullScreenIntentAndBackMain)
                .inflate(R.layout.dialog_full_screen_permission, null, false)

            val dialog = MaterialAlertDialogBuilder(this@askPermissionFullScreenIntentAndBackMain)
                .setView(dialogView)
                .create()

            val btnNo = dialogView.findViewById<MaterialButton>(R.id.btnNo)
            val btnYes = dialogView.findViewById<MaterialButton>(R.id.btnYes)

            btnNo.setOnClickListener { dialog.dismiss() }
            btnYes.setOnClickListener { onClickOk(dialog) } // truyền dialog vào callback

            // Covers the No button, a back press and the dismiss after a grant alike.
            dialog.setOnDismissListener { onDismiss() }

            dialog.show()
        }
    }
}

/**
 * READ_MEDIA_AUDIO exists from API 33, hence the annotation.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Context.hasReadMediaAudioPermission() = ContextCompat.checkSelfPermission(
    this, Manifest.permission.READ_MEDIA_AUDIO
) == PackageManager.PERMISSION_GRANTED
