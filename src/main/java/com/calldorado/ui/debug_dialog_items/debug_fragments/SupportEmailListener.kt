/*
 * Turns the publisher support email on or off in the support config from a checkbox. Turning it on
 * saves the enabled flag and a fixed address once that address passes a non-empty check and an
 * email-pattern check. Turning it off, or failing either check, saves false and an empty address
 * and writes a debug log entry.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.text.TextUtils
import android.util.Patterns
import android.widget.CompoundButton

import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication

import unnamed.AppLogger

internal class SupportEmailListener(private val fragment: ServerFragment) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {
    val context = this.fragment.fragmentContext
    val emailAddress = "test@vendor.example"

    // All three conditions must hold. With p2 false the else branch runs even though the address
    // itself is valid, so the address is cleared.
    if (p2 && !TextUtils.isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress)
        .matches()
    ) {
      val configs = CalldoradoApplication.getInstance(context).configs
      val enabledConfig = configs.supportConfig()
      enabledConfig.isSupportEmailPubliserEnabled = p2
      enabledConfig.save("isSupportEmailPubliserEnabled", p2, true, false)

      // supportConfig() is fetched again instead of reusing enabledConfig. Both saves go to keys
      // of the same support config.
      val addressConfig = configs.supportConfig()
      addressConfig.supportEmailAddress = emailAddress
      addressConfig.save("supportEmailAddress", emailAddress, true, false)
    } else {
      val configs = CalldoradoApplication.getInstance(context).configs
      val enabledConfig = configs.supportConfig()
      enabledConfig.isSupportEmailPubliserEnabled = false
      enabledConfig.save("isSupportEmailPubliserEnabled", false, true, false)

      val addressConfig = configs.supportConfig()
      // An empty string rather than null marks the address as cleared, matching the empty check
      // above.
      addressConfig.supportEmailAddress = ""
      addressConfig.save("supportEmailAddress", "", true, false)
      AppLogger.d(Calldorado.TAG, "Not a valid Email address.")
    }
  }
}
