/*
 * An information page in the permission flow that only wires its back icon to navigation and holds
 * no state.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cyvara.audiorecorder.voicerecorder.R

/** "More info" page of the permission flow; its back button returns to the previous step. */
class MoreInfor1Fragment : Fragment(R.layout.fragment_more_infor1) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks ic_back; navigateUp returns to the previous
        // destination of the navigation graph.
        ViewCompat.requireViewById<View>(view, R.id.ic_back).setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
