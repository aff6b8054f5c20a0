/*
 * Background task that renames a recording's file and its database entry, then reports the outcome
 * on the UI thread. Kind 0 serves the records-list presenter and any other kind serves the
 * recording presenter. Both look up the record by id, stop if a file with the new name already
 * exists, rename the file, and write an updated Record whose path points at the new file. If the
 * database update fails, the file is moved back so disk and database agree. Each outcome posts its
 * own numbered UI task, followed by a closing task; kind 0 posts the closing task on every path,
 * while the other kind posts it only when the record was found.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.recording.PresenterRunnable;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.io.File;

public final class RenameRecordTask implements Runnable {
    public final int kind;
    public final String extension;
    public final Contract.UserActionsListener listener;
    public final String newName;
    /**
     * Stored as a long but narrowed with an int cast for each lookup. An id above
     * Integer.MAX_VALUE would therefore wrap to a different id.
     */
    public final long recordId;

    public RenameRecordTask(Contract.UserActionsListener listener, long recordId, String newName, String extension, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.recordId = recordId;
        this.newName = newName;
        this.extension = extension;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String extension = this.extension;
        long recordId = this.recordId;
        Contract.UserActionsListener listener = this.listener;
        switch (kind) {
            case 0: {
                RecordsPresenter recordsPresenter = (RecordsPresenter) listener;
                String newName = this.newName;
                // A null record means no entry exists for this id; that case skips straight to the
                // not-found task.
                Record record = recordsPresenter.localRepository.getRecord((int) recordId);
                if (record != null) {
                    // The target name joins the new name and the extension with a dot, so
                    // "Meeting" and "m4a" give "Meeting.m4a". The file stays in the current file's
                    // directory.
                    String fileName = newName + "." + extension;
                    File file = new File(record.getPath());
                    File renamedFile = new File(StringBuilderUtil.appendAndBuild(new StringBuilder().append(file.getParentFile().getAbsolutePath()), File.separator, fileName));
                    // A clash with an existing file stops the rename before anything on disk or in
                    // the database changes.
                    if (renamedFile.exists()) {
                        AndroidUtils.runOnUiThread(new RecordsPresenterRunnable(recordsPresenter, 6));
                    } else if (recordsPresenter.fileRepository.renameFile(record.getPath(), newName, extension)) {
                        // Copies every field of the old record except the name and path. Id,
                        // timings, audio format data, bookmark, waveform state and amplitudes all
                        // carry over.
                        Record renamedRecord = new Record(record.getId(), newName, record.getDuration(), record.getCreated(), record.getAdded(), record.getRemoved(), renamedFile.getAbsolutePath(), record.getFormat(), record.getSize(), record.getSampleRate(), record.getChannelCount(), record.getBitrate(), record.isBookmarked(), record.isWaveformProcessed(), record.getAmps(), record.getListTime());
                        if (recordsPresenter.localRepository.updateRecord(renamedRecord)) {
                            AndroidUtils.runOnUiThread(new RecordRunnable(recordsPresenter, renamedRecord, 2));
                        } else {
                            AndroidUtils.runOnUiThread(new RecordsPresenterRunnable(recordsPresenter, 7));
                            // The error task is already posted. The file is then moved back to its
                            // old path, with up to three attempts; the chain stops at the first
                            // renameTo that succeeds.
                            if (renamedFile.exists() && !renamedFile.renameTo(file) && !renamedFile.renameTo(file)) {
                                renamedFile.renameTo(file);
                            }
                        }
                    } else {
                        AndroidUtils.runOnUiThread(new RecordsPresenterRunnable(recordsPresenter, 8));
                    }
                } else {
                    // With no record for this id, only the not-found task is posted, followed by
                    // the closing task below.
                    AndroidUtils.runOnUiThread(new RecordsPresenterRunnable(recordsPresenter, 9));
                }
                // Posted on every path of kind 0, after whichever result task came before it.
                AndroidUtils.runOnUiThread(new RecordsPresenterRunnable(recordsPresenter, 10));
                return;
            }
            default: {
                RecordingPresenter recordingPresenter = (RecordingPresenter) listener;
                String newName = this.newName;
                Record record = recordingPresenter.localRepository.getRecord((int) recordId);
                if (record != null) {
                    String fileName = newName + "." + extension;
                    File file = new File(record.getPath());
                    File renamedFile = new File(StringBuilderUtil.appendAndBuild(new StringBuilder().append(file.getParentFile().getAbsolutePath()), File.separator, fileName));
                    if (renamedFile.exists()) {
                        AndroidUtils.runOnUiThread(new RecordingTask(recordingPresenter, 4));
                    } else if (recordingPresenter.fileRepository.renameFile(record.getPath(), newName, extension)) {
                        // The new record is stored on the presenter before the database write, so
                        // the presenter keeps the renamed record even if the update then fails.
                        recordingPresenter.record = new Record(record.getId(), newName, record.getDuration(), record.getCreated(), record.getAdded(), record.getRemoved(), renamedFile.getAbsolutePath(), record.getFormat(), record.getSize(), record.getSampleRate(), record.getChannelCount(), record.getBitrate(), record.isBookmarked(), record.isWaveformProcessed(), record.getAmps(), record.getListTime());
                        if (recordingPresenter.localRepository.updateRecord(recordingPresenter.record)) {
                            // On success, the new name is passed on to the UI task.
                            AndroidUtils.runOnUiThread(new PresenterRunnable(recordingPresenter, newName, 4));
                        } else {
                            AndroidUtils.runOnUiThread(new RecordingTask(recordingPresenter, 5));
                            // Same rollback as kind 0: the error task is posted first, then up to
                            // three attempts move the file back.
                            if (renamedFile.exists() && !renamedFile.renameTo(file) && !renamedFile.renameTo(file)) {
                                renamedFile.renameTo(file);
                            }
                        }
                    } else {
                        AndroidUtils.runOnUiThread(new RecordingTask(recordingPresenter, 6));
                    }
                    // Posted only when the record was found. A missing record returns after
                    // posting task 8 alone.
                    AndroidUtils.runOnUiThread(new RecordingTask(recordingPresenter, 7));
                    return;
                }
                AndroidUtils.runOnUiThread(new RecordingTask(recordingPresenter, 8));
                return;
            }
        }
    }
}
