/*
 * Drives the playback screen for one saved recording. It shows the waveform, seek bar, time, speed
 * chip and label markers, and holds the top menu, options sheets and ads. Record state and
 * playback live in a presenter from the app injector. onStart binds this activity as the
 * presenter's view and onDestroy unbinds it. While bound, the presenter drives the UI through the
 * RecordsContract.View overrides (showWaveForm, updatePlayback, setFilePath and the rest). Taps go
 * to the presenter or open trim, info, the audio editor, download or sharing, some behind a
 * permission request or an ad. A rename broadcast swaps the shown listItem.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.BottomSheetItemFragment
import com.cyvara.audiorecorder.voicerecorder.BottomSheetLabelDialog
import com.cyvara.audiorecorder.voicerecorder.BottomSheetListFragment
import com.cyvara.audiorecorder.voicerecorder.IntroduceDialog
import com.cyvara.audiorecorder.voicerecorder.IntroduceDialogListener
import com.cyvara.audiorecorder.voicerecorder.Mapper
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService
import com.cyvara.audiorecorder.voicerecorder.app.PlaybackService
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.AudioClipsCustomActivity
import com.cyvara.audiorecorder.voicerecorder.app.ext.hasReadMediaAudioPermission
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity
import com.cyvara.audiorecorder.voicerecorder.app.info.ActivityInformation
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking
import com.cyvara.audiorecorder.voicerecorder.app.trim.TrimRecordActivity
import com.cyvara.audiorecorder.voicerecorder.app.view.WaveformViewNew
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.cyvara.audiorecorder.voicerecorder.data.database.Record
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption
import com.huawei.hms.audioeditor.ui.api.AudioInfo

import java.io.IOException

import unnamed.CallbackDispatcher
import unnamed.DeferredTask
import unnamed.DialogClickListener
import unnamed.NavigationClickListener
import unnamed.RatingClickListener
import unnamed.RecordsObserver

/**
 * One object fills several roles: the presenter's view, the click listener for every control
 * registered in onCreate, and the listener for the label dialog and the introduce dialog.
 */
