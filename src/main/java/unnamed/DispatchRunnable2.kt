/*
 * Packages one of many deferred actions as a Runnable: dispatchId picks the action when run()
 * executes, and target is the object it acts on. Each branch casts target to the type its id
 * expects, so an id paired with the wrong target throws ClassCastException only when run, not at
 * construction. Most branches forward target to a static helper on its class; the rest call
 * methods or change fields on target directly. The file-level suppression lets these calls reach
 * members that libraries do not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.facebook.GraphRequest
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.installations.FirebaseInstallations
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalTrackView
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView
import java.io.File

/**
 * Runs one of several deferred callbacks on [target], selected by [dispatchId].
 */
class DispatchRunnable2(
    val target: Any,
    val dispatchId: Int,
) : Runnable {
    override fun run() {
        // Ids run from 0 to 28 with no branch for 14, so 14, negative ids and ids above 28 all
        // reach the else branch and its cast.
        when (dispatchId) {
            0 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            1 -> CodelessMatcher.a(target as CodelessMatcher)
            2 -> ViewObserver.a(target as ViewObserver)
            3 -> CancellationTokenSource.a(target as CancellationTokenSource)
            // The star projection accepts a TaskCompletionSource of any result type.
            4 -> Task.Companion.e(target as TaskCompletionSource<*>)
            5 -> FacebookWebFallbackDialog.d(target as FacebookWebFallbackDialog)
            6 -> FetchedAppGateKeepersManager.a(target as FetchedAppGateKeepersManager.Callback)
            7 -> FetchedAppSettingsManager.b(target as FetchedAppSettingsManager.FetchedAppSettingsCallback)
            8 -> FileLruCache.a(target as FileLruCache)
            // Unlike id 8, target here is an array of files rather than the cache itself.
            9 -> FileLruCache.b(target as Array<File>)
            10 -> DeviceAuthDialog.g0(target as DeviceAuthDialog)
            11 -> ToolTipPopup.b(target as ToolTipPopup)
            // Wraps this initializer in a CallbackAdapter2 with id 2 and passes that to d.a.
            12 -> (target as WorkInitializer).run { d.a(CallbackAdapter2(
                this,2
            )) }

            13 -> (target as CarouselLayoutManager).refreshKeylineState()
            15 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            16 -> FirebaseInstallations.b(target as FirebaseInstallations)
            17 -> (target as com.huawei.hms.audioeditor.sdk.s.h).b()
            18 -> EditPreviewFragment.o(target as EditPreviewFragment)
            19 -> MLTimelineView.a(target as MLTimelineView)
            20 -> (target as NormalTrackView).requestLayout()
            21 -> (target as WaveTrackView).invalidate()
            22 -> com.huawei.hms.network.embedded.ad.a(target as com.huawei.hms.network.embedded.ad)
            23 -> com.huawei.hms.network.embedded.fb.a(target as com.huawei.hms.network.embedded.fb)
            24 -> com.huawei.hms.network.file.core.c.a(target as com.huawei.hms.network.file.core.c)
            25 -> com.huawei.hms.network.file.core.f.i.a(target as com.huawei.hms.network.file.core.f.i)
            // Empties the view held in c, detaches it from the container of whatever a.get()
            // returns, then clears c; the null-aware calls let this run when either is already
            // gone.
            26 -> (target as com.ironsource.mediationsdk.testSuite.a_2).apply {
                c?.removeAllViews()
                a.get()?.container?.removeView(c)
                c = null
            }

            // Only sets flag f to true; nothing else runs.
            27 -> (target as com.ironsource.mediationsdk.testSuite.e.b).run { f = true }
            28 -> (target as com.ironsource.mediationsdk.testSuite.c.a_2).onUIReady()
            else ->  (target as com.ironsource.mediationsdk.testSuite.e.b.b).onUIReady()

        }
    }
}
