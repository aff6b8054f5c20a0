/*
 * Turns demo mode on or off in the debug config and ties the ad config's enableCache to it: -1
 * while demo mode is on and 0 when it is off.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.widget.CompoundButton

import com.calldorado.CalldoradoApplication

import unnamed.AppLogger

internal class DemoModeListener(private val fragment: ServerFragment) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {

    val debugConfig = this.fragment.configs.debugConfig()
    debugConfig.isDemoMode = p2
    debugConfig.save("demoMode", p2, true, false)
    val configs = this.fragment.configs
    // Only the enabling branch passes the changed configs to the application's config listener.
    // Turning demo mode off saves enableCache and logs, but sends no such notification.
    if (p2) {
      val adConfig = configs.adConfig()
      adConfig.enableCache = -1
      adConfig
        .save(
          "enableCache",
          -1,
          true,
          false
        )
      CalldoradoApplication.getInstance(
        this.fragment.fragmentContext
      )
        .getConfigListener().onConfigsChanged(
          configs
        )
    } else {
      val adConfig = configs.adConfig()
      adConfig.enableCache = 0
      adConfig
        .save(
          "enableCache",
          0,
          true,
          false
        )
      AppLogger.i(
        "ServerFragment",
        "Nothing in demo-mode when above lollipop here"
      )
    }
  }
}
