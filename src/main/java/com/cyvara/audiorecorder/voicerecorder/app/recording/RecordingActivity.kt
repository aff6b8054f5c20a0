/*
 * Runs the recording screen as the view side of a presenter contract. Button clicks, menu items,
 * permission results and seek gestures become presenter calls, and the presenter calls back
 * through the show and update methods to switch the screen between recording, paused, stopped and
 * playback layouts. The presenter is bound to this view in onStart and unbound in onStop, so its
 * callbacks reach the screen only between those two calls. Recording starts by sending the
 * recording service a fresh file path, after audio and storage checks whose grants return through
 * onRequestPermissionsResult by request code. Labels live in the adapter list, are mirrored onto
 * both waveform views, and are saved as one comma-separated string.
 */
package com.cyvara.audiorecorder.voicerecorder.app.recording

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.NonNull
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calldorado.Calldorado
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.OnAdsPopupListener
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.core.adslib.sdk.viewcustom.OneNativeContainer
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.ColorMap
import com.cyvara.audiorecorder.voicerecorder.DiffUtilCallBack
import com.cyvara.audiorecorder.voicerecorder.IntArrayList
import com.cyvara.audiorecorder.voicerecorder.Mapper
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.SingleChoiceLanguage
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService
import com.cyvara.audiorecorder.voicerecorder.app.DecodeServiceListener
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService
import com.cyvara.audiorecorder.voicerecorder.app.PlaybackService
import com.cyvara.audiorecorder.voicerecorder.app.RecordingService
import com.cyvara.audiorecorder.voicerecorder.app.list.DetailActivity
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking
import com.cyvara.audiorecorder.voicerecorder.app.view.RecordingWaveformView
import com.cyvara.audiorecorder.voicerecorder.app.view.WaveformViewNew
import com.cyvara.audiorecorder.voicerecorder.app.voicetotext.VoiceToTextActivity
import com.cyvara.audiorecorder.voicerecorder.app.welcome.WelcomeActivity
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.cyvara.audiorecorder.voicerecorder.data.database.Record
import com.cyvara.audiorecorder.voicerecorder.exception.CantCreateFileException
import com.cyvara.audiorecorder.voicerecorder.exception.ErrorParser
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.cyvara.audiorecorder.voicerecorder.util.AnimationUtil
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil
import com.cyvara.audiorecorder.voicerecorder.util.LocaleUtil
import com.cyvara.audiorecorder.voicerecorder.util.LogUtils
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils

import java.io.File
import java.util.ArrayList

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener

import timber.log.Timber

import unnamed.RecordingClickListener
import unnamed.NavigationClickListener
import unnamed.RenameRecordCallback
import unnamed.RecordingCheckedListener
import unnamed.RecordingTickRunnable
import unnamed.ThemeChangeListener
import unnamed.DeferredTask
import unnamed.DispatchRunnable

/**
 * Acts as the contract view and as the click listener for every button wired in onCreate. It also
 * receives the choice from the single-choice language dialog.
 */
class RecordingActivity : BaseAppAdsActivity(), RecordingContract.View, View.OnClickListener, SingleChoiceLanguage.SingleChoiceLanguageListener {
    /**
     * Time passed to presenter.addLabel and marked as the selected label on the recording waveform
     * when the label button is clicked.
     */
    var mFlingTime: Long = 0L
    /**
     * Horizontal shift in pixels for the play button when playback controls appear. The 75 is
     * replaced in onCreate by the space_rate_app dimension, which getDimension returns in pixels.
     */
    var mFlangeRange = 75f

    /**
     * Set by the save button. The guide's dismiss listener saves the recording only once this is
     * true.
     */
    var mOnPauseState = false

    /**
     * Playback waveform, shown after a recording stops. showRecordingStart and showRecordingStop
     * swap its visibility with the live recording waveform on the next line.
     */
    lateinit var mWaveFormView: WaveformViewNew
    lateinit var mRcWaveFormView: RecordingWaveformView
    lateinit var mTimeDuration: TextView
    lateinit var mWaveFormDuration: TextView
    lateinit var mWaveName: TextView
    lateinit var mDeleteDescripTion: TextView
    lateinit var mSaveDescripTion: TextView
    lateinit var mHoldScreenDescription: TextView
    lateinit var mIsOnThisAppDescription: TextView
    lateinit var mPlayButton: ImageButton
    lateinit var mPauseButton: ImageButton
    lateinit var mRenameButton: ImageButton
    lateinit var mDeleteButton: ImageButton
    lateinit var mLabelButton: ImageButton
    lateinit var mListRecordButton: ImageButton
    lateinit var mOptionPause: ImageButton
    lateinit var mProgressBar: ProgressBar
    lateinit var mSeekBar: SeekBar
    /**
     * Processing layout that is hidden when the bound decode service reports finish or error, or
     * when the service goes away.
     */
    lateinit var mLayoutAlertSave: LinearLayout
    lateinit var mLayoutStopError: RelativeLayout
    lateinit var mRecyclerViewLabel: RecyclerView
    /**
     * Target view that the guide highlights when it is built in onCreate.
     */
    lateinit var mLayoutPermission: LinearLayout
    /**
     * Shared presenter taken from the application object in onCreate. Listeners created earlier in
     * onCreate read it only when they fire, which is after the assignment.
     */
    lateinit var mPresenter: RecordingContract.UserActionsListener
    lateinit var mLabelMainAdapter: LabelMainAdapter
    /**
     * Keep-or-delete confirm dialog, rebuilt on every onStart. It stays null before the first
     * onStart, and then askDeleteRecordForever shows nothing.
     */
    var mAlertSaveRecord: AlertDialog? = null
    /**
     * Built in onCreate only when the guide is due. showRecordingPause attaches it to the window's
     * decor view, and onStop dismisses it.
     */
    var mGuideView: GuideView? = null

    lateinit var mColorMap: ColorMap

    lateinit var mFileRepository: FileRepositoryImpl

    /**
     * Added to the shared color map's listener list in onCreate and removed in onDestroy. Without
     * the removal, the shared list would keep a reference to this destroyed activity.
     */
    lateinit var mThemeChangeListener: ThemeChangeListener

    var mNativeContainer: OneNativeContainer? = null

    lateinit var mBannerContainer: OneBannerContainer

    /**
     * Created in onCreate. Later calls use !!, so they rely on onCreate having run first.
     */
    var mAdManager: AdManager? = null

