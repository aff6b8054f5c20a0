/*
 * Copies the aftercall-layout checkbox state into the default shared preferences under
 * forceAftercallLayout every time the box is toggled.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.preference.PreferenceManager
import android.widget.CompoundButton

internal class AftercallLayoutListener(private val fragment: ServerFragment) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {
    // fragmentContext is assigned in createView, which always runs before the checkbox exists to
    // be toggled.
    PreferenceManager.getDefaultSharedPreferences(this.fragment.fragmentContext).edit()
      .putBoolean("forceAftercallLayout", p2).apply()
  }
}
