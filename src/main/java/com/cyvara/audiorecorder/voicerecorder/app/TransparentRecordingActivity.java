/*
 * The flow runs from onCreate through a permission request or askStorageOrRecord, then an optional
 * storage dialog, then record; onRequestPermissionsResult resumes the chain by request code.
 * record asks the file repository for a new record file and hands its path to RecordingService
 * with the start action, and the service does the recording.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.exception.CantCreateFileException;
import com.cyvara.audiorecorder.voicerecorder.exception.ErrorParser;

import unnamed.StoragePermissionClickListener;

/**
 * Invisible screen behind the widget's quick-record button: asks for the microphone (303) and,
 * when records go to public storage, for storage (404), then starts RecordingService and closes.
 * A refusal closes it without recording.
 */
public class TransparentRecordingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The microphone comes first; its grant continues in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 303);
        } else {
            askStorageOrRecord();
        }
    }

    private void askStorageOrRecord() {
        // Storage is asked only for records in public storage, and only where it can be granted (Q and lower).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ARApplication.getInjector().provideMainPresenter().isStoreDirPublic()
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // OK passes the dialog's positive button to StoragePermissionClickListener; Cancel, or
            // dismissing the dialog, closes the screen.
            StoragePermissionClickListener ask = new StoragePermissionClickListener(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.desc_storage_permission_required)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ask.onClick(((AlertDialog) d).getButton(w)))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> finish())
                    .setOnCancelListener(d -> finish())
                    .show();
        } else {
            record();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as from an interrupted request, counts as a refusal, and any single
        // denied permission also closes the screen.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            finish();
        } else if (requestCode == 303) {
            askStorageOrRecord();
        } else if (requestCode == 404) {
            record();
        }
    }

    private void record() {
        try {
            // Asks the file repository for the new record's file; a CantCreateFileException is
            // shown as a toast and no recording starts.
            String path = ARApplication.getInjector().provideFileRepository().provideRecordFile().getAbsolutePath();
            startService(new Intent(this, RecordingService.class)
                    .setAction(RecordingService.ACTION_START_RECORDING_SERVICE)
                    .putExtra(RecordingService.EXTRAS_KEY_RECORD_PATH, path));
        } catch (CantCreateFileException e) {
            Toast.makeText(this, ErrorParser.parseException(e), Toast.LENGTH_LONG).show();
        }
        // The screen closes in every case, whether or not a recording was started.
        finish();
    }
}
