/*
 * A single Runnable that does three jobs, picked by type, with target and argument cast to a
 * different class for each type, so a caller must pair them as the switch expects. Type 1 does the
 * slow work: it reads the chosen directory, builds a RecordInfo for each file and then posts a
 * type 2 task to the UI thread. The type 2 task puts that list or the empty state on the view.
 * Type 0 reports a finished import. Each UI step checks the presenter's view for null first, so a
 * result that arrives after the view is gone is dropped.
 */
package com.cyvara.audiorecorder.voicerecorder.app.browser;

import android.content.Context;

import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * type 0: import finished, type 1: load directory files in background,
 * any other type: show the loaded files.
 */
public final class FileBrowserTask implements Runnable {
    public final int type;
    /**
     * A MyHandler for type 0 and a FileBrowserPresenter for any other type.
     */
    public final Object target;
    /**
     * A RecordInfo for type 0, a Context for type 1 and a List of RecordInfo for any other type.
     */
    public final Object argument;

    public FileBrowserTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final FileBrowserPresenter.MyHandler myHandler = (FileBrowserPresenter.MyHandler)target;
                final RecordInfo info = (RecordInfo)argument;
                FileBrowserPresenter p = myHandler.presenter;
                if (p.view != null) {
                    p.view.hideImportProgress();
                    p.view.onRecordImported(info.name);
                }
                break;
            }
            case 1: {
                final FileBrowserPresenter presenter = (FileBrowserPresenter)target;
                final Context context = (Context)argument;
                File[] files;
                // 1: private app directory
                if (presenter.dirType == 1) {
                    files = presenter.fileRepository.getPrivateDirFiles(context);
                } else {
                    files = presenter.fileRepository.getPublicDirFiles();
                }
                List<RecordInfo> list = new ArrayList<>();
                // A null file array gives an empty list, so the view still gets its empty state
                // and not a crash.
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        final String path = files[i].getAbsolutePath();
                        Record record = presenter.recordRepository.findRecordByPath(path);
                        // Each file is decoded here and also looked up by absolute path, so the
                        // time grows with the number of files. This is why type 1 is meant for a
                        // background thread.
                        RecordInfo info = AudioDecoder.readRecordInfo(files[i]);
                        // Marks whether the file already has a matching Record, so the view can
                        // tell imported files from new ones.
                        info.inDatabase = record != null;
                        list.add(info);
                    }
                }
                // Only the view part of the work goes to the UI thread. The list is handed over
                // whole, and the background loop keeps no reference to it.
                AndroidUtils.runOnUIThread(new FileBrowserTask(2, presenter, list));
                break;
            }
            default: {
                final FileBrowserPresenter presenter = (FileBrowserPresenter)target;
                final List<RecordInfo> list = (List<RecordInfo>)argument;
                if (presenter.view != null) {
                    presenter.view.hideProgress();
                    // An empty list, whether from an empty directory or a null file array, shows
                    // the empty state in place of the records.
                    if (list.isEmpty()) {
                        presenter.view.showEmpty();
                    } else {
                        presenter.view.showRecords(list);
                        presenter.view.hideEmpty();
                    }
                }
                break;
            }
        }
    }
}
