/*
 * Writes info log entries under the ServerFragment tag when the ad loading service connection is
 * established and when it is lost.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import unnamed.AppLogger

internal class AdLoadingServiceConnection : ServiceConnection {
  override fun onServiceConnected(p1: ComponentName?, binder: IBinder?) {
    AppLogger.i(
      "ServerFragment",
      "binding to AdLoadingService to set debug time"
    )
    throw NullPointerException()
  }

  /**
   * Only logs here and keeps no reference to the binder, so nothing has to be released on
   * disconnect.
   */
  override fun onServiceDisconnected(p1: ComponentName?) {
    AppLogger.i("ServerFragment", "unbinding from AdLoadingService")
  }
}
