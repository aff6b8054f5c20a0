/*
 * Runs first-launch setup when its view is created and sends the user on to the start screen. It
 * creates the shared SetupPresenter on the application injector if none exists yet, runs its first
 * setup and records the first app open in prefs. The allow button only navigates; nothing here
 * launches the permission request.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission

import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupContract
import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupPresenter
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.google.android.material.button.MaterialButton

class LocationPermissionFragment : Fragment(R.layout.fragment_location_permission) {
    /**
     * Registered at construction, as result launchers must be, with a callback that ignores the
     * result.
     */
    val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        }

    private var userActionsListener: SetupContract.UserActionsListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainComponent = ARApplication.injector
        // The presenter is stored on the injector, so other screens reuse this instance instead of
        // making their own.
        if (mainComponent.setupPresenter == null) {
            mainComponent.setupPresenter =
                SetupPresenter(
                    PrefsImpl.getInstance(
                        mainComponent.context
                    )
                )
        }
        // This runs on every view creation, including a return from the back stack, not only the
        // first time.
        mainComponent.setupPresenter!!.runFirstSetup()

        // mark first open app
        PrefsImpl.getInstance(requireActivity()).setFirstOpenApp()

        view.findViewById<MaterialButton>(R.id.button_location_permission_allow).setOnClickListener {
            findNavController().navigate(R.id.startAppFragment)
        }
    }

}
