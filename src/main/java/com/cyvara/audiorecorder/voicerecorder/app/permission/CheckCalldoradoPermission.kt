/*
 * Asks for READ_PHONE_STATE and then the draw-over-apps permission, and calls Calldorado.e once
 * that chain ends. Both launchers are registered in the constructor, so the object has to be built
 * while the activity can still register for results, before it is started. A result from
 * permissionLauncher goes to handlePermissionResult. If the phone permission is granted and
 * overlays are not yet allowed, a dialog is shown. Allow opens the overlay settings screen, and
 * returning from it calls Calldorado.e; Cancel, or overlays already allowed, calls it at once.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission

import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.calldorado.Calldorado
import com.cyvara.audiorecorder.voicerecorder.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import unnamed.DialogButtonClickListener

class CheckCalldoradoPermission(activity: AppCompatActivity) {

    /**
     * The callback ignores the result code, so Calldorado.e runs whether or not the user enabled
     * overlays in settings.
     */
    private val startSettingsLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Calldorado.e(activity)
        }

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handlePermissionResult(activity, this, permissions)
        }

    /**
     * Both buttons dismiss the dialog before calling onClickOk, with true for Allow and false for
     * Cancel. If a button is missing from the layout, it simply gets no listener.
     */
    fun showDialogPermissionOverlay(context: Context, onClickOk: (Boolean) -> Unit) {
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(context)
        // Inflated with no parent because the dialog supplies the container through setView.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_permission_overlay, null, false)
        materialAlertDialogBuilder.setView(view)
        val dialog = materialAlertDialogBuilder.create()
        view.findViewById<MaterialButton>(R.id.btn_overlay_allow)
            ?.setOnClickListener { dialog.dismiss(); onClickOk(true) }
        view.findViewById<MaterialButton>(R.id.btn_overlay_cancel)
            ?.setOnClickListener { dialog.dismiss(); onClickOk(false) }
        dialog.show()
    }

    companion object {
        /** The permission launcher's result: the overlay step follows a granted READ_PHONE_STATE. */
        @JvmStatic
        fun handlePermissionResult(activity: AppCompatActivity, checker: CheckCalldoradoPermission, permissions: Map<String, Boolean>) {
            // An empty map, for example from a cancelled request, ends the chain with no dialog
            // and no Calldorado call.
            if (permissions.isNullOrEmpty()) return
            for (per in permissions) {
                // Only the READ_PHONE_STATE entry matters. The loop breaks after it whether it was
                // granted or denied, and a denial does nothing further.
                if (per.key == READ_PHONE_STATE) {
                    if (per.value) {
                        if (!Settings.canDrawOverlays(activity)) {
                            checker.showDialogPermissionOverlay(activity) {
                                if (it) {
                                    checker.startSettingsLauncher.launch(
                                        Intent(
                                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:${activity.packageName}")
                                        ).apply {
                                            // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen
                                            // out of the back stack once the user leaves it.
                                            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                                        }
                                    )
                                } else {
                                    com.calldorado.Calldorado.e(activity)
                                }

                            }
                        } else {
                            com.calldorado.Calldorado.e(activity)
                        }

                    }
                    break
                }
            }
        }
    }
}
