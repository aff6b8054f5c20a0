/*
 * Shows the recordings list in a RecyclerView and serves as the view for a records presenter taken
 * from ARApplication.injector. onCreateView binds the widgets, sets up ads and attaches the
 * RecordsAdapter listeners. onStart then binds this fragment to the presenter, reads the BOOKMARK
 * argument and reloads. The presenter reports back through showRecords, appendRecords,
 * deleteRecord and the playback callbacks, which update adapter state such as activeItem and
 * selectedItems. The multi-select actions work on the adapter positions from getSelected(), and
 * downloads that wait for storage permission sit in pendingDownloadPaths until the result for
 * request 407 arrives.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.SingleChoiceSort;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService;
import com.cyvara.audiorecorder.voicerecorder.app.PlaybackService;
import com.cyvara.audiorecorder.voicerecorder.app.info.ActivityInformation;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListCheckedListener;
import unnamed.ListClickListener;

/**
 * Registers itself as the click listener for several buttons, so one onClick method tells them
 * apart by view id.
 */
public class ListFragment extends Fragment implements RecordsContract.View, View.OnClickListener {
    /**
     * Filled by the bottom-sheet handler while permission is missing and emptied only after a
     * granted result for code 407; a denial leaves the paths queued for a later grant.
     */
    public final ArrayList<String> pendingDownloadPaths = new ArrayList<>();
    /**
     * Overwritten from the arguments in each onStart and passed to presenter.setShowBookmarks
     * before every reload.
     */
    public Boolean bookmarkOnly = false;

    public EditText searchEditText;
    public CheckBox selectAllCheckBox;
    public LinearLayout multiSelectBar;
    public LinearLayout shareButton;
    public LinearLayout emptyView;
    public RelativeLayout searchResultLayout;
    public RelativeLayout noResultLayout;
    public TextView emptyMessageText;
    public LinearLayout deleteButton;
    public LinearLayout bookmarkSelectedButton;
    public ProgressBar progressBar;
    public CardView recordCard;
    public TextView selectedCountText;
    public ImageButton clearSelectionButton;
    public View overlayView;
    public RelativeLayout listContainer;
    public ImageView sortButton;
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onStart and onResume, the
     * first methods here to use it.
     */
    public RecordsContract.UserActionsListener presenter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RecordsAdapter recordsAdapter;
    public static final int DEFAULT_INDEX = 0;
    public AdManager adManager;
    public OneNativeSmallContainer nativeAdContainer;

