/*
 * Shows the tools screen as a fragment, whose host activity must implement
 * BottomNavigationCallback or onAttach throws. onCreateView inflates the top native ad and three
 * entries: voice-to-text, the file chooser when labels exist, and an audio import. It fetches the
 * shared listener; onStart binds it and onDestroy unbinds it. Unlike the activity form, a finished
 * import only hands the Uri to the listener and opens no other screen, and the fragment has no
 * bottom bar of its own. Of the view callbacks only decodeRecord does work, starting DecodeService
 * with the fragment's context.
 */
package com.cyvara.audiorecorder.voicerecorder.app.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.IntArrayList;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFileActivity;
import com.cyvara.audiorecorder.voicerecorder.app.home.BottomNavigationCallback;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingContract;
import com.cyvara.audiorecorder.voicerecorder.app.voicetotext.VoiceToTextActivity;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class ToolsFragment extends Fragment implements RecordingContract.View {
    /**
     * Set in onCreateView; onStart uses it, so the view must be created before the fragment
     * starts, as the normal fragment order ensures.
     */
    public RecordingContract.UserActionsListener userActionsListener;

    public OneNativeContainer nativeAdContainer;

    public LinearLayout voiceToTextLayout;
    public LinearLayout chooseFileLayout;
    public LinearLayout importLayout;


    /**
     * The host activity, cast and stored in onAttach.
     */
    public BottomNavigationCallback navigationCallback;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // 11 is the request code used when picking an audio file to import
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // The picked Uri is only passed on for import; no screen change follows here.
            userActionsListener.importAudioFile(getContext(), returnIntent.getData());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host type is checked at attach time, so a wrong host fails at once with a message
        // naming it.
        if (context instanceof BottomNavigationCallback) {
            navigationCallback = (BottomNavigationCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement BottomNavigationCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tool, container, false);
        nativeAdContainer = view.findViewById(R.id.nativeAdContainer);
        voiceToTextLayout = view.findViewById(R.id.voice_to_text_layout);
        chooseFileLayout = view.findViewById(R.id.choose_file_layout);
        importLayout = view.findViewById(R.id.import_layout);
        LinearLayout premiumButton = view.findViewById(R.id.premiumButton);
        // getContext() is cast to AppCompatActivity, so the host must be one; the ad follows the
        // fragment's lifecycle, not the view's.
        new AdManager((AppCompatActivity) getContext(), getLifecycle(), "").initNativeTopHome(nativeAdContainer,  R.layout.layout_ad_native_top);

        // This must run before onStart, which binds this view to the listener.
        userActionsListener = ARApplication.injector.getUserActionsListener();

        voiceToTextLayout.setOnClickListener(v -> {
            Intent startIntent = new Intent(getContext(), VoiceToTextActivity.class);
            startActivity(startIntent);
        });
        chooseFileLayout.setOnClickListener(v -> {
            // An empty label list only shows a short toast, and the chooser is not opened.
            if (userActionsListener.getLabels().size() > 0) {
                Intent startIntent = new Intent(getContext(), ChooseFileActivity.class);
                startActivity(startIntent);
            } else {
                Toast.makeText(getContext(), R.string.message_no_labels_cut, Toast.LENGTH_SHORT).show();
            }
        });
        importLayout.setOnClickListener(v -> {
            // Import an audio file through the system document picker
            Intent importIntent = new Intent();
            importIntent.setType("audio/*");
            importIntent.addCategory(Intent.CATEGORY_OPENABLE);
            importIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            try {
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 11.
                startActivityForResult(importIntent, 11);
            } catch (ActivityNotFoundException ex) {
                // With no app to handle the picker, the error is only logged.
                Timber.e(ex);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The shared listener is let go with the fragment (a stopped one is rebound in onStart), unless
     * a screen that took over has bound it since. It is fetched again, as a fragment restored
     * detached has not set its field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super, so the fragment is fully torn down before the listener lets it go.
        ARApplication.injector.getUserActionsListener().unbindView(this);
    }

    @Override
    public void onStart() {
        // Binding on each start takes the listener back from any screen that bound it while this
        // one was stopped.
        userActionsListener.bindView(this);
        super.onStart();
    }

    @Override
    public void waveFormToStart() {

    }

    @Override
    public void showListLabel(String label) {

    }

    @Override
    public void showInformation(@NonNull String message) {

    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showError(int errorId) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showName(String name) {

    }

    @Override
    public void showWaveForm(int[] loudness, long duration, long elapsedTime) {

    }

    @Override
    public void showDuration(String duration) {

    }

    @Override
    public void onPlayProgress(long mills, int progress, long duration) {

    }

    @Override
    public void onRecordingProgress(long mills, int amplitude) {

    }

    @Override
    public void updateRecordingView(IntArrayList data, long duration) {

    }

    @Override
    public void showRecordingProgress(String progress) {

    }

    @Override
    public void showOptionsMenu() {

    }

    @Override
    public void hideOptionsMenu() {

    }

    @Override
    public void showPlayPause() {

    }

    @Override
    public void showPlayStart(boolean isPause) {

    }

    @Override
    public void showPlayStop() {

    }

    @Override
    public void showRecordingStart() {

    }

    @Override
    public void showRecordingPause() {

    }

    @Override
    public void showRecordingResume() {

    }

    @Override
    public void showRecordingStop() {

    }

    @Override
    public void showRecordsLostMessage(List<Record> recordsLost) {

    }

    @Override
    public void showImportStart() {

    }

    @Override
    public void hideImportProgress() {

    }

    @Override
    public void showNewRecord() {

    }

    @Override
    public void resetAllFlag() {

    }

    @Override
    public void decodeRecord(int id) {
        // getContext() is null once the fragment is detached, so this call needs the fragment to
        // be attached when the listener asks for a decode.
        DecodeService.Companion.startDecode(id, getContext());
    }

    @Override
    public void saveRecord(Record record) {

    }

    @Override
    public void startPlaybackService(final String path) {

    }

    @Override
    public void askRecordingNewName(final long recordId, final File file, final boolean renameRecord) {

    }

    @Override
    public void updateLabelView(String label, int messageId) {

    }

    @Override
    public void hideRecordProcessing() {

    }

    @Override
    public void askDeleteRecordForever() {

    }

    @Override
    public void keepScreenOn(boolean enable) {

    }

    /**
     * Empty like the other callbacks; downloads are not handled here.
     */
    @Override
    public void downloadRecord(Record record) {

    }
}
