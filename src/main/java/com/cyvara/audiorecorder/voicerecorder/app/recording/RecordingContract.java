/*
 * Defines the two sides of the recording screen. The View lists what the presenter drives:
 * recording and playback state, waveform and progress, labels, import progress, rename and delete
 * prompts. UserActionsListener lists what the view asks of the presenter. Both extend the shared
 * Contract interfaces, which also supply members used elsewhere, such as showError and the
 * parameterless unbindView. The two default methods here only forward to other members.
 */
package com.cyvara.audiorecorder.voicerecorder.app.recording;

import android.content.Context;
import android.net.Uri;

import com.cyvara.audiorecorder.voicerecorder.IntArrayList;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.RecorderContract;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface RecordingContract {

    interface View extends Contract.View {
        void showOptionsMenu();

        void hideOptionsMenu();

        void showDuration(String duration);

        void showRecordingStart();

        void showRecordingPause();

        void showRecordingResume();

        void showRecordingStop();

        void showName(String name);

        void showPlayStart(boolean reverse);

        /**
         * data holds the amplitudes to draw. Callers pass 0 as currentDuration to show the start,
         * or the player position while playing.
         */
        void showWaveForm(int[] data, long duration, long currentDuration);

        void waveFormToStart();

        void showPlayStop();

        void showPlayPause();

        void showInformation(String information);

        void showRecordingProgress(String duration);

        void hideRecordProcessing();

        void onRecordingProgress(long mills, int amplitude);

        /**
         * From the record refresh this receives the play position, the computed progress value and
         * the duration divided by 1000.
         */
        void onPlayProgress(long mills, int playbackProgress, long playbackDuration);

        void showNewRecord();

        void startPlaybackService(final String name);

        void askDeleteRecordForever();

        void updateRecordingView(IntArrayList data, long duration);

        void showListLabel(String label);

        void updateLabelView(String label, int position);

        void resetAllFlag();

        void decodeRecord(int progress);

        void askRecordingNewName(long recordId, File file, boolean isImported);

        void keepScreenOn(boolean enable);

        void showImportStart();

        void hideImportProgress();

        void saveRecord(Record newRecord);

        void showRecordsLostMessage(List<Record> records);

        void downloadRecord(Record record);

        /**
         * The empty default lets implementations skip the welcome screen without overriding it.
         */
        default void startWelcomeScreen() {
        }
    }

    interface UserActionsListener extends Contract.UserActionsListener<View> {
        /** Unbinds only while view is the one bound: a screen that takes over binds before the one it replaces goes. */
        void unbindView(View view);

        Boolean isRecordingPaused();

        Boolean getIsShowSaveRecordingInter();

        boolean shouldShowGuide();

        void setKeepScreenOn(boolean isKeepScreenOn);

        void pauseOrResumeRecording(Context context);

        void addLabel(Long time);

        void playFrom(long from);

        ArrayList<Long> getRecordIds();

        void attachRecorder(RecorderContract.Recorder recorder);

        boolean isStoreDirPublic();

        void importRecordFile(File file);

        void saveLabels(String labels);

        /**
         * Unlike the parameterless stopRecording below, this form takes the labels text and a
         * delete flag.
         */
        void stopRecording(String labels, boolean delete);

        void downloadRecord();

        void setAskToRenameAfterStopRecording(boolean ask);

        void enableProgressUpdates();

        void resetRecording();

        void askToDiscardRecording();

        void pausePlayback();

        /**
         * The service-connection callback calls this after hiding the record-processing indicator.
         */
        void stopRecording();

        void markGuideShown();

        void askToRenameRecord();

        void seekTo(final int progress);

        /**
         * Renames the record of this id to name; the extension comes from the record file path.
         */
        void saveNewRecord(String name, long id, String path);

        File getRecordFile(String name);

        /**
         * Declared with a raw ArrayList type, so callers get no element type from this signature.
         */
        ArrayList getLabels();

        void togglePlayback();

        String getRecordName();

        void loadAds(Context context);

        Boolean getIsShowEqualizerInter();

        Boolean getIsShowRateApp();

        Boolean getIsShowRecordInter();

        Boolean getIsShowTrimInter();

        Boolean getIsShowVoiceToTextInter();

        Boolean getIsShowVoiceFXInter();

        Boolean getIsShowEffectInter();

        Boolean getIsShowMasterEditInter();

        void openSettings(Context context);
        void openEqualizer(Context context);

        void disableProgressUpdates();

        void importAudioFile(Context context, Uri uri);

        void renameRecord(String name, long id, String path);

        void resetPlayback(boolean reset);

        ArrayList<Long> getTimeStampUser();

        /**
         * Returns exactly what getRecordIds returns, typed as a List.
         */
        default List<Long> getRecordings() {
            return getRecordIds();
        }

        /**
         * Calls the parameterless unbindView inherited from Contract.UserActionsListener, not the
         * one-argument form declared above, which checks which view is bound.
         */
        default void onViewStopped() {
            unbindView();
        }
    }
}
