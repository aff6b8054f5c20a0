/*
 * Handles the OK button of the restricted-settings password dialog. It compares the typed text
 * with the current date formatted as ddMMEyy, shows a toast with the result, and reports a match
 * or a mismatch to the callback when there is one.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.EditText
import android.widget.Toast

import java.text.SimpleDateFormat
import java.util.Date

internal class PasswordDialogClickListener(
  private val fragment: ServerFragment,
  private val input: EditText,
  private val cb: ServerFragment.PasswordCallback?
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface?, which: Int) {
    val password = input.text.toString()

    // Empty input counts as a wrong password, so a non-null callback always gets exactly one
    // answer.
    if (!TextUtils.isEmpty(password)) {
      val d = Date()
      // The E (weekday) field is formatted in the default locale, so the expected text depends on
      // the device language.
      val str = "" + SimpleDateFormat("ddMMEyy").format(d)

      if (str == password) {
        Toast.makeText(fragment.context, "Match!", Toast.LENGTH_SHORT).show()
        cb?.onCorrectPassword()
      } else {
        Toast.makeText(fragment.context, "Wrong no match", Toast.LENGTH_SHORT).show()
        cb?.onWrongPassword()
      }
    } else {
      Toast.makeText(fragment.context, "Wrong empty", Toast.LENGTH_SHORT).show()
      cb?.onWrongPassword()
    }
  }
}
