/*
 * Shows the phone and contacts permission screen. Both launchers are registered as property
 * initializers, so they exist before the fragment starts, as registerForActivityResult requires;
 * each hands results to PermissionResultCallback, mode 0 for the first request and mode 1 for the
 * follow-up phone-state request. onViewCreated binds four views to PermissionClickListener with
 * indices 0 to 3.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.cyvara.audiorecorder.voicerecorder.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import unnamed.PermissionClickListener

class PhoneAndContactsPermissionFragment : Fragment(R.layout.fragment_phone_and_contacts_permission) {

    companion object {

        const val requestMode = 0
    }


    /**
     * Holds the settings-polling coroutine started by PermissionResultCallback, which cancels and
     * replaces it, so at most one poll runs from that path.
     */
    var permissionJob: Job? = null

    val firstPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 0)
    )

    val phoneStateLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 1)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.btnAllowPhone).setOnClickListener(
            PermissionClickListener(this, 0)
        )
        view.findViewById<View>(R.id.viewPhoneCheck).setOnClickListener(
            PermissionClickListener(this, 1)
        )
        view.findViewById<View>(R.id.viewContactCheck).setOnClickListener(
            PermissionClickListener(this, 2)
        )
        view.findViewById<View>(R.id.viewPhoneBgImg).setOnClickListener(
            PermissionClickListener(this, 3)
        )

    }
}
