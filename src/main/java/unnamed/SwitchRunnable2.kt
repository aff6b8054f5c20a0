/*
 * Holds an opcode and two untyped operands. When run, it casts the operands to the types that
 * opcode expects and makes one call with them, so a single Runnable type can be posted for many
 * different deferred actions. The opcode and operands are fixed at construction and read only
 * inside run, and instances share no state. Operands of the wrong type fail with
 * ClassCastException when run executes, not when the object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.o
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.common.util.concurrent.ListenableFuture

/** Runs one of several deferred calls, chosen by [opcode], on its two operands. */
class SwitchRunnable2(
    val opcode: Int,
    val operand1: Any?,
    val operand2: Any?
) : Runnable {
    /**
     * Any opcode without its own branch, including 8, reaches the final branch, which treats the
     * operands as an image view and a bitmap.
     */
    override fun run() {
        when (opcode) {
            1 -> (operand1 as ResourcesCompat.FontCallback).onFontRetrieved(operand2 as Typeface)
            2 -> {
                val policy = operand1 as FragmentStrictMode.Policy
                val violation = operand2 as Violation
                // The `!!` throws if the policy has no listener set.
                policy.listener!!.onViolation(violation)
            }
            3 -> {
                val tag = operand1 as String
                val violation = operand2 as Violation
                // Logs first and then throws the violation itself, so the thread running this task
                // ends its work with that exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
            4 -> {
                val queue = operand1 as DispatchQueue
                val runnable = operand2 as Runnable
                // offer returns false when the queue cannot take more, and that case becomes an
                // IllegalStateException. Otherwise the queue is drained right after the runnable
                // is added.
                if (!queue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                queue.drainQueue()
            }
            5 -> (operand1 as ProfileInstallerInitializer).installAfterDelay(operand2 as Context)
            // The array is spread, so each table name becomes a separate vararg argument.
            6 -> (operand1 as MultiInstanceInvalidationClient).invalidationTracker.notifyObserversByTableNames(
                *(operand2 as Array<String>)
            )
            // The finally block makes the executor schedule its next task even if this runnable
            // throws, so one failure does not stall the tasks queued after it.
            7 -> try { (operand1 as Runnable).run() } finally { (operand2 as TransactionExecutor).scheduleNext() }
            9 -> (operand1 as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper).callback
                .accept(operand2 as WindowLayoutInfo)
            10 -> {
                val worker = operand1 as WorkerWrapper
                val future = operand2 as ListenableFuture<*>
                // Propagates cancellation: the inner future is cancelled only when the wrapper's
                // result future already is.
                if (worker.mWorkerResultFuture.isCancelled()) {
                    future.cancel(true)
                }
            }
            11 -> {
                val listeners = operand1 as List<ConstraintListener<Any?>>
                val tracker = operand2 as ConstraintTracker<*>
                for (listener in listeners) {
                    // Each listener receives the tracker's current state, read once per listener.
                    listener.onConstraintChanged(tracker.state)
                }
            }
            12 -> {
                val worker = operand1 as WorkForegroundRunnable
                val future = operand2 as SettableFuture<Any?>
                // A cancelled outer future cancels the result; otherwise the result follows the
                // worker's foreground info future.
                if (!worker.mFuture.isCancelled()) {
                    future.setFuture(worker.mWorker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            13 -> {
                val worker = operand1 as ConstraintTrackingWorker
                val innerFuture = operand2 as ListenableFuture<ListenableWorker.Result>
                // Holding the worker's lock keeps the unmet check and the future update from
                // interleaving with a constraint change. Unmet constraints resolve the future to
                // Retry, while met ones forward the inner work's result.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        val future: SettableFuture<ListenableWorker.Result> = worker.future
                        future.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            // Opcodes 14 through 28 forward to static helpers that take operand1 as the receiver
            // and operand2 as the argument.
            14 -> com.applovin.impl.adview.a_2.r(
                operand1 as com.applovin.impl.adview.a_2,
                operand2 as AppLovinAd
            )
            15 -> com.applovin.impl.adview.a_2.n(
                operand1 as com.applovin.impl.adview.a_2,
                operand2 as WebView
            )
            16 -> com.applovin.impl.adview.a_2.e(
                operand1 as com.applovin.impl.adview.a_2,
                operand2 as MotionEvent
            )
            17 -> AppLovinAdServiceImpl.c(operand1 as AppLovinAdServiceImpl, operand2 as com.applovin.impl.p9)
            18 -> NativeCrashReporter.a(operand1 as NativeCrashReporter, operand2 as com.applovin.impl.sdk.e.b)
            19 -> com.applovin.impl.sdk.i.a(operand1 as com.applovin.impl.sdk.i, operand2 as Activity)
            20 -> com.applovin.impl.sdk.i.d(operand1 as com.applovin.impl.sdk.i, operand2 as String)
            21 -> com.applovin.impl.sdk.j.j(
                operand1 as com.applovin.impl.sdk.j,
                operand2 as AppLovinSdkInitializationConfiguration
            )
            22 -> com.applovin.impl.sdk.k.b(operand1 as com.applovin.impl.sdk.k, operand2 as AppLovinBidTokenCollectionListener)
            23 -> com.applovin.impl.sdk.l.a(operand1 as com.applovin.impl.sdk.l, operand2 as AppLovinBidTokenCollectionListener)
            24 -> com.applovin.impl.sdk.nativeAd.b.e(
                operand1 as com.applovin.impl.sdk.nativeAd.b,
                operand2 as AppLovinNativeAdImpl
            )
            // operand2 is cast to Long?, so a null value passes through to the helper.
            25 -> o.b(operand1 as o, operand2 as Long?)
            26 -> com.applovin.impl.sdk.s.d(operand1 as com.applovin.impl.sdk.s, operand2 as List<*>)
            27 -> com.applovin.impl.sdk.s.a(operand1 as com.applovin.impl.sdk.s, operand2 as String)
            28 -> com.applovin.impl.sdk.s.c(operand1 as com.applovin.impl.sdk.s, operand2 as GetTopicsRequest)
            else -> ImageViewUtils.c(operand1 as ImageView, operand2 as Bitmap)
        }
    }
}
