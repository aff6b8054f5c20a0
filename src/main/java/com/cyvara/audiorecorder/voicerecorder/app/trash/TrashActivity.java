/*
 * Shows the trash bin list and routes the user's actions on it to a presenter. onCreate binds the
 * views, builds a TrashAdapter and installs its click, option, selection and multi-select
 * callbacks, then takes the presenter cached on the application's injector, creating it once if
 * absent. onStart attaches this activity as the presenter's view and onStop detaches it, so
 * results from the presenter's queued tasks return through the TrashContract.View methods below.
 * Single-record restore and delete confirm through dialogs with TrashItemClickListener, while bulk
 * actions on the checked rows confirm through TrashClickListener.
 */
package com.cyvara.audiorecorder.voicerecorder.app.trash;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.ext.UtilsKt;
import com.cyvara.audiorecorder.voicerecorder.app.info.ActivityInformation;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.List;

import unnamed.TrashClickListener;

public class TrashActivity extends AppCompatActivity implements TrashContract.View, View.OnClickListener {

    public TrashAdapter adapter;
    public TrashContract.UserActionsListener presenter;
    public LinearLayout emptyStateView;
    public LinearLayout toolbar;
    public ImageButton backButton;
    public OneNativeContainer adContainer;
    public TextView selectedCountText;
    public LinearLayout selectionBar;
    /**
     * clearSelectedButton is bound to the btnRestoreAll view, so its clicks take the restore
     * branch of onClick, not a clearing one.
     */
    public LinearLayout actionBar, deleteButton, clearSelectedButton;
    public CheckBox selectAllCheckBox;
    public ImageButton cancelButton;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme from the injector's color map is set before super.onCreate and setContentView,
        // so the inflated layout uses it.
        setTheme(ARApplication.injector.getColorMap().appTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trash_bin);

