/*
 * Drives the stem-separation panels for the audio file of the asset selected in the shared
 * EditorViewModel: mode 0 lists four vocal-type stems and mode 1 lists seven instrument stems.
 * allBeans holds one row per stem with its status, and selectedBeans holds the rows checked for
 * the next run. Saved records per audio path in SeparationCloudDataManager are merged into
 * allBeans on load, and rewritten when a run starts, is cancelled or the fragment is destroyed.
 * initData reads viewModel and initObject needs the rows that initData builds, so initViewModel,
 * initData and initObject must run in that order. Results arrive through updateSeparationResult
 * and onSeparationFailed, which post view refreshes to the UI thread.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.HAELocalAudioSeparationFile;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioUtils;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;
import com.huawei.hms.audioeditor.ui.common.widget.SpacingItemDecoration;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.InstrumentAdapter;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.SeparationPanelClickListener;
import unnamed.SeparationPanelRunnable;

/**
 * 分离状态：0 未分离，1 分离中，2 分离完成，3 分离失败
 */
public abstract class BaseSeparationPanelFragment extends BaseFragment {
    /**
     * mode = 0 :人声面板
     * mode = 1 :乐器面板
     */
    protected int mode;

    /**
     * Path of the selected asset; it is the key for saved records and the input of every
     * separation call. Set by initViewModel and initData, and stays null if no asset was ever
     * selected.
     */
    private String audioPath;

    protected ImageView sureView;

    protected ImageView cancelView;

    protected TextView titleView;

    protected Button beginButton;

    protected Button cancelButton;

    protected View spaceView;

    protected RecyclerView instrumentList;

    /**
     * 将音频文件分离成若干个乐器
     */
    protected HAELocalAudioSeparationFile separationFile;

    protected InstrumentAdapter instrumentAdapter;

    protected LinearLayoutManager layoutManager;

    protected EditorViewModel viewModel;
    /**
     * Rows checked for the next run: filled by addSelected, and emptied on load, after a run
     * starts and on cancel.
     */
    protected ArrayList<SeparationBean> selectedBeans = new ArrayList<>();

    /**
     * The adapter shows this same list instance, so initData clears and refills it rather than
     * replacing it.
     */
    protected List<SeparationBean> allBeans = new ArrayList<>();

    /**
     * List adapter item click listener
     */
    private InstrumentAdapter.OnInstrumentClickListener adapterListener = new InstrumentSelectListener(this);

    /**
     * The begin and cancel buttons share this listener; onButtonClick branches on the view id.
     */
    private OnClickRepeatedListener clickListener = new OnClickRepeatedListener(new SeparationPanelClickListener(this, 1));

    public static void addSelected(BaseSeparationPanelFragment fragment, String ins) {
        fragment.addSelectedBean(ins);
    }

    /**
     * Nothing checks for duplicates, so selecting the same stem twice adds two beans.
     */
    private void addSelectedBean(String ins) {
        SeparationBean selectedBean = new SeparationBean();
        selectedBean.setFileKey(audioPath);
        selectedBean.setInstrument(ins);
        selectedBeans.add(selectedBean);
    }

    public static void resetStatus(BaseSeparationPanelFragment fragment, String path) {
        fragment.resetInstrumentStatus(path);
    }

    public static void refresh(BaseSeparationPanelFragment fragment) {
        fragment.refreshList();
    }

    public static void handleButtonClick(BaseSeparationPanelFragment fragment, View view) {
        fragment.onButtonClick(view);
    }

