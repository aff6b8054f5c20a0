// Contract of the file browser: the audio files of the app's record folders.
package com.cyvara.audiorecorder.voicerecorder.app.browser;

import android.content.Context;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;

import java.util.List;

public interface FileBrowserContract {

    /**
     * showProgress, hideProgress and showError come from Contract.View; these calls add list and
     * import updates.
     */
    interface View extends Contract.View {
        void showImportProgress();

        void hideImportProgress();

        /**
         * The activity appends this name to its confirmation toast.
         */
        void onRecordImported(String name);

        void showEmpty();

        void hideEmpty();

        void showRecords(List<RecordInfo> records);

        /**
         * The path picks the row to drop and is compared with equals.
         */
        void onRecordDeleted(String path);
    }

    interface UserActionsListener extends Contract.UserActionsListener<View> {
        /** 1 = the app's private folder, 0 = the public one. */
        void selectDir(int dirType, Context context);

        /**
         * The presenter keeps only the application context of the Context it is given.
         */
        void loadFiles(Context context);

        void importAudioFile(RecordInfo info);

        void deleteRecordFile(RecordInfo info);
    }
}
