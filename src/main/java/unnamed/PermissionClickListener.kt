/*
 * Handles taps on the phone-and-contacts permission screen, where the action code fixed at
 * construction selects the consent-and-permission flow, navigation to the main graph, or opening
 * the privacy or terms page through an ACTION_VIEW intent. The listener holds the fragment and
 * reads its context, activity and launchers only at click time.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calldorado.Calldorado
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.ext.hasPermissions
import com.cyvara.audiorecorder.voicerecorder.app.permission.PhoneAndContactsPermissionFragment
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking

class PermissionClickListener(
    private val fragment: PhoneAndContactsPermissionFragment, private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Consent flow: logs the agree event, makes the Calldorado calls below, then
                // requests the microphone.
                FirebaseTracking.logEvent(fragment.context, "PERMISSION_AGREE")

                Calldorado.d(fragment.requireContext(), "optin_cta_consent_first")

                val conditions = Calldorado.b(fragment.requireContext())
                // Only an EULA entry that is present and false leads to a map with both EULA and
                // PRIVACY_POLICY set to true being passed to Calldorado.a; an absent key or a true
                // value skips that step.
                if (conditions.containsKey(Calldorado.Condition.EULA) && conditions[Calldorado.Condition.EULA]!!.not()) {
                    val accepted: HashMap<Calldorado.Condition, Boolean> = HashMap()
                    accepted[Calldorado.Condition.EULA] = true
                    accepted[Calldorado.Condition.PRIVACY_POLICY] = true
                    Calldorado.a(fragment.requireContext(), accepted)
                }
                Calldorado.e(fragment.requireActivity())
                val mic = arrayOf(
                    Manifest.permission.RECORD_AUDIO
                )
                mic.apply {
                    // The same one-element array goes to either launcher: firstPermissionLauncher
                    // when RECORD_AUDIO is not yet held, phoneStateLauncher when it is.
                    if (!fragment.requireActivity().hasPermissions(*this)) {
                        fragment.firstPermissionLauncher.launch(this)
                    } else {
                        fragment.phoneStateLauncher.launch(this)
                    }
                }
            }
            1 -> {
                fragment.findNavController().navigate(R.id.main_nav_graph)
            }
            2 -> {
                fragment.requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy")
                    )
                )
            }
            else -> {
                // Any code other than 0, 1 or 2 opens the terms page.
                fragment.requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/terms")
                    )
                )
            }
        }
    }

}