    private void loadInstrumentStatus() {
        // With no rows there is nothing to match, so saved records are not read and the selection
        // is kept.
        if (!allBeans.isEmpty()) {
            selectedBeans.clear();
            // Every row is reset first, so a stem with no saved record shows as idle and
            // unchecked.
            for (SeparationBean bean : allBeans) {
                bean.setOutAudioPath("");
                bean.setInAudioPath("");
                bean.setStatus(0);
                bean.setChecked(false);
            }
            List<SeparationBean> separationInstruments = SeparationCloudDataManager.getSeparationInstruments(audioPath);
            if (separationInstruments != null && !separationInstruments.isEmpty()) {
                for (SeparationBean bean : allBeans) {
                    for (int i = 0; i < separationInstruments.size(); i++) {
                        SeparationBean saved = separationInstruments.get(i);
                        // Rows are matched by stem name, and the first saved record with that name
                        // is used.
                        if (bean.getInstrument().equals(saved.getInstrument())) {
                            bean.setInAudioPath(saved.getInAudioPath());
                            bean.setOutAudioPath(saved.getOutAudioPath());
                            bean.setStatus(saved.getStatus());
                            // 已完成的分离结果需确认输出文件仍然存在
                            if (saved.getStatus() == 2 && !TextUtils.isEmpty(saved.getOutAudioPath())) {
                                // For example, a saved "drums" record with status 2 whose output
                                // file was deleted drops back to status 0 with an empty output
                                // path.
                                boolean exists = new File(saved.getOutAudioPath()).exists();
                                bean.setStatus(exists ? saved.getStatus() : 0);
                                bean.setOutAudioPath(exists ? saved.getOutAudioPath() : "");
                            }
                            break;
                        }
                    }
                }
            }
            notifyAdapter();
        }
    }

    private void refreshAll() {
        notifyAdapter();
        updateButtonVisibility();
    }

