// Lists the records whose files are gone and removes them from the record list.
package com.cyvara.audiorecorder.voicerecorder.app.lostrecords;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import unnamed.LostRecordsClickListener;

public class LostRecordsActivity extends AppCompatActivity implements LostRecordsContract.View {
    public static int CLINIT;
    public LostRecordsContract.UserActionsListener userActionsListener;
    public LostRecordsAdapter adapter;
    private View emptyView;

    /** What the record views show when records have lost their files: a message leading here. */
    public static void showLostMessage(Activity activity) {
        // A null activity or a missing content view shows nothing. post queues the snackbar on the
        // view's UI thread, so callers off the main thread can use this too.
        View root = activity == null ? null : activity.findViewById(android.R.id.content);
        if (root != null) root.post(() -> Snackbar.make(root, R.string.records_lost, Snackbar.LENGTH_LONG)
                .setAction(R.string.view, v -> activity.startActivity(new Intent(activity, LostRecordsActivity.class)))
                .show());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // take it.
        setTheme(ARApplication.injector.getColorMap().appTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_records);
        emptyView = findViewById(R.id.txt_empty);
        adapter = new LostRecordsAdapter();
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_close).setOnClickListener(new LostRecordsClickListener(this, 0));
        findViewById(R.id.btn_browser).setOnClickListener(new LostRecordsClickListener(this, 1));
        findViewById(R.id.btn_delete_all).setOnClickListener(new LostRecordsClickListener(this, 2));
        Injector injector = ARApplication.injector;
        // The presenter lives in the injector and is built only on the first open; later instances
        // of this activity, including recreated ones, reuse it and its state.
        if (injector.lostRecordsPresenter == null) {
            injector.lostRecordsPresenter = new LostRecordsPresenter(injector.provideLoadingQueue(),
                    injector.provideRecordingQueue(), injector.provideLocalRepository(), PrefsImpl.getInstance(this));
        }
        userActionsListener = injector.lostRecordsPresenter;
        // Delete clicks go straight to the shared presenter through a bound method reference.
        adapter.onDeleteClick = userActionsListener::deleteRecord;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop ties the presenter to this screen only
        // while it is started.
        userActionsListener.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        userActionsListener.detachView();
    }

    @Override
    public void showEmptyList() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyList() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showRecords(ArrayList<RecordItem> records) {
        adapter.setData(records);
    }

    @Override
    public void onRecordDeleted(int id) {
        // removeItem ignores an id that is not in the list. The empty view appears once the last
        // row is gone, for example after deleting the only row of a one-row list.
        adapter.removeItem(id);
        if (adapter.items.isEmpty()) showEmptyList();
    }

    @Override
    public void onAllRecordsDeleted() {
        // A fresh empty list replaces all rows at once instead of removing them one by one.
        adapter.setData(new ArrayList<>());
        showEmptyList();
    }

    @Override
    public void showMessage(int resId) {
        // The application context is used so the toast does not hold on to this activity.
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
