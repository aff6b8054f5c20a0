/*
 * When a child fragment attaches, removes its tag from navigator.c and, only when that removal
 * reports success, passes navigator.d to the fragment lifecycle's a method; other fragments are
 * left alone.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

class DialogFragmentAttachListener(private val navigator: DialogFragmentNavigator) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, childFragment: Fragment) {
        if (navigator.c.remove(childFragment.tag)) {
            childFragment.lifecycle.a(navigator.d)
        }
    }

}