        // Initialize views
        emptyStateView = findViewById(R.id.emptyRecycler);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.btnBack);
        adContainer = findViewById(R.id.adsContainer);
        actionBar = findViewById(R.id.trashBinActionBar);
        deleteButton = findViewById(R.id.btnDeleteAll);
        clearSelectedButton = findViewById(R.id.btnRestoreAll);
        LinearLayout hideActionBarButton = findViewById(R.id.btn_hide_action_bar);
        cancelButton = findViewById(R.id.btnCancel);
        selectionBar = findViewById(R.id.trashBinSelectionBar);
        selectedCountText = findViewById(R.id.txtSelectedCount);
        selectAllCheckBox = findViewById(R.id.btnSelectAll);

        // Setup RecyclerView
        final RecyclerView recyclerView = findViewById(R.id.allRecords);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        adapter = new TrashAdapter();
        // The RecordItem is copied field by field into a RecordInfo with a final flag of true, and
        // null stays null. presenter is read when the click fires, so assigning it later in
        // onCreate is enough.
        adapter.itemClickListener = record -> {
            presenter.openRecordInfo(record == null ? null : new RecordInfo(record.name,
                    record.format,
                    record.duration,
                    record.size,
                    record.path,
                    record.added,
                    record.sampleRate,
                    record.channelCount,
                    record.bitrate, true));
        };

        AdManager adManager = new AdManager(this, getLifecycle(), "");
        // The native ad is loaded into adContainer, and showEmptyState and hideEmptyState later
        // toggle that container's visibility.
        adManager.initNativeTopHome(adContainer, R.layout.native_layout_for_medium_native);

        // Set listener cho trạng thái multi-select
        adapter.multiSelectListener = new TrashAdapter.OnMultiSelectModeListener() {
            @Override
            public void onSelectionCountChanged(int selectedCount) {
                String message = getResources().getString(R.string.selected_count, selectedCount);
                selectedCountText.setText(message);
            }

            @Override
            public void onMultiSelectModeChanged(boolean isMultiSelectMode) {
                // Entering multi-select shows the action bar and the selection bar in place of the
                // toolbar, and leaving it reverses all three.
                if (isMultiSelectMode) {
                    actionBar.setVisibility(View.VISIBLE);
                    selectionBar.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);
                } else {
                    actionBar.setVisibility(View.GONE);
                    selectionBar.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        };

        // Truyền OnItemOptionListener cho adapter
        adapter.itemOptionListener = (itemId, record) -> {

            // Only the item with id action_rename leads to restore (TrashItemClickListener mode
            // 0). Every other menu id leads to permanent deletion (mode 1, with the record's id
            // and path), and each path waits for the dialog's confirmation.
            if (itemId == R.id.action_rename) {
                AndroidUtils.showDialog(this, R.drawable.trash_restore,
                        getString(R.string.warning),
                        getString(R.string.are_you_sure_you_want_to_restore, record.name),
                        new TrashItemClickListener(0, this, record));

            } else {
                AndroidUtils.showDialog(this, R.drawable.ic_delete_dialog,
                        getString(R.string.warning),
                        getString(R.string.are_you_sure_you_want_to_delete, record.name),
                        new TrashItemClickListener(1, this, record));
            }
        };

        // Both the old and the new position are redrawn so the previously selected row loses its
        // highlight as the new row gains it.
        adapter.itemSelectListener = position -> {
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previousPosition);
            adapter.notifyItemChanged(position);
        };

        recyclerView.setAdapter(adapter);


        // MVP
        Injector injector = ARApplication.injector;
        // The presenter lives on the injector, so it survives activity recreation. It is built
        // only when absent, and the back button clears it so the next opening builds a fresh one.
        if (injector.trashPresenter == null) {
            injector.trashPresenter = new TrashPresenter(injector.provideLoadingQueue(),
                    injector.provideRecordingQueue(),
                    injector.provideFileRepository(),
                    injector.provideLocalRepository());
        }
        presenter = injector.trashPresenter;

        // Checking selects every index from 0 to size-1. With 3 records, selectedItems becomes [0,
        // 1, 2] and selectedPosition ends at 2, the last index. Unchecking empties the selection.
        // This path sets the count label itself because it does not go through
        // multiSelectListener.
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Chọn tất cả các item
                adapter.selectedItems.clear();
                for (int i = 0; i < adapter.records.size(); i++) {
                    adapter.selectedItems.add(i);
                    adapter.selectedPosition = i; // Cập nhật vị trí chọn
                }
                adapter.notifyDataSetChanged(); // Cập nhật adapter

            } else {
                // Bỏ chọn tất cả
                adapter.selectedItems.clear();
                adapter.notifyDataSetChanged(); // Cập nhật adapter
            }
            selectedCountText.setText(getResources().getString(R.string.selected_count, adapter.selectedItems.size()));
            adapter.notifyDataSetChanged();
        });

        deleteButton.setOnClickListener(this);
        clearSelectedButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached on every onStart, and each attach posts a new TrashRunnable on the
        // presenter's UI queue.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check guards onStop for a presenter that was never assigned.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showRecords(List<RecordItem> records) {
        // Replaces the whole list with the presenter's result and redraws every row.
        if (!adapter.records.isEmpty()) {
            adapter.records.clear();
        }
        adapter.records.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecordRemoved(int recordId) {
        // Takes a record id, not a list index: removeRecord scans for a matching id and changes
        // nothing if none matches. Removing the last row switches to the empty state.
        adapter.removeRecord(recordId);
        if (adapter.getItemCount() == 0) {
            showEmptyState();
        }
    }

    @Override
    public void removeRecordAt(int recordId) {
        // Behaves exactly like onRecordRemoved despite its name: the argument is matched as a
        // record id.
        adapter.removeRecord(recordId);
        if (adapter.getItemCount() == 0) {
            showEmptyState();
        }
    }

    @Override
    public void showEmptyState() {
        // The empty placeholder and the ad are never shown together: this method shows the
        // placeholder and hides the ad, and hideEmptyState does the reverse.
        emptyStateView.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyState() {
        emptyStateView.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRecordInfo(RecordInfo record) {
        startActivity(ActivityInformation.getStartIntent(getApplicationContext(), record));
    }

    @Override
    public void exitMultiSelectMode() {
        // Clearing the selection and turning the mode off before notifying redraws rows without
        // checkboxes. The listener call then also hides the action bar.
        this.selectionBar.setVisibility(View.GONE);
        this.toolbar.setVisibility(View.VISIBLE);
        adapter.selectedItems.clear();
        adapter.isMultiSelectMode = false;
        adapter.notifyDataSetChanged();
        if (adapter.multiSelectListener != null) {
            adapter.multiSelectListener.onMultiSelectModeChanged(false);
        }
    }

    @Override
    public void onClick(View view) {
        // With no checked rows a toast is shown instead of a dialog. Otherwise the plural message
        // uses the count twice, as quantity and as format argument; for 3 rows that is quantity 3
        // and the number 3 in the text.
        if (view.getId() == R.id.btnDeleteAll) {
            int selectedCount = adapter.selectedItems.size();
            if (selectedCount == 0) {
                UtilsKt.showToastOnMainThread(this, getString(R.string.empty_large));
            } else {
                AndroidUtils.showDialog(this, R.drawable.ic_delete_dialog,
                        getString(R.string.warning),
                        getResources().getQuantityString(R.plurals.are_you_sure_you_want_to_delete_records, selectedCount, selectedCount),
                        new TrashClickListener(this, 1));
            }
        } else if (view.getId() == R.id.btnCancel) {
            // The loop sets the same value on every pass, so with an empty list selectedPosition
            // is left as it was. setChecked(false) fires the select-all listener when the box was
            // checked, which also refreshes the count label.
            adapter.selectedItems.clear();
            for (int i = 0; i < adapter.records.size(); i++) {
                adapter.selectedPosition = RecyclerView.NO_POSITION;
            }
            selectAllCheckBox.setChecked(false);
            selectionBar.setVisibility(View.GONE);
            adapter.selectedItems.clear();
            adapter.isMultiSelectMode = false;
            adapter.notifyDataSetChanged();
            if (adapter.multiSelectListener != null) {
                adapter.multiSelectListener.onMultiSelectModeChanged(false);
            }
        } else if (view.getId() == R.id.btn_hide_action_bar) {
            actionBar.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.btnBack) {
            // Code for the back button
            Injector injector = ARApplication.injector;
            // The presenter's view and the injector's cached instance are both dropped, so the
            // next time the screen opens it builds a new presenter.
            TrashPresenter trashPresenter = injector.trashPresenter;
            if (trashPresenter != null) {
                trashPresenter.view = null;
                injector.trashPresenter = null;
            }
            finish();
        } else if (view.getId() == R.id.btnRestoreAll) {
            // Mirrors the delete branch but uses the restore plural message and TrashClickListener
            // mode 0.
            int selectedCount = adapter.selectedItems.size();
            if (selectedCount == 0) {
                UtilsKt.showToastOnMainThread(this, getString(R.string.empty_large));
            } else {
                AndroidUtils.showDialog(this, R.drawable.trash_restore,
                        getString(R.string.warning),
                        getResources().getQuantityString(R.plurals.are_you_sure_you_want_to_restore_records, selectedCount, selectedCount),
                        new TrashClickListener(this, 0));
            }
        }
    }
}