class DetailActivity : BaseAppAdsActivity(), RecordsContract.View, View.OnClickListener,
    BottomSheetLabelDialog.ItemClick, IntroduceDialogListener {
    @JvmField var filePath = ""
    /**
     * Holds the path to save while the code-407 storage request is pending, so
     * onRequestPermissionsResult can start the download once both permissions come back granted.
     */
    private var pendingSavePath = ""

    /**
     * The chip cycles it through 0.5, 1, 1.5 and 2; it is re-sent to the presenter after each load
     * and each play/pause tap so a chosen speed survives a resume.
     */
    var playbackSpeed = 1f
    lateinit var timeText: TextView
    lateinit var titleText: TextView
    lateinit var durationText: TextView
    lateinit var waveformView: WaveformViewNew
    lateinit var progressBar: ProgressBar
    lateinit var seekBar: SeekBar
    lateinit var labelText: TextView
    lateinit var previousButton: ImageButton
    lateinit var nextButton: ImageButton

    lateinit var labelButton: ImageView
    lateinit var playPauseButton: ImageButton
    lateinit var presenter: RecordsContract.UserActionsListener
    lateinit var listItem: ListItem
    lateinit var toolbar: MaterialToolbar
    lateinit var nativeAdContainer: OneNativeSmallContainer
    lateinit var bannerAdContainer: OneBannerContainer
    lateinit var adManager: AdManager
    lateinit var moreButton: ImageView
    lateinit var optionsLayout: LinearLayout
    lateinit var speedChip: Chip
    lateinit var viewModel: MainViewModel
    lateinit var viewModelFactory: ViewModelProvider.AndroidViewModelFactory
    lateinit var trimButton: ImageView
    lateinit var editText: TextView
    val items = arrayListOf<ListItem>()
    lateinit var introDialog: IntroduceDialog
    lateinit var bookmarkMenuItem: MenuItem
    lateinit var renameReceiver: BroadcastReceiver
    lateinit var infoText: TextView

    companion object {
        /**
         * Requested with code 1 by checkStoragePermission before Android 13; for that code
         * onRequestPermissionsResult reads only the first result, the read permission.
         */
        @JvmField
        val PERMISSIONS = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, // Quyền đọc file
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE // Quyền ghi file
        )

        /**
         * listItem may be null in the signature, but onCreate casts the extra to a non-null
         * ListItem, so callers must pass a real item; isShowRateDialog is read back in onStart.
         */
        @JvmStatic
        fun createIntent(context: Context, listItem: ListItem?, isShowRateDialog: Boolean): Intent {
            return Intent(context, DetailActivity::class.java).apply {
                putExtra("RECORD_ID", listItem)
                putExtra("IS_RATE", isShowRateDialog)
                // These flags clear the existing task, so this screen becomes its root and nothing
                // sits under it; that is why back and the toolbar arrow start HomeActivity
                // explicitly instead of only finishing.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)

        toolbar = findViewById(R.id.topAppBar)
        timeText = findViewById(R.id.timeText)
        titleText = findViewById(R.id.titleText)
        labelText = findViewById(R.id.labelText)
        nativeAdContainer = findViewById(R.id.nativeAdsContainerCustomizeView)
        bannerAdContainer = findViewById(R.id.bannerContainerCustomizeView)
        durationText = findViewById(R.id.durationText)
        waveformView = findViewById(R.id.waveformView)
        progressBar = findViewById(R.id.progressBar)
        seekBar = findViewById(R.id.seekBar)
        previousButton = findViewById(R.id.previousButton)
        nextButton = findViewById(R.id.nextButton)
        trimButton = findViewById(R.id.trimButton)
        labelButton = findViewById(R.id.labelButton)
        editText = findViewById(R.id.editText)
        infoText = findViewById(R.id.infoText)
        moreButton = findViewById(R.id.moreButton)
        playPauseButton = findViewById(R.id.playPauseButton)
        optionsLayout = findViewById(R.id.options_layout)
        speedChip = findViewById(com.huawei.hms.audioeditor.ui.R.id.chip)
        // The presenter is shared across screens, so it is only bound in onStart; calls made here
        // run before this view is bound.
        presenter =
            ARApplication.injector.provideRecordsPresenter()
        // Precondition: RECORD_ID must hold a ListItem, otherwise this cast throws and the screen
        // never opens. The rename receiver may later replace the value.
        listItem = intent.getSerializableExtra("RECORD_ID") as ListItem
        setSupportActionBar(toolbar)
        // Same steps as onBackPressed: reset the presenter's speed to 1, pause, log, then open
        // HomeActivity on tab 1 and finish.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                presenter.setPlaybackSpeed(1F)
                presenter.pause()
                FirebaseTracking.logEvent(this@DetailActivity, "PLAY_RECORD_BACK")
                val intent = Intent(this@DetailActivity, HomeActivity::class.java)
                intent.putExtra("SELECTED_TAB", 1)
                startActivity(intent)
                finish()
            }
        })

        // The ad manager follows this activity's lifecycle; the same instance is later handed to
        // IronSourceHelper.showAds by onPermissionGranted and showRecordInfo.
        adManager = AdManager(this@DetailActivity, lifecycle, "")

        // native or banner
        if (PrefsImpl.getInstance(this@DetailActivity).isBannerCollapse) {
            // Exactly one of the two ad containers is visible; the preference picks a collapsible
            // banner over the small native ad.
            nativeAdContainer.visibility = View.GONE
            bannerAdContainer.visibility = View.VISIBLE
            adManager.initBannerCollapsibleTopInApp(bannerAdContainer.frameContainer)
        } else {
            nativeAdContainer.visibility = View.VISIBLE
            bannerAdContainer.visibility = View.GONE
            adManager.initNativeTopHome(nativeAdContainer, R.layout.layout_native_small_home)
        }

        // fullscreen ad
        if (IronSourceHelper.isInterShowEnabled(this@DetailActivity)) {
            // One of two fullscreen paths is prepared ahead of time: the helper's interstitial or
            // the ad manager's popup. Both are later shown through IronSourceHelper.showAds.
            IronSourceHelper.preloadInterstitial()
        } else {
            adManager.initPopupHome("")
        }

        // Loads the record by the item's id; onError is left empty, so a failed load leaves the
        // screen in its initial state with the time at zero.
        presenter.loadRecord(listItem.id, object : RecordsContract.Callback {
            override fun onSuccess() {
                // Pauses and applies the current speed, then toggles play/pause from that paused
                // state; the file-exists check below calls the same toggle on either branch.
                presenter.pause()
                presenter.setPlaybackSpeed(playbackSpeed)

                val existed =
                    com.cyvara.audiorecorder.voicerecorder.util.FileUtil.isFileExists(
                        applicationContext,
                        presenter.getActiveRecordPath()
                    )
                if (existed) {
                    presenter.togglePlayPause()
                } else {
                    presenter.togglePlayPause()
                }
            }

            override fun onError() {

            }

        })
        // The seek bar works on a 0–1000 scale of the waveform length; the waveform listener below
        // does the reverse mapping back to it.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Only user drags seek; updatePlayback also sets progress, and without this check
                // each playback tick would seek again.
                if (p2) {
                    // Maps progress to a position on the waveform. With waveformLength 500 and
                    // progress 250, 500 * 250 / 1000 = 125 dp, converted to pixels for seekPx and
                    // to milliseconds via pxToMill. Integer division truncates.
                    val playbackDuration = waveformView.waveformLength * p1 / 1000
                    val offset = AndroidUtils.dpToPx(playbackDuration.toDouble()).toInt()
                    waveformView.seekPx(offset)
                    presenter.seekTo(waveformView.pxToMill(offset))
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                // Playback progress updates are paused while the thumb is held, so the presenter
                // does not move it under the finger; onStopTrackingTouch turns them back on.
                presenter.disablePlaybackProgressListener()
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                presenter.enablePlaybackProgressListener()
            }

        })



        // Handles taps on the label text's right-hand drawable by hand, since compound drawables
        // get no click events of their own.
        labelText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val labelBounds = IntArray(2)
                labelText.getLocationOnScreen(labelBounds)
                // Index 2 of compoundDrawables is the end/right drawable; its width marks the tap
                // zone at the right edge.
                val drawableRight = labelText.compoundDrawables[2].bounds.width()
                val touchX = event.rawX
                // rawX is in screen coordinates and is compared against the view's right edge;
                // only a touch at or past right minus the icon width opens the label dialog.
                if (touchX >= labelText.right - drawableRight) {
                    FirebaseTracking.logEvent(this@DetailActivity, "PLAY_RECORD_OPEN_LABEL")
                    presenter.openLabelDialog()
                }
            }
            // Returning true consumes every touch on labelText.
            true
        }


        // The waveform's own drag keeps the seek bar and time text in step, and only commits the
        // seek to the presenter when the drag ends.
        waveformView.setOnSeekListener(object : WaveformViewNew.OnSeekListener {
            override fun onStartSeek() {
                presenter.disablePlaybackProgressListener()
            }

            override fun onSeeking(x: Int, milliSecond: Long) {
                val width = waveformView.waveformLength
                // Guards against dividing by zero before the waveform has a length.
                if (width > 0) {
                    // Reverse of the seek bar mapping: x in pixels is converted to dp, then scaled
                    // to 0–1000. With width 500 and x equal to 125 dp, 1000 * 125 / 500 = 250.
                    seekBar.progress = 1000 * AndroidUtils.pxToDp(x).toInt() / width
                }
                timeText.text = TimeUtils.formatTime(milliSecond)
            }

            // Re-enables progress updates before seeking, so the next tick reflects the new
            // position.
            override fun onSeek(x: Int, milliSecond: Long) {
                presenter.enablePlaybackProgressListener()
                presenter.seekTo(waveformView.pxToMill(x))
                val width = waveformView.waveformLength
                if (width > 0) {
                    seekBar.progress = 1000 * AndroidUtils.pxToDp(x).toInt() / width
                }
                timeText.text = TimeUtils.formatTime(milliSecond)
            }

        })

        playPauseButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        previousButton.setOnClickListener(this)
        labelText.setOnClickListener(this)
        moreButton.setOnClickListener(this)
        optionsLayout.setOnClickListener(this)
        speedChip.setOnClickListener(this)
        trimButton.setOnClickListener(this)
        labelButton.setOnClickListener(this)
        editText.setOnClickListener(this)
        infoText.setOnClickListener(this)
        // Starts at 0:00 until the presenter reports a playback position.
        timeText.text = TimeUtils.formatTime(0)

        viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        // Built with the AndroidViewModelFactory, so MainViewModel receives the application;
        // onStart also hands it to ImportErrorTask.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
        viewModel.drafts.observe(this, RecordsObserver(this))

        // Registered here and unregistered in onDestroy, so rename broadcasts update listItem for
        // the whole life of the activity, even while it is stopped.
        renameReceiver = DetailActivityRenameReceiver(this)
        val filter = IntentFilter().apply {
            addAction("ACTION_RENAME_RECORD")
        }
        // From Android 13 the flagged overload is used; RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts from reaching the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            registerReceiver(renameReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(renameReceiver, filter)
        }

    }

    /**
     * The star icon reflects the presenter's active record when the menu is built;
     * onOptionsItemSelected swaps it on each tap.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.information_menu, menu)
        bookmarkMenuItem = menu.findItem(R.id.favorite)
        // Filled star for a bookmarked record, outlined star otherwise.
        if (presenter.getActiveRecord().isBookmarked) {
            bookmarkMenuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.baseline_star_24))
        } else {
            bookmarkMenuItem.setIcon(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.baseline_star_border_24
                )
            )
        }
        return true
    }

    override fun onDestroy() {
        // Hủy đăng ký BroadcastReceiver khi activity bị hủy
        unregisterReceiver(renameReceiver)
        // The shared presenter is let go, unless a screen that took over has bound it since.
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The active record is read once, before the sheet opens; options 1 and 2 and the bookmark
        // branch use this snapshot, while the others use the item the sheet passes back.
        val record = presenter.getActiveRecord()

        if (item.itemId == R.id.titleOption) {
            FirebaseTracking.logEvent(
                this@DetailActivity,
                "PLAY_RECORD_OPTION"
            )
            Log.i("TAG", "onOptionsItemSelected: ${listItem.name}")
            val bottomSheetListFragment =
                BottomSheetListFragment(listItem, object : BottomSheetListFragment.OnBottomListener {
                    override fun onOptionSelected(selectedItem: ListItem, position: Int) {
                        when (position) {
                            0 -> {
                                presenter.renameRecordClick()
                                FirebaseTracking.logEvent(
                                    this@DetailActivity, "PLAY_RECORD_RECORD_RENAME"
                                )

                            }

                            1 -> {

                                // Goes through the presenter, which calls back into
                                // showRecordInfo; that method may show an ad before opening the
                                // info screen.
                                presenter.onRecordInfo(Mapper.toRecordInfo(record))

                            }

                            2 -> {

                                AndroidUtils.openAudioFile(
                                    applicationContext, record.path, record.name
                                )
                                FirebaseTracking.logEvent(
                                    this@DetailActivity, "PLAY_RECORD_OPEN_WITH"
                                )

                            }

                            3 -> {
                                // Asks for storage access only when the file lies under the app's
                                // storage directory, the device is older than Android 13, and both
                                // write and read are denied; otherwise the download starts at
                                // once.
                                fun checkAndRequestStoragePermission() {
                                    if (selectedItem.path.contains(com.cyvara.audiorecorder.voicerecorder.util.FileUtil.getStorageDir().absolutePath)) {
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                                            checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                                            checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                        ) {
                                            // Saved for onRequestPermissionsResult, since the path
                                            // is not in the permission result.
                                            pendingSavePath = selectedItem.path
                                            requestPermissions(
                                                arrayOf(
                                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                                                ),
                                                407
                                            )
                                        } else {
                                            // Permission is in hand, or the device is Android 13
                                            // or newer, so the file is passed straight to
                                            // DownloadService.
                                            DownloadService.startDownload(applicationContext, selectedItem.path)
                                            Log.i("TAG", "onClickListenervvvvv: ${selectedItem.path}")
                                        }
                                    } else {
                                        Log.i("TAG", "onClickListenervvvvv1: ${selectedItem.path}")
                                        // Files outside the app's storage directory skip the
                                        // permission check entirely.
                                        DownloadService.startDownload(applicationContext, selectedItem.path)
                                    }
                                }
                                checkAndRequestStoragePermission()
                                FirebaseTracking.logEvent(
                                    this@DetailActivity, "PLAY_RECORD_SAVE"
                                )

                            }

                            4 -> {
                                AndroidUtils.shareAudioFile(
                                    applicationContext, selectedItem.path, selectedItem.name, selectedItem.format
                                )
                                FirebaseTracking.logEvent(
                                    this@DetailActivity,
                                    "PLAY_RECORD_RECORD_SHARE"
                                )

                            }

                            5 -> {
                                FirebaseTracking.logEvent(
                                    this@DetailActivity,
                                    "PLAY_RECORD_RECORD_DELETE"
                                )
                                // Deletion itself happens only through the listener passed as the
                                // dialog's action, built with this activity and code 3.
                                AndroidUtils.showWarningDialog(
                                    this@DetailActivity,
                                    R.drawable.ic_delete_record,
                                    getString(R.string.delete_record_dialog_title),
                                    getString(
                                        R.string.delete_record_dialog_hint, listItem.name
                                    ),
                                    SwitchClickListener(`DetailActivity$7`(this@DetailActivity), 3)
                                )
                            }
                        }
                    }

                })
            bottomSheetListFragment.show(
                supportFragmentManager,
                bottomSheetListFragment.getTag(),
            )

        } else if (item.itemId == R.id.favorite) {
            // Chooses add or remove from the snapshot's flag; the same flag picks the new star
            // icon and toast.
            if (record.isBookmarked) {
                presenter.removeFromBookmarks(record.id)
                item.icon = ContextCompat.getDrawable(this, R.drawable.baseline_star_border_24)
                Toast.makeText(this, R.string.removed_from_bookmark, Toast.LENGTH_SHORT).show()
            } else {
                presenter.addToBookmarks(record.id)
                item.icon = ContextCompat.getDrawable(this, R.drawable.baseline_star_24)
                Toast.makeText(this, R.string.added_to_bookmark, Toast.LENGTH_SHORT).show()
            }
            FirebaseTracking.logEvent(this@DetailActivity, "PLAY_RECORD_BOOKMARK")
            // Flips the snapshot's flag so it matches the presenter call just made.
            record.setBookmark(!record.isBookmarked)
        }
        // Every item falls through to the superclass, and its result is returned for both handled
        // and unhandled items.
        return super.onOptionsItemSelected(item)
    }


    override fun onRequestPermissionsResult(
        req: Int, perm: Array<out String>, res: IntArray
    ) {
        super.onRequestPermissionsResult(req, perm, res)
        // An empty result array means the request was cancelled, for example when the dialog was
        // dismissed. For each code except 407, only the first result is read.
        if (res.isEmpty()) {
            return
        }

        // Request codes: 1 is storage before Android 13, 1112 is READ_MEDIA_AUDIO on 13 and newer,
        // both from checkStoragePermission, and 407 is the save-to-storage request from the
        // options sheet.
        when (req) {
            1 -> {
                if (res[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else {
                    Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
                }
            }

            1112 -> {
                if (res[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else {
                    Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Needs every requested permission granted; on any denial the pending save is dropped
            // without a message.
            407 -> {
                if (res.all { it == PackageManager.PERMISSION_GRANTED }) {
                    DownloadService.startDownload(applicationContext, pendingSavePath)
                }
            }

            else -> super.onRequestPermissionsResult(req, perm, res)
        }
    }

    /**
     * The audio editor's permission gate, in three tiers: API 33+ needs READ_MEDIA_AUDIO (code
     * 1112), up to API 29 needs both read and write storage, and APIs 30–32 need only read storage
     * (code 1 for both). When access is already held it goes straight to onPermissionGranted.
     */
    fun checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            if (!hasReadMediaAudioPermission()) {
                requestPermissions(
                    arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO),
                    1112
                )
            } else {
                onPermissionGranted()
            }
        } else if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                    (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED))
            || (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            // Asks for both PERMISSIONS even on APIs 30–32, where only the read grant was checked.
            requestPermissions(PERMISSIONS, 1)
        } else {
            onPermissionGranted()
        }
    }

    /**
     * Reached from checkStoragePermission or a granted request; when the presenter wants an ad,
     * the ad helper gets RecordsLostListener for this activity, otherwise the editor opens
     * directly.
     */
    fun onPermissionGranted() {
        if (presenter.shouldShowEditAd()) {
            IronSourceHelper.showAds(
                this@DetailActivity,
                adManager,
                "Detail",
                "OpenEdit",
                RecordsLostListener(this@DetailActivity)
            )
        } else {
            openAudioEditor()
        }
    }


    /**
     * Passes the current listItem to the audio editor SDK as a one-file list in SAVE_DRAFT mode,
     * then starts AudioClipsCustomActivity with the draft extras it builds.
     */
    fun openAudioEditor() {
        val intent = Intent()

        val audioInfoList = ArrayList<AudioInfo>()
        // The file path and the display name come from listItem, so a rename broadcast received
        // earlier changes what is edited.
        val audioInfo = AudioInfo(listItem.path)
        audioInfo.setAudioName(listItem.name)
        audioInfoList.add(audioInfo)

        // The draft id is read from the fresh, empty Intent created above.
        val builder: AudioEditorLaunchOption = AudioEditorLaunchOption.Builder()
            .setFilePaths(audioInfoList)
            .setDraftId(intent.getStringExtra("draftId"))
            .setDraftMode(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT).build()
        // An IOException, such as the write-permission check below failing, is only logged, and
        // the editor screen is not started.
        try {
            val mIntent = Intent()
            com.huawei.hms.audioeditor.ui.common.a_2.e().a(builder)
            if (builder != null) {
                if (!TextUtils.isEmpty(builder.c()) && !FileUtil.checkFileWritePermission(
                        builder.c()
                    )
                ) {
                    throw IOException("IOException, check your file Permission")
                }

                // Starts as the mode from the builder; it is switched to SAVE_DRAFT only when the
                // draft id passes FileUtil.isValidProjectId.
                var currentDraftMode = builder.b().name
                // An invalid id is sent as an empty draftId with the builder's mode; a valid id is
                // sent along with SAVE_DRAFT.
                if (builder.a() != null) {
                    if (!FileUtil.isValidProjectId(builder.a())) {
                        mIntent.putExtra("draftId", "")
                        mIntent.putExtra(
                            "draftMode",
                            builder.b().name
                        )
                    } else {
                        mIntent.putExtra("draftId", builder.a())
                        mIntent.putExtra(
                            "draftMode",
                            AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name
                        )
                        currentDraftMode = AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name
                    }
                } else {
                    mIntent.putExtra("draftMode", builder.b().name)
                }

                // In save-draft mode, if the SDK's c() returns 300 or more, the draftMode extra is
                // overwritten with NOT_SAVE.
                if (currentDraftMode == AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name) {
                    val limitCount = com.huawei.hms.audioeditor.ui.common.a_2.e().c()
                    if (limitCount >= 300) {
                        mIntent.putExtra(
                            "draftMode",
                            AudioEditorLaunchOption.DraftMode.NOT_SAVE.name
                        )
                    }
                }

                com.huawei.hms.audioeditor.ui.common.utils.e.a().a(this, builder.g())
                if (builder.d() != null) {
                    mIntent.putParcelableArrayListExtra(
                        "select_result", builder.d()
                    )
                }
                com.huawei.hms.audioeditor.ui.common.utils.e.a().a(this, builder.g())
            }
            // The launch Intent is addressed only at the end, after all extras are in place.
            mIntent.setClass(this, AudioClipsCustomActivity::class.java)
            startActivity(mIntent)
        } catch (ex: IOException) {
            Log.d("Error", ex.message!!)
        }
    }

    /**
     * Binding here makes this activity the presenter's view again each time the screen becomes
     * visible; onDestroy does the unbinding.
     */
    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        // The intro dialog is shown once: the presenter is told right away that it was shown.
        // introDialog is assigned only in this branch, and onConfirm comes only from that dialog.
        if (presenter.shouldShowIntroduce()) {
            introDialog = IntroduceDialog(this)
            introDialog.listener = this@DetailActivity
            introDialog.show()
            presenter.setIntroduceShown()
        }
        // The rate flow runs when the intent did not turn it off (missing extra counts as on) and
        // the presenter agrees. The first dialog asks like or dislike, and the second holds the
        // star rating with submit and later.
        if (intent.getBooleanExtra("IS_RATE", true) && presenter.shouldShowRateDialog()) {
            // The presenter is passed to the rating listeners under the name listener.
            val listener = presenter
            val rateBuilder = AlertDialog.Builder(this)
            val rateView = layoutInflater.inflate(R.layout.dialog_rate_app, null, false)
            rateBuilder.setView(rateView)
            val rateDialog = rateBuilder.create()
            rateDialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_rate)
            val likeText = rateView.findViewById<TextView>(R.id.txt_like)
            val starBuilder = AlertDialog.Builder(this)
            val starView = layoutInflater.inflate(R.layout.dialog_rate_star, null, false)
            starBuilder.setView(starView)
            val ratingBar = starView.findViewById<AppCompatRatingBar>(R.id.rating_bar)
            val starDialog = starBuilder.create()
            starDialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_rate)
            // Submit receives the rating bar, the presenter and the star dialog; later receives
            // the presenter and the star dialog.
            starView.findViewById<TextView>(R.id.txt_submit)
                .setOnClickListener(RatingClickListener(this, ratingBar, listener, starDialog, 2))
            starView.findViewById<TextView>(R.id.txt_later)
                .setOnClickListener(DialogClickListener(this, listener, starDialog, 1))
            // Like is wired to a listener that holds both dialogs, which links the first dialog to
            // the star dialog.
            likeText.setOnClickListener(DialogClickListener(this, starDialog, rateDialog))
            rateView.findViewById<TextView>(R.id.txt_dislike)
                .setOnClickListener(DialogClickListener(this, listener, rateDialog, 0))
            // Only the first dialog is shown here; the star dialog is built but not shown in this
            // method.
            rateDialog.show()
        }

        // A new background thread with ImportErrorTask on the view model starts on every onStart,
        // not just the first.
        Thread(ImportErrorTask(viewModel, 2)).start()
    }

    /**
     * Shown from both the more button and the options row, for the presenter's active record, with
     * filePath as the subtitle.
     */
    fun showItemOptions() {

        val record = presenter.getActiveRecord()

        // The sheet's positions: 0 rename, 1 share, 2 delete warning. Here the record comes from
        // the sheet rather than from the snapshot above.
        val listItemOption = object : BottomSheetItemFragment.OnBottomItemListener {
            override fun onItemSelected(record: Record, position: Int) {
                when (position) {
                    0 -> {
                        presenter.renameRecordClick()
                        FirebaseTracking.logEvent(
                            this@DetailActivity,
                            "PLAY_RECORD_RECORD_RENAME"
                        )
                    }

                    1 -> {
                        AndroidUtils.shareAudioFile(
                            applicationContext,
                            record.path, record.name, record.format
                        )
                    }

                    2 -> {
                        // Any deletion goes through the MultiClickListener given the record and a
                        // listener built from this activity.
                        AndroidUtils.showWarningDialog(
                            this@DetailActivity,
                            R.drawable.ic_delete_record,
                            getString(R.string.delete_record_dialog_title),
                            getString(R.string.delete_record_dialog_hint, record.name),
                            MultiClickListener(0, `DetailActivity$8`(this@DetailActivity), record)

                        )
                    }
                }
            }
        }


        // The record, listener and subtitle are set as properties after construction, not passed
        // as arguments.
        val modalBottomSheet = BottomSheetItemFragment()
        modalBottomSheet.record = record
        modalBottomSheet.listener = listItemOption
        modalBottomSheet.subtitle = filePath
        modalBottomSheet.show(supportFragmentManager, modalBottomSheet.tag)

    }


    override fun showWaveForm(
        computePeaks: IntArray,
        length: Long,
        currentTime: Long
    ) {
        // Posting to the waveform view queues the work on its UI thread. The length is divided by
        // 1000 before handing over; for example 65000 becomes 65.
        waveformView.post(
            DeferredTask(
                waveformView,
                computePeaks,
                currentTime,
                length / 1000,
                2
            )
        )
    }

    override fun showPlayButton() {
        playPauseButton.setImageResource(R.drawable.ic_play)
    }

    override fun showPlayPause() {
        playPauseButton.setImageResource(R.drawable.ic_pause)
    }

    override fun showDuration(duration: String) {
        durationText.text = duration
    }

    /**
     * Called when playback stops; everything returns to the start: waveform, seek bar at 0 and
     * time at 0:00.
     */
    override fun showPlayStop() {
        waveformView.moveToStart()
        playPauseButton.setImageResource(R.drawable.ic_pause)
        seekBar.progress = 0
        timeText.text = TimeUtils.formatTime(0)
    }

    /**
     * x is written to the seek bar as-is, so the presenter must send it on the same 0–1000 scale
     * the seek listeners use.
     */
    override fun updatePlayback(x: Int, milliSecond: Long) {
        seekBar.progress = x
        waveformView.setPlayback(milliSecond)
        timeText.text = TimeUtils.formatTime(milliSecond)
    }

    /**
     * Like the editor, the info screen may wait behind an ad, with ItemClickTask carrying the info
     * to open afterwards.
     */
    override fun showRecordInfo(recordInfo: RecordInfo) {
        if (presenter.shouldShowInfoAd()) {
            IronSourceHelper.showAds(
                this@DetailActivity,
                adManager,
                "Detail",
                "OpenInfo",
                ItemClickTask(1, this, recordInfo)
            )
        } else {
            startActivity(ActivityInformation.createIntent(applicationContext, recordInfo))
        }
    }


    override fun setLabelText(title: String) {
        labelText.text = title
    }

    override fun showListLabel(labels: String) {
        // An empty string leaves the markers already on the waveform untouched.
        if (labels.isNotEmpty()) {
            // same result as Java's String.split: trailing empty entries are dropped
            val timeList = ArrayList(labels.split(",").dropLastWhile { it.isEmpty() })
            // Positions and rects are cleared along with the times, so the waveform rebuilds them
            // from the new list rather than showing stale markers.
            waveformView.labelTimes.clear()
            waveformView.labelTimes = timeList
            waveformView.labelPositions.clear()
            waveformView.labelRects.clear()
        }
    }

    /**
     * The service receives only the active record's name.
     */
    override fun startPlayback() {
        PlaybackService.startPlaybackService(
            applicationContext,
            presenter.getActiveRecordName()
        )
    }

    /**
     * Decoding runs in DecodeService under the given record id, not in this activity.
     */
    override fun decodeRecord(id: Int) {
        DecodeService.startDecode(id, applicationContext)
    }

    /**
     * The fixed tag lets the fragment manager find the dialog; the label text travels in the
     * arguments under EXTRA_LIST_LABEL.
     */
    override fun showLabelDialog(content: String) {
        val bottomSheetLabelDialog = BottomSheetLabelDialog()
        val bundle = Bundle()
        bundle.putString("EXTRA_LIST_LABEL", content)
        bottomSheetLabelDialog.arguments = bundle
        bottomSheetLabelDialog.show(supportFragmentManager, "BottomSheetLabelDialog")
    }

    /**
     * The presenter is shared, so its speed is set back to 1 and playback paused before leaving;
     * without that, the next screen would keep them.
     */
    override fun onBackPressed() {
        presenter.setPlaybackSpeed(1F)
        presenter.pause()
        FirebaseTracking.logEvent(
            this@DetailActivity, "PLAY_RECORD_BACK"
        )
        val intent = Intent(this@DetailActivity, HomeActivity::class.java)
        intent.putExtra("SELECTED_TAB", 1)
        startActivity(intent)
        finish()
    }

    /**
     * Turns a tapped label such as "01:05" or "1:02:03" into seconds, then seeks playback to it.
     */
    override fun onLabelClicked(label: String) {
        // Removes leading zeros but never the last digit: "05" becomes "5", and "00" becomes "0".
        val regex = Regex("^0+(?!$)")
        val getTime = label.split(":")

        val intValue = getTime.fold(0.0) { seconds, part ->
            seconds * 60 + part.replaceFirst(regex, "").toDouble()
        } // Đổi nhãn PP:SS hoặc GG:PP:SS thành số giây, bỏ số 0 ở đầu mỗi phần
        // Playback is stopped before the seek, and seekPlayback then receives the label time in
        // milliseconds.
        presenter.stopPlayback()
        presenter.seekPlayback(intValue.toInt() * 1000)
        FirebaseTracking.logEvent(
            this@DetailActivity,
            "PLAY_RECORD_CLICK_TIME_LABEL"
        )
    }

    /**
     * Single handler for every view registered in onCreate, chosen by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.playPauseButton -> {
                val existed = com.cyvara.audiorecorder.voicerecorder.util.FileUtil.isFileExists(
                    applicationContext,
                    presenter.getActiveRecordPath()
                )
                if (existed) {
                    presenter.togglePlayPause()
                } else {
                    presenter.togglePlayPause()
                }
                // Re-sends the chip's speed after each toggle, so a resumed playback keeps the
                // chosen speed.
                presenter.setPlaybackSpeed(playbackSpeed)

                FirebaseTracking.logEvent(
                    this@DetailActivity,
                    "PLAY_RECORD_PAUSE_RESUME"
                )
            }

            // Next and previous pass 4995 and -4995 to seekPlayback.
            R.id.nextButton -> {
                presenter.seekPlayback(4995)

                FirebaseTracking.logEvent(
                    this@DetailActivity,
                    "PLAY_RECORD_NEXT_5S"
                )
            }

            R.id.previousButton -> {
                presenter.seekPlayback(-4995)
                FirebaseTracking.logEvent(
                    this@DetailActivity,
                    "PLAY_RECORD_PREV_5S"
                )
            }

            R.id.nameText -> {
                presenter.renameRecordClick()
                FirebaseTracking.logEvent(
                    this@DetailActivity,
                    "PLAY_RECORD_RECORD_RENAME"
                )

            }

            R.id.options_layout -> {
                showItemOptions()
            }

            R.id.moreButton -> {
                showItemOptions()
            }

            // The chip id comes from the audio editor SDK's R class, matching the view found in
            // onCreate.
            com.huawei.hms.audioeditor.ui.R.id.chip -> {
                // Cycle: 0.5 → 1 → 1.5 → 2 → 0.5. Any other value, such as the initial 1 before
                // the first tap, is handled by the second branch; a value outside the list stays
                // as it is.
                when (playbackSpeed) {
                    2.0f -> {
                        // Reset speed to initial value
                        playbackSpeed = 0.5f
                    }

                    0.5f, 1f, 1.5f -> {
                        // Increase speed by 0.5f
                        playbackSpeed += 0.5f
                    }
                }
                // The chip shows the value as a float, for example "x1.5" or "x2.0".
                presenter.setPlaybackSpeed(playbackSpeed)
                speedChip.text = "x$playbackSpeed"
                FirebaseTracking.logEvent(
                    this@DetailActivity,
                    "PLAY_RECORD_SPEED"
                )
            }

            R.id.trimButton -> {
                val intent = Intent(this@DetailActivity, TrimRecordActivity::class.java)
                // Passes the active record from the presenter, not listItem.
                intent.putExtra(
                    "LIST_ITEM",
                    presenter.getActiveRecord()
                )
                startActivity(intent)
            }

            R.id.labelButton -> {
                FirebaseTracking.logEvent(
                    this@DetailActivity,
                    "PLAY_RECORD_OPEN_LABEL"
                )
                presenter.openLabelDialog()
            }

            // Opening the editor goes through the permission gate and, possibly, an ad; see
            // checkStoragePermission and onPermissionGranted.
            R.id.editText -> {
                checkStoragePermission()
                FirebaseTracking.logEvent(
                    this@DetailActivity,
                    "PLAY_RECORD_OPEN_EDIT"
                )
            }

            // Same route as option 1 in the top menu: presenter.onRecordInfo, which calls back
            // into showRecordInfo.
            R.id.infoText -> {
                val record = presenter.getActiveRecord()
                presenter.onRecordInfo(Mapper.toRecordInfo(record))
                FirebaseTracking.logEvent(
                    this@DetailActivity,
                    "PLAY_RECORD_INFO"
                )
            }
        }
    }

    /**
     * No-op: this screen has nothing to show for this callback.
     */
    override fun onRecordSaved() {
    }

    // Would ask for a new name, but nothing reaches it here: saveRecordToFile, which calls it by
    // default, is overridden below and shows the name dialog itself.
    override fun onRecordSaved(name: String, id: Long, format: String) {
        AndroidUtils.showRenameDialog(
            this, name, CallbackDispatcher(this, name, id, format, 0), NavigationClickListener(0), null
        )
    }

    /**
     * The message is a string resource id, shown as a long toast using the application context.
     */
    override fun showError(message: Int) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    /**
     * showProgress and hideProgress do nothing; only showLoading and hideLoading toggle the
     * progress bar.
     */
    override fun showProgress() {
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun showMessage(message: Int) {
    }

    override fun showRecordsLostMessage(list: MutableList<Record>) {
    }

    override fun onItemsChanged(code: Int, items: java.util.ArrayList<String>) {
    }

    /**
     * Joins the edited labels with ", " and saves them through the presenter; for example
     * ["00:10", "01:05"] becomes "00:10, 01:05".
     */
    override fun onLabelsChanged(code: Int, items: java.util.ArrayList<String>) {
        presenter.saveLabels(
            ArrayList(items).joinToString(
                separator = ", ",
                transform = { eachItem ->
                    eachItem
                })
        )
    }

    override fun onTagsChanged(code: Int, items: java.util.ArrayList<String>) {
    }

    /**
     * Fixed short toast; unlike showError, no message id is passed in.
     */
    override fun showToastError() {
        Toast.makeText(
            this@DetailActivity,
            com.cyvara.audiorecorder.voicerecorder.R.string.cannot_process,
            Toast.LENGTH_SHORT
        ).show()
    }

    // The presenter's renameRecordClick hands the record's name, id and format here: ask for the
    // new name.
    override fun saveRecordToFile(name: String, id: Long, format: String) {
        AndroidUtils.showSaveDialog(
            this@DetailActivity, name, CallbackDispatcher(
                this@DetailActivity, name, id, format, 0
            ), NavigationClickListener(0), null
        )
    }

    /**
     * filePath is set right away; runOnUiThread runs RecordOperation at once on the UI thread or
     * posts it there from another thread.
     */
    override fun setFilePath(path: String) {
        filePath = path

        runOnUiThread(RecordOperation(1, this, path))
    }


    override fun onLabelRemoved(code: Int) {
    }

    override fun onSpeedChanged() {
    }

    override fun onLabelAdded(code: Int) {
    }

    override fun showPlaybackError(code: Int) {
    }

    override fun onDurationChanged(currentDuration: Long) {
    }

    override fun onDurationShown() {
    }

    override fun onSeekComplete(currentPosition: Int) {

    }

    /**
     * The intro dialog's confirm opens the editor through the same permission gate as the edit
     * button, then closes the dialog.
     */
    override fun onConfirm() {
        checkStoragePermission()
        introDialog.dismiss()
        FirebaseTracking.logEvent(this@DetailActivity, "PLAY_RECORD_TRY_NOW")
    }

    override fun onTitleShown() {
    }

    /**
     * Playback state callbacks are no-ops here; the icons and position change through
     * showPlayButton, showPlayPause, showPlayStop and updatePlayback.
     */
    override fun onPlaybackStarted() {}

    override fun onPlaybackPrepared() {}

    override fun onPlaybackPaused() {}

    override fun onPlaybackEnded() {}

    override fun onPlaybackReset() {}

}
