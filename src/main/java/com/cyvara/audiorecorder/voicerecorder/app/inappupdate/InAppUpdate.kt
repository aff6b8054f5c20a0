/*
 * Asks Google Play about updates as soon as it is created with an activity: a flexible update that
 * is available is started through an activity-result launcher, and an update already downloaded is
 * installed. The launcher is registered during construction, so the owner must not yet be started.
 * The object observes the owner's lifecycle and drops its reference on destroy. With a null owner
 * it registers nothing and performs no check.
 */
package com.cyvara.audiorecorder.voicerecorder.app.inappupdate

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate(owner: ComponentActivity?) : DefaultLifecycleObserver {
    var appUpdateManager: AppUpdateManager? = null
    private var owner: ComponentActivity? = owner
    /**
     * Null when owner is null; the result of the update flow is ignored.
     */
    val updateLauncher =
        owner?.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    private val installStateListener = InstallStateUpdatedListener { installState ->
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                appUpdateManager!!.completeUpdate()
            }

            else -> {}
        }
    }

    init {
        if (owner != null) {
            Log.i("TAG", "sdgasdgag:0.0")
            owner.lifecycle.addObserver(this)
            appUpdateManager = AppUpdateManagerFactory.create(owner)
            // The query runs asynchronously and its listener is added at once. An available update
            // that allows flexible install wins over a finished download, so completeUpdate runs
            // only when no such update is reported.
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    )
                ) {
                    updateLauncher?.let { launcher ->
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            launcher,
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                        )
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager?.completeUpdate()
                }
            }
        }
    }


    /**
     * Only the owner reference is cleared; appUpdateManager and the launcher are kept.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.owner = null
    }


}
