/*
 * Copies one record to a new place as part of a batch move and reports batch progress to
 * MoveRecordsService. Several callbacks share the IntRef counters: copiedPercent is the progress
 * of finished records, copied counts successes, and failed counts undone ones. Successful records
 * are also collected into list. Each finished record adds its share to copiedPercent, so the next
 * record's progress starts from there. Cancellation is read from the service through isCancelled.
 */
package unnamed

import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsService
import com.cyvara.audiorecorder.voicerecorder.data.database.Record
import com.cyvara.audiorecorder.voicerecorder.util.OnCopyListener
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Copy listener of one moved record. On success the record, whose path MoveRecordsTask already
 * changed, is stored and the old file deleted; otherwise the copy is removed and the old path
 * kept. [progress] is this record's share of the batch in percent.
 */
class MoveRecordsCallback(
    private val service: MoveRecordsService,
    private val progress: Float,
    private val copiedPercent: Ref.IntRef,
    private val copied: Ref.IntRef,
    private val record: Record,
    private val oldPath: String,
    private val failed: Ref.IntRef,
    private val list: ArrayList<Record>
) : OnCopyListener {

    override val isCancelled: Boolean
        get() = service.cancelled

    override fun onProgress(progress: Int) {
        // Overall percent is finished progress plus this record's part. With copiedPercent 40, a
        // share of 20 and a file at 50%, this gives 40 + 20 × 50 / 100 = 50.
        service.showProgress((copiedPercent.element + progress * this.progress / 100).toInt())
    }

    override fun onSuccess(message: String) {
        // The database is updated first. The old file is deleted only once the record points at
        // the new path.
        if (service.localRepository.updateRecord(record)) {
            File(oldPath).delete()
            copied.element++
            list.add(record)
        } else {
            undo()
        }
        // The share is added whether the update worked or not, so the bar still advances. toInt
        // drops fractions, so a 33.3 share adds 33.
        copiedPercent.element += progress.toInt()
    }

    override fun onFailure(message: String) {
        undo()
        copiedPercent.element += progress.toInt()
    }

    /**
     * A cancel undoes the copy but does not add this record's share to copiedPercent.
     */
    override fun onCanceled() = undo()

    private fun undo() {
        // record.path still holds the new path here, so the partial copy is deleted before the old
        // path is restored.
        File(record.path).delete()
        record.path = oldPath
        failed.element++
    }
}
