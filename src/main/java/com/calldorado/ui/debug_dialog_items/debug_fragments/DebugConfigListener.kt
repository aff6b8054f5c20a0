/*
 * Saves the debug-config checkbox state under the debugConfig key of the fragment's debug config
 * whenever it changes.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.widget.CompoundButton

internal class DebugConfigListener(private val fragment: ServerFragment) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {
    fragment.configs.debugConfig().save("debugConfig", p2, true, true)
  }
}
