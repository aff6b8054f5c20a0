/*
 * Shows the user's recordings in a paged list so one can be picked and opened in the audio editor
 * screen, with ads around the list. onCreate wires the views, the ads, a presenter cached in the
 * injector, the list adapter and a view model. onStart binds this activity to the presenter and
 * asks it to reload; the presenter then calls back showRecords for the first page, and
 * appendRecords for further pages fetched while scrolling. Opening the editor runs through
 * checkAdThenOpenEditor, which may show an interstitial first, and then openAudioEditor, which
 * starts AudioClipsCustomActivity. Back navigation, by toolbar or back button, returns to
 * HomeActivity on tab 0 and finishes this screen.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.BaseAppAdsActivity;
import com.core.adslib.sdk.GDPRConsentManager;
import com.core.adslib.sdk.OnAdsPopupListener;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.EndlessRecyclerViewScrollListener;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListItem;
import com.cyvara.audiorecorder.voicerecorder.app.list.MainViewModel;
import com.cyvara.audiorecorder.voicerecorder.app.list.MainViewModelTask;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;
import com.cyvara.audiorecorder.voicerecorder.audio.player.AudioPlayerNew;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.google.android.material.appbar.MaterialToolbar;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.SwitchRunnable4;

public class ChooseFileActivity extends BaseAppAdsActivity
        implements ChooseFileContact.View {

    public static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public ViewModelProvider.AndroidViewModelFactory viewModelFactory;
    public MainViewModel mainViewModel;
    public ChooseFilePresenter presenter;
    public AdManager adManager;
    public RecyclerView recyclerView;
    public FileAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Read from the "TYPE" intent extra in onCreate, defaulting to 0, and passed on as "TYPE1"
     * when the editor is opened.
     */
    public int recordType = 0;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Source of the path and name that openAudioEditor hands to the editor; it must be non-null by
     * then, or getPath throws a NullPointerException.
     */
    public Record record;

    public final ArrayList<ListItem> items = new ArrayList<>();
    public OneNativeSmallContainer adContainer;
    public MaterialToolbar toolbar;

    /**
     * Hands the list position to DecodeService's companion to start decoding there; this activity
     * keeps no decode state of its own.
     */
    @Override
    public void decodeRecord(int position) {
        DecodeService.Companion.startDecode(position, this);
    }


    @Override
    public void showPlaybackIdle() {

    }

    @Override
    public void showPlaybackStarted() {

    }

    @Override
    public void showRecordsLoaded() {

    }

    @Override
    public void showRecordsLostMessage(List<Record> records) {

    }

    @Override
    public void resetPlayer() {

    }

    @Override
    public void showDuration(String duration) {

    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void showPlayPause() {

    }

    @Override
    public void showPlayStop() {

    }

    @Override
    public void showPlayProgress(int percent, long ms) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(int message) {

    }

    /**
     * Replaces the adapter's list with the first page: date headers are inserted among the items,
     * a header item goes in front, and the whole list is also appended to adapter.extraItems
     * before redrawing. An empty page gets the same treatment on a fresh list, so the adapter then
     * holds just the single header item. The adapter keeps a reference to the list passed in, not
     * a copy, so later changes to it by the caller appear in the adapter.
     */
    @Override
    public void showRecords(int type, ArrayList<ListItem> items) {
        if (items.size() == 0) {
            ArrayList<ListItem> emptyItems = new ArrayList<>();
            FileAdapter.insertDateHeaders(emptyItems);
            this.adapter.items = emptyItems;
            // Added after insertDateHeaders, so the header sits at index 0, ahead of every date
            // header.
            emptyItems.add(0, ListItem.headerItem());
            this.adapter.extraItems.addAll(this.adapter.items);
            this.adapter.notifyDataSetChanged();
        } else {
            FileAdapter.insertDateHeaders(items);
            this.adapter.items = items;
            items.add(0, ListItem.headerItem());
            this.adapter.extraItems.addAll(this.adapter.items);
            this.adapter.notifyDataSetChanged();
        }

        this.adapter.notifyDataSetChanged();
    }

    /**
     * Adds a further page to the adapter's list, but does nothing while that list is still empty,
     * so a page that arrives before showRecords is dropped. When findSpacerPosition reports a
     * spacer, the page goes in just before the last element, which keeps that element at the end.
     */
    @Override
    public void appendRecords(int type, ArrayList<ListItem> items) {
        FileAdapter adapter = this.adapter;
        if (adapter.items.size() > 0) {
            // Only these types go through item preparation before insertion
            boolean prepare = type == 0 || type == 1;
            if (prepare) {
                if (adapter.findSpacerPosition() >= 0) {
                    List<ListItem> data = adapter.items;
                    int insertPosition = data.size() - 1;
                    FileAdapter.insertDateHeaders(items);
                    data.addAll(insertPosition, items);
                } else {
                    List<ListItem> data = adapter.items;
                    FileAdapter.insertDateHeaders(items);
                    data.addAll(items);
                }
            } else if (adapter.findSpacerPosition() >= 0) {
                List<ListItem> data = adapter.items;
                data.addAll(data.size() - 1, items);
            } else {
                adapter.items.addAll(items);
            }
            // The start is computed after insertion, as the new size minus the page size, minus
            // one if a spacer is present. E.g. 10 items with a spacer and a page of 4: the page
            // lands at index 9, the size becomes 14, and 14 - 4 - 1 = 9. items.size() is read
            // after insertDateHeaders, so any date headers it added are counted in the range.
            adapter.notifyItemRangeInserted(adapter.items.size() - items.size()
                    - (adapter.findSpacerPosition() >= 0 ? 1 : 0), items.size());
        }
    }

    @Override
    public void onItemChanged(int position) {

    }

    @Override
    public void onRecordsEmpty() {

    }

    @Override
    public void showWaveForm(int[] ofvTmp, long ofvStartSample, long ofvEndSample) {

    }

    @Override
    public void onPlayerStateChanged(int state) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void hideRefreshing() {

    }

    /**
     * Rather than the default back behaviour, starts HomeActivity with "SELECTED_TAB" set to 0,
     * finishes this screen and logs a "FILE_BACK" event; the toolbar's navigation button repeats
     * the same steps.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("SELECTED_TAB", 0);
        startActivity(intent);
        finish();
        FirebaseTracking.log(this, "FILE_BACK");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_file);

        recyclerView = findViewById(R.id.list);
        adContainer = findViewById(R.id.fl_native_top_container);
        swipeRefresh = findViewById(R.id.swipe_container);
        toolbar = findViewById(R.id.toolbar);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.primary));
        // The ad manager follows this activity's lifecycle; the popup prepared here is the one
        // checkAdThenOpenEditor shows.
        adManager = new AdManager(this, getLifecycle(), "");
        adManager.initPopupHome("");
        adManager.initNativeTopHome(adContainer, R.layout.native_ads_small);

        Injector injector = ARApplication.injector;
        // The presenter is built only once and kept in the application-wide injector, so later
        // instances of this activity reuse it, along with its state, and simply rebind it in
        // onStart.
        if (injector.chooseFilePresenter == null) {
            LocalRepositoryImpl localRepository = injector.provideLocalRepository();
            FileRepositoryImpl fileRepository = injector.provideFileRepository();
            BackgroundQueue loadingQueue = injector.provideLoadingTasksQueue();
            injector.provideProcessingTasksQueue();
            BackgroundQueue recordingQueue = injector.provideRecordingTasksQueue();
            AudioPlayerNew audioPlayer = injector.provideAudioPlayer();
            AppRecorderImpl appRecorder = injector.provideAppRecorder();
            PrefsImpl prefs = PrefsImpl.getInstance(injector.context);
            injector.getSettingsMapper();
            injector.chooseFilePresenter = new ChooseFilePresenter(localRepository, fileRepository,
                    loadingQueue, recordingQueue, audioPlayer, appRecorder, prefs);
        }
        presenter = injector.chooseFilePresenter;
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            Intent intent = new Intent(ChooseFileActivity.this, HomeActivity.class);
            intent.putExtra("SELECTED_TAB", 0);
            startActivity(intent);
            finish();
            FirebaseTracking.log(ChooseFileActivity.this, "FILE_BACK");
        });

        Intent intent = getIntent();
        recordType = intent.getIntExtra("TYPE", 0);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // The listener asks the presenter for further pages (see MyScrollListener), so it must be
        // given the same layout manager that the list uses.
        recyclerView.addOnScrollListener(new MyScrollListener(layoutManager));

        ARApplication.injector.getSettingsMapper();
        adapter = new FileAdapter();
        // Item clicks go to ChooseFileCallbacks, which wraps this activity.
        adapter.itemClickListener = new ChooseFileCallbacks(this);
        recyclerView.setAdapter(adapter);

        viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(this.getApplication());
        // The view model is scoped to this activity through the factory; its drafts LiveData is
        // observed only while the activity's lifecycle is active.
        mainViewModel = new ViewModelProvider(this, viewModelFactory).get(MainViewModel.class);
        mainViewModel.drafts.observe(this, new ChooseFileObserver(this, 3));

        GDPRConsentManager gdprConsentManager = new GDPRConsentManager();
        gdprConsentManager.checkConsentAndShowDlg(this.getApplication(), this);
    }

    public class MyScrollListener extends EndlessRecyclerViewScrollListener {

        public MyScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        /**
         * Loads the given page only while the presenter has a bound view; otherwise the request is
         * dropped. Progress is shown and onLoadStarted is signalled on that view, and then a task
         * built from the page, 5 and the presenter is posted to the presenter's background queue,
         * so the loading itself runs off the main thread.
         */
        @Override
        public void onLoadMore(int page) {
            ChooseFilePresenter presenter = ChooseFileActivity.this.presenter;
            ChooseFileContact.View view = presenter.view;
            if (view != null) {
                view.showProgress();
                presenter.view.onLoadStarted();
                SwitchRunnable4 task = new SwitchRunnable4(page, 5, presenter);
                presenter.backgroundQueue.post(task);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Binding must come first, because reloadRecords returns early while no view is bound.
        presenter.bindView(this);
        new Thread(new MainViewModelTask(mainViewModel, 2)).start();
        // Pull-to-refresh takes the same reload path as the initial load just below.
        swipeRefresh.setOnRefreshListener(() -> presenter.reloadRecords());

        presenter.reloadRecords();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, is ignored.
        if (grantResults.length == 0) {
            return;
        }

        // Codes 1 and 1112 are handled alike: only the first result is checked, and if it was
        // granted the editor opens through checkAdThenOpenEditor, otherwise a short toast is
        // shown.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAdThenOpenEditor();
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1112) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAdThenOpenEditor();
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * When the stored preference enables it, the editor is opened only from onAdsClose, so it
     * waits until the user dismisses the popup ad; otherwise it opens at once.
     */
    public void checkAdThenOpenEditor() {
        if (presenter.prefs.getIsChooseFileInter()) {
            adManager.showPopupHome(new OnAdsPopupListener() {
                @Override
                public void onReloadPopupAds() {
                }

                @Override
                public void onAdsClose() {
                    openAudioEditor();
                }

                @Override
                public void onAdOpened() {
                }
            });
        } else {
            openAudioEditor();
        }
    }


    /**
     * Wraps the record's path and name in a one-entry AudioInfo list and builds a launch option
     * that asks for SAVE_DRAFT mode. The draft id is read from a newly created Intent's "draftId"
     * extra.
     */
    public void openAudioEditor() {
        Intent intent = new Intent();

        ArrayList<AudioInfo> fileList = new ArrayList<>();

        AudioInfo audioInfo = new AudioInfo(record.getPath());
        audioInfo.setAudioName(record.getName());
        fileList.add(audioInfo);

        AudioEditorLaunchOption fastOption = new AudioEditorLaunchOption.Builder()
                .setFilePaths(fileList)
                .setDraftId(intent.getStringExtra("draftId"))
                .setDraftMode(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT)
                .build();
        try {
            Intent intent1 = new Intent();
            com.huawei.hms.audioeditor.ui.common.a_2.e().a(fastOption);
            if (null != fastOption) {
                // A non-empty c() value that FileUtil.checkFileWritePermission rejects raises an
                // IOException, and the catch below only logs it, so the editor is not started.
                if (!TextUtils.isEmpty(fastOption.c()) && !FileUtil.checkFileWritePermission(fastOption.c())) {
                    throw new IOException("IOException, check your file Permission");
                }
                String draftModeName = null;
                // Sets "draftId" and "draftMode" on the launch intent: a value that passes
                // FileUtil.isValidProjectId is kept and the mode is forced to SAVE_DRAFT; an
                // invalid one is replaced by an empty "draftId" with the mode from b(); if there
                // is none, only the mode from b() is set. draftModeName records the chosen mode
                // for the check below.
                if (null != fastOption.a()) {
                    if (FileUtil.isValidProjectId(fastOption.a())) {
                        intent1.putExtra("draftId", fastOption.a());
                        intent1.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name());
                        draftModeName = AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name();
                    } else {
                        intent1.putExtra("draftId", "");
                        intent1.putExtra("draftMode", fastOption.b().name());
                        draftModeName = fastOption.b().name();
                    }
                } else {
                    intent1.putExtra("draftMode", fastOption.b().name());
                    draftModeName = fastOption.b().name();
                }

                // Too many saved drafts: open the editor without saving a draft
                if (draftModeName.equals(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name())
                        && com.huawei.hms.audioeditor.ui.common.a_2.e().c() >= 300) {
                    intent1.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.NOT_SAVE.name());
                }
                com.huawei.hms.audioeditor.ui.common.utils.e.a().a(this, fastOption.g());

                if (null != fastOption.d()) {
                    intent1.putParcelableArrayListExtra("select_result", fastOption.d());
                }
                com.huawei.hms.audioeditor.ui.common.utils.e.a().a(this, fastOption.g());
            }
            // Set even when the option is null, so the editor always receives the record type.
            intent1.putExtra("TYPE1", recordType);
            intent1.setClass(this, AudioClipsCustomActivity.class);
            startActivity(intent1);
        } catch (IOException e) {
            // Any IOException above stops the launch; its message is only logged, with the tag
            // "Error".
            Log.d("Error", e.getMessage());
        }
    }

}
