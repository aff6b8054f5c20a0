/*
 * Imports one audio file as a record. It reads the file's info with AudioDecoder, inserts a new
 * Record through the presenter's local repository, makes it the active record in both the
 * presenter and prefs, and then posts a DecodeRecordTask to the presenter's background queue.
 * SecurityException, OutOfMemoryError and IllegalStateException are logged and reported through a
 * PresenterTask run on the UI thread; any other exception propagates.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import java.io.File;
import java.util.Date;

import timber.log.Timber;

class ImportRecordTask implements Runnable {
    public final ChooseFilePresenter presenter;
    public final File file;

    public ImportRecordTask(final ChooseFilePresenter presenter, final File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            final RecordInfo info = AudioDecoder.readRecordInfo(this.file);
            long duration = info.duration;
            // The name comes from FileUtil.removeFileExtension applied to the file name, and a
            // negative duration is stored as 0. The file's last-modified time and the current time
            // fill the two time fields; the path is the absolute one; the format, size, sample
            // rate, channel count and bitrate come from the decoded info. The trailing int array
            // is zero-filled, with a length of ARApplication.getBufferSize().
            Record insertedRecord = new Record(
                    -1, FileUtil.removeFileExtension(this.file.getName()),
                    (duration < 0L) ? 0L : duration,
                    this.file.lastModified(), new Date().getTime(),
                    Long.MAX_VALUE, this.file.getAbsolutePath(),
                    info.format, info.size, info.sampleRate, info.channelCount, info.bitrate, false, false,
                    new int[ARApplication.getBufferSize()]);
            insertedRecord = this.presenter.localRepository.insertRecord(insertedRecord);
            // Assigned before the null check, so a null result from insertRecord also clears the
            // active record; prefs and decoding are touched only when the insert returned a
            // record.
            this.presenter.activeRecord = insertedRecord;
            if (insertedRecord != null) {
                final long activeRecord = insertedRecord.getId();
                this.presenter.prefs.setActiveRecord(activeRecord);
                this.presenter.backgroundQueue.post(new DecodeRecordTask(this, insertedRecord));
            }
        }
        catch (SecurityException ex) {
            Timber.e(ex);
            AndroidUtils.runOnUIThread(new PresenterTask(this, 0));
        }
        catch (OutOfMemoryError | IllegalStateException ex2) {
            Timber.e(ex2);
            AndroidUtils.runOnUIThread(new PresenterTask(this, 1));
        }
    }
}
