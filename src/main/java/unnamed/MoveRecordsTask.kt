/*
 * Moves one stored record by id. It shows the record's name in the progress notification, points
 * the record at its new file and posts a copy job to the service's copyTasks. The shared Ref
 * counters, progress and list are only handed on to MoveRecordsCallback, together with the old
 * path.
 */
package unnamed

import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsService
import com.cyvara.audiorecorder.voicerecorder.data.database.Record
import java.io.File
import kotlin.jvm.internal.Ref

class MoveRecordsTask(
    private val service: MoveRecordsService,
    private val recordId: Int,
    private val progress: Float,
    private val copiedPercent: Ref.IntRef,
    private val copied: Ref.IntRef,
    private val failed: Ref.IntRef,
    private val list: ArrayList<Record>
) : Runnable {

    override fun run() {
        // If no record has this id, the task does nothing and the counters stay unchanged.
        service.localRepository.getRecord(recordId)?.let { record ->
            val newFile = service.fileRepository.provideRecordFile(record.nameWithExtension)
            val recordName = record.name
            service.currentRecordName = recordName

            service.remoteViewsSmall.setTextViewText(
                R.id.notifyLinearMove_tvTaskName,
                service.resources.getString(R.string.moving, recordName)
            )
            service.notificationManager.notify(
                106,
                service.builder.build()
            )

            // The old path must be read before path is overwritten, since both the source File and
            // the callback need it.
            val oldPath = record.path
            record.path = newFile.absolutePath
            val sourceRecord = File(oldPath)
            val callback = MoveRecordsCallback(
                service,
                progress,
                copiedPercent,
                copied,
                record,
                oldPath,
                failed,
                list
            )
            service.copyTasks.post(
                ActionRunner(
                    service,
                    sourceRecord,
                    newFile,
                    callback,
                    6
                )
            )
        }
    }
}