    /**
     * Both result launchers are registered while the activity is being constructed, which the
     * activity result API requires before the activity starts. The overlay-settings result calls
     * into the library only when drawing over other apps is allowed. The multiple-permission
     * result has an empty handler.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Settings.canDrawOverlays(this)) {
                Calldorado.e(this)
            }
        }
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        }
    }

    /**
     * Cancelling the language dialog keeps the current language.
     */
    override fun onCancel() {}

    /**
     * Stores the chosen index through the application context, applies that locale to this
     * context, then restarts the app so every screen is rebuilt in the new language.
     */
    override fun onLanguageSelected(position: Int) {
        PrefsImpl.getInstance(ARApplication.getInstance().getApplicationContext()).setPositionLanguage(position)
        LocaleUtil.wrapContextWithLanguage(this);
        LocaleUtil.restartApp(this)
    }

    /**
     * Returns true only when microphone permission is already granted. Otherwise it starts a
     * request with code 303 and returns false at once. The grant arrives later in
     * onRequestPermissionsResult, which runs the storage check and then starts recording. If
     * starting the request throws, the error is logged and false is still returned.
     */
    fun checkRecordPermission(): Boolean {
        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)) {
            try {
                requestPermissions(
                    arrayOf(android.Manifest.permission.RECORD_AUDIO), 303
                )
            } catch (e: Exception) {
                LogUtils.log(e)
            }
            return false
        }
        return true
    }

    /**
     * Storage permission is only enforced while records are stored in the public folder. Otherwise
     * this returns true without checking, and the warning dialog is shown only on the blocking
     * path.
     */
    fun checkStoragePermission(): Boolean {
        if (mPresenter.isStoreDirPublic() && PackageManager.PERMISSION_GRANTED != checkSelfPermission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            AndroidUtils.showDialog(this,
                R.string.dialog_warning_storage_permission,
                R.string.dialog_title_storage_permission,
                false,
                RecordingClickListener(this, 0))
            return false
        }
        return true
    }

    /**
     * Shows the dialog built in onStart and logs the discard event. Before the first onStart
     * nothing happens, and nothing is logged.
     */
    override fun askDeleteRecordForever() {
        val dialog = mAlertSaveRecord
        if (dialog != null) {
            dialog.show()
            FirebaseTracking.logEvent(this, "SHOW_DISCARD_RECORDING")
        }
    }

    /**
     * Reads the file's audio info so the rename dialog opens prefilled with the current name. The
     * record id and that info go to the rename callback.
     */
    override fun askRecordingNewName(recordId: Long, file: File, fromButton: Boolean) {
        val info = AudioDecoder.readInfo(file)
        val dateName = RenameRecordCallback(this, info, recordId, 1)
        val listener = RecordingClickListener(this, 1)
        val checkboxCallback = RecordingCheckedListener(this)
        AndroidUtils.showRenameDialog(this, info.name, dateName, listener, checkboxCallback)
    }

    /**
     * Adds a comma and space after every label except the last. For the labels a, b and c the
     * result is "a, b, c". An empty list gives an empty string, which the save and delete paths
     * then pass on as the label value.
     */
    fun joinLabels(): String {
        val items = mLabelMainAdapter.labels
        var result = StringBuilder()
        for (i in items.indices) {
            result.append(items[i])
            if (i != (items.size - 1)) {
                result.append(", ")
            }
        }
        return result.toString()
    }

    /**
     * Opens the system document picker for any audio type under request code 11, and the chosen
     * URI comes back in onActivityResult. If no app can handle the intent, an error toast is shown
     * instead.
     */
    fun openFilePicker() {
        val intent = Intent()
        intent.type = "audio/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.action = Intent.ACTION_OPEN_DOCUMENT

        try {
            startActivityForResult(intent, 11)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            showError(R.string.error_no_file_manager_installed)
        }
    }

    /**
     * Asks the file repository for a new record file and sends its absolute path to the recording
     * service with the start action. If the file cannot be created, the exception is turned into
     * an error message and the service is not started.
     */
    fun startRecordingService() {
        try {
            val path = mFileRepository.provideRecordFile().absolutePath
            val intent = Intent(applicationContext, RecordingService::class.java)
            intent.action = "ACTION_START_RECORDING_SERVICE"
            intent.putExtra("EXTRAS_KEY_RECORD_PATH", path)
            startService(intent)
        } catch (e: CantCreateFileException) {
            showError(ErrorParser.parseException(e))
        }

    }

    /**
     * Decoding is handed to the decode service with the application context, so the work is not
     * tied to this activity instance.
     */
    override fun decodeRecord(id: Int) {
        DecodeService.startDecode(id, applicationContext)
    }

    /**
     * Storage permission is requested only for records under the app directory, only below Android
     * 13, and only when both read and write are missing. Any other path is downloaded immediately.
     * The grant for code 407 is handled in onRequestPermissionsResult.
     */
    override fun downloadRecord(record: Record) {
        // A record counts as being under the app directory when its path contains that directory's
        // absolute path as a substring.
        if (record.getPath().contains((FileUtil.getAppDir().absolutePath))) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && PackageManager.PERMISSION_GRANTED != checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && PackageManager.PERMISSION_GRANTED != checkSelfPermission(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    407
                )
            } else {
                DownloadService.startDownload(applicationContext, record.getPath())
            }
        } else
            DownloadService.startDownload(applicationContext, record.getPath())
    }

    override fun hideImportProgress() {

    }

    override fun hideOptionsMenu() {

    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * INVISIBLE keeps the alert's space in the layout, so the views around it do not shift when it
     * hides. This also runs from decode service callbacks.
     */
    override fun hideRecordProcessing() {
        mLayoutAlertSave.visibility = View.INVISIBLE
    }

    /**
     * Prevents a second welcome screen for the same activity instance. It is not saved in any
     * state, so a recreated activity can open the welcome screen again.
     */
    private var welcomeShown = false

    override fun startWelcomeScreen() {
        if (welcomeShown) return
        welcomeShown = true
        startActivity(Intent(this, WelcomeActivity::class.java))
    }

    /**
     * Toggles the window flag that keeps the display awake while this window is visible.
     */
    override fun keepScreenOn(on: Boolean) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onNoOp() {

    }

    /**
     * Only a successful picker result under code 11 is forwarded, and its URI goes to the
     * presenter for import with the application context. The !! assumes that a successful result
     * always carries data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            mPresenter.importAudioFile(applicationContext, resultData!!.data)
        }
    }


    /**
     * super is not called, so back never finishes this activity from here. Discarding the
     * recording is asked only while recording is paused.
     */
    override fun onBackPressed() {
        // The pause-or-resume call runs first. The discard dialog and the delete event follow only
        // when the presenter reports that recording is paused after that call.
        mPresenter.pauseOrResumeRecording(this)
        if (mPresenter.isRecordingPaused()) {
            mPresenter.askToDiscardRecording()
            FirebaseTracking.logEvent(this, "RECORDING_DELETE")
        }
    }

    /**
     * Dispatches on view id for every button wired in onCreate. Ids that are not listed fall
     * through to the empty else branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Shows the seek bar, the duration and the hint text before deciding whether playback
            // may start.
            R.id.button_play -> {
                mSeekBar.visibility = View.VISIBLE
                mWaveFormDuration.visibility = View.VISIBLE
                mIsOnThisAppDescription.visibility = View.VISIBLE
                var recordName = mPresenter.getRecordName()
                if (FileUtil.isFileInPublicStorage(applicationContext, recordName)) {
                    // From Android Q, a file in public storage gets a confirm dialog. Below Q,
                    // both storage permissions are requested under 406, and that grant calls
                    // togglePlayback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The name is formatted into the message and then made bold on the
                        // assumption that it ends the message: the span runs from message length
                        // minus name length to the end. For a 30-character message and an
                        // 8-character name, characters 22 to 30 are bold. When the name is null,
                        // an empty name is formatted and no span is set.
                        val msg = getString(R.string.msg_confirm_rename, recordName ?: "")
                        val spannable = SpannableString(msg)
                        recordName?.let {
                            spannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                msg.length - it.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        val ok = getString(R.string.dialog_message_storage_permission_accept)
                        // This branch only shows the dialog, whose OK button goes to
                        // NavigationClickListener(8). Playback does not start here.
                        AndroidUtils.showSimpleDialog(this, getString(R.string.dialog_title_storage_permission_aos_10), null, ok, spannable, -1, true,
                            NavigationClickListener(8), null)
                    } else {
                        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && PackageManager.PERMISSION_GRANTED != checkSelfPermission(
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            requestPermissions(
                                arrayOf(
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                                ),
                                406
                            )
                        } else {
                            // Once playback is toggled, the discard button is hidden and disabled,
                            // its caption is reset to discard, and the label button is enabled
                            // again. The branch for files outside public storage repeats these
                            // exact steps.
                            mPresenter.togglePlayback()
                            mDeleteButton.visibility = View.INVISIBLE
                            mDeleteButton.isEnabled = false
                            mDeleteDescripTion.setText(R.string.discard)
                            mLabelButton.visibility = View.VISIBLE
                            mLabelButton.isEnabled = true
                        }
                    }
                } else {
                    mPresenter.togglePlayback()
                    mDeleteButton.visibility = View.INVISIBLE
                    mDeleteButton.isEnabled = false
                    mDeleteDescripTion.setText(R.string.discard)
                    mLabelButton.visibility = View.VISIBLE
                    mLabelButton.isEnabled = true
                }

            }

            R.id.button_pause -> {
                // Both checks must pass. Because || short-circuits, storage is checked only once
                // audio is granted, and each failing check starts its own request or warning
                // dialog.
                if (!checkRecordPermission() || !checkStoragePermission()) {
                    return
                }
                FirebaseTracking.logEvent(this@RecordingActivity, "RECORDING_PAUSE_RESUME")
                // Clears labels from the list and from both waveform views, the same way
                // resetAllFlag does, so flags from the previous take do not appear on the next
                // one.
                mLabelMainAdapter.labels.clear()
                mLabelMainAdapter.notifyDataSetChanged()
                mRcWaveFormView.labelTimeStamps.clear()
                mRcWaveFormView.labelPoints.clear()
                mRcWaveFormView.selectedLabelTimeStamp = 0L
                mRcWaveFormView.invalidate()
                mWaveFormView.flagPositions.clear()
                mWaveFormView.labelPoints.clear()
                mWaveFormView.flagArr.clear()
                mWaveFormView.invalidate()
                mLabelButton.setImageResource(R.drawable.ic_save)
                // Hides the playback-only controls while recording is active.
                mSeekBar.visibility = View.INVISIBLE
                mWaveFormDuration.visibility = View.INVISIBLE
                mIsOnThisAppDescription.visibility = View.INVISIBLE
                // Toggles recording in the presenter and then sends the recording service a start
                // intent with a newly provided file path.
                mPresenter.pauseOrResumeRecording(applicationContext)
                startRecordingService()
            }
            // Sets mOnPauseState so that a later guide dismissal can save too. It then stops the
            // recording with the joined labels, logs the save and switches the label icon to its
            // outline.
            R.id.button_rename -> {
                mOnPauseState = true
                mPresenter.stopRecording(joinLabels(), false)
                FirebaseTracking.logEvent(this, "RECORDING_SAVE")
                mLabelButton.setImageResource(R.drawable.ic_save_out_line)
            }
            // Acts only while the presenter reports paused. It asks about discarding, clears the
            // label list and sets the selected label time to -1, a value no recorded time takes.
            R.id.button_option_pause -> {
                if (mPresenter.isRecordingPaused()) {
                    FirebaseTracking.logEvent(this, "RECORDING_DELETE")
                    mPresenter.askToDiscardRecording()
                    mLabelMainAdapter.labels.clear()
                    mRcWaveFormView.selectedLabelTimeStamp = -1L
                    mLabelMainAdapter.notifyDataSetChanged()
                }
            }

            R.id.option_pause -> {
                mPresenter.resetRecording()
            }
            // The record list opens only from onAdsClose, so it opens after the home popup closes.
            // The other two callbacks do nothing.
            R.id.menu_list_record -> {
                mAdManager!!.showPopupHome(object : OnAdsPopupListener {
                    override fun onAdsClose() {
                        startActivity(Intent(this@RecordingActivity, ListActivity::class.java))
                    }

                    override fun onReloadPopupAds() {

                    }

                    override fun onAdOpened() {

                    }
                })
            }
            // Works in practice only after showRecordingStop makes the name clickable. The paused,
            // resumed and start layouts turn clicking off again.
            R.id.text_name_wave -> {
                mPresenter.askToRenameRecord()
            }
            // The button is disabled for 950 ms, so taps closer together than that add a single
            // label. The Handler is created on the main thread, and the re-enable runs there too.
            // Then a label is added at mFlingTime, and that time is marked selected on the
            // recording waveform.
            R.id.button_label -> {
                mLabelButton.setEnabled(false)
                Handler().postDelayed(Runnable {
                    mLabelButton.setEnabled(true)
                }, 950)
                mPresenter.addLabel(mFlingTime)
                mRcWaveFormView.selectedLabelTimeStamp = mFlingTime
                FirebaseTracking.logEvent(this, "RECORDING_LABEL")
            }

            else -> {

            }
        }
    }

    /**
     * The theme must be set before super.onCreate and setContentView so that the inflated views
     * pick it up. View lookups, ads, the label list, listeners, the presenter and the guide follow
     * in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mColorMap = ARApplication.getInstance().colorMap
        setTheme(mColorMap.themeStyleRes)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording)
        AdsTestUtils.setFoceShowOpenBetaByApp(this, true)
        mAdManager = AdManager(this, lifecycle, "")

        mWaveFormView = findViewById(R.id.wave_form_view)
        mRcWaveFormView = findViewById(R.id.wave_form_record)
        mTimeDuration = findViewById(R.id.text_time)
        mWaveFormDuration = findViewById(R.id.text_duration)
        mHoldScreenDescription = findViewById(R.id.txt_hold_screen);
        mIsOnThisAppDescription = findViewById(R.id.txt_hold_screen_2)
        mWaveName = findViewById(R.id.text_name_wave)
        mDeleteDescripTion = findViewById(R.id.text_stop)
        mSaveDescripTion = findViewById(R.id.text_rename)
        mLabelButton = findViewById(R.id.button_label)
        mPlayButton = findViewById(R.id.button_play)
        mPauseButton = findViewById(R.id.button_pause)
        mRenameButton = findViewById(R.id.button_rename)
        mDeleteButton = findViewById(R.id.button_option_pause)
        mOptionPause = findViewById(R.id.option_pause)
        mListRecordButton = findViewById(R.id.menu_list_record)
        mLayoutAlertSave = findViewById(R.id.layout_alert_save)
        mProgressBar = findViewById(R.id.progress)
        mSeekBar = findViewById(R.id.play_seek_bar)
        mRecyclerViewLabel = findViewById(R.id.recycle_label)
        mLayoutStopError = findViewById(R.id.layout_stop_error)
        mLayoutPermission = findViewById(R.id.layout_permission)

        //ads
        mNativeContainer = findViewById(R.id.fl_native_midle)
        mBannerContainer = findViewById(R.id.fl_admod_banner)

        // Ads are set up only without an in-app purchase. The layout preference picks the slot: 0
        // hides both containers, 1 shows and loads the banner, and 2 shows and loads the native
        // ad. Any other value leaves the containers as inflated.
        if (!AdsTestUtils.isInAppPurchase(this)) {
            mAdManager!!.initPopupHome("")
            if (PrefsImpl.getInstance(this).layoutAds() == 0) {
                mNativeContainer!!.setVisibility(View.INVISIBLE)
                mBannerContainer.setVisibility(View.INVISIBLE)
            } else if (PrefsImpl.getInstance(this).layoutAds() == 1) {
                mNativeContainer!!.setVisibility(View.GONE)
                mBannerContainer.setVisibility(View.VISIBLE)
                mAdManager!!.initBannerOther(mBannerContainer, mBannerContainer.frameContainer)
            } else if (PrefsImpl.getInstance(this).layoutAds() == 2) {
                mNativeContainer!!.setVisibility(View.VISIBLE)
                mBannerContainer.setVisibility(View.GONE)
                mAdManager!!.initNativeTopHome(
                    mNativeContainer!!,
                    R.layout.layout_native_med
                )
            }
        }


        // Removing a label updates the adapter and then saves the rejoined string through the
        // presenter, so the stored labels match the visible list.
        val itemClickListener: LabelMainAdapter.ItemClick = object : LabelMainAdapter.ItemClick {
            override fun onPositionClick(position: Int) {
                mLabelMainAdapter.labels.removeAt(position)
                mLabelMainAdapter.notifyItemRemoved(position)
                mLabelMainAdapter.notifyItemChanged(position, mLabelMainAdapter.labels.size)
                mPresenter.saveLabels(joinLabels())
            }

            // Label text is read as a prefix, a colon, then seconds. The second colon-separated
            // piece has its leading zeros stripped, keeping a lone 0, and is parsed as a number.
            // For "Label:05" this gives 5.0, and playback pauses and seeks to 5000 ms. toInt drops
            // any fraction before the value is scaled.
            override fun onLabelClick(labelName: String?) {
                val getTimeLabel = labelName?.split(":")
                val timeDesTop = getTimeLabel?.get(1)?.replaceFirst("^0+(?!$)".toRegex(), "")
                val timeMs = timeDesTop!!.toDouble()
                mPresenter.pausePlayback()
                mPresenter.seekTo(timeMs.toInt() * 1000)
            }

        }
        mLabelMainAdapter = LabelMainAdapter()
            .apply {
                labels = arrayListOf()
                this.itemClick = itemClickListener
            }
        // With reverseLayout the first item sits at the bottom and later items stack above it, so
        // the most recently appended label appears at the top.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.reverseLayout = true
        mRecyclerViewLabel.adapter = mLabelMainAdapter
        mRecyclerViewLabel.layoutManager = layoutManager
        mTimeDuration.text = TimeUtils.formatTime(0)
        mLabelButton.visibility = View.VISIBLE
        mLabelButton.isEnabled = true
        mListRecordButton.isEnabled = true
        mDeleteButton.isEnabled = false
        mRenameButton.isEnabled = false
        mLabelButton.setOnClickListener(this)
        mPlayButton.setOnClickListener(this)
        mPauseButton.setOnClickListener(this)
        mRenameButton.setOnClickListener(this)
        mDeleteButton.setOnClickListener(this)
        mOptionPause.setOnClickListener(this)
        mListRecordButton.setOnClickListener(this)
        mLabelButton.setOnClickListener(this)
        mWaveName.setOnClickListener(this)
        //set flange range
        mFlangeRange = resources.getDimension(R.dimen.space_rate_app);
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags move playback. Progress counts thousandths of the waveform length in
            // dp: with a length of 300 and progress 500, 300 × 500 / 1000 = 150 dp. That is
            // converted to pixels, the waveform scrolls there, and playback restarts from the
            // matching millisecond.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val duration = mWaveFormView.getWaveformLength()
                    val pos = AndroidUtils.dpToPx(duration * progress / 1000).toInt()
                    mWaveFormView.seekPx(pos)
                    mPresenter.playFrom(mWaveFormView.pxToMs(pos))
                }
            }

            // Presenter progress updates stop while the finger is down, so playback ticks do not
            // move the bar during the drag. They resume on release.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mPresenter.disableProgressUpdates()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mPresenter.enableProgressUpdates()
            }
        })

        mPresenter = ARApplication.getInstance().presenter
        mFileRepository = ARApplication.getInstance().fileRepository

        mWaveFormView.setOnSeekListener(object : WaveformViewNew.OnSeekListener {
            override fun onStartSeek() {
                mPresenter.disableProgressUpdates()
            }

            // Converts the pixel offset back to the thousandths scale. With a length of 300 and an
            // offset of 150 dp, 150 × 1000 / 300 = 500. The length check keeps a zero-length
            // waveform from dividing by zero, and in that case only the time text changes.
            override fun onSeeking(offset: Int, offsetMs: Long) {
                val duration = mWaveFormView.getWaveformLength()
                if (duration > 0) {
                    mSeekBar.progress = AndroidUtils.pxToDp(offset).toInt() * 1000 / duration
                }
                mTimeDuration.text = TimeUtils.formatTime(offsetMs)
            }


            // Progress updates are turned back on before playing from the new offset.
            override fun onSeek(offset: Int, offsetMs: Long) {

                mPresenter.enableProgressUpdates()
                mPresenter.playFrom(mWaveFormView.pxToMs(offset))
                val duration = mWaveFormView.getWaveformLength()
                if (duration > 0) {
                    mSeekBar.progress = AndroidUtils.pxToDp(offset).toInt() * 1000 / duration
                }
                mTimeDuration.text = TimeUtils.formatTime(offsetMs)

            }
        })

        mThemeChangeListener = ThemeChangeListener(this)
        mColorMap.listeners.add(mThemeChangeListener)
        // Launched with the run action, recording starts at once when both permissions are already
        // granted. Otherwise the checks start their requests, and the grant handler starts
        // recording later.
        if ("android.intent.action.ACTION_RUN" == intent.action) {
            if (checkRecordPermission() && checkStoragePermission()) {
                startRecordingService()
            }
        }

        // The guide is built only when the presenter says it is still due at creation.
        // showRecordingPause skips the guide when mGuideView was not built here.
        if (mPresenter.shouldShowGuide()) {
            // The guide targets the permission layout, and tapping anywhere dismisses it. It is
            // only built here and is not shown until showRecordingPause attaches it.
            val builder = GuideView.Builder(this)
                .setTitle(getString(R.string.title_alert_on_rate))
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setGravity(Gravity.auto)
                .setDismissType(DismissType.anywhere)
                .setTargetView(mLayoutPermission)
                .setGuideListener(object : GuideListener {
                    override fun onDismiss() {
                        // Marking the guide shown and saving wait for the rename button to set
                        // mOnPauseState. Otherwise dismissing the guide does nothing.
                        if (mOnPauseState) {
                            mPresenter.markGuideShown()
                            mPresenter.stopRecording(joinLabels(), false)
                            FirebaseTracking.logEvent(this@RecordingActivity, "RECORDING_SAVE")
                            mLabelButton.setImageResource(R.drawable.ic_save_out_line)
                        }
                    }
                })
            mGuideView = builder.build()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options, menu)
        return true
    }

    /**
     * Removes the theme listener that was added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mColorMap.listeners.remove(mThemeChangeListener)
    }

    /**
     * From Android Q the picker opens without asking for storage. Below Q, code 405 is requested
     * only for a public record folder with both storage permissions missing. Any item other than
     * action_open opens the voice-to-text screen.
     */
    override fun onOptionsItemSelected(@NonNull item: MenuItem): Boolean {
        if (item.itemId == R.id.action_open) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                openFilePicker()
            } else {
                if (mPresenter.isStoreDirPublic() && PackageManager.PERMISSION_GRANTED != checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) && PackageManager.PERMISSION_GRANTED != checkSelfPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    requestPermissions(
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        405
                    )
                } else {
                    openFilePicker()
                }
            }

        } else {
            startActivity(Intent(this, VoiceToTextActivity::class.java))
        }
        // Both branches act first and then return the superclass result for default menu handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The remaining value goes straight into the seek bar, so it must use the thousandths scale
     * that the seek handlers compute. msecs moves the waveform cursor and the time text.
     */
    override fun onPlayProgress(msecs: Long, remaining: Int, duration: Long) {

        mSeekBar.progress = remaining
        mWaveFormView.setPlayback(msecs)
        mTimeDuration.text = TimeUtils.formatTime(msecs)
    }

    /**
     * The tick is posted through runOnUiThread, so callers on other threads can report progress.
     * The runnable receives the amplitude and the elapsed time.
     */
    override fun onRecordingProgress(elapsedMs: Long, amplitude: Int) {

        runOnUiThread(RecordingTickRunnable(this, amplitude, 0, elapsedMs))
    }

    /**
     * Routes grant results by request code. 303 is audio: the storage check runs, then recording
     * starts. 404 is storage: the audio check runs, then recording starts. 405 opens the picker,
     * 406 toggles playback, 407 downloads the record, and 101 starts recording when three grants
     * succeed. A 404 result with either permission denied opens the equalizer and still starts
     * recording, while a denial under any other code does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, @NonNull permissions: Array<String>, @NonNull
    grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            startRecordingService()
        } else if (requestCode == 303 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (checkStoragePermission()) {
                startRecordingService()
            }
        } else if (requestCode == 404 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (checkRecordPermission()) {
                startRecordingService()
            }
        } else if (requestCode == 405 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker()
        } else if (requestCode == 407 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            mPresenter.downloadRecord()
        } else if (requestCode == 406 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            mPresenter.togglePlayback()
        } else if (requestCode == 404 && grantResults.size > 0 && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
            mPresenter.openEqualizer(applicationContext)
            startRecordingService()
        }
    }

    override fun onRestart() {
        super.onRestart()

    }

    override fun onResume() {
        super.onResume()
        val tag = "onResume"
        Log.d(tag, tag)
    }

    /**
     * The view is bound first, so presenter calls later in this method can reach it. From Android
     * Q, openSettings is called on every start. After the recorder is attached and ads are loaded,
     * every start with both permissions granted clears the labels and starts the recording
     * service, not only the first start.
     */
    override fun onStart() {
        super.onStart()
        Log.d("onStart", "onstart")
        mPresenter.bindView(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPresenter.openSettings(applicationContext)
        }
        mPresenter.attachRecorder(ARApplication.getInstance().recorder)
        mPresenter.loadAds(applicationContext)
        if (checkRecordPermission() && checkStoragePermission()) {
            mLabelMainAdapter.labels.clear()
            mLabelMainAdapter.notifyDataSetChanged()
            mLabelButton.setImageResource(R.drawable.ic_save)
            mSeekBar.visibility = View.INVISIBLE
            mWaveFormDuration.visibility = View.INVISIBLE
            mIsOnThisAppDescription.visibility = View.INVISIBLE
            startRecordingService();
        }

        // The dialog is rebuilt on each start with the current ad manager. RecordingClickListener
        // 2 and 3 back its keep and delete buttons.
        mAlertSaveRecord = AndroidUtils.createConfirmDialog(this,
            resources.getString(R.string.title_alert_on_stop_error),
            resources.getString(R.string.keep),
            resources.getString(R.string.delete),
            RecordingClickListener(this, 2),
            RecordingClickListener(this, 3),
            mAdManager!!)

        // BIND_AUTO_CREATE creates the decode service if it is not already running. onStop unbinds
        // the same connection, so each bind here has a matching unbind.
        val intent = Intent(this, DecodeService::class.java)
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Created with the activity, so bind and unbind always receive the same object. On connect it
     * installs a decode listener whose finish and error both hide the processing layout on the
     * main thread. A disconnect or a dead binding hides it directly.
     */
    val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // A binder of any other type throws ClassCastException at this cast.
            val binder = service as DecodeService.LocalBinder
            binder.getService().decodeListener = object : DecodeServiceListener {
                override fun onFinishProcessing() {
                    runOnUiThread { hideRecordProcessing() }
                }

                override fun onError() {
                    runOnUiThread { hideRecordProcessing() }
                }

            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            hideRecordProcessing()
        }

        override fun onBindingDied(name: ComponentName?) {
            hideRecordProcessing()
        }
    }

    /**
     * Unbinds the decode service, detaches this view from the presenter, then dismisses the guide
     * so it does not stay attached to the window. The lateinit check avoids the exception that
     * reading an unset presenter would throw.
     */
    override fun onStop() {
        super.onStop()
        unbindService(mConnection)
        if (::mPresenter.isInitialized) {
            mPresenter.unbindView()
        }
        val guideView = mGuideView
        if (guideView != null) {
            guideView.dismiss()
        }

    }

    /**
     * Does nothing until the adapter is built, since reading an unset lateinit throws. After that
     * it clears labels, selection and flags from the list and from both waveform views, then
     * redraws them.
     */
    override fun resetAllFlag() {
        if (::mLabelMainAdapter.isInitialized) {
            mLabelMainAdapter.labels.clear()
            mLabelMainAdapter.notifyDataSetChanged()
            mRcWaveFormView.labelTimeStamps.clear()
            mRcWaveFormView.labelPoints.clear()
            mRcWaveFormView.selectedLabelTimeStamp = 0L
            mRcWaveFormView.invalidate()
            mWaveFormView.flagPositions.clear()
            mWaveFormView.labelPoints.clear()
            mWaveFormView.flagArr.clear()
            mWaveFormView.invalidate()
        }

    }

    /**
     * When a save-recording ad is due, the detail screen opens only after the popup ad closes.
     * Otherwise it opens at once.
     */
    override fun saveRecord(mRecord: Record) {
        if (mPresenter.getIsShowSaveRecordingInter()) {
            mAdManager!!.showPopupHome(object : OnAdsPopupListener {
                override fun onAdsClose() {
                    // The rate flag is read when the ad closes, so it reflects the presenter's
                    // state at the moment of navigation.
                    val isShowRateApp = mPresenter.getIsShowRateApp()
                    startActivity(DetailActivity.createIntent(this@RecordingActivity,
                        Mapper.recordToRecordInfo(mRecord),
                        isShowRateApp))
                    // The transition is applied to the activity that startActivity just launched,
                    // so it must come right after that call.
                    overridePendingTransition(R.anim.zoom_in, R.anim.anim_hold)
                }

                override fun onReloadPopupAds() {
                }

                override fun onAdOpened() {

                }
            })

        } else {
            val isShowRateApp = mPresenter.getIsShowRateApp()
            startActivity(DetailActivity.createIntent(this,
                Mapper.recordToRecordInfo(mRecord),
                isShowRateApp))
            overridePendingTransition(R.anim.zoom_in, R.anim.anim_hold)
        }
    }


    override fun showDuration(text: String) {
        mWaveFormDuration.text = text
    }

    override fun showError(messageRes: Int) {
        val toast = Toast.makeText(applicationContext, messageRes, Toast.LENGTH_LONG)
        toast.show()
    }

    override fun showImportStart() {

    }

    override fun showInformation(message: String) {
        // Posted to the main thread with the message, so this view method can be called from any
        // thread.
        runOnUiThread(PresenterRunnable(this, message, 3))
    }

    /**
     * Loads stored labels only into an empty list and only from non-empty text, so existing labels
     * are never replaced. Splitting on commas drops trailing empty pieces, so "a,b," gives a and
     * b, and pieces are not trimmed. The list is filled, diffed, cleared and refilled with the
     * same data, so it ends equal to the split. The waveform's time list is replaced, and its
     * points and flags are cleared.
     */
    override fun showListLabel(label: String) {
        if (mLabelMainAdapter.labels.isEmpty() && label.isNotEmpty()) {
            mLabelMainAdapter.labels.addAll(label.split(",".toRegex()).dropLastWhile { it.isEmpty() })
            with(mLabelMainAdapter) {
                val data = label.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                val diffResult = DiffUtil.calculateDiff(DiffUtilCallBack(data,
                    labels))
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
                labels.clear()
                labels.addAll(data)
                this.notifyDataSetChanged()
            }
            mWaveFormView.timeArr.clear()
            mWaveFormView.timeArr = ArrayList<String>(label.split(",".toRegex()).dropLastWhile { it.isEmpty() })
            mWaveFormView.labelPoints.clear()
            mWaveFormView.flagPositions.clear()
            mLabelMainAdapter.notifyDataSetChanged()
        }
    }

    override fun showMessage(messageRes: Int) {
        val toast = Toast.makeText(applicationContext,
            messageRes,
            Toast.LENGTH_LONG)
        toast.show()
    }

    /**
     * Null or empty text hides the name view. The text is set in both cases.
     */
    override fun showName(message: String?) {
        if (message != null && !message.isEmpty()) {
            mWaveName.visibility = View.VISIBLE
        } else {
            mWaveName.visibility = View.GONE
        }
        mWaveName.text = message
    }

    override fun showNewRecord() {

    }

    override fun showOptionsMenu() {

    }

    /**
     * Jumps the play button to its shifted position without animation and shows the play icon, the
     * same position showPlayStart's slide ends at.
     */
    override fun showPlayPause() {
        mOptionPause.visibility = View.VISIBLE
        mPlayButton.setTranslationX(-mFlangeRange)
        mPlayButton.setImageResource(R.drawable.ic_play_button)
    }

    /**
     * The first start slides the play button left by mFlangeRange, and the side option and stop
     * icon appear only when the slide ends. Later starts jump there at once with the play icon. In
     * both cases the record button stays disabled during playback.
     */
    override fun showPlayStart(firstTime: Boolean) {
        mProgressBar.visibility = View.GONE
        mPauseButton.isEnabled = false
        if (firstTime) {
            AnimationUtil.animateTranslationX(mPlayButton,
                -mFlangeRange,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator?) {

                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        mOptionPause.visibility = View.VISIBLE
                        mPlayButton.setImageResource(R.drawable.ic_stop_button)
                    }

                    override fun onAnimationCancel(p0: Animator?) {

                    }

                    override fun onAnimationRepeat(p0: Animator?) {

                    }

                })
        } else {
            mPlayButton.setTranslationX(-mFlangeRange)
            mOptionPause.visibility = View.VISIBLE
            mPlayButton.setImageResource(R.drawable.ic_play_button)
        }
    }

    /**
     * Resets the waveform cursor, seek bar and time to zero and enables the record button again.
     * It then slides the play button back to 0, and the side option is hidden only when that slide
     * ends.
     */
    override fun showPlayStop() {
        mPlayButton.setImageResource(R.drawable.ic_play_button)
        mWaveFormView.resetPlayback()
        mPauseButton.isEnabled = true
        mProgressBar.visibility = View.GONE
        mSeekBar.progress = 0
        mTimeDuration.text = TimeUtils.formatTime(0)
        AnimationUtil.animateTranslationX(mPlayButton,
            0f,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {

                }

                override fun onAnimationEnd(p0: Animator?) {
                    mOptionPause.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationRepeat(p0: Animator?) {

                }

            })

    }

    override fun showProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * When the guide is still to be shown, the guide view is attached full screen to the decor
     * view. It fades in over 400 ms, and fillAfter keeps it at full alpha afterwards.
     */
    override fun showRecordingPause() {
        // Paused layout: the name shows paused without its edit icon and cannot be clicked, and
        // play is hidden. The pause button shows the resume icon, the discard button is shown and
        // enabled with the resume caption, save is enabled, and labels and seeking are turned off.
        mWaveName.isClickable = false
        mWaveName.isFocusable = false
        mWaveName.setCompoundDrawables(null, null, null, null)
        mWaveName.setText(R.string.paused)
        mWaveName.visibility = View.VISIBLE
        mPlayButton.isEnabled = false
        mPlayButton.visibility = View.GONE

        mPauseButton.setImageResource(R.drawable.ic_resumme)
        mDeleteButton.visibility = View.VISIBLE
        mDeleteDescripTion.setText(R.string.resume_recording)
        mDeleteButton.isEnabled = true
        mRenameButton.visibility = View.VISIBLE
        mRenameButton.isEnabled = true
        mSaveDescripTion.setText(com.huawei.hms.audioeditor.ui.R.string.save)
        mLabelButton.visibility = View.INVISIBLE
        mLabelButton.isEnabled = false
        mListRecordButton.visibility = View.INVISIBLE
        mListRecordButton.isEnabled = true
        mSeekBar.isEnabled = false
        mLayoutStopError.visibility = View.GONE
        mSeekBar.visibility = View.INVISIBLE

        mRcWaveFormView.visibility = View.VISIBLE

        //Show Guide View if need
        if (mPresenter.shouldShowGuide()) {
            mPresenter.markGuideShown()
            val guideView = mGuideView ?: return
            guideView.setLayoutParams(
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            guideView.setClickable(false)

            val builder = ((guideView.getContext() as Activity).getWindow()
                .getDecorView() as ViewGroup)
            // Adding the view only when it has no parent keeps a second pause from adding it
            // twice, which addView rejects with an exception.
            if (guideView.parent == null) {
                builder.addView(guideView)
            }

            val aa: Animation = AlphaAnimation(0f, 1f)
            aa.setDuration(400)
            aa.setFillAfter(true)
            guideView.startAnimation(aa)
        }

    }

    override fun showRecordingProgress(elapsed: String) {
        mTimeDuration.text = elapsed
    }

    /**
     * Live recording layout: the name shows the resume string without its edit icon, play and seek
     * are hidden and disabled, and discard is hidden. Save and label are enabled, and the list
     * button is hidden and disabled.
     */
    override fun showRecordingResume() {
        mWaveName.isClickable = false
        mWaveName.isFocusable = false
        mWaveName.setCompoundDrawables(null, null, null, null)
        mWaveName.visibility = View.VISIBLE
        mWaveName.setText(R.string.recordingResume)

        mIsOnThisAppDescription.visibility = View.INVISIBLE
        mWaveFormDuration.visibility = View.INVISIBLE


        mPauseButton.setImageResource(R.drawable.ic_pause_resume)
        mPlayButton.isEnabled = false
        mPlayButton.visibility = View.GONE
        mDeleteButton.visibility = View.INVISIBLE
        mDeleteButton.isEnabled = false
        mDeleteDescripTion.setText(R.string.discard)
        mRenameButton.visibility = View.VISIBLE
        mRenameButton.isEnabled = true
        mLabelButton.visibility = View.VISIBLE
        mLabelButton.isEnabled = true
        mListRecordButton.visibility = View.INVISIBLE
        mSaveDescripTion.setText(com.huawei.hms.audioeditor.ui.R.string.save)
        mListRecordButton.isEnabled = false
        mSeekBar.progress = 0
        mSeekBar.isEnabled = false
        mWaveFormDuration.setText(R.string.defaultTime)
        mLayoutStopError.visibility = View.GONE
        mSeekBar.visibility = View.INVISIBLE
    }

    /**
     * Sets the same controls as showRecordingResume, then also swaps the playback waveform for the
     * live recording waveform and resets the label icon.
     */
    override fun showRecordingStart() {
        mWaveName.isClickable = false
        mWaveName.isFocusable = false
        mWaveName.setCompoundDrawables(null, null, null, null)
        mWaveName.visibility = View.VISIBLE
        mWaveName.setText(R.string.recordingResume)
        mSeekBar.visibility = View.INVISIBLE
        mIsOnThisAppDescription.visibility = View.INVISIBLE
        mWaveFormDuration.visibility = View.INVISIBLE
        mPauseButton.setImageResource(R.drawable.ic_pause_resume)
        mPlayButton.isEnabled = false
        mPlayButton.visibility = View.GONE
        mDeleteButton.visibility = View.INVISIBLE
        mDeleteDescripTion.setText(R.string.discard)
        mDeleteButton.isEnabled = false
        mRenameButton.visibility = View.VISIBLE
        mRenameButton.isEnabled = true
        mLabelButton.visibility = View.VISIBLE
        mLabelButton.isEnabled = true
        mListRecordButton.visibility = View.INVISIBLE
        mListRecordButton.isEnabled = false
        mSeekBar.progress = 0
        mSeekBar.isEnabled = false
        mSaveDescripTion.setText(com.huawei.hms.audioeditor.ui.R.string.save)
        mWaveFormDuration.setText(R.string.defaultTime)
        mWaveFormView.setVisibility(View.GONE)
        mRcWaveFormView.setVisibility(View.VISIBLE)
        mLayoutStopError.visibility = View.GONE
        mSeekBar.visibility = View.INVISIBLE

        mLabelButton.setImageResource(R.drawable.ic_save)

    }

    /**
     * Review layout: the name becomes clickable with an edit icon at its end, which leads to
     * rename through onClick. Play and seek are enabled, and the label button stays visible but
     * disabled. The live waveform's amplitudes and scale values are zeroed, so the next take
     * starts from an empty view.
     */
    override fun showRecordingStop() {
        mWaveName.isClickable = true
        mWaveName.isFocusable = true

        mIsOnThisAppDescription.visibility = View.VISIBLE
        mWaveFormDuration.visibility = View.VISIBLE
        mSeekBar.visibility = View.VISIBLE

        mWaveName.setCompoundDrawablesWithIntrinsicBounds(null,
            null,
            getDrawable(R.drawable.ic_edit), null)
        mPauseButton.setImageResource(R.drawable.ic_resumme)
        mPlayButton.isEnabled = true
        mSeekBar.isEnabled = true
        mDeleteButton.visibility = View.INVISIBLE
        mDeleteDescripTion.setText(R.string.discard)
        mDeleteButton.isEnabled = true
        mLabelButton.visibility = View.VISIBLE
        mLabelButton.isEnabled = false
        mRenameButton.visibility = View.INVISIBLE
        mRenameButton.isEnabled = false
        mRenameButton.visibility = View.VISIBLE
        mListRecordButton.visibility = View.INVISIBLE
        mSaveDescripTion.setText(com.huawei.hms.audioeditor.ui.R.string.save)
        mListRecordButton.isEnabled = true

        mWaveFormView.setVisibility(View.VISIBLE)
        mRcWaveFormView.setVisibility(View.GONE)
        mRcWaveFormView.displayedAmplitudes.clear()
        mRcWaveFormView.dataSize = 0
        mRcWaveFormView.recordingTimeMs = 0L
        mRcWaveFormView.pxPerMs = 0.0
        mRcWaveFormView.msPerPx = 0.0
        mRcWaveFormView.samplesPerPixel = 0.0

        mTimeDuration.text = TimeUtils.formatTime(0)
    }

    /**
     * Non-empty gains show the playback controls. An empty array shows the error layout and
     * finishes the activity. In both cases the data is posted to the waveform view's queue with
     * the duration in whole seconds: 65400 ms gives 65.
     */
    override fun showWaveForm(gains: IntArray, durationMs: Long, flag: Long) {
        if (gains.size > 0) {
            mPlayButton.visibility = View.VISIBLE
            mWaveFormDuration.visibility = View.VISIBLE
            mIsOnThisAppDescription.visibility = View.VISIBLE
            mSeekBar.visibility = View.VISIBLE
            mWaveFormView.setVisibility(View.VISIBLE)
            mSeekBar.visibility = View.VISIBLE
            mLayoutStopError.visibility = View.GONE
        } else {
            mSeekBar.visibility = View.INVISIBLE
            mProgressBar.visibility = View.INVISIBLE
            mPlayButton.visibility = View.INVISIBLE
            mWaveFormDuration.visibility = View.INVISIBLE
            mIsOnThisAppDescription.visibility = View.INVISIBLE
            mWaveFormView.setVisibility(View.INVISIBLE)
            mSeekBar.visibility = View.INVISIBLE
            mLayoutStopError.visibility = View.VISIBLE
            finish()
        }
        mWaveFormView.post(DeferredTask(mWaveFormView, gains, flag, durationMs / 1000, 2))
    }

    override fun showRecordsLostMessage(list: List<Record>) {

    }


    override fun startPlaybackService(path: String) {
        PlaybackService.startPlayback(applicationContext, path)
    }

    /**
     * Appends the time text and notifies only the new last index, so with three labels that is
     * index 2.
     */
    override fun updateLabelView(time: String, position: Int) {
        mLabelMainAdapter.labels.add(time)
        mLabelMainAdapter.notifyItemInserted(mLabelMainAdapter.labels.size - 1)
    }

    /**
     * Null heights are ignored. Otherwise the heights and the record time are posted to the live
     * waveform view's queue, which runs on the main thread.
     */
    override fun updateRecordingView(heights: IntArrayList?, mRecordTime: Long) {
        if (heights != null) {
            mRcWaveFormView.post(DispatchRunnable(mRcWaveFormView, heights, mRecordTime, 5))
        }
    }

    /**
     * Scrolls the playback waveform to the start and replaces its flags with the presenter's user
     * timestamps. clear empties the old list before the new reference is assigned.
     */
    override fun waveFormToStart() {
        mWaveFormView.seekPx(0)
        val flags = mPresenter.getTimeStampUser()
        mWaveFormView.flagArr.clear()
        mWaveFormView.flagArr = flags
    }

    /**
     * Holds a reference to the owning activity, and its nested class holds a reference to this
     * connection.
     */
    class RecordingServiceConnection(@JvmField val owner: RecordingActivity) {
        class ServiceCallback(@JvmField val connection: RecordingServiceConnection)
    }

    companion object {
        const val defaultFlag = 0
    }
}
