// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.remix.RemixCallback;
import com.huawei.hms.audioeditor.sdk.remix.inner.RemixImply;
import com.huawei.hms.audioeditor.sdk.remix.inner.RemixOperator;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.RemixDialog;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.RemixTypeAdapter;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.RemixObserver;

/**
 * 3-D remix of the asset being edited: pick a movement, generate it (the remix engine writes a
 * new file), then use it, which puts the result on a new lane.
 */
public class Audio3dRemixPanelFragment extends BaseFragment implements RemixTypeAdapter.RemixInterface {
    /** A row asks for the explanation dialog. */
    public interface OnRemixDialogListener {
        /**
         * Receives the tapped row view, its bind-time position and its bean.
         */
        void onRemixDialogRequested(View view, int position, RemixBean bean);
    }

    /** Runs one remix at a time and publishes its progress, result and failure. */
    public static class RemixViewModel extends AndroidViewModel implements RemixCallback {
        /**
         * All three are set with postValue, so engine callbacks from any thread reach observers on
         * the main thread. If several posts arrive before delivery, observers see only the last
         * one.
         */
        final MutableLiveData<RemixBean> progress = new MutableLiveData<>();
        final MutableLiveData<RemixBean> finished = new MutableLiveData<>();
        /**
         * Also carries cancellations, with the bean set back to status 0.
         */
        final MutableLiveData<RemixBean> failed = new MutableLiveData<>();
        private RemixImply remix;
        /**
         * The bean of the list row being generated, or null when idle. Its status and progress are
         * written in place, and the adapter reads them on its next redraw.
         */
        private RemixBean running;

        public RemixViewModel(@NonNull Application application) {
            super(application);
        }

        public boolean isBusy() {
            return running != null;
        }

        /**
         * Marks the row as running at 0% before the engine starts, so the first redraw shows
         * Cancel and the percentage.
         */
        void start(RemixBean bean, String inPath) {
            running = bean;
            bean.setStatus(1);
            bean.setProcess(0);
            bean.setInAudioPath(inPath);
            HAE3DRemixSetting setting = new HAE3DRemixSetting();
            setting.setRemixPath(inPath);
            // Output goes to the app cache directory, named after the input file plus the type's
            // string form; for example, song.mp3 with type X gives song.mp3-X.
            setting.setRemixOutDir(FileUtil.getCacheDir(getApplication()));
            setting.setRemixOutName(new File(inPath).getName() + "-" + bean.getRemixType());
            setting.setRemixType(bean.getRemixType());
            RemixOperator operator = new RemixOperator();
            operator.setRemixSetting(setting);
            operator.setCallback(this);
            // A new engine is created per start, and cancel() reaches only the most recent one.
            remix = new RemixImply();
            operator.setRemixImply(remix);
            // Posted before startRemix, so the row switches to the running state as the engine is
            // started.
            progress.postValue(bean);
            remix.startRemix(operator, this);
        }

        /**
         * Does nothing if no remix was ever started.
         */
        void cancel() {
            if (remix != null) {
                remix.cancel();
            }
        }

        @Override
        public void onProcess(RemixBean bean) {
            // Only the percentage is copied from the engine's bean onto the row's bean, since the
            // list holds the latter. Reports arriving after the job has ended are dropped.
            if (running != null && bean != null) {
                running.setProcess(bean.getProcess());
                progress.postValue(running);
            }
        }

        @Override
        public void onFinish(RemixBean bean) {
            RemixBean done = running;
            // Cleared before posting, so isBusy is already false when observers run.
            running = null;
            if (done != null) {
                done.setStatus(2);
                // The output path comes from the engine's bean. A null bean leaves the row in
                // status 2 with no path, which applyRemix later refuses.
                done.setOutAudioPath(bean == null ? null : bean.getOutAudioPath());
                finished.postValue(done);
            }
        }

        @Override
        public void onFail(int errorCode) {
            RemixBean done = running;
            running = null;
            if (done != null) {
                // Status 3 shows Retry on the row and makes the failure handler show a toast.
                done.setStatus(3);
                failed.postValue(done);
            }
        }

        @Override
        public void onCancel() {
            RemixBean done = running;
            running = null;
            if (done != null) {
                // Returns to status 0 so the row offers Generate again. It is posted through
                // failed, whose handler skips the toast for this status.
                done.setStatus(0);
                failed.postValue(done);
            }
        }
    }

