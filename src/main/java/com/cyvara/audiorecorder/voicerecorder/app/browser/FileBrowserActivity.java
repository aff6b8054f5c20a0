// Browses the app's private and public record folders; a file can be imported as a record or deleted.
package com.cyvara.audiorecorder.voicerecorder.app.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloseBrowserClickListener;

public class FileBrowserActivity extends AppCompatActivity implements FileBrowserContract.View {
    public static int initTrigger, CLINIT;
    public FileBrowserContract.UserActionsListener presenter;
    /**
     * Rows the adapter shows, filled by showRecords and shrunk by onRecordDeleted; the RecordInfo
     * objects here are the ones handed to the presenter on import or delete, so changes the
     * presenter makes to them show on the next bind.
     */
    public final List<RecordInfo> files = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new FilesAdapter();
    private View progress, emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // picks up its attributes.
        setTheme(ARApplication.injector.getColorMap().appTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser);
        progress = findViewById(R.id.progress);
        emptyView = findViewById(R.id.txt_empty);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_close).setOnClickListener(new CloseBrowserClickListener(this));
        Injector injector = ARApplication.injector;
        // The presenter lives on the injector and is built only the first time, so it outlives
        // this activity and the chosen folder survives recreation.
        if (injector.fileBrowserPresenter == null) {
            injector.fileBrowserPresenter = new FileBrowserPresenter(injector.provideLoadingQueue(),
                    injector.getImportQueue(), injector.provideFileRepository(), injector.provideLocalRepository());
        }
        FileBrowserPresenter p = injector.fileBrowserPresenter;
        presenter = p;
        ((RadioButton) findViewById(p.dirType == 1 ? R.id.btn_private_dir : R.id.btn_public_dir)).setChecked(true);
        // Each button switches the folder and reloads, passing this activity as the Context;
        // loading uses only its application context.
        findViewById(R.id.btn_private_dir).setOnClickListener(v -> presenter.selectDir(1, this));
        findViewById(R.id.btn_public_dir).setOnClickListener(v -> presenter.selectDir(0, this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching comes before loading so the progress and results reach this view; files are
        // reloaded every time the screen becomes visible.
        presenter.attachView(this);
        presenter.loadFiles(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching lets queued tasks finish without touching a stopped activity, because the
        // presenter checks for a null view.
        presenter.detachView();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showImportProgress() {
        // Imports reuse the loading progress indicator.
        showProgress();
    }

    @Override
    public void hideImportProgress() {
        hideProgress();
    }

    @Override
    public void onRecordImported(String name) {
        // The import sets inDatabase on the same RecordInfo held in files, so a full rebind hides
        // that row's import button and switches its status text.
        adapter.notifyDataSetChanged();
        Toast.makeText(getApplicationContext(), getString(R.string.you_have_imported_file) + " " + name, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showRecords(List<RecordInfo> records) {
        files.clear();
        files.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecordDeleted(String path) {
        // Removes only the first row whose path matches, with notifyItemRemoved so the other rows
        // keep their place and animate; an unknown path changes nothing.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).path.equals(path)) {
                files.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        // Once the last row is gone, the empty text is shown.
        if (files.isEmpty()) showEmpty();
    }

    @Override
    public void showError(int resId) {
        // Progress is hidden first so a failed load or import does not leave the spinner up.
        hideProgress();
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    private class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_record_file, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Name and format are joined for display, e.g. name memo and format m4a give memo.m4a;
            // the status line picks in_records or not_in_records from inDatabase.
            RecordInfo info = files.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.txt_name)).setText(info.name + "." + info.format);
            ((TextView) row.findViewById(R.id.txt_info)).setText(info.inDatabase ? R.string.in_records : R.string.not_in_records);
            View importButton = row.findViewById(R.id.btn_import);
            importButton.setVisibility(info.inDatabase ? View.GONE : View.VISIBLE);
            // Listeners are set on every bind because rows are recycled and must act on their
            // current RecordInfo.
            importButton.setOnClickListener(v -> presenter.importAudioFile(info));
            row.findViewById(R.id.btn_delete).setOnClickListener(v -> presenter.deleteRecordFile(info));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
