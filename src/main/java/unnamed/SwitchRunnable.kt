/*
 * One Runnable serves many unrelated owners: run casts owner to the type that code selects and
 * performs that action, so code and owner type must agree or the cast throws. Codes 25, 26 and 27
 * post a fresh instance with the same owner and code to the owner's handler, which makes polling
 * loops that end only when the shown conditions fail. Code 7 starts a delegate worker once its
 * constraints are met and registers a SwitchRunnable2 listener on that worker's future. Code 16
 * gates an external data-collection SDK on stored flags and the target SDK level, then enqueues
 * daily periodic work. Code 2 has no branch of its own and falls to the Bundle branch at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import android.content.IntentFilter
import android.os.Bundle

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFc1qSDK
import com.appsflyer.internal.AFg1jSDK
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.ThirdPartyLibraries
import com.calldorado.c1o.sdk.framework.SDKFactory
import com.calldorado.c1o.sdk.framework.TUException
import com.calldorado.receivers.ForegroundService
import com.calldorado.stats.PeriodicDauTutelaWorker
import com.calldorado.ui.aftercall.card_views.CardCallerInfo
import com.calldorado.ui.shared_wic_aftercall.viewpager.WicAftercallViewPager
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsPresenter
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsPresenter
import com.cyvara.audiorecorder.voicerecorder.audio.player.AudioPlayerNew
import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerContractNew
import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerState
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.AudioRecorder
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.ThreeGpRecorder
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository
import com.cyvara.audiorecorder.voicerecorder.exception.PlayerInitException
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore

import java.util.concurrent.TimeUnit

import timber.log.Timber

/** Runs one of several deferred actions on [owner], chosen by [code]. */
class SwitchRunnable(val owner: Any, val code: Int) : Runnable {
    override fun run() {
        when (code) {
            0 -> RippleHostView.a(owner as RippleHostView)
            1 -> TextInputServiceAndroid.i(owner as TextInputServiceAndroid)
            3 -> {
                val operations = owner as ArrayList<*>
                // Visibility 4 is View.INVISIBLE. The cast to List<View> is unchecked, so an
                // element that is not a View fails only when it is read as one.
                FragmentTransition.setViewVisibility(operations as List<android.view.View>, 4)
            }
            4 -> {
                val fragment = owner as Fragment
                // Restores the saved view registry state into the view lifecycle owner, then
                // clears it so the same state is never restored twice; the !! throws if there is
                // no view lifecycle owner.
                fragment.mViewLifecycleOwner!!.performRestore(fragment.mSavedViewRegistryState)
                fragment.mSavedViewRegistryState = null
            }
            5 -> {
                val invalidationTracker = owner as InvalidationTracker
                invalidationTracker.onAutoCloseCallback()
            }
            6 -> {
                val coroutineWorker = owner as CoroutineWorker
                // Carries cancellation of the worker's future over to its coroutine job; if the
                // future is not cancelled, the job keeps running.
                if (coroutineWorker.future.isCancelled) {
                    coroutineWorker.job.cancel(null)
                }
            }
            7 -> {
                val constraintTrackingWorker = owner as ConstraintTrackingWorker
                // If the future is already cancelled, the whole delegation is skipped and no
                // result is set here.
                if (!constraintTrackingWorker.future.isCancelled) {
                    val str =
                        constraintTrackingWorker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    val tag = Logger.tagWithPrefix("ConstraintTrkngWrkr")
                    // A missing or empty class name fails the work at once, since there is no
                    // worker to delegate to.
                    if (str == null || str.length == 0) {
                        logger.error(tag, "No worker to delegate to.")
                        constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                    } else {
                        constraintTrackingWorker.delegate = constraintTrackingWorker.workerFactory.createWorkerWithDefaultFallback(
                            constraintTrackingWorker.applicationContext,
                            str,
                            constraintTrackingWorker.workerParameters
                        )
                        // If the factory returns null, the work also ends in Failure, but this
                        // case is logged at debug level, not error.
                        if (constraintTrackingWorker.delegate == null) {
                            logger.debug(tag, "No worker to delegate to.")
                            constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                        } else {
                            val impl: WorkManagerImpl = WorkManagerImpl.getInstance(constraintTrackingWorker.applicationContext)
                            val workSpecDao = impl.workDatabase.workSpecDao()
                            val id = constraintTrackingWorker.id.toString()
                            val workSpec = workSpecDao.getWorkSpec(id)
                            // Without a stored work spec for this worker's id there are no
                            // constraints to check, so the work fails.
                            if (workSpec == null) {
                                constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                            } else {
                                val workConstraintsTrackerImpl =
                                    WorkConstraintsTrackerImpl(impl.trackers, constraintTrackingWorker)
                                // Tracks only this one spec, with the worker itself as the
                                // callback, so the check below concerns only this worker's
                                // constraints.
                                workConstraintsTrackerImpl.replace(listOf(workSpec))
                                if (workConstraintsTrackerImpl.areAllConstraintsMet(constraintTrackingWorker.id.toString())) {
                                    logger.debug(tag, "Constraints met for delegate $str")
                                    try {
                                        val innerFuture = constraintTrackingWorker.delegate!!.startWork()
                                        // The listener runs on the background executor once the
                                        // delegate's future completes, and it receives the worker
                                        // and that future under code 13.
                                        innerFuture.addListener(
                                            SwitchRunnable2(
                                                13,
                                                constraintTrackingWorker,
                                                innerFuture
                                            ),
                                            constraintTrackingWorker.backgroundExecutor
                                        )
                                    } catch (th: Throwable) {
                                        val str2 = tag
                                        logger.debug(
                                            str2,
                                            "Delegated worker $str threw exception in startWork.",
                                            th
                                        )
                                        // Reads areConstraintsUnmet under the worker's lock. If
                                        // constraints became unmet, the failed start is retried;
                                        // otherwise the throw counts as a Failure.
                                        synchronized(constraintTrackingWorker.lock) {

                                            if (constraintTrackingWorker.areConstraintsUnmet) {
                                                logger.debug(str2, "Constraints were unmet, Retrying.")
                                                constraintTrackingWorker.future.set(ListenableWorker.Result.Retry())
                                            } else {
                                                constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                                            }

                                        }
                                    }
                                } else {
                                    logger.debug(
                                        tag,
                                        "Constraints not met for delegate $str. Requesting retry."
                                    )
                                    // Unmet constraints give Retry rather than Failure, so
                                    // WorkManager schedules the work again later.
                                    constraintTrackingWorker.future.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    }
                }
            }
            8 -> AppLovinFullscreenActivity.a(owner as AppLovinFullscreenActivity)
            9 -> com.applovin.exoplayer2.ui.b.b(owner as com.applovin.exoplayer2.ui.b)
            10 -> MessagingServiceImpl.b(owner as AppLovinCommunicatorMessage)
            11 -> MaxNativeAdView.c(owner as MaxNativeAdView)
            12 -> MaxAdPlacer.b(owner as MaxAdPlacer)
            13 -> AFa1cSDK.c(owner as AFc1qSDK)
            14 -> AFg1jSDK.a(owner as AFg1jSDK)
            15 -> AdManager.e(owner as AdManager)
            16 -> {
                val thirdPartyLibraries = owner as ThirdPartyLibraries
                thirdPartyLibraries.b()
                val context = thirdPartyLibraries.a
                val accepted = com.calldorado.h78.d(context)
                val THeLibrary = thirdPartyLibraries.b

                // Collection needs both accepted, from h78.d, and the D flag from b's a(); if
                // either is false, the stop branch runs.
                val isConditionOk = accepted && THeLibrary.a().D

                // All three checks must pass: the stored tutelaEnabled boolean (false if absent),
                // isConditionOk, and a target SDK of 34 or lower. For example, a target SDK of 35
                // takes the stop branch even when everything else is true.
                if (THeLibrary.a().a.getBoolean("tutelaEnabled", false)
                    && isConditionOk
                    && context.applicationContext.applicationInfo.targetSdkVersion <= 34
                ) {
                    // Starts only when an SDK instance exists and ThirdPartyLibraries.c returns
                    // false for the context. In every other case, including a null SDK, it only
                    // logs.
                    if (SDKFactory.getTheSDK() != null && !ThirdPartyLibraries.c(context)) {
                        AppLogger.i("ThirdPartyLibraries", "Current tutela State: ${ThirdPartyLibraries.d(context)}")
                        val intentFilter = IntentFilter()
                        intentFilter.addAction("SdkDeploymentKeyBroadcast")
                        intentFilter.addAction("SdkDeploymentKeyStatusExtra")
                        // The receiver is registered before initialize runs, so it is in place if
                        // either action is broadcast while the SDK starts.
                        SDKFactory.getTheSDK().registerReceiver(
                            context.applicationContext,
                            thirdPartyLibraries.c,
                            intentFilter
                        )

                        // Any exception from initialize or startDataCollection is logged and
                        // swallowed, so the periodic work below is still enqueued.
                        try {
                            SDKFactory.getTheSDK().initialize(
                                context.applicationContext,
                                "TUTELA_DEPLOYMENT_KEY"
                            )
                            SDKFactory.getTheSDK()
                                .startDataCollection(context.applicationContext)
                            AppLogger.i("ThirdPartyLibraries", "Tutela initialized and starts data collection!")
                        } catch (e2: Exception) {
                            AppLogger.d(
                                "ThirdPartyLibraries",
                                "Tutela error ${e2.message}"
                            )
                        }
                    } else {
                        AppLogger.i("ThirdPartyLibraries", "Tutela is running...")
                    }
                } else {
                    AppLogger.b(
                        "ThirdPartyLibraries",
                        "Tutela not initialized. Here are the conditions: isTutelaEnabled = " +
                                THeLibrary.a().a.getBoolean("tutelaEnabled", false) + ", conditionsAccepted = " +
                                isConditionOk + " ,targetSdk should be <= 30 your target sdk = " +
                                context.applicationContext.applicationInfo.targetSdkVersion + " ,getCCPA = " +
                                THeLibrary.a().D
                    )
                    // Stops only when an SDK instance exists and c returns true for the context. A
                    // TUException is printed and logged, and the deactivation message is still
                    // logged.
                    if (SDKFactory.getTheSDK() != null) {
                        if (ThirdPartyLibraries.c(context)) {
                            try {
                                SDKFactory.getTheSDK().stopDataCollection(context)
                            } catch (e3: TUException) {
                                e3.printStackTrace()
                                AppLogger.i(
                                    "ThirdPartyLibraries",
                                    "stop tutela error: $e3"
                                )
                            }
                            AppLogger.b("ThirdPartyLibraries", "Tutela is deactivated!")
                        }
                    }
                }
                // DAU Tutela
                val application =
                    context.applicationContext

                // Repeats every 24 hours, and the first run waits 2 minutes.
                val peridocDau = PeriodicWorkRequest.Builder(
                    PeriodicDauTutelaWorker::class.java,
                    24,
                    TimeUnit.HOURS
                )
                    .addTag("dau_tutela_worker_tag")
                    .setInitialDelay(
                        2,
                        TimeUnit.MINUTES
                    )
                    .build()

                // KEEP leaves any work already enqueued under this unique name in place, so
                // running this branch again does not reset the schedule. The work is enqueued
                // whether or not collection started above.
                WorkManagerImpl.getInstance(application)
                    .enqueueUniquePeriodicWork(
                        "dau_tutela_worker_tag",
                        ExistingPeriodicWorkPolicy.KEEP,
                        peridocDau
                    )
            }
            17 -> (owner as com.calldorado.ad.AZo).d()
            18 -> {
                val foregroundService = owner as ForegroundService
                foregroundService.d.a(foregroundService.j)
            }
            19 -> CardCallerInfo.a(owner as CardCallerInfo)
            20 -> {
                val wicAftercallViewPager = owner as WicAftercallViewPager
                // Copies d's current height into the static field J, where every reader of that
                // field sees it.
                com.calldorado.ui.aftercall.fragments.h78.J = wicAftercallViewPager.d.height
            }
            21 -> CardsViewPage.c(owner as CardsViewPage)
            22 -> (owner as LocalRepository).getAllRecords()
            // The safe call does nothing when a is null.
            23 -> {
                (owner as LostRecordsPresenter).a?.onAllRecordsDeleted()
            }
            24 -> {
                val settingsPresenter = owner as SettingsPresenter
                val list =
                    settingsPresenter.d.getRecordsDurations()
                // Sums all durations into a Long. For example, 1000, 2500 and 500 give 4000; an
                // empty list gives 0.
                var total = 0L
                for (j in list.indices) total += list[j]
                // Passes the list and its total to DispatchRunnable with code 4 through
                // AndroidUtils.e.
                AndroidUtils.e(
                    DispatchRunnable(
                        settingsPresenter,
                        list,
                        total,
                        4
                    )
                )
            }
            25 -> {
                val audioPlayerNew = owner as AudioPlayerNew
                try {
                    if (audioPlayerNew.d == PlayerState.PLAYING) {
                        val currentPosition = audioPlayerNew.c.currentPosition.toLong()
                        // Progress never goes backwards, because g keeps the largest position
                        // seen. With g at 5000 and currentPosition at 4980, callbacks receive 5000
                        // and g stays 5000.
                        val progressThatIsPlaying =
                            if (currentPosition < audioPlayerNew.g) audioPlayerNew.g else currentPosition
                        audioPlayerNew.g = progressThatIsPlaying
                        // Every callback in b receives the same progress value.
                        val count: Int = audioPlayerNew.b.size
                        for (i in 0 until count) {
                            (audioPlayerNew.b[i] as PlayerContractNew.PlayerCallback).onPlayProgress(
                                progressThatIsPlaying
                            )
                        }
                    }
                    // Posts a new instance every 27 ms, even when the player is not PLAYING. An
                    // IllegalStateException thrown above skips this post, which ends the loop, and
                    // reports PlayerInitException to every callback.
                    audioPlayerNew.h.postDelayed(SwitchRunnable(audioPlayerNew, 25), 27L)
                } catch (e: IllegalStateException) {
                    Timber.e(e, "Player is not initialized!")
                    val exception = PlayerInitException()
                    val count2: Int = audioPlayerNew.b.size
                    for (i2 in 0 until count2) {
                        (audioPlayerNew.b[i2] as PlayerContractNew.PlayerCallback).a(exception)
                    }
                }
            }

            26 -> {
                val recorder = owner as AudioRecorder
                // Polling continues only while both h and a are non-null; once either is null,
                // nothing is posted again and the loop stops.
                if (recorder.h != null && recorder.a != null) {
                    try {
                        val currentTimeMillis = System.currentTimeMillis()
                        val duration = recorder.d
                        // Adds the time elapsed since c to d, then moves c to now, so d keeps
                        // growing. For example, d 1000, c 5000 and now 5013 give d 1013 and c
                        // 5013.
                        recorder.d = duration + (currentTimeMillis - recorder.c)
                        recorder.c = currentTimeMillis
                        recorder.h.c(recorder.a.maxAmplitude)
                    } catch (e2: java.lang.IllegalStateException) {
                        Timber.e(e2)
                    }
                    // Posts again every 13 ms, even after an IllegalStateException, which is only
                    // logged.
                    recorder.g.postDelayed(SwitchRunnable(recorder, 26), 13L)
                }
            }
            27 -> {
                // Runs the same 13 ms timing and amplitude loop as code 26, here for
                // ThreeGpRecorder.
                val recorder2 = owner as ThreeGpRecorder
                if (recorder2.h != null && recorder2.a != null) {
                    try {
                        val currentTimeMillis2 = System.currentTimeMillis()
                        val duration2 = recorder2.d
                        recorder2.d = duration2 + (currentTimeMillis2 - recorder2.c)
                        recorder2.c = currentTimeMillis2
                        recorder2.h.c(recorder2.a.maxAmplitude)
                    } catch (e3: java.lang.IllegalStateException) {
                        Timber.e(e3)
                    }
                    recorder2.g.postDelayed(SwitchRunnable(recorder2, 27), 13L)
                }
            }
            // Every code not matched above, 2 included, reaches the else branch, which treats
            // owner as a Bundle.
            28 -> AppEventQueue.e((owner as FlushReason))
            else -> UserDataStore.b(owner as Bundle)
        }
    }
}