    public static void handleBackClick(BaseSeparationPanelFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    public static void refreshPanel(BaseSeparationPanelFragment fragment) {
        fragment.refreshAll();
    }

    private void notifyAdapter() {
        if (instrumentAdapter != null) {
            instrumentAdapter.notifyDataSetChanged();
        }
    }

    private void markSeparating() {
        // Marks the checked stems as running and disables the begin button; with nothing selected,
        // it changes nothing.
        if (selectedBeans != null && !selectedBeans.isEmpty()) {
            beginButton.setEnabled(false);
            for (SeparationBean bean : allBeans) {
                for (int i = 0; i < selectedBeans.size(); i++) {
                    if (bean.getInstrument().equals(selectedBeans.get(i).getInstrument())) {
                        bean.setStatus(1);
                        break;
                    }
                }
            }
            notifyAdapter();
            updateButtonVisibility();
        }
    }

    @Override
    public void bindListeners() {
        cancelView.setOnClickListener(new SeparationPanelClickListener(this, 0));
    }

    @Override
    public void initObject() {
        loadInstrumentStatus();
        markSeparating();
    }

    public void startSeparation() {
        // The order matters: rows are set to status 1, saved records are updated, the task starts,
        // and only then is the selection cleared, because both the saved list and the stem-name
        // list are built from selectedBeans.
        markSeparating();
        separationFile = HAELocalAudioSeparationFile.getInstance();
        List<SeparationBean> separationInstruments = SeparationCloudDataManager.getSeparationInstruments(audioPath);
        for (SeparationBean bean : selectedBeans) {
            bean.setStatus(1);
        }
        // Merges the new selections into the saved records. Duplicates are dropped only as
        // SeparationBean's equals and hashCode define them, and the resulting order is the set's
        // iteration order.
        Set<SeparationBean> set = new HashSet<>(selectedBeans);
        set.addAll(separationInstruments);
        List<SeparationBean> list = new ArrayList<>(set);
        SeparationCloudDataManager.updateSeparationInstruments(audioPath, list);
        ArrayList<String> instruments = new ArrayList<>();
        // The engine receives only the stem names, copied from the selection.
        for (SeparationBean bean : new ArrayList<>(selectedBeans)) {
            instruments.add(bean.getInstrument());
        }
        separationFile.setInstruments(instruments);
        String cacheDir = FileUtil.getCacheDir(getContext());
        // Output goes to the app cache directory; the third argument is the current time in
        // milliseconds as text, and results come back through SeparationTaskCallback bound to this
        // path.
        separationFile.startSeparationTask(audioPath, cacheDir, "" + System.currentTimeMillis(), new SeparationTaskCallback(this, audioPath));
        // Checkboxes reset for the next choice, while statuses stay at 1 until the callback
        // reports.
        selectedBeans.clear();
        for (SeparationBean bean : allBeans) {
            bean.setChecked(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every task on the shared instance, not only the ones this panel started.
        HAELocalAudioSeparationFile.getInstance().cancelAllTasks();
        for (SeparationBean bean : allBeans) {
            // Running or failed rows go back to idle, and completed rows keep status 2.
            if (bean.getStatus() == 1 || bean.getStatus() == 3) {
                bean.setStatus(0);
            }
            resetInstrumentStatus(bean.getInAudioPath());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the panel is shown, the rows are rebuilt, saved state is reloaded and the
        // buttons are refreshed; hiding does nothing.
        if (!hidden) {
            initData();
            initObject();
            updateButtonVisibility();
        }
    }

    public static Context contextOf(BaseSeparationPanelFragment fragment) {
        return fragment.context;
    }

    private void onButtonClick(View view) {
        if (view.getId() == R.id.begin_extract) {
            // With no stem checked, the begin button does nothing.
            if (selectedBeans == null || selectedBeans.isEmpty()) {
                return;
            }
            // 时长单位为微秒：上限 60 分钟，下限 3 秒
            long durationTime = AudioUtils.getDurationTime(audioPath);
            // Both bounds are rejected: exactly 3,000,000 µs (3 s) counts as too short, and
            // exactly 3,600,000,000 µs (60 min) counts as too long.
            if (durationTime >= 3600000000L) {
                String text = String.format(Locale.ROOT, getString(R.string.audio_too_long),
                        DigitalLocal.format(Integer.parseInt("60")));
                ToastBuilder.makeText(context, text, 0).show();
            } else if (durationTime <= 3000000L) {
                String text = String.format(Locale.ROOT, getString(R.string.audio_too_short),
                        DigitalLocal.format(Integer.parseInt("3")));
                ToastBuilder.makeText(context, text, 0).show();
            } else {
                startSeparation();
            }
        } else if (view.getId() == R.id.cancel_extract) {
            // Cancel acts only after a run was started in this fragment, because startSeparation
            // is what sets separationFile.
            if (separationFile != null) {
                // Cancels every stem name of the current mode for this path, whether or not that
                // stem was running.
                if (mode == 0) {
                    separationFile.cancel(audioPath, "vocals");
                    separationFile.cancel(audioPath, "leadbackacc");
                    separationFile.cancel(audioPath, "accomp");
                    separationFile.cancel(audioPath, "leadvocals");
                } else {
                    separationFile.cancel(audioPath, "drums");
                    separationFile.cancel(audioPath, "bass");
                    separationFile.cancel(audioPath, "piano");
                    separationFile.cancel(audioPath, "string");
                    separationFile.cancel(audioPath, "brassstring");
                    separationFile.cancel(audioPath, "eguitar");
                    separationFile.cancel(audioPath, "aguitar");
                }
                for (SeparationBean bean : allBeans) {
                    if (bean.getStatus() == 1 || bean.getStatus() == 3) {
                        bean.setStatus(0);
                    }
                    // Rows that are not completed are unchecked, while completed rows keep their
                    // check state.
                    if (bean.getStatus() != 2) {
                        bean.setChecked(false);
                    }
                }
                selectedBeans.clear();
                // Saved records are reset as well, so a later reload does not show the cancelled
                // stems as running or failed.
                resetInstrumentStatus(audioPath);
                notifyAdapter();
                updateButtonVisibility();
                markSeparating();
            }
        }
    }

    /**
     * 将当前面板类型中未完成的分离记录重置为未分离
     */
    private void resetInstrumentStatus(String path) {
        // Only records of this panel's kind are touched. For example, on the vocal panel a running
        // "drums" record stays as it is, while a failed "vocals" record becomes 0.
        List<SeparationBean> separationInstruments = SeparationCloudDataManager.getSeparationInstruments(path);
        for (int i = 0; i < separationInstruments.size(); i++) {
            SeparationBean bean = separationInstruments.get(i);
            if (mode == 0 && !isInstrument(bean.getInstrument()) && (bean.getStatus() == 1 || bean.getStatus() == 3)) {
                bean.setStatus(0);
                separationInstruments.set(i, bean);
            }
            if (mode == 1 && isInstrument(bean.getInstrument()) && (bean.getStatus() == 1 || bean.getStatus() == 3)) {
                bean.setStatus(0);
                separationInstruments.set(i, bean);
            }
        }
        // Writes the whole list back even when nothing changed.
        SeparationCloudDataManager.updateSeparationInstruments(path, separationInstruments);
    }

    private void refreshList() {
        notifyAdapter();
        updateButtonVisibility();
    }

    private void updateButtonVisibility() {
        // The cancel button and its spacer are shown while any row has status 1.
        boolean separating = false;
        if (allBeans != null) {
            for (SeparationBean bean : allBeans) {
                if (bean.getStatus() == 1) {
                    separating = true;
                }
            }
        }
        spaceView.setVisibility(separating ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(separating ? View.VISIBLE : View.GONE);
    }

    public void initViewModel() {
        // Shared with the other editor panels through the activity; audioPath keeps its value if
        // no asset is selected.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(EditorViewModel.class);
        if (viewModel.getSelectedAsset() != null) {
            audioPath = viewModel.getSelectedAsset().getPath();
        }
        // Clears running or failed records left over for this path before the panel loads them.
        resetInstrumentStatus(audioPath);
    }

    public void onSeparationFailed() {
        // The method takes no stem, so every running row is marked failed.
        for (int i = 0; i < allBeans.size(); i++) {
            SeparationBean bean = allBeans.get(i);
            if (bean.getStatus() == 1) {
                bean.setStatus(3);
            }
        }
        Activity hostActivity = activity;
        if (hostActivity != null) {
            // View updates must happen on the UI thread, so the refresh is posted there with
            // selector 1 (results use 0); it is skipped if the activity is gone.
            hostActivity.runOnUiThread(new SeparationPanelRunnable(this, 1));
        }
    }

    @Override
    public void initViews(View view) {
        sureView = view.findViewById(R.id.iv_panel_sure);
        // These panels have no confirm step; results are applied through addSeparatedAudio.
        sureView.setVisibility(View.GONE);
        titleView = view.findViewById(R.id.tv_panel_nav_title);
        cancelView = view.findViewById(R.id.iv_panel_cancel);
        beginButton = view.findViewById(R.id.begin_extract);
        beginButton.setOnClickListener(clickListener);
        cancelButton = view.findViewById(R.id.cancel_extract);
        cancelButton.setOnClickListener(clickListener);
        spaceView = view.findViewById(R.id.btn_space);
        LoadingIndicatorView indicatorView = view.findViewById(R.id.indicator);
        instrumentList = view.findViewById(R.id.rcv_instrument);
        instrumentAdapter = new InstrumentAdapter(allBeans, adapterListener);
        int spanCount;
        // The vocal panel shows one row per line, and the instrument panel shows two.
        if (mode == 0) {
            spanCount = 1;
        } else {
            spanCount = 2;
        }
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        // 15 dp of spacing between grid items, converted to pixels.
        int spacing = DensityUtil.dp2px(getContext(), 15.0F);
        SpacingItemDecoration decoration = new SpacingItemDecoration(spacing, spanCount);
        instrumentList.addItemDecoration(decoration);
        instrumentList.setLayoutManager(layoutManager);
        instrumentList.setAdapter(instrumentAdapter);
    }

    public static void removeSelectedBean(BaseSeparationPanelFragment fragment, String ins) {
        // Removes the first matching bean and stops at once; because of the break, the for-each
        // iterator never advances over the changed list, which would otherwise throw
        // ConcurrentModificationException.
        for (SeparationBean selectedBean : fragment.selectedBeans) {
            if (selectedBean.getInstrument().equals(ins)) {
                fragment.selectedBeans.remove(selectedBean);
                break;
            }
        }
    }

    /**
     * 回到 AudioEditMenuFragment 页面
     */
    private void onBackClick(View view) {
        navController.navigate(R.id.audioEditMenuFragment, null);
    }

    private void addInstrument(String instrument, int descId) {
        SeparationBean bean = new SeparationBean();
        bean.setInstrument(instrument);
        // The label comes from the string resource; the bean starts with its default status and no
        // paths.
        bean.setDesc(getContext().getResources().getString(descId));
        allBeans.add(bean);
    }

    public void updateSeparationResult(SeparationBean result) {
        // A null result is ignored.
        if (result != null) {
            for (int i = 0; i < allBeans.size(); i++) {
                SeparationBean bean = allBeans.get(i);
                if (bean.getInstrument().equals(result.getInstrument())) {
                    // An empty output path keeps the stem running (1), and a non-empty one marks
                    // it done (2); only the first row with that name changes.
                    bean.setStatus(TextUtils.isEmpty(result.getOutAudioPath()) ? 1 : 2);
                    bean.setOutAudioPath(result.getOutAudioPath());
                    bean.setInAudioPath(result.getInAudioPath());
                    break;
                }
            }
            Activity hostActivity = activity;
            if (hostActivity != null) {
                hostActivity.runOnUiThread(new SeparationPanelRunnable(this, 0));
            }
        }
    }

    public void addSeparatedAudio(String instrument) {
        if (allBeans != null && !allBeans.isEmpty()) {
            String outPath = "";
            String inPath = "";
            for (int i = 0; i < allBeans.size(); i++) {
                if (allBeans.get(i).getInstrument().equals(instrument)) {
                    outPath = allBeans.get(i).getOutAudioPath();
                    inPath = allBeans.get(i).getInAudioPath();
                    break;
                }
            }
            // Nothing is added while the stem has no output. Otherwise the track is named from
            // FileUtil.getFileName(inPath) plus "-" and the stem, e.g. "<name>-drums", and the
            // panel returns to the menu.
            if (!TextUtils.isEmpty(outPath)) {
                viewModel.addAudio(FileUtil.getFileName(inPath) + "-" + instrument, outPath, false);
                navController.navigate(R.id.audioEditMenuFragment, null);
            }
        }
    }

    @Override
    public void initData() {
        if (viewModel.getSelectedAsset() != null) {
            audioPath = viewModel.getSelectedAsset().getPath();
        }
        // The row list is built before the saved status is loaded, so loadInstrumentStatus has
        // rows to match.
        allBeans.clear();
        if (mode == 0) {
            // These keys are the stem names passed to the separation engine; the same sets appear
            // in the cancel branch and in isInstrument.
            addInstrument("accomp", R.string.accompaniment);
            addInstrument("leadbackacc", R.string.separation_leadbackacc);
            addInstrument("vocals", R.string.vocal);
            addInstrument("leadvocals", R.string.separation_main);
        } else {
            addInstrument("drums", R.string.separation_drums);
            addInstrument("bass", R.string.separation_bass);
            addInstrument("piano", R.string.separation_piano);
            addInstrument("string", R.string.separation_string);
            addInstrument("brassstring", R.string.separation_brass_string);
            addInstrument("eguitar", R.string.separation_electric_guitar);
            addInstrument("aguitar", R.string.separation_guitar);
        }
        loadInstrumentStatus();
    }

    /**
     * 不属于人声类分离项时视为乐器
     */
    private boolean isInstrument(String instrument) {
        // For example, "drums" gives true and "vocals" gives false; any name not in this list,
        // including null, counts as an instrument.
        List<String> vocalTypes = new ArrayList<>();
        vocalTypes.add("vocals");
        vocalTypes.add("accomp");
        vocalTypes.add("leadvocals");
        vocalTypes.add("leadbackacc");
        return !vocalTypes.contains(instrument);
    }
}
