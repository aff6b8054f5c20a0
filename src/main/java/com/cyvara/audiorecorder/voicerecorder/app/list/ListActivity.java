/*
 * Shows the recordings list as the view half of a presenter contract. onCreate binds the widgets,
 * creates the shared presenter and the RecordsAdapter, and wires adapter callbacks for item
 * clicks, bookmarks, search, multi-select and paging. Ads are set up unless an in-app purchase
 * exists. onStart attaches the view and loads records, and onResume asks for a refresh. The
 * presenter then pushes data back through updateRecords, appendRecords, removeRecord and the other
 * view methods. Bottom-bar buttons act on the adapter's selected positions through confirm
 * dialogs. Permission results for codes 406 and 407 either notify the presenter or drain
 * pendingDownloads, which BottomOptionListener fills.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.BaseAppAdsActivity;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.ColorMap;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.SingleChoiceSort;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService;
import com.cyvara.audiorecorder.voicerecorder.app.PlaybackService;
import com.cyvara.audiorecorder.voicerecorder.app.info.ActivityInformation;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;
import com.cyvara.audiorecorder.voicerecorder.app.view.SimpleWaveformView;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListCheckedListener;

public class ListActivity extends BaseAppAdsActivity implements RecordsContract.View, SingleChoiceSort.SingleChoiceListener,
        View.OnClickListener {

    /**
     * updateRecords compares the incoming list size with this value to choose the empty layout.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView emptyMessageText;
    public CardView recordButton;
    public RelativeLayout searchResultLayout, listLayout;
    public LinearLayout emptyView, multiSelectBar;
    public CheckBox selectAllCheckBox;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RecordsAdapter adapter;
    public LinearLayout shareButton, deleteButton, exportButton;
    public RecordsContract.UserActionsListener presenter;
    public EditText searchEditText;
    public ImageButton cancelButton;
    public TextView selectedCountText;
    public ImageView sortButton;
    public ImageView closeButton;
    public TextView itemCountText;
    public RelativeLayout listContainer;
    public View multiSelectHeader;
    public AdManager adManager;
    public ColorMap colorMap;
    public OneNativeSmallContainer adContainer;
    /**
     * Holds file paths that BottomOptionListener queued while storage permissions were missing.
     * onRequestPermissionsResult empties it after a code-407 grant. If permission is denied, the
     * paths stay queued.
     */
    public final ArrayList<String> pendingDownloads = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The colour map is read before super.onCreate, and the theme is set before super.onCreate
        // and setContentView, so the inflated views already use the chosen theme. The waveform
        // colour is set through a static setter before any waveform view exists.
        colorMap = ARApplication.instance.getColorMap();
        SimpleWaveformView.setWaveformColorRes(colorMap.primaryColorRes);
        setTheme(colorMap.themeStyleRes);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);
        AdsTestUtils.setFoceShowOpenBetaByApp(this, true);
        new OneDialogExitAdsUtils(this, getLifecycle(), "");
        searchEditText = findViewById(R.id.txt_search);
        selectAllCheckBox = findViewById(R.id.checkbox_select_all);
        multiSelectBar = findViewById(R.id.multi_select_bar);
        closeButton = findViewById(R.id.btn_close);
        shareButton = findViewById(R.id.btn_share);
        emptyView = findViewById(R.id.empty_view);
        searchResultLayout = findViewById(R.id.search_result_layout);
        listContainer = findViewById(R.id.list_container);
        emptyMessageText = findViewById(R.id.txt_empty_message);
        exportButton = findViewById(R.id.btn_export);
        deleteButton = findViewById(R.id.btn_delete);
        progressBar = findViewById(R.id.progress_bar);
        recordButton = findViewById(R.id.btn_record);
        selectedCountText = findViewById(R.id.txt_selected_count);
        cancelButton = findViewById(R.id.btn_cancel);
        multiSelectHeader = findViewById(R.id.multi_select_header);
        listLayout = findViewById(R.id.list_layout);
        itemCountText = findViewById(R.id.txt_item_count);
        sortButton = findViewById(R.id.btn_sort);
        recyclerView = findViewById(R.id.recycler_view);
        adContainer = findViewById(R.id.adContainer);


        shareButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);


        // The presenter comes from the application instance rather than being owned here. It is
        // only attached to this view later, in onStart.
        presenter = ARApplication.instance.createPresenter();
        adManager = new AdManager(this, getLifecycle(), "");
        // Users with an in-app purchase get no ads at all. Everyone else gets one interstitial
        // path, either the IronSource preload or AdManager's popup, plus the native ad in
        // adContainer.
        if (!AdsTestUtils.isInAppPurchase(this)) {

            if (IronSourceHelper.Companion.isInterShowEnabled(this))
                IronSourceHelper.Companion.preloadInterstitial();
            else
                adManager.initPopupHome("");

            adManager.initNativeTopHome(adContainer, R.layout.custom_native_small_ads);
        }
        // setHasFixedSize lets RecyclerView skip re-measuring the list when items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Paging comes from this listener: scrolling near the end calls presenter.loadMore through
        // MyScrollListener.
        recyclerView.addOnScrollListener(new MyScrollListener(layoutManager));
        ARApplication.instance.initAnalytics();

        adapter = new RecordsAdapter();

        // Item clicks and item options share the ListActivityItemListener class but use two
        // separate instances built on this activity.
        adapter.onItemClickListener = new ListActivityItemListener(this);
        adapter.onAddToBookmarkListener = new RecordsAdapter.OnAddToBookmarkListener() {
            @Override
            public void onAdd(int id) {
                // Adding a bookmark only calls addBookmark. Removing one below also calls
                // persistBookmarks.
                presenter.addBookmark(id);
                Toast.makeText(ListActivity.this, R.string.item_bookmarked, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRemove(int id) {
                presenter.removeFromBookmarks(id);
                presenter.persistBookmarks();
                Toast.makeText(ListActivity.this, R.string.item_unbookmarked, Toast.LENGTH_SHORT).show();
            }
        };
        adapter.onItemOptionsListener = new ListActivityItemListener(this);
        adapter.onSearchListener = new RecordsAdapter.OnSearchListener() {
            @Override
            public void onSearchToggled(Boolean on) {
                // Turning search on hides both the empty view and the list and shows the results
                // layout. Turning it off restores the list container but leaves emptyView hidden.
                if (on) {
                    emptyView.setVisibility(View.GONE);
                    listContainer.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.VISIBLE);
                } else {
                    searchResultLayout.setVisibility(View.GONE);
                    listContainer.setVisibility(View.VISIBLE);
                }
            }
        };
        adapter.onMultiSelectModeListener = new RecordsAdapter.OnMultiSelectModeListener() {
            @Override
            public void onModeChanged(boolean on) {
                // The presenter is told about the selection before the bar and header are shown or
                // hidden, whichever way the mode changed.
                presenter.updateSelection();
                if (on) {
                    multiSelectBar.setVisibility(View.VISIBLE);
                    multiSelectHeader.setVisibility(View.VISIBLE);
                } else {
                    multiSelectBar.setVisibility(View.GONE);
                    multiSelectHeader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCountChanged(int count) {
                // count fills the placeholder in the selected string, so 3 selected rows show that
                // string formatted with 3.
                selectedCountText.setText(getResources().getString(R.string.selected, count));
            }
        };

        recyclerView.setAdapter(adapter);
        selectAllCheckBox.setOnCheckedChangeListener(new ListCheckedListener(this, 0));
        ActivityOptions.makeCustomAnimation(this, 0, 0);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refilters the adapter and logs a FILE_SEARCH event, so typing a
                // five-letter word logs five events.
                adapter.getFilter().filter(s.toString());
                FirebaseTracking.logEvent(ListActivity.this, "FILE_SEARCH");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 406: records access, 407: downloads queued while permissions were missing
        if (requestCode == 406
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            presenter.onPermissionGranted();
        } else if (requestCode == 407
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (!pendingDownloads.isEmpty()) {
                // A copy goes to the service, so clearing the queue on the next line does not
                // empty the list handed over.
                DownloadService.downloadAll(getApplicationContext(), new ArrayList<>(pendingDownloads));
                pendingDownloads.clear();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already attached and loaded by now. This refresh also runs when returning
        // from another screen, such as the recording or info activity.
        presenter.refresh();
    }


    @Override
    public void onStart() {
        super.onStart();

        presenter.attachView(this);
        // The presenter is shared with Home's bookmarks tab, which may have left it bookmarks-only.
        presenter.setShowBookmarks(Boolean.FALSE);
        // Loading is flagged before loadRecords, so the presenter treats this as a fresh load.
        presenter.setLoading(Boolean.TRUE);
        presenter.loadRecords();
    }

    @Override
    public void updateRecords(int loadCount, ArrayList items) {
        // With an empty list, the ad and the list are hidden and the adapter gets a fresh empty
        // list, so no stale rows remain. Both branches end in notifyDataSetChanged.
        if(items.size() == DEFAULT_VALUE) {
            emptyView.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
            listLayout.setVisibility(View.INVISIBLE);
            emptyMessageText.setText(R.string.empty_message_inbox);
            adapter.setItems(loadCount, new ArrayList<ListItem>());
        } else {
            // The slide transition is requested on every non-empty update, not only the first one.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            adapter.setItems(loadCount, items);
            adContainer.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendRecords(int offset, ArrayList items) {
        // Paged appends only hide the empty view. They leave the list and ad visibility as
        // updateRecords set them.
        adapter.appendItems(offset, items);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_move) {
            // prepareDelete runs before the dialog is built, and the dialog message names
            // presenter.getCurrentPath().
            presenter.prepareDelete();
            AndroidUtils.showConfirmDialog(this, R.drawable.ic_delete,
                    getString(R.string.delete_file_message), getString(R.string.file_move_dir, presenter.getCurrentPath()),
                    new ListActivityConfirmListener(this, 0)
            );
        }
        if (view.getId() == R.id.btn_sort) {
            SingleChoiceSort singleChoiceDialog = new SingleChoiceSort();
            singleChoiceDialog.setCancelable(false);
            singleChoiceDialog.show(getSupportFragmentManager(), "Single Choice Dialog");
        }

        if (view.getId() == R.id.btn_cancel) {
            // Clearing selectedItems and unchecking select-all happen before clearSelection, which
            // also hides the header, notifies the adapter and reports the mode as off.
            adapter.selectedItems.clear();
            for (int n = 0; n < adapter.items.size(); n++) {
                adapter.playingPosition = -1;
            }
            selectAllCheckBox.setChecked(false);
            clearSelection();
        } else if (view.getId() == R.id.btn_delete) {
            // count serves as both the plural selector and the format argument: 1 selected picks
            // the singular form with 1, and 4 picks the plural form with 4.
            int count = adapter.getSelectedItems().size();
            AndroidUtils.showConfirmDialog(this, R.drawable.ic_delete,
                    getString(R.string.delete_file_message),
                    getResources().getQuantityString(R.plurals.files_deleted_message, count, count),
                    new ListActivityConfirmListener(this, 1));
        } else if (view.getId() == R.id.btn_share) {
            // selectedItems holds adapter positions, which getItem turns into file paths before
            // sharing. The selection is cleared right after handing the paths off.
            List<Integer> selected = adapter.getSelectedItems();
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < selected.size(); i++) {
                paths.add(adapter.getItem(selected.get(i)).path);
            }
            AndroidUtils.shareFiles(getApplicationContext(), paths);
            clearSelection();
        } else if (view.getId() == R.id.btn_export) {
            int count = adapter.getSelectedItems().size();
            AndroidUtils.showConfirmDialog(this, R.drawable.ic_export,
                    getString(R.string.export_file_message),
                    getResources().getQuantityString(R.plurals.files_exported_message, count, count),
                    new ListActivityConfirmListener(this, 2));
        } else if (view.getId() == R.id.btn_record) {
            Context context = getApplicationContext();
            startActivity(new Intent(context, RecordingActivity.class));
        } else if (view.getId() == R.id.btn_close) {
            this.finish();
        }
    }

    @Override
    public void showRecordInfo(RecordInfo recordInfo) {
        Context context = getApplicationContext();
        startActivity(ActivityInformation.createIntent(context, recordInfo));
    }

    @Override
    public void decodeRecord(int position) {
        Context context = getApplicationContext();
        // Decoding is started by list position through DecodeService, not by record id.
        DecodeService.Companion.decode(position, context);
    }

    @Override
    public void refreshItem(int position) {
        adapter.refresh(position);
    }

    @Override
    public void showRecordsLostMessage(List<Record> records) {
        // The lost records themselves are not passed on. Only a generic message is shown.
        com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsActivity.showLostMessage(this);
    }

    @Override
    public void updateCountLabel(int count) {
        // The suffix follows the count: 1 gives "1 item", 5 gives "5 items", and 0 gives "0 item".
        String text;
        if (count > 1)
            text = " items";
        else
            text = " item";
        itemCountText.setText(count + text);
    }

    @Override
    public void showPlayStop() {
        // The previous playing row is redrawn after playingPosition is reset, so its highlight
        // goes away.
        int old = adapter.playingPosition;
        adapter.playingPosition = -1;
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(-1);
    }

    @Override
    public void clearSelection() {
        multiSelectHeader.setVisibility(View.GONE);
        adapter.selectedItems.clear();
        adapter.multiSelect = false;
        adapter.notifyDataSetChanged();
        if (adapter.onMultiSelectModeListener != null) {
            adapter.onMultiSelectModeListener.onModeChanged(false);
        }
    }

    @Override
    public void highlightPlaying(int pos_id) {
        // positionOf maps a record id to a row. A negative result means the row is not loaded, and
        // then nothing changes. Otherwise the old row and the new row are both redrawn.
        int position = adapter.positionOf(pos_id);
        if (position >= 0) {
            int old = adapter.playingPosition;
            adapter.playingPosition = position;
            adapter.notifyItemChanged(old);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void removeAt(int position) {
        adapter.removeAt(position);
    }

    @Override
    public void playRecord() {
        Context context = getApplicationContext();
        // Playback uses the path the presenter currently holds, not an adapter item.
        PlaybackService.play(context, presenter.getCurrentPath());
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSortSelected(int sort) {
        // Sort ids 0 to 5 each log their own analytics event and pass the same id to sortRecords.
        // Other ids do nothing.
        switch (sort) {
            case 0:
                FirebaseTracking.logEvent(this, "FILE_SORT_DATE_A_Z");
                presenter.sortRecords(0);
                break;
            case 1:
                FirebaseTracking.logEvent(this, "FILE_SORT_DATE_Z_A");
                presenter.sortRecords(1);
                break;
            case 2:
                FirebaseTracking.logEvent(this, "FILE_SORT_NAME_A_Z");
                presenter.sortRecords(2);
                break;
            case 3:
                FirebaseTracking.logEvent(this, "FILE_SORT_NAME_Z_A");
                presenter.sortRecords(3);
                break;
            case 4:
                FirebaseTracking.logEvent(this, "FILE_SORT_DURATION_LONGEST");
                presenter.sortRecords(4);
                break;
            case 5:
                FirebaseTracking.logEvent(this, "FILE_SORT_DURATION_SHORTEST");
                presenter.sortRecords(5);
                break;
        }
    }

    @Override
    public void showEmptyState() {
        // The inbox empty state shows the record button. The no-results state below hides it, so a
        // search never offers recording.
        emptyView.setVisibility(View.VISIBLE);
        emptyMessageText.setText(R.string.empty_message_inbox);
        recordButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoSearchResults() {
        emptyView.setVisibility(View.VISIBLE);
        emptyMessageText.setText(R.string.empty_message_search);
        recordButton.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(int stringId) {
        Context context = getApplicationContext();
        Toast.makeText(context, stringId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void removeRecord(long recordId) {
        // The row is removed locally first, then the presenter reloads. If the adapter is now
        // empty, the inbox empty state is shown.
        adapter.removeById(recordId);
        presenter.reloadRecords();
        if (adapter.getCount() == 0) {
            showEmptyState();
        }
    }

    /**
     * The view callbacks from here on that have empty bodies do nothing on this screen.
     */
    @Override
    public void onRecordSaved(String name, long id, String model) {

    }

    @Override
    public void showWaveForm(int[] data, long samplesCount, long sampleRate) {

    }

    @Override
    public void showDuration(String text) {
    }

    @Override
    public void onPositionChanged(int i, long l) {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void showListLabel(String title) {

    }

    @Override
    public void showPlayPause() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void showFilename(String filename) {
    }

    @Override
    public void onAdsReady() {

    }

    @Override
    public void onDone() {
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onSearchStart() {

    }

    @Override
    public void onSearchQuery(String query) {

    }

    @Override
    public void onSearchCleared() {

    }

    @Override
    public void onFilterApplied(String query) {

    }

    @Override
    public void showError(int messageId) {
    }

    @Override
    public void onRecordsLoaded() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Inner class so it can reach this activity's presenter. Each load-more event passes the
     * listener's loadCount straight to presenter.loadMore.
     */
    public class MyScrollListener extends EndlessRecyclerViewScrollListener {

        public MyScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMore(int loadCount) {
            presenter.loadMore(loadCount);
        }
    }
}