    /**
     * Creates a new fragment instance.
     *
     * @param isFromBookmark If true, shows bookmarked records only.
     * @return ListFragment instance
     */
    public static ListFragment newInstance(Boolean isFromBookmark) {
        // The "BOOKMARK" key must match the one onStart reads; putBoolean takes a primitive, so
        // passing a null Boolean throws while it is unboxed.
        Bundle bundle = new Bundle();
        bundle.putBoolean("BOOKMARK", isFromBookmark);
        ListFragment fragment = new ListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the current list with new records.
     *
     * @param sort    Sort type.
     * @param records New list of records.
     */
    @Override
    public void showRecords(int sort, ArrayList<ListItem> records) {
        // On an empty result the adapter gets a fresh empty list rather than the one passed in,
        // the ad container is hidden, and the list becomes INVISIBLE, so it keeps its layout
        // space.
        if (records.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.GONE);
            listContainer.setVisibility(View.INVISIBLE);
            emptyMessageText.setText(R.string.no_record);
            recordsAdapter.setData(sort, new ArrayList<>());
        } else {
            recordsAdapter.setData(sort, records);
            nativeAdContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // Runs for both branches, so the RecyclerView redraws whether the list was emptied or
        // refilled.
        recordsAdapter.notifyDataSetChanged();
    }

    /**
     * Appends more records to the list.
     *
     * @param sort    Sort type.
     * @param records Records to add.
     */
    @Override
    public void appendRecords(int sort, ArrayList<ListItem> records) {
        // A later page proves there are records, so the empty view is hidden; the ad and list
        // container visibility stay as showRecords last set them.
        recordsAdapter.addData(sort, records);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showRecordInfo(RecordInfo record) {
        startActivity(ActivityInformation.createIntent(getContext(), record));
    }

    @Override
    public void startPlaybackService() {
        // Launch the PlaybackService for the presenter's active record
        PlaybackService.startPlayback(getContext(), presenter.getActiveRecordName());
    }

    @Override
    public void showPlayStart() {
    }

    @Override
    public void showPlayPanel() {
    }

    @Override
    public void hidePlayPanel() {
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showName(String title) {
    }

    @Override
    public void showTotalDuration(int duration) {
    }

    @Override
    public void showEmptyState() {
        // The empty state shows the record card, which opens RecordingActivity through onClick; a
        // search with no match hides that card instead.
        emptyView.setVisibility(View.VISIBLE);
        emptyMessageText.setText(R.string.no_record);
        recordCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(int resId) {
    }

    @Override
    public void showListLabel(String label) {
    }

    @Override
    public void showNoSearchResult() {
        emptyView.setVisibility(View.VISIBLE);
        emptyMessageText.setText(R.string.no_result);
        recordCard.setVisibility(View.GONE);
    }

    @Override
    public void deleteRecord(long id) {
        // The empty-state check runs after the item is removed and the presenter is told, so
        // deleting the last row, for example going from 1 to 0 records, switches straight to the
        // empty view.
        recordsAdapter.deleteItem(id);
        presenter.onRecordRemoved();
        if (recordsAdapter.getRecordsCount() == 0) {
            showEmptyState();
        }
    }

    @Override
    public void removeRecord(int id) {
        // Removes by id, while removeRecordAt removes by adapter index; callers must pass the kind
        // of value each one expects.
        recordsAdapter.removeItem(id);
    }

    @Override
    public void removeRecordAt(int index) {
        recordsAdapter.removeItemAt(index);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onBookmarkChanged() {
    }

    @Override
    public void onTitleChanged(String name) {
    }

    @Override
    public void onSortChanged() {
    }

    @Override
    public void onSearchQuery(String query) {
    }

    @Override
    public void onFilterCleared() {
    }

    @Override
    public void onDataRefresh() {
    }

    @Override
    public void clearSelection() {
        // Clears the selection, leaves multi-select mode and redraws every row. The listener set
        // in onCreateView then gets false, which hides the action bar and calls
        // presenter.onSelectionModeChanged. The null check covers an adapter with no listener
        // attached.
        overlayView.setVisibility(View.GONE);
        recordsAdapter.selectedItems.clear();
        recordsAdapter.multiSelectMode = false;
        recordsAdapter.notifyDataSetChanged();
        if (recordsAdapter.onMultiSelectModeListener != null) {
            recordsAdapter.onMultiSelectModeListener.onMultiSelectModeChanged(false);
        }
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void showRecordsLostMessage(List<Record> records) {
        com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsActivity.showLostMessage(getActivity());
    }

    @Override
    public void decodeRecord(int id) {
        DecodeService.Companion.startDecode(id, getContext());
    }

    @Override
    public void showWaveForm(int[] data, long position, long duration) {
    }

    @Override
    public void showPlayPause() {
    }

    @Override
    public void showPlayStop() {
        // Keeps the previous playing index so that row can be redrawn without its highlight once
        // activeItem is reset to -1.
        int prevPlaying = recordsAdapter.activeItem;
        recordsAdapter.activeItem = -1;
        recordsAdapter.notifyItemChanged(prevPlaying);
        recordsAdapter.notifyItemChanged(-1);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDuration(String duration) {
    }

    @Override
    public void showPlaybackInfo(String title, long duration, String createTime) {
    }

    @Override
    public void onSeekTo(int position, long time) {
    }

    @Override
    public void onPlayingPositionChanged(int position) {
        // The incoming value is a record id that findPositionForId maps to an adapter index; a
        // negative result means the record is not in the current list, and the highlight stays as
        // it was.
        int adapterIndex = recordsAdapter.findPositionForId(position);
        if (adapterIndex >= 0) {
            int prevPlaying = recordsAdapter.activeItem;
            recordsAdapter.activeItem = adapterIndex;
            // Redraws both the previous and the new row, so only one row shows as playing; for
            // example, moving from index 2 to 5 redraws rows 2 and 5.
            recordsAdapter.notifyItemChanged(prevPlaying);
            recordsAdapter.notifyItemChanged(adapterIndex);
        }
    }

    @Override
    public void onPlaybackComplete() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout and bind UI components
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        // Each id must exist in R.layout.fragment_list; a missing id leaves the field null, and
        // the first use after that throws.
        searchEditText = root.findViewById(R.id.et_search);
        selectAllCheckBox = root.findViewById(R.id.select_all);
        multiSelectBar = root.findViewById(R.id.multi_select);
        shareButton = root.findViewById(R.id.ln_share);
        emptyView = root.findViewById(R.id.empty_view);
        searchResultLayout = root.findViewById(R.id.search_result);
        noResultLayout = root.findViewById(R.id.rl_no_result);
        emptyMessageText = root.findViewById(R.id.tv_empty_message);
        deleteButton = root.findViewById(R.id.ln_delete);
        bookmarkSelectedButton = root.findViewById(R.id.ln_bookmark_s);
        progressBar = root.findViewById(R.id.progress);
        recordCard = root.findViewById(R.id.rd_record);
        selectedCountText = root.findViewById(R.id.tv_count);
        clearSelectionButton = root.findViewById(R.id.iv_clear);
        overlayView = root.findViewById(R.id.overlay_view);
        listContainer = root.findViewById(R.id.fl_list);
        TextView headerText = root.findViewById(R.id.header_textview);
        sortButton = root.findViewById(R.id.iv_sort);
        recyclerView = root.findViewById(R.id.lv_records);
        nativeAdContainer = root.findViewById(R.id.fr_ads);

        AdsTestUtils.setFoceShowOpenBetaByApp(getContext(), true);
        new OneDialogExitAdsUtils((AppCompatActivity) getContext(), getLifecycle(), "");

        // initialize click listeners
        shareButton.setOnClickListener(this);
        recordCard.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        bookmarkSelectedButton.setOnClickListener(this);
        clearSelectionButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);

        // Taken from the injector here and requested again in onDestroy, so both calls reach the
        // presenter the injector provides.
        presenter = ARApplication.injector.provideRecordsPresenter();

        // Initialize AdManager for ads management
        adManager = new AdManager((AppCompatActivity) getContext(), getLifecycle(), "");
        // Users found to have made an in-app purchase get no ads. Others get either an IronSource
        // interstitial preload or the AdManager home popup, and the native ad in both cases.
        if (!AdsTestUtils.isInAppPurchase(getContext())) {
            if (IronSourceHelper.Companion.isInterShowEnabled(requireContext())) {
                IronSourceHelper.Companion.preloadInterstitial();
            } else {
                adManager.initPopupHome("");
            }
            adManager.initNativeTopHome(nativeAdContainer, R.layout.admod_native_large_ver7);
        }

        // initialize recyclerview
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The endless scroll listener calls presenter.loadPage with the page number it computes as
        // the user scrolls.
        recyclerView.addOnScrollListener(new MyScrollListener(layoutManager));

        ARApplication.injector.provideRecordsDataSource();

        // initialize adapter for recyclerview
        recordsAdapter = new RecordsAdapter();
        // Clicks and long clicks each get their own ListFragmentItemListener instance wrapping
        // this fragment.
        recordsAdapter.onItemClickListener = new ListFragmentItemListener(this);
        recordsAdapter.onAddToBookmarkListener = new RecordsAdapter.OnAddToBookmarkListener() {
            @Override
            public void onAddToBookmarks(int playbackID) {
                // The toast shows right after the presenter call returns, whatever the presenter
                // does with the request.
                presenter.addToBookmarks(playbackID);
                Toast.makeText(getContext(), R.string.added_to_bookmark, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRemoveFromBookmarks(int index) {
                // Removing a bookmark also asks the presenter to refresh bookmarks; adding one
                // does not.
                presenter.removeFromBookmarks(index);
                presenter.refreshBookmarks();
                Toast.makeText(getContext(), R.string.removed_from_bookmark, Toast.LENGTH_SHORT).show();
            }
        };

        getContext();
        recordsAdapter.onItemLongClickListener = new ListFragmentItemListener(this);
        recordsAdapter.onSearchListener = new RecordsAdapter.OnSearchListener() {
            @Override
            public void onSearchResult(Boolean isVisibility) {
                // Exactly one of the search-result and no-result layouts is visible after each
                // report.
                if (isVisibility) {
                    noResultLayout.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.VISIBLE);
                } else {
                    searchResultLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.VISIBLE);
                }
            }

        };
        recordsAdapter.onMultiSelectModeListener = new RecordsAdapter.OnMultiSelectModeListener() {
            @Override
            public void onSelectedCountChanged(int selectedCount) {
                // Fills the selected count into the label string, so 3 selected rows shows the
                // label built with 3.
                selectedCountText.setText(getResources().getString(R.string.label_selected_count, selectedCount));
            }

            @Override
            public void onMultiSelectModeChanged(boolean isMultiSelectMode) {
                // The presenter is told on every mode change, whether entering or leaving, before
                // the bar and overlay are shown or hidden.
                presenter.onSelectionModeChanged();

                if (isMultiSelectMode) {
                    multiSelectBar.setVisibility(View.VISIBLE);
                    overlayView.setVisibility(View.VISIBLE);
                } else {
                    multiSelectBar.setVisibility(View.GONE);
                    overlayView.setVisibility(View.GONE);
                }
            }
        };

        // The adapter is attached only after all of its listeners are assigned, so rows bound in
        // the first layout already have them.
        recyclerView.setAdapter(recordsAdapter);

        selectAllCheckBox.setOnCheckedChangeListener(new ListCheckedListener(this, 1));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change filters with the whole current text; clearing the box filters
                // with an empty string.
                recordsAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The presenter is shared with the other record screens; it is let go here while it still
     * shows this fragment. (A fragment restored detached has no presenter field yet.)
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ARApplication.injector.provideRecordsPresenter().unbindView(this);
    }

    /**
     * Handles the results of storage permission requests.
     *
     * @param requestCode  The code of the permission request to which this is a result.
     * @param permissions  The permissions requested (will not be null).
     * @param grantResults The results for the corresponding permissions from {@link
     *                     PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 406 needs both permissions granted before the presenter hears of it; any other
        // outcome does nothing.
        if (requestCode == 406 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            presenter.onStoragePermissionGranted();
        } else if (requestCode == 407
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (!pendingDownloadPaths.isEmpty()) {
                // Hands the service a copy, so clearing the queue on the next line does not empty
                // the list the service received.
                DownloadService.startDownloadList(getContext(), new ArrayList<>(pendingDownloadPaths));
                pendingDownloadPaths.clear();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each view id can match at most one of the checks below, so exactly one action runs for a
        // registered button.
        int viewId = v.getId();
        if (viewId == R.id.rd_record) {
            Intent intent1 = new Intent(getContext(), RecordingActivity.class);
            startActivity(intent1);
        }

        if (viewId == R.id.btn_bookmark_active) {
            presenter.onActiveRecordClicked();
            AndroidUtils.showConfirmDialog((Activity) getContext(), R.drawable.ic_logo, getString(R.string.title_item_bookmarks), getString(R.string.delete_record_dialog_hint, presenter.getActiveRecordName()), new ListClickListener(this, 0));
        }

        if (viewId == R.id.iv_sort) {
            // Sort records
            SingleChoiceSort singleChoiceSort = new SingleChoiceSort();
            // With cancelable off, pressing back or touching outside does not dismiss the sort
            // dialog; the user must pick an option.
            singleChoiceSort.setCancelable(false);
            singleChoiceSort.show(getFragmentManager(), "Single Choice Dialog");
        }

        if (viewId == R.id.iv_clear) {
            // Clear all selections
            recordsAdapter.selectedItems.clear();
            for (int i = 0; i < recordsAdapter.items.size(); i++) {
                recordsAdapter.activeItem = -1;
            }
            // Unchecking select-all comes before clearSelection, which then clears the selected
            // items, leaves multi-select mode and redraws the rows.
            selectAllCheckBox.setChecked(false);
            clearSelection();
        } else if (viewId == R.id.ln_bookmark_s) {
            // Add to bookmarks
            List<Integer> selectedIDs = recordsAdapter.getSelected();

            int numberSelected = selectedIDs.size();
            // The count picks the plural form and also fills its placeholder, so 1 selected gives
            // the singular text and 4 gives the plural with 4.
            AndroidUtils.showConfirmDialog((Activity) getContext(), R.drawable.ic_logo, getString(R.string.title_item_bookmarks), getResources().getQuantityString(R.plurals.label_add_bookmarks, numberSelected, numberSelected), new ListClickListener(this, 1));
        } else if (viewId == R.id.ln_share) {
            // Share selected records
            List<Integer> selectedIDs = recordsAdapter.getSelected();
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < selectedIDs.size(); i++) {
                // Maps each selected position to its file path; for example, positions [0, 2]
                // share the files of rows 0 and 2.
                paths.add(recordsAdapter.getItem(selectedIDs.get(i)).path);
            }
            AndroidUtils.shareFiles(getContext(), paths);

            // The selection is cleared as soon as the share request is made, without waiting for
            // the share to finish.
            clearSelection();
        } else if (viewId == R.id.ln_delete) {
            // Delete selected records
            List<Integer> selectedIDs = recordsAdapter.getSelected();

            int numberSelected = selectedIDs.size();

            // The lambda keeps the positions captured at click time, turns each into a record id
            // only when the user confirms, asks the presenter to delete it, and clears the
            // selection afterwards.
            AndroidUtils.showConfirmDialog((Activity) getContext(), R.drawable.ic_logo_delete,
                    getString(R.string.delete_records_title), getResources().getQuantityString(R.plurals.label_msg_delete,
                            numberSelected, numberSelected), btn -> { for (int p : selectedIDs) presenter.deleteRecord(recordsAdapter.getItem(p).id); clearSelection(); });
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the activities this fragment starts.
        presenter.onViewResumed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is bound before setShowBookmarks and reloadRecords, so the presenter has this
        // fragment to report results to.
        presenter.bindView(this);
        Bundle args = getArguments();
        // With no arguments, bookmarkOnly keeps its current value, which starts as false.
        if (args != null) {
            bookmarkOnly = args.getBoolean("BOOKMARK");
        }

        // FirebaseTracking
        FirebaseTracking.logEvent(getContext(), "TAB_FILE");

        presenter.setShowBookmarks(bookmarkOnly);
        presenter.reloadRecords();
    }

    public void openDetail(ListItem item) {
        FirebaseTracking.logEvent(getContext(), "FILE_SELECT_ITEM");

        // Opens the detail screen for the item; the record data travels inside the intent.
        Intent intent1 = DetailActivity.createIntent(getContext(), item, true);
        startActivity(intent1);

    }

    public boolean checkStoragePermission() {
        // Returns true on Android 13 and above, and on older versions whenever either permission
        // is held; for example, API 30 with only READ_EXTERNAL_STORAGE granted returns true and
        // sends no request.
        boolean perm = true;
        // A request goes out only below Android 13, where these permissions still exist, and only
        // when both are missing. The method returns false while the request is pending, and the
        // answer arrives in onRequestPermissionsResult with code 407.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    407);
            perm = false;
        }
        return perm;
    }

    /**
     * An inner class rather than a static one, so onLoadMore can reach the fragment's presenter
     * field.
     */
    public class MyScrollListener extends EndlessRecyclerViewScrollListener {
        public MyScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMore(int page) {
            presenter.loadPage(page);
        }
    }
}
