/*
 * Runs one of ten deferred actions on an untyped target, with arg as the shared integer input.
 * Being a Runnable, it can be posted and run later. Types 0–3, 8 and any other value forward arg
 * to a callback or helper of the target's class. Types 4–6 look up a record by id arg: 4 queues
 * waveform work or skips decoding, 5 delivers a record list on the UI thread, and 6 starts
 * playback and updates screen state. Type 7 uses reflection on SideSheetBehavior to settle the
 * sheet.
 */
package unnamed

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFilePresenter
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsViewModel
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.google.android.material.sidesheet.SideSheetBehavior
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.Audio3dRemixPanelFragment
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, selected by [type], on [target] with [arg].
 */
class SwitchRunnable4(private val arg: Int, private val type: Int, private val target: Any) : Runnable {
    /**
     * Each branch casts target unchecked, so a type and target that don't match throw
     * ClassCastException when run() executes, not at construction.
     */
    override fun run() {
        when (type) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(arg)
            1 -> com.applovin.impl.adview.a_2.f(target as com.applovin.impl.adview.a_2, arg)
            2 -> com.applovin.impl.sdk.f.b(target as com.applovin.impl.sdk.f.a_2, arg)
            3 -> MaxAdPlacer.a(target as MaxAdPlacer, arg)
            4 -> {
                val service = target as DecodeService
                val dataLen = Ref.LongRef()
                val record = service.localRepository.getRecord(arg)
                if (record != null) {
                    val duration = record.duration / 1000
                    // The stored duration is divided by 1000 and then compared with 7,200,000. For
                    // example, 90,000 becomes 90 and is decoded, while 7,200,000,000 or more skips
                    // decoding.
                    if (duration < 720 * 10000L) {
                        val visualization = service.waveformVisualization
                        // The lambda reads arg and dataLen.element only when the worker invokes
                        // it, not when it is posted.
                        visualization.worker.post(
                            PairArgRunnable(5, record.path, { audioLen: Int, height: Int, peakHeight: Float, highPeakHeight: Float ->
                                service.createWaveformBitmap(audioLen, height, peakHeight, highPeakHeight, arg, dataLen.element)
                            })
                        )
                    } else {
                        service.skipDecode()
                    }
                } else {
                    service.skipDecode()
                }
            }
            5 -> {
                val presenter = target as ChooseFilePresenter
                val order = presenter.prefs.recordsOrder
                presenter.localRepository.getRecords(arg, order).let { records ->
                    AndroidUtils.runOnUiThread {
                        if (presenter.isMounted()) {
                            presenter.view!!.updateRecordsList(records, order)
                        }
                    }
                }
            }
            6 -> {
                val model = target as MoveRecordsViewModel
                val record = model.localRepository.getRecord(arg)
                if (record != null && record.path != null) {
                    val state = model.screenState
                    // The loop has no break, so the last record with id arg wins, and newIndex
                    // stays -1 if none matches. For ids [3, 7, 9] and arg 7, newIndex is 1.
                    var index = 0
                    var newIndex = -1
                    val it = state.value.records.iterator()
                    while (it.hasNext()) {
                        if (it.next().id == arg) {
                            newIndex = index
                        }
                        index++
                    }
                    model.setScreenState(
                        state.value.copy(
                            currentPlayingId = arg,
                            currentPlayingItem = newIndex
                        )
                    )
                    // Screen state is set before the play panel, and playback starts only after
                    // both are updated.
                    model.setPlayPanelState(
                        model.playPanelState.value.copy(
                            filePath = record.path,
                            title = record.name,
                            duration = record.duration / 1000,
                            amps = record.amps
                        )
                    )
                    val player = model.player
                    val str = record.path
                    player.play(str)
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val sideSheetBehavior = target as SideSheetBehavior<View>
                // Reads the private viewRef field by reflection, which throws if that field is
                // absent. A cleared reference makes this branch do nothing.
                val updateSheetPosition = (SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }.get(sideSheetBehavior) as java.lang.ref.WeakReference<*>).get()
                if (updateSheetPosition != null) {
                    // Invokes the private startSettling with the sheet view, arg and false.
                    SideSheetBehavior::class.java.getDeclaredMethod("startSettling", View::class.java, Int::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(sideSheetBehavior, updateSheetPosition, arg, false)
                }
            }
            8 -> AudioExportActivity.e1(target as AudioExportActivity, arg)
            else -> Audio3dRemixPanelFragment.n(target as Audio3dRemixPanelFragment, arg)
        }
    }
}
