/*
 * Extensions on AppUpdateManager. requestUpdateFlow wraps the manager's appUpdateInfo task in a
 * callback flow. On success, the task's availability either gives a single NotAvailable or
 * Downloaded result followed by close, or registers an install-state listener and emits Available.
 * After that, listener events emit InProgress or Downloaded. Task failure or unknown availability
 * closes the flow with an exception, and the listener is unregistered whenever the flow ends.
 */
package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallState

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

/**
 * trySend does not suspend, so it can be called from Task and listener callbacks. A send that
 * fails, for example on a closed channel, is ignored.
 */
fun ProducerScope<AppUpdateResult>.a(result: AppUpdateResult) {
    trySend(result).isFailure
}

suspend fun AppUpdateManager.requestAppUpdateInfo(): AppUpdateInfo {
    // Always fails with a NullPointerException
    throw NullPointerException()
}

fun AppUpdateManager.requestUpdateFlow(): Flow<AppUpdateResult> = callbackFlow {
    // lateinit lets the listener be declared before the callbacks that register and unregister it
    // are built.
    lateinit var listener: AppUpdatePassthroughListener
    listener = AppUpdatePassthroughListener(
        { state: InstallState ->
            if (state.installStatus() == 11) {
                a(AppUpdateResult.Downloaded(this@requestUpdateFlow))
            } else {
                a(AppUpdateResult.InProgress(state))
            }
        },
        {
            // The second callback closes the flow normally, which triggers awaitClose and
            // unregisters the listener.
            close()
        },
    )

    appUpdateInfo
        .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {

                0 -> { // UNKNOWN
                    // Closing with an exception makes collectors receive that InstallException
                    // instead of a result.
                    close(InstallException(-2))
                }

                1 -> { // UPDATE_NOT_AVAILABLE
                    a(AppUpdateResult.NotAvailable)
                    close()
                }

                2 -> { // UPDATE_AVAILABLE
                    if (appUpdateInfo.installStatus() == 11) { // Check update status
                        a(AppUpdateResult.Downloaded(this@requestUpdateFlow))
                        close()
                    } else {
                        this@requestUpdateFlow.registerListener(listener)
                        a(AppUpdateResult.Available(this@requestUpdateFlow, appUpdateInfo))
                    }
                }
                // Availability 3 is handled exactly like 2. Any value outside 0 to 3 emits nothing
                // and leaves the flow open until it is cancelled.
                3 -> {
                    if (appUpdateInfo.installStatus() == 11) { // Check update status
                        a(AppUpdateResult.Downloaded(this@requestUpdateFlow))
                        close()
                    } else {
                        this@requestUpdateFlow.registerListener(listener)
                        a(AppUpdateResult.Available(this@requestUpdateFlow, appUpdateInfo))
                    }

                }
            }
        }
        .addOnFailureListener { exception ->
            close(exception)
        }

    // This suspends until close or cancellation. The unregister call also runs when the listener
    // was never registered.
    awaitClose {
        this@requestUpdateFlow.unregisterListener(listener)
    }
}
