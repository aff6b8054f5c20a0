/*
 * Makes the seven fan-zone buttons behave as one choice group. A tap paints every zone button
 * white, paints the tapped one green and saves its index as fbClickZone in the ad config.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.graphics.Color
import android.view.View
import android.widget.Button

import com.calldorado.CalldoradoApplication

internal class FanZoneClickListener(private val fragment: ServerFragment, private val button: Button, private val zoneIndex: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        this.fragment.fanZoneButton0?.setTextColor(Color.WHITE)
        this.fragment.fanZoneButton1?.setTextColor(Color.WHITE)
        this.fragment.fanZoneButton2?.setTextColor(Color.WHITE)
        this.fragment.fanZoneButton3?.setTextColor(Color.WHITE)
        this.fragment.fanZoneButton4?.setTextColor(Color.WHITE)
        this.fragment.fanZoneButton5?.setTextColor(Color.WHITE)
        this.fragment.fanZoneButton6?.setTextColor(Color.WHITE)

        button.setTextColor(Color.GREEN)

        // Reads the ad config through the application instance, not through fragment.configs.
        // createView reads the stored zone from the same place to colour the starting selection,
        // so both sides agree.
        val adConfig = CalldoradoApplication.getInstance(this.fragment.fragmentContext).configs.adConfig()
        adConfig.fbClickZone = this.zoneIndex
        adConfig.save("fbClickZone", adConfig.fbClickZone, true, false)
    }
}