    /**
     * Scoped to the activity, so a running job and its LiveData outlive this fragment's view.
     */
    public RemixViewModel viewModel;
    private EditorViewModel editorViewModel;
    /**
     * Rebuilt in initView with one bean per remix type.
     */
    private final List<RemixBean> beans = new ArrayList<>();
    private RemixTypeAdapter adapter;
    private final RemixDialog remixDialog = new RemixDialog();
    private final OnRemixDialogListener dialogListener = new Audio3dRemixDialogListener(this);
    private final RemixTypeAdapter.OnRemixTypeListener typeListener = new Audio3dRemixTypeListener(this);
    /**
     * Set by selectRemix, then either run and cleared by runPendingTask or cleared by applyRemix.
     */
    private Runnable pendingTask;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_3d_remix_panel;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_panel_nav_title)).setText("3D");
        RecyclerView list = view.findViewById(R.id.list_view);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Cleared first so a rebuilt view does not append a second set of types.
        beans.clear();
        // Creates one row per remix type, each starting in status 0, which shows Generate.
        for (HAE3DRemixSetting.RemixType t : HAE3DRemixSetting.RemixType.values()) {
            RemixBean b = new RemixBean();
            b.setRemixType(t);
            b.setStatus(0);
            beans.add(b);
        }
        // Row taps go to the dialog listener, while button taps come back through this fragment's
        // RemixInterface methods.
        adapter = new RemixTypeAdapter(requireContext(), beans, this,
            (v, position, bean) -> dialogListener.onRemixDialogRequested(v, position, bean));
        list.setAdapter(adapter);
    }

    @Override
    public void initViewModels() {
        // Both view models come from the activity's store, so they are shared with other fragments
        // of the same activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(RemixViewModel.class);
        editorViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditorViewModel.class);
    }

    @Override
    public void initListeners() {
        // Three observers, one per LiveData, told apart by the int. They are tied to the view
        // lifecycle, so they stop with the view.
        viewModel.progress.observe(getViewLifecycleOwner(), new RemixObserver(this, 0));
        viewModel.finished.observe(getViewLifecycleOwner(), new RemixObserver(this, 1));
        viewModel.failed.observe(getViewLifecycleOwner(), new RemixObserver(this, 2));
        // requireView works here because the view already exists when listeners are set.
        requireView().findViewById(R.id.iv_panel_cancel).setOnClickListener(v -> m(this, v));
    }

    @Override
    public void onGenerate(RemixBean bean) {
        // Generate is handed to the type listener rather than started here.
        typeListener.onRemixTypeClicked(bean);
    }

    @Override
    public void onUse(RemixBean bean) {
        typeListener.onRemixSelected(bean);
    }

    @Override
    public void onCancel(RemixBean bean) {
        viewModel.cancel();
    }

    /** Starts generating the given movement for the asset being edited. */
    public void handleRemixTypeClick(HAE3DRemixSetting.RemixType type) {
        // With no selected asset, or an asset without a path, a toast is shown and nothing starts.
        HAEAsset asset = editorViewModel == null ? null : editorViewModel.getSelectedAsset();
        if (asset == null || asset.getPath() == null) {
            ToastBuilder.makeText(requireContext(), getString(R.string.filter_no_result)).show();
            return;
        }
        // Every bean of the given type is started; since the list holds one bean per type, that is
        // one.
        for (RemixBean b : beans) {
            if (b.getRemixType() == type) {
                viewModel.start(b, asset.getPath());
                // Redraws the whole list to show the newly running row.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static RemixDialog getRemixDialog(Audio3dRemixPanelFragment f) {
        return f.remixDialog;
    }

    public static void selectRemix(Audio3dRemixPanelFragment f, RemixBean bean) {
        // Only stores the action; nothing is added until runPendingTask runs it.
        f.pendingTask = () -> applyRemix(f, bean);
    }

    /** Puts a generated remix on the timeline and returns to the menu. */
    public static void applyRemix(Audio3dRemixPanelFragment f, RemixBean bean) {
        // Cleared first so a later runPendingTask cannot apply it a second time.
        f.pendingTask = null;
        // Only a finished remix with an output file is added; other states fall through without
        // navigating.
        if (bean.getStatus() == 2 && bean.getOutAudioPath() != null && f.editorViewModel != null) {
            // The remix is added under the output file's name, for example song.mp3-X, with false
            // as the third argument.
            f.editorViewModel.addAudio(new File(bean.getOutAudioPath()).getName(), bean.getOutAudioPath(), false);
            f.navigator.navigate(R.id.audioEditMenuFragment, null);
        }
    }

    public static void previewRemix(Audio3dRemixPanelFragment f, RemixBean bean) {
        f.remixDialog.setRemixType(bean.getRemixType());
    }

    public static void runPendingTask(Audio3dRemixPanelFragment f) {
        // Taken and cleared before running, so the task runs at most once and a task that sets a
        // new one is not lost.
        Runnable task = f.pendingTask;
        f.pendingTask = null;
        if (task != null) {
            task.run();
        }
    }

    /** Progress of the running remix. */
    public static void j(Audio3dRemixPanelFragment f, RemixBean bean) {
        f.adapter.notifyDataSetChanged();
    }

    /** A remix finished. */
    public static void p(Audio3dRemixPanelFragment f, RemixBean bean) {
        f.adapter.notifyDataSetChanged();
        // Posted to the main looper, so PanelActionRunnable with code 2 runs after this observer
        // call returns.
        new Handler(Looper.getMainLooper()).post(new PanelActionRunnable(f, 2));
    }

    /** A remix failed or was cancelled. */
    public static void i(Audio3dRemixPanelFragment f, RemixBean bean) {
        f.adapter.notifyDataSetChanged();
        // Only failures (status 3) show a toast, while a cancel (status 0) just redraws. The
        // getContext check skips the toast when the fragment is detached.
        if (bean != null && bean.getStatus() == 3 && f.getContext() != null) {
            ToastBuilder.makeText(f.requireContext(), f.getString(R.string.text_to_audio_error_7)).show();
        }
    }

    /** Close. */
    public static void m(Audio3dRemixPanelFragment f, View v) {
        // Any running remix is cancelled before leaving.
        f.viewModel.cancel();
        f.navigator.navigate(R.id.audioEditMenuFragment, null);
    }

    /** Progress in percent from the engine's thread. */
    public static void n(Audio3dRemixPanelFragment f, int percent) {
        // Dropped when no remix is running; otherwise the percentage is set on the row's bean and
        // posted the same way as in onProcess.
        if (f.viewModel.running != null) {
            f.viewModel.running.setProcess(percent);
            f.viewModel.progress.postValue(f.viewModel.running);
        }
    }
}
