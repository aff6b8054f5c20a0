/*
 * Routes file-list clicks and lost-record reports to the screen passed in as fragment. A
 * lost-record report is forwarded as a list of Record objects. An item click loads the record onto
 * the activity and logs an event. It then either opens the trim screen or checks the storage or
 * media permission that the Android version needs before opening the editor.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.cyvara.audiorecorder.voicerecorder.app.ext.hasReadMediaAudioPermission
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking
import com.cyvara.audiorecorder.voicerecorder.app.trim.TrimRecordActivity
import com.cyvara.audiorecorder.voicerecorder.data.database.OnRecordsLostListener

/**
 * fragment is typed Any and cast on each call: to ChooseFileContact.View for lost records and to
 * ChooseFileActivity for clicks. A wrong type throws ClassCastException.
 */
class ChooseFileCallbacks(val fragment: Any) : FileAdapter.OnItemLongClickListener,
    FileAdapter.ItemClickListener, OnRecordsLostListener {

    /**
     * Elements that aren't Record are dropped, and a null list is passed on as null.
     */
    override fun onLostRecords(lostRecords: List<*>?) {
        (fragment as ChooseFileContact.View).showRecordsLostMessage(lostRecords?.filterIsInstance<com.cyvara.audiorecorder.voicerecorder.data.database.Record>())
    }


    override fun onItemIdClick(id: Long) {
        val activity = fragment as ChooseFileActivity
        // The Long id is narrowed to Int, so ids above Int.MAX_VALUE wrap. The loaded record is
        // stored on the activity.
        activity.record = activity.presenter.localRepository.getRecord(id.toInt())

        FirebaseTracking.logEvent(
            activity,
            "CHOOSE_FILE_CLICK_ITEM"
        )

        // recordType 5 opens the trim screen with the record as the "LIST_ITEM" extra, and no
        // permission is checked on this path.
        if (activity.recordType == 5) {

            val intent = Intent(activity, TrimRecordActivity::class.java)
            intent.putExtra("LIST_ITEM", activity.record)
            activity.startActivity(intent)

        } else {

            // Android 13 and later need READ_MEDIA_AUDIO, requested with code 1112. When it is
            // missing, this method does not open the editor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (activity.hasReadMediaAudioPermission()) {

                    activity.checkAdThenOpenEditor()
                } else {
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.READ_MEDIA_AUDIO),
                        1112
                    )
                }
            } else {

                // Android 10 and earlier need both read and write storage permissions, while
                // Android 11 and 12 need only read. A missing one requests
                // ChooseFileActivity.PERMISSIONS with code 1.
                val hasStoragePermission = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasStoragePermission) {

                    activity.requestPermissions(
                        ChooseFileActivity.PERMISSIONS,
                        1
                    )
                } else {

                    activity.checkAdThenOpenEditor()
                }
            }
        }
    }
}
