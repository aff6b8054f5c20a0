package unnamed

import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceHeaderFragmentCompat

/**
 * Listener that handle on back stack changed in child preference fragment
 */
class PreferenceBackStackListener(
    private val fragment: PreferenceHeaderFragmentCompat
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // This throws if the fragment has no back-pressed callback yet.
        val onBackPressedCallback = fragment.onBackPressedCallback!!
        // The callback is enabled only when the child back stack is null or empty.
        onBackPressedCallback.isEnabled =
            fragment.childFragmentManager.mBackStack.isNullOrEmpty()
    }
}
