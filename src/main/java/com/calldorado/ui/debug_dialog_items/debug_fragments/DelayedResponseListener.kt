/*
 * Switches delayed-response mode in the debug config and saves it when the checkbox changes.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.widget.CompoundButton

internal class DelayedResponseListener(private val fragment: ServerFragment) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {
    val debugConfig = this.fragment.configs.debugConfig()
    // The new value is the stored flag inverted, not p2. createView seeds the checkbox from this
    // same flag, so each toggle keeps the box and the config matched.
    debugConfig.isDelayedResponseMode = !this.fragment.configs.debugConfig().isDelayedResponseMode
    debugConfig
      .save(
        "delayedResponseMode",
        debugConfig.isDelayedResponseMode,
        true,
        false
      )
  }
}
