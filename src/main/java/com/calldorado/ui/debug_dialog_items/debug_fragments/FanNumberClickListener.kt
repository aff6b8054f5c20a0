/*
 * Makes the five fan-number buttons behave as one choice group. A tap paints every button white,
 * paints the tapped one green and saves its index as fanNumber in the ad config.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.graphics.Color
import android.view.View
import android.widget.Button

import com.calldorado.CalldoradoApplication

internal class FanNumberClickListener(
  private val fragment: ServerFragment,
  private val button: Button,
  private val fanIndex: Int
) :
  View.OnClickListener {
  override fun onClick(p0: View?) {
    // Safe calls skip any button field that createView has not filled.
    this.fragment.fanNumberButton0?.setTextColor(Color.WHITE)
    this.fragment.fanNumberButton1?.setTextColor(Color.WHITE)
    this.fragment.fanNumberButton2?.setTextColor(Color.WHITE)
    this.fragment.fanNumberButton3?.setTextColor(Color.WHITE)
    this.fragment.fanNumberButton4?.setTextColor(Color.WHITE)

    button.setTextColor(Color.GREEN)

    val adConfig = CalldoradoApplication.getInstance(this.fragment.fragmentContext).configs.adConfig()
    adConfig.fanNumber = this.fanIndex
    adConfig.save("fanNumber", adConfig.fanNumber, true, false)
  }
}
