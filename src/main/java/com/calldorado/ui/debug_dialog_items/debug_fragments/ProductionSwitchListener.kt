/*
 * Puts the staging checkbox behind the password dialog. A toggle only takes effect after a correct
 * password. Then it saves the staging flag, swaps the traffic and stats endpoints, and refreshes
 * the client config.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.CompoundButton

import com.calldorado.CalldoradoApplication

@SuppressLint("SetTextI18n")
internal class ProductionSwitchListener(
  private val fragment: ServerFragment,
  private val checkBox: CheckBox
) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {
    val cb: ServerFragment.PasswordCallback = object : ServerFragment.PasswordCallback {

      override fun onWrongPassword() {
        // A wrong or cancelled password unchecks the box, whichever state the user asked for.
        checkBox.isChecked = false
      }

      override fun onCorrectPassword() {
        // After a correct password the box keeps the state the user chose. The label then names
        // the other environment, the one a further toggle would switch to.
        checkBox.isChecked = p2
        checkBox.text = if (p2) "Switch to production" else "Switch to staging"
        val clientConfig = fragment.configs.clientConfig()
        clientConfig.isStaging = p2
        clientConfig.save("staging", p2, true, true)
        // trafficUrl is set on the application class itself, not on an instance, so every later
        // reader in the process sees the new endpoint.
        CalldoradoApplication.trafficUrl = if (p2) {
          "https://staging-traffic.vendor.example"
        } else {
          "https://traffic.vendor.example"
        }
        fragment.configs.clientConfig()
          .save(
            "statsUrl",
            if (p2) {
              "https://staging-traffic.vendor.example/r/Report.ashx"
            } else {
              "https://stats.vendor.example/r/Report.ashx"
            },
            true,
            true
          )

        // Refresh runs last so that it comes after both saves.
        fragment.configs.clientConfig().refresh(false)
      }
    }

    fragment.showPasswordDialog(cb)

  }
}
