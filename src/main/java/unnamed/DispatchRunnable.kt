/*
 * Holds one long and two untyped values. When run, it casts the untyped values to the types that
 * the chosen branch expects and then calls that branch's handler. The first constructor always
 * sets type 6, which falls to the else branch. The other two take type directly and differ in
 * parameter order and in followUp's declared type. If a value does not match the type its branch
 * expects, the cast fails with ClassCastException inside run, not at construction.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.applovin.impl.tb
import com.applovin.impl.wq
import com.applovin.impl.yl
import com.cyvara.audiorecorder.voicerecorder.IntArrayList
import com.cyvara.audiorecorder.voicerecorder.app.Contract
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordOperation
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsPresenter
import com.cyvara.audiorecorder.voicerecorder.app.view.RecordingWaveformView
import com.cyvara.audiorecorder.voicerecorder.data.database.Record
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.facebook.appevents.internal.ActivityLifecycleTracker

// Runs one of several deferred actions; type selects which.
class DispatchRunnable : Runnable {
    /**
     * Any value other than 0 to 5 runs the else branch.
     */
    val type: Int
    /**
     * Passed to every branch as its long argument; type 3 reads it as a record id, and type 5
     * hands it to updateRecordingProgress.
     */
    val delayMillis: Long
    val followUp: Any?
    val extra: Any?

    constructor(delayMillis: Long, followUp: String?, extra: Context?) {
        type = 6
        this.delayMillis = delayMillis
        this.followUp = followUp
        this.extra = extra
    }

    constructor(followUp: Contract.UserActionsListener<*>?, delayMillis: Long, extra: Any?, type: Int) {
        this.type = type
        this.followUp = followUp
        this.delayMillis = delayMillis
        this.extra = extra
    }

    constructor(followUp: Any?, extra: Any?, delayMillis: Long, type: Int) {
        this.type = type
        this.followUp = followUp
        this.extra = extra
        this.delayMillis = delayMillis
    }

    override fun run() {
        when (type) {
            0 -> tb.f(followUp as tb?, extra as Context?, delayMillis)
            1 -> wq.a_2.c(followUp as wq.a_2?, extra, delayMillis)
            2 -> yl.a(followUp as yl?, extra as Thread?, delayMillis)
            3 -> {
                val presenter = followUp as RecordsPresenter
                val callback = extra as RecordsContract.Callback?
                val record: Record? = presenter.localRepository.getRecord(delayMillis.toInt())
                // Whatever getRecord returned, null included, is stored on the presenter before
                // either follow-up task is chosen.
                presenter.currentRecord = record
                Log.d("record", "${presenter.currentRecord}")
                if (record != null) {
                    AndroidUtils.e(PresenterRecordTask(presenter, record, 7, callback))
                } else {
                    AndroidUtils.e(RecordOperation(3, presenter, callback))
                }
            }
            4 -> SettingsPresenter.handleLoadedData(followUp as SettingsPresenter?, delayMillis, extra as List<*>?)
            5 -> {
                val view = followUp as RecordingWaveformView
                val ratios = extra as IntArrayList
                // The old amplitudes are cleared first so the list ends up holding only values
                // derived from ratios.
                view.displayedAmplitudes.clear()
                view.dataSize = ratios.size
                view.updateRecordingProgress(view.dataSize, delayMillis)
                // Number of samples that fit into half of the view width
                val visibleSamples = (view.viewWidth / 2 * view.samplesPerPixel).toInt()
                val total = ratios.size
                val amplitudes = view.displayedAmplitudes
                val max = 32767
                // Only the newest visibleSamples values are kept: with 1000 values and 300
                // visible, indices 700 to 999 are used.
                if (total > visibleSamples) {
                    for (i2 in total - visibleSamples until total) {
                        // Each value is scaled so that 32767 maps to half the view height: with a
                        // view height of 400, 16384 becomes about 100.
                        amplitudes.add((ratios[i2].toDouble() * ((view.viewHeight / 2).toFloat() / max)).toInt())
                    }
                } else {
                    var i3 = 0
                    while (i3 < total) {
                        amplitudes.add((ratios[i3].toDouble() * ((view.viewHeight / 2).toFloat() / max)).toInt())
                        i3++
                    }
                }
                // requestLayout schedules a new layout pass for the view once the amplitude list
                // has changed.
                view.requestLayout()
            }
            else -> ActivityLifecycleTracker.b(delayMillis, followUp as String?, extra as Context?)
        }
    }
}
