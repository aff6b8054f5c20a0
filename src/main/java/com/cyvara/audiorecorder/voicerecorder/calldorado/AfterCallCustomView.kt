/*
 * A floating recording panel for the Calldorado after-call screen that drives a shared recording
 * presenter. getRootView inflates the layout, binds the four buttons and attaches this object to
 * the presenter as its RecordingContract.View. It must run before any other member, because the
 * presenter, repository and buttons are lateinit. A record tap first passes the audio and storage
 * permission checks, then tells the presenter to pause or resume and sends a start intent to
 * RecordingService. The presenter's show… callbacks switch which buttons are visible, and most
 * other view callbacks are left empty.
 */
package com.cyvara.audiorecorder.voicerecorder.calldorado

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.IntArrayList
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.PlaybackService
import com.cyvara.audiorecorder.voicerecorder.app.RecordingService
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingContract
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder
import com.cyvara.audiorecorder.voicerecorder.data.FileRepository
import com.cyvara.audiorecorder.voicerecorder.data.database.Record
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

class AfterCallCustomView @JvmOverloads constructor(
    val context: Context
) : CalldoradoCustomView(context), View.OnClickListener, RecordingContract.View {

    /**
     * Set in getRootView. The companion helpers also reach it through view.presenter, so calling
     * them before the root view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: RecordingContract.UserActionsListener
    private lateinit var fileRepository: FileRepository

    private lateinit var btnDeleteRecord: ImageView
    private lateinit var btnList: ImageView
    private lateinit var btnRecord: ImageView
    private lateinit var btnRecordingStop: ImageView

    /**
     * Only this request code leads to startRecordingService in onRequestPermissionsResult. The
     * storage request uses 404, which that method ignores.
     */
    val REQ_CODE_RECORD_AUDIO = 303

    /**
     * Fetches the presenter and repository from the injector on each call. It then inflates the
     * layout into the superclass's relativeViewGroup and routes all four button clicks to onClick.
     */
    override fun getRootView(): View {
        presenter = ARApplication.getInjector().provideMainPresenter()
        fileRepository = ARApplication.getInjector().provideFileRepository()

        val root =
            View.inflate(context, R.layout.recording_dialog_float, relativeViewGroup) as RelativeLayout
        btnDeleteRecord = root.findViewById(R.id.iv_delete_record)
        btnList = root.findViewById(R.id.iv_list)
        btnRecordingStop = root.findViewById(R.id.iv_stop)
        btnRecord = root.findViewById(R.id.btn_record_voice)

        btnRecord.setOnClickListener(this)
        btnRecordingStop.setOnClickListener(this)
        btnList.setOnClickListener(this)
        btnDeleteRecord.setOnClickListener(this)

        // Attached after the buttons are bound, because presenter callbacks such as
        // showRecordingStart write to those lateinit fields.
        presenter.attachView(this)

        return root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_record_voice -> {
                // The && short-circuits, so the storage check and its dialog run only once audio
                // permission is granted. A tap therefore starts at most one permission flow.
                if (checkRecordPermission2() && checkStoragePermission2()) {
                    presenter.pauseOrResumeRecording(context)
                    // Sent on every permitted tap, including taps that pause.
                    startRecordingService()
                }
            }

            // Below API 26 this branch does nothing, so the stop button has no effect there.
            R.id.iv_stop -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Same call as askDeleteRecordForever, except for the second argument, which is
                // false here.
                presenter.stopRecording("", false)
            }

            R.id.iv_list -> {
                val intent = Intent(context, ListActivity::class.java)
                intent.putExtra("SELECTED_TAB", 1)
                this.startActivity(intent)
            }

            R.id.iv_delete_record -> presenter.askToDiscardRecording()
        }
    }


    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it starts a request and
     * returns false, so onClick skips recording on this tap.
     */
    private fun checkRecordPermission2(): Boolean {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // With an Activity host, the grant result comes back through
            // onRequestPermissionsResult with REQ_CODE_RECORD_AUDIO.
            if (getCalldoradoContext() != null && getCalldoradoContext() is Activity) {
                ActivityCompat.requestPermissions(
                    getCalldoradoContext() as Activity,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    REQ_CODE_RECORD_AUDIO
                )
            } else {
                // A non-Activity context cannot request permissions, so RecordingActivity is
                // opened instead. Starting an activity from such a context needs
                // FLAG_ACTIVITY_NEW_TASK. A failure is sent to Crashlytics and the method still
                // returns false.
                try {
                    val intent = Intent(context, RecordingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            return false
        }
        return true
    }

    /**
     * Storage permission is only demanded while presenter.isStoreDirPublic() is true. Otherwise
     * this returns true even if storage is denied.
     */
    private fun checkStoragePermission2(): Boolean {
        // Check if permission granted or not
        if (presenter.isStoreDirPublic() && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is made only from the dialog's confirm callback, so dismissing the
            // dialog requests nothing.
            if (getCalldoradoContext() != null && getCalldoradoContext() is Activity) {
                AndroidUtils.showDialog(
                    getCalldoradoContext() as Activity,
                    R.string.warning,
                    R.string.desc_storage_permission_required,
                    false
                ) {
                    ActivityCompat.requestPermissions(
                        getCalldoradoContext() as Activity, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 404
                    )
                }
            } else {
                val intent = Intent(context, RecordingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            // The user has to tap record again after granting, because a 404 result does not start
            // the service.
            return false
        }

        return true
    }


    /**
     * Recording in progress: the pause icon shows, stop is usable and the list button is hidden.
     */
    override fun showRecordingStart() {
        btnRecord.setImageResource(R.drawable.ic_recording_pause)
        btnRecordingStop.visibility = View.VISIBLE
        btnRecordingStop.isEnabled = true
        btnList.visibility = View.INVISIBLE
        btnList.isEnabled = false
    }

    override fun showRecordingResume() {
        btnRecord.setImageResource(R.drawable.ic_recording_pause)
        btnRecordingStop.visibility = View.VISIBLE
        btnRecordingStop.isEnabled = true
        btnList.visibility = View.INVISIBLE
        btnList.isEnabled = false
    }

    /**
     * The idle state, which restores the start icon and the list button and hides stop.
     */
    override fun showRecordingStop() {
        btnRecord.setImageResource(R.drawable.ic_recording_start)
        btnRecordingStop.visibility = View.INVISIBLE
        btnRecordingStop.isEnabled = false
        btnList.visibility = View.VISIBLE
        btnList.isEnabled = true
    }

    override fun showRecordingPause() {
        btnRecord.setImageResource(R.drawable.ic_recording_start_when_paused)
        btnRecordingStop.visibility = View.VISIBLE
        btnRecordingStop.isEnabled = true
        btnList.visibility = View.INVISIBLE
        btnList.isEnabled = true
    }

    override fun updateRecordingView(data: IntArrayList?, duration: Long) {

    }

    override fun resetAllFlag(){

    }

    override fun waveFormToStart() {

    }

    override fun saveRecord(tempRecord: Record?) {
    }

    override fun showNewRecord() {

    }

    override fun showError(resId: Int) {
    }

    override fun showMessage(resId: Int) {
    }

    override fun showInformation(s: String?) {
    }

    override fun hideProgress() {
    }

    override fun hideImportProgress() {
    }

    override fun onPlayProgress(id: Long, length: Int, progress: Long) {

    }

    override fun showPlayStart(updateProgress: Boolean) {

    }

    override fun showPlayPause() {

    }

    override fun showPlayStop() {

    }

    override fun showProgress() {

    }

    override fun showImportStart() {
    }

    override fun keepScreenOn(on: Boolean) {
    }

    /**
     * One of the few playback callbacks that acts here; it hands the path to PlaybackService.
     */
    override fun startPlaybackService(filePath: String?) {
        PlaybackService.start(context, filePath)
    }

    override fun showOptionsMenu() {
    }

    override fun hideOptionsMenu() {
    }

    override fun showDuration(s: String?) {
    }

    override fun showName(s: String?) {
    }

    override fun decodeRecord(recordId: Int) {
    }

    fun openFile(record: Record?) {

    }

    fun shareRecord(record: Record?) {

    }

    override fun downloadRecord(record: Record?) {

    }

    override fun showWaveForm(waveForm: IntArray?, position: Long, duration: Long) {

    }


    /**
     * The rename prompt is shown whatever the flags are; pausedRecord is passed on to the dialog.
     */
    override fun askRecordingNewName(recordId: Long, rawFile: File?, pausedRecord: Boolean) {

        setRecordName(recordId, rawFile, pausedRecord)
    }


    override fun onRecordingProgress(mills: Long, amp: Int) {
    }

    override fun showRecordingProgress(s: String?) {

    }


    /**
     * Name and location come from the raw file. A name differing only in letter case counts as
     * unchanged, so only the toast is shown and saveNewRecord is not called. The checkbox maps
     * checked to not asking again.
     */
    private fun setRecordName(recordId: Long, rawFile: File?, pausedRecord: Boolean) {
        // A null rawFile throws NullPointerException here, before any dialog appears.
        val info = AudioDecoder.readRecordInfo(rawFile!!)

        // Arguments: the initial name, the paused flag, the confirm callback, an empty cancel
        // callback and, as the trailing lambda, the checkbox listener. Example: if info.name is
        // "Rec 1" and the user enters "rec 1", equals with ignoreCase is true, so only the toast
        // shows.
        AndroidUtils.showRenameDialog(
            getCalldoradoContext(),
            info.name, pausedRecord,
            { newName ->
                if (!info.name.equals(newName, true)) {
                    presenter.saveNewRecord(newName, recordId, info.location)
                } else {
                    Toast.makeText(
                        getCalldoradoContext(), "Save record successful", Toast.LENGTH_SHORT
                    ).show()
                }
            },
            { })
        { _, isChecked -> presenter.setAskToRenameAfterStopRecording(!isChecked) }
    }

    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException. Confirming
     * the dialog only turns keep-screen-on off through the presenter.
     */
    fun askDeleteRecord(name: String?) {
        AndroidUtils.showDialogWithIcon(
            context as Activity,
            R.drawable.outline_warning_amber_24,
            context.getString(R.string.warning),
            context.getString(R.string.desc_delete_temporary_file, name)
        ) { presenter.setKeepScreenOn(false) }
    }

    override fun askDeleteRecordForever() {
        if (context == null) {
            return
        }

        // The second argument is true here, unlike the stop button's false.
        presenter.stopRecording("", true)
    }

    override fun executeOnResume() {
        super.executeOnResume()

        Log.d(TAG, "excuteOnResume()")
    }

    override fun executeOnStop() {
        super.executeOnStop()
        // The only lifecycle hook that tells the presenter anything; the others just log.
        presenter.onViewStopped()
        Log.d(TAG, "excuteOnStop()")
    }

    override fun executeOnPause() {
        super.executeOnPause()
        Log.d(TAG, "excuteOnPause()")
    }

    /**
     * A null grantResults throws at the !! check. Only the first entry is read, which for the
     * storage request is WRITE_EXTERNAL_STORAGE.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray?
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted permission request delivers an empty result array
        if (grantResults!!.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQ_CODE_RECORD_AUDIO) {
                Log.i(TAG, "Permission granted")
                // Only the service is started here. presenter.pauseOrResumeRecording is not
                // called, unlike the onClick path.
                startRecordingService()
            }
        } else {
            Log.d(TAG, "Permission failed")
        }

    }

    override fun startWelcomeScreen() {
    }


    fun showRecordInfo(recordInfo: RecordInfo?) {
    }

    /**
     * The output path comes from fileRepository.provideRecordFile() and is passed under
     * "EXTRAS_KEY_RECORD_PATH" with a start action. Any exception, including one from a lateinit
     * repository that was never set, goes to Crashlytics instead of the caller.
     */
    fun startRecordingService() {
        try {
            val currentSavePath = fileRepository.provideRecordFile().absolutePath
            val intent = Intent(context, RecordingService::class.java)
            intent.action = "ACTION_START_RECORDING_SERVICE"
            intent.putExtra("EXTRAS_KEY_RECORD_PATH", currentSavePath)
            context.startService(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }


    /**
     * An overload taking a String, separate from the override showError(resId: Int).
     */
    fun showError(messageResId: String?) {
    }



    fun showRecordProcessing() {
    }


    override fun updateLabelView(record: String?, position: Int) {
    }

    override fun showListLabel(selectedLabel: String?) {
    }

    override fun showRecordsLostMessage(lostRecords: MutableList<Record>?) {
    }

    fun showMigratePublicStorageWarning() {
    }

    override fun hideRecordProcessing() {
    }


    fun showRateApp() {
    }

    companion object {
        const val TAG = "AftercallCustomView"

        // The lambdas above in the static form the unnamed helpers call.
        @JvmStatic
        fun onPrimaryClick(view: AfterCallCustomView, v: View?) {
            // Same request, permissions and code 404 as the confirm callback in
            // checkStoragePermission2. The cast throws if the Calldorado context is not an
            // Activity.
            ActivityCompat.requestPermissions(view.getCalldoradoContext() as Activity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 404)
        }

        @JvmStatic
        fun onSecondaryClick(view: AfterCallCustomView, v: View?) = view.presenter.setKeepScreenOn(false)

        @JvmStatic
        fun onNoOpClick(v: View?) {
        }

        @JvmStatic
        fun onDontAskAgainChanged(view: AfterCallCustomView, b: CompoundButton?, isChecked: Boolean) =
            view.presenter.setAskToRenameAfterStopRecording(!isChecked)

        /**
         * Same rule as the confirm lambda in setRecordName: a name equal ignoring case only shows
         * the toast.
         */
        @JvmStatic
        fun onRecordNameEntered(info: RecordInfo, view: AfterCallCustomView, recordId: Long, newName: String) {
            if (!info.name.equals(newName, true)) {
                view.presenter.saveNewRecord(newName, recordId, info.location)
            } else {
                Toast.makeText(view.getCalldoradoContext(), "Save record successful", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
