/*
 * Runs the tools screen: a native ad on top, a bottom bar that switches to the list or record
 * screens, and three entries that open voice-to-text, open the file chooser when labels exist, or
 * pick an audio file to import. The screen is a RecordingContract.View for the listener shared
 * through ARApplication.injector. onCreate must fetch that listener before onStart binds it, and
 * onDestroy unbinds it. Of the view callbacks only decodeRecord does work, handing the record id
 * to DecodeService; the rest are empty. The back key shows an exit dialog and does not call super,
 * so it never finishes the screen by itself.
 */
package com.cyvara.audiorecorder.voicerecorder.app.tool;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.BaseAppAdsActivity;
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.IntArrayList;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFileActivity;
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingContract;
import com.cyvara.audiorecorder.voicerecorder.app.voicetotext.VoiceToTextActivity;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class ToolsActivity extends BaseAppAdsActivity implements RecordingContract.View {
    /**
     * Fetched once in onCreate from the shared injector; bindView and unbindView pass this screen
     * so the listener knows which view to talk to.
     */
    public RecordingContract.UserActionsListener userActionsListener;

    public BottomNavigationView bottomNavigation;
    public OneNativeContainer nativeAdContainer;

    /**
     * Holds whichever intent this screen last started for navigation; it is replaced on each tab
     * switch or finished import.
     */
    public Intent navigationIntent;
    public LinearLayout voiceToTextLayout;
    public LinearLayout chooseFileLayout;
    public LinearLayout importLayout;

    /**
     * Created in onCreate; onBackPressed relies on it being set.
     */
    public OneDialogExitAdsUtils exitDialog;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // 11 is the request code used when picking an audio file to import
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // The picked document's Uri goes to the listener for import, then the list screen
            // opens; a cancelled picker returns another result code and nothing happens.
            userActionsListener.importAudioFile(getApplicationContext(), returnIntent.getData());
            navigationIntent = new Intent(this, ListActivity.class);
            startActivity(navigationIntent);
        }
    }

    @Override
    public void onBackPressed() {
        exitDialog.showDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        // The exit dialog is tied to this activity's lifecycle.
        exitDialog = new OneDialogExitAdsUtils(this, getLifecycle(), "");
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        voiceToTextLayout = findViewById(R.id.voice_to_text_layout);
        chooseFileLayout = findViewById(R.id.choose_file_layout);
        importLayout = findViewById(R.id.import_layout);
        LinearLayout premiumButton = findViewById(R.id.premiumButton);

        // The AdManager uses this activity's lifecycle and fills the top container with the native
        // ad layout.
        new AdManager(this, getLifecycle(), "").initNativeTopHome(nativeAdContainer,  R.layout.layout_ad_native_top);

        // This must run before onStart, which calls bindView on this field.
        userActionsListener = ARApplication.injector.getUserActionsListener();

        // A null tint list shows the menu icons in their own colors rather than tinted.
        bottomNavigation.setItemIconTintList(null);
        // Zero enter and exit animations make tab switches instant, and
        // overridePendingTransition(0, 0) after each start applies the same.
        final ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(this, 0, 0);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_list:
                    navigationIntent = new Intent(this, ListActivity.class);
                    // REORDER_TO_FRONT brings an existing ListActivity forward instead of stacking
                    // a new copy.
                    navigationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(navigationIntent, activityOptions.toBundle());
                    overridePendingTransition(0, 0);
                    return true;
                case R.id.action_record:
                    navigationIntent = new Intent(this, HomeActivity.class);
                    navigationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(navigationIntent, activityOptions.toBundle());
                    overridePendingTransition(0, 0);
                    return true;
            }
            // Any other item returns false, so the bar does not mark it as selected.
            return false;
        });

        voiceToTextLayout.setOnClickListener(v -> {
            Intent startIntent = new Intent(this, VoiceToTextActivity.class);
            startActivity(startIntent);
        });
        chooseFileLayout.setOnClickListener(v -> {
            // An empty label list only shows a short toast, and the chooser is not opened.
            if (userActionsListener.getLabels().size() > 0) {
                Intent startIntent = new Intent(this, ChooseFileActivity.class);
                startActivity(startIntent);
            } else {
                Toast.makeText(this, R.string.message_no_labels_cut, Toast.LENGTH_SHORT).show();
            }
        });
        importLayout.setOnClickListener(v -> {
            // Import an audio file through the system document picker
            Intent importIntent = new Intent();
            importIntent.setType("audio/*");
            importIntent.addCategory(Intent.CATEGORY_OPENABLE);
            importIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            // If no app can handle ACTION_OPEN_DOCUMENT, the exception is only logged and the tap
            // has no visible effect.
            try {
                startActivityForResult(importIntent, 11);
            } catch (ActivityNotFoundException ex) {
                Timber.e(ex);
            }
        });

    }

    @Override
    public void onStart() {
        // Binding before super.onStart lets the listener reach this view as soon as the screen
        // starts.
        userActionsListener.bindView(this);
        // Index 1 is the second bottom item; it is checked again on every start, so the bar shows
        // it as selected whenever this screen returns.
        bottomNavigation.getMenu().getItem(1).setChecked(true);
        super.onStart();
    }

    /** The shared listener is let go, unless a screen that took over has bound it since. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        userActionsListener.unbindView(this);
    }

    /**
     * Recording and playback updates from the shared listener are ignored on this screen, so this
     * and the following callbacks are empty.
     */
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
        // The application context is passed, which outlives this activity.
        DecodeService.Companion.startDecode(id, getApplicationContext());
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
     * Empty like the other callbacks; this screen starts no downloads.
     */
    @Override
    public void downloadRecord(Record record) {

    }
}
