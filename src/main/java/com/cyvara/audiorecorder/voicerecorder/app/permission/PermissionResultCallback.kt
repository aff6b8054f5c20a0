/*
 * Reacts to the two permission requests made by PhoneAndContactsPermissionFragment, with mode
 * picking the branch. Mode 0 follows the first request and, if READ_PHONE_STATE is still missing,
 * launches the fragment's phoneStateLauncher, whose result comes back here with mode 1. Mode 1
 * either moves on to the notifications step or shows a denial dialog whose listener opens the
 * app's settings page and polls until the permission appears. Both branches read the grant state
 * from the system, not from the result map.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calldorado.Calldorado
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.ext.hasPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DismissListener2

class PermissionResultCallback(
    private val fragment: PhoneAndContactsPermissionFragment,
    private val mode: Int
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        when (mode) {
            0 -> {
                // Only READ_PHONE_STATE decides whether the second request is made; when it is
                // already granted this branch does nothing, so mode 0 never navigates.
                if (!fragment.requireActivity()
                        .hasPermissions(Manifest.permission.READ_PHONE_STATE)
                ) {
                    fragment.phoneStateLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_PHONE_STATE
                        )
                    )
                }
            }

            else -> {
                val allGranted = ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
                if (allGranted) {
                    Log.i("TAG", "sdfwsefwef: ")

                    Calldorado.d(
                        fragment.requireContext(),
                        "optin_permission_phone_accepted_first"
                    )
                    fragment.findNavController().navigate(
                        R.id.postNotificationsPermissionFragment,
                        null
                    )
                } else {
                    val dialog = DialogPermissionPhoneStateDenied(fragment.requireActivity())
                    // This lambda, held by the dialog, sends the user to system settings and
                    // starts the poll; any earlier poll in permissionJob is cancelled first, so
                    // repeated dismissals leave one poll running.
                    dialog.onDismissListener = {
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // The package: URI selects this app's own details page, where the user
                            // can grant the permission by hand.
                            data = Uri.parse("package:" + fragment.requireActivity().packageName)
                        }

                        try {
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.i("TAG", "openSettingNotiPermission: $e")
                            // Fallback on API 26 and above uses the same action but names the
                            // package through EXTRA_APP_PACKAGE; below API 26 there is no second
                            // attempt, yet polling still starts.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val mIntent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        fragment.requireActivity().packageName
                                    )
                                }
                                try {
                                    fragment.startActivity(mIntent)
                                } catch (e1: Exception) {
                                    // Settings screen could not be opened; nothing else to try
                                }
                            }
                        }

                        fragment.permissionJob?.cancel()

                        // Poll until the permission is granted in the system settings
                        fragment.permissionJob = fragment.lifecycleScope.launch(Dispatchers.IO) {
                            // Each pass checks the grant state, then waits 200 ms. The loop runs
                            // until the permission is granted, the job is cancelled or
                            // lifecycleScope is destroyed.
                            while (isActive) {
                                Log.i("TAG", "onRequestPermissionsResult:ăef 000")
                                // This runs on the IO dispatcher; requireActivity throws
                                // IllegalStateException if the fragment is detached when a pass
                                // runs.
                                val allGranted = ContextCompat.checkSelfPermission(
                                    fragment.requireActivity(),
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                                if (allGranted) {
                                    Log.i("TAG", "onRequestPermissionsResult:ăef 111")
                                    // Starting an activity and dismissing the dialog are UI work,
                                    // so they switch to the main thread; the loop waits for them
                                    // before breaking.
                                    withContext(Dispatchers.Main) {
                                        Calldorado.d(
                                            fragment.requireContext(),
                                            "optin_permission_phone_accepted_first"
                                        )
                                        // On success this path opens PermissionActivity with
                                        // show_over_lay instead of navigating as the direct grant
                                        // path does; CLEAR_TOP finishes any activities above an
                                        // existing PermissionActivity in its task.
                                        fragment.startActivity(
                                            Intent(
                                                fragment.requireActivity(),
                                                PermissionActivity::class.java
                                            ).apply {
                                                putExtra("show_over_lay", true)
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            }
                                        )

                                        dialog.dismiss()
                                    }
                                    break
                                }
                                // delay is cancellable, so cancelling permissionJob stops the loop
                                // here as well as at isActive; a grant made 1 second after polling
                                // starts is seen on about the sixth pass.
                                delay(200)
                            }
                        }
                    }
                    // A platform dismiss listener built from the fragment and mode 1 is registered
                    // as well, alongside the onDismissListener property set above.
                    dialog.setOnDismissListener(DismissListener2(fragment, 1))
                    dialog.show()
                }
            }
        }
    }
}
