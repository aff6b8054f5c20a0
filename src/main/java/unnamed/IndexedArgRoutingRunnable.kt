/*
 * Packs a deferred action with two untyped arguments and an integer index into a Runnable,
 * choosing the action by a separate selector. run() casts the arguments for each branch. The index
 * serves as a request code for result dispatch, as a record id in the decode and trash branches,
 * and elsewhere is passed through unchanged. The app-side branches update a record after decoding,
 * push loaded records to a presenter's view and delete trashed files, scheduling follow-up work on
 * the UI thread.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.cyvara.audiorecorder.voicerecorder.Mapper
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService
import com.cyvara.audiorecorder.voicerecorder.app.DecodeServiceListener
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFileContact
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFilePresenter
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashPresenter
import com.cyvara.audiorecorder.voicerecorder.data.FileRepository
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository
import com.cyvara.audiorecorder.voicerecorder.data.database.Record
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity

/** Runs the deferred action selected by [kind] with the stored arguments and index. */
class IndexedArgRoutingRunnable(
    val item: Any?,
    val index: Int,
    val otherItem: Any?,
    val kind: Int
) : Runnable {

    /**
     * Lets callers pass otherItem before index; it only reorders the values for the primary
     * constructor.
     */
    constructor(item: Any?, otherItem: Any?, index: Int, kind: Int) : this(item, index, otherItem, kind)

    /**
     * Casts are unchecked, so mismatched argument types fail only when run. Selectors outside 0 to
     * 9 fall to the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val registry = item as ActivityResultRegistry
                val result = otherItem as ActivityResultContract.SynchronousResult<*>
                // Delivers a result that was known without launching anything, under request code
                // index.
                registry.dispatchResult(index, result.value)
            }
            1 -> {
                val registry = item as ActivityResultRegistry
                val e = otherItem as IntentSender.SendIntentException
                // Reports a failed IntentSender launch as result code 0, RESULT_CANCELED, with an
                // intent carrying the exception under the contract's extra key. The caller sees it
                // through the normal result path.
                registry.dispatchResult(
                    index, 0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                )
            }
            // Reads the writer's private diagnostics callback by reflection, then passes it index
            // and otherItem.
            2 -> (DeviceProfileWriter::class.java.getDeclaredField("mDiagnostics").apply { isAccessible = true }.get(item) as ProfileInstaller.DiagnosticsCallback).onResultReceived(index, otherItem)
            3 -> (item as ProfileInstaller.DiagnosticsCallback).onResultReceived(index, otherItem)
            4 -> MaxAdPlacer.c(item as MaxAdPlacer, index, otherItem as Collection<*>)
            5 -> {
                val service = item as DecodeService
                val data = otherItem as IntArray
                // Every field is copied except two: the flag after isBookmarked becomes true and
                // the waveform is replaced by the decoded data.
                val repository: LocalRepository = service.localRepository
                val record = repository.getRecord(index)
                // An unknown record id skips the update, but the listener is still notified before
                // the service stops.
                if (record != null) {
                    val updated = Record(
                        record.id, record.name, record.duration,
                        record.created, record.added, record.removed, record.path,
                        record.format, record.size, record.sampleRate, record.channelCount,
                        record.bitrate, record.isBookmarked, true, data, record.listTime
                    )
                    service.localRepository.updateRecord(updated)
                }
                val listener: DecodeServiceListener? = service.decodeListener
                listener?.onDecodingFinished()
                service.stop()
            }
            6 -> {
                val presenter = item as ChooseFilePresenter
                val records = otherItem as List<*>
                // A null view drops the loaded records silently. Otherwise records are shown
                // first, then progress is hidden and the update and load-finished callbacks fire,
                // in that order.
                val view: ChooseFileContact.View? = presenter.view
                if (view != null) {
                    view.showRecords(index, Mapper.toListItems(records))
                    view.hideProgress()
                    view.onListUpdated()
                    view.onLoadFinished()
                }
            }
            7 -> {
                val presenter = item as RecordsPresenter
                val records = otherItem as List<*>
                val view: RecordsContract.View? = presenter.view
                if (view != null) {
                    // Appends to the existing list rather than replacing it.
                    view.appendRecords(index, Mapper.toListItems(records))
                    presenter.view.hideProgress()
                    presenter.view.onListUpdated()
                    presenter.view.onLoadFinished()
                }
            }
            8 -> {
                val presenter = item as TrashPresenter
                val path = otherItem as String
                val fileRepository: FileRepository = presenter.fileRepository
                // A successful deletion removes the trash entry for id index and posts
                // RestoreRecordTask with selector 2. The failure runnable is posted only when both
                // deletion attempts fail.
                val deleted = fileRepository.deleteRecordFile(path)
                val localRepository: LocalRepository = presenter.localRepository
                if (deleted) {
                    localRepository.removeFromTrash(index)
                    AndroidUtils.runOnUIThread(RestoreRecordTask(presenter, index, 2))
                } else if (fileRepository.deleteRecordFile(path)) {
                    // Second attempt after a failed deletion
                    localRepository.removeFromTrash(index)
                    AndroidUtils.runOnUIThread(RestoreRecordTask(presenter, index, 2))
                } else {
                    AndroidUtils.runOnUIThread(TrashRunnable(presenter, 1))
                }
            }
            9 -> com.huawei.hms.audioeditor.sdk.s.h.b(
                item as com.huawei.hms.audioeditor.sdk.s.h,
                otherItem as ByteArray,
                index
            )
            else -> AudioExportActivity.a1(item as AudioExportActivity, index, otherItem as String)
        }
    }
}
