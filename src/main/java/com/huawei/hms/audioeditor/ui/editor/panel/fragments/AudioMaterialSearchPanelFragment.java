/*
 * Runs a sound-material search panel: search() checks the keyword and the network, shows the
 * loading view, resets to page 0 and asks SearchViewModel for results, which come back through a
 * LiveData observer into appendMaterials. The materials list backs the result adapter. Download
 * progress, success and failure arrive as CutContentInfo values and update the matching row. A
 * downloaded item can be previewed through one MediaPlayer that is prepared asynchronously and
 * started in onPrepared unless isPaused is set. A material selected on the parent view model opens
 * the edit menu and is added to the editor 100 ms later.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.common.network.http.ability.util.network.NetworkStartup;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsDownLoadUrlResp;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;
import com.huawei.hms.audioeditor.ui.common.widget.DividerDecoration;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.AudioMaterialAdapter;
import com.huawei.hms.audioeditor.ui.trackview.EditorPanelViewModel;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.SearchViewModel;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


public class AudioMaterialSearchPanelFragment extends BaseFragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = "SoundEffectItemFragment";

    private ImageView closeButton;

    private TextView searchButton;

    private ImageView clearButton;

    private EditText searchInput;

    private RecyclerView resultsRecyclerView;

    private ConstraintLayout loadingLayout;

    private LoadingIndicatorView loadingIndicator;

    private RelativeLayout errorLayout;

    /**
     * Column id, path, type and name come from the fragment arguments in initData; search() also
     * stores the latest keyword and menu id here.
     */
    private MaterialsCutContent searchContent = new MaterialsCutContent();

    /**
     * The list handed to the adapter when it is created; the code changes it in place and then
     * calls the adapter's notify methods.
     */
    private List<MaterialsCutContent> materials;

    private AudioMaterialAdapter resultAdapter;

    private EditorPanelViewModel parentViewModel;

    private EditorViewModel activityViewModel;

    private SearchViewModel searchViewModel;

    private MediaPlayer mediaPlayer;

    private boolean isLoading = false;

    private boolean isActive = false;

    /**
     * Zero means the first page: at zero, results replace the list and errors may show the empty
     * view.
     */
    private int pageIndex = 0;

    /**
     * Row whose audio is loaded in mediaPlayer, or -1 for none; playOrPauseMaterial compares a
     * tapped row against it to choose between loading a new source and toggling the current one.
     */
    private int playingPosition = -1;

    private boolean isSearching = false;

    /**
     * While true, neither onPrepared nor the toggle in playOrPauseMaterial starts playback;
     * onPause and hiding set it, onResume and showing clear it.
     */
    private boolean isPaused = false;

    /**
     * When a preview ends, the selection and play marker are cleared and playingPosition goes back
     * to -1, so tapping the same row again loads its source afresh instead of toggling.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Read before clearing so the row that was highlighted can be redrawn.
        int position = resultAdapter.getSelectPosition();
        resultAdapter.setSelectPosition(-1);
        resultAdapter.setPlayPosition(-1);
        resultAdapter.notifyItemChanged(position);
        playingPosition = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_material_search;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The panel height comes from DensityUtil instead of the layout.
        View view = inflater.inflate(getLayoutId(), container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getPanelHeight(activity)));
        // initView must run first because initData configures resultsRecyclerView; initObserver
        // and initListener need the view models that initData creates.
        initView(view);
        initData();
        initObserver();
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Releases the player and sets it to null, so later pause paths skip it and the next initData
     * builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Hiding reuses onPause to pause the preview and set isPaused; showing only clears the flag
     * and does not resume playback.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPause();
        } else {
            isPaused = false;
        }
        SmartLog.i(TAG, "onHiddenChanged value is : ");
    }

    @Override
    public void onPause() {
        super.onPause();
        SmartLog.i(TAG, "onPause value is : ");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // Clears the adapter's play marker for the row that was playing.
            updatePlayingState(playingPosition, false);
        }
        isPaused = true;
        isActive = false;
    }

    /**
     * Called when prepareAsync from playOrPauseMaterial finishes; a track that finishes preparing
     * while the panel is paused or hidden stays unstarted.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.mediaPlayer != null && !isPaused) {
            this.mediaPlayer.start();
            updatePlayingState(playingPosition, true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void initObserver() {
        searchViewModel.getMaterialsList().observe(getViewLifecycleOwner(), this::appendMaterials);
        parentViewModel.getVisibleState().observe(getViewLifecycleOwner(), this::setPausedFlag);
        searchViewModel.getErrorString().observe(getViewLifecycleOwner(), this::showEmptyState);
        searchViewModel.getLoadState().observe(getViewLifecycleOwner(), this::setLoading);
        // Network changes are reported to a listener object that holds this fragment.
        NetworkStartup.addNetworkChangeListener(new MaterialSearchNetworkListener(this));
    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(new OnClickRepeatedListener(this::navigateToPanel));
        clearButton.setOnClickListener(new OnClickRepeatedListener(this::clearSearchInput));
        searchButton.setOnClickListener(new OnClickRepeatedListener(this::onSearchAction));
        searchInput.setOnEditorActionListener(new MaterialSearchEditorActionListener(this));
        resultsRecyclerView.addOnScrollListener(new MaterialSearchScrollListener(this));
        resultAdapter.setOnItemClickListener(new MaterialSearchItemListener(this));
        searchViewModel.getDownloadSuccess().observe(getViewLifecycleOwner(), this::updateDownloadStatus);
        searchViewModel.getDownloadFail().observe(getViewLifecycleOwner(), this::updateDownloadProgressState);
        searchViewModel.getDownloadProgress().observe(getViewLifecycleOwner(), this::updateDownloadProgressBar);
        searchViewModel.getLoadState().observe(getViewLifecycleOwner(), this::resetLoading);
        parentViewModel.getSelectedMaterial().observe(getViewLifecycleOwner(), this::openEditMenuPanel);
    }

    @Override
    public void initData() {
        // SafeBundle wraps the arguments for reading the column fields.
        Bundle args = getArguments();
        SafeBundle safeBundle = new SafeBundle(args);
        searchContent.setContentId(safeBundle.getString("columnId"));
        searchContent.setLocalPath(safeBundle.getString("columnPath"));
        searchContent.setType(safeBundle.getInt("columnType"));
        searchContent.setContentName(safeBundle.getString("columnName"));
        searchContent.setMaterialMenuId("sound_section");
        // Three scopes: the parent fragment (state shared with the enclosing panel), this fragment
        // (search and downloads) and the activity (the editor).
        parentViewModel = new ViewModelProvider(requireParentFragment(), factory).get(EditorPanelViewModel.class);
        searchViewModel = new ViewModelProvider(this, factory).get(SearchViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity(), factory).get(EditorViewModel.class);

        materials = new ArrayList<>();
        resultAdapter = new AudioMaterialAdapter(getContext(), materials, R.layout.audio_adapter_sound_effect_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        resultsRecyclerView.setLayoutManager(linearLayoutManager);

        resultsRecyclerView.addItemDecoration(new DividerDecoration(getContext(),
                LinearLayoutManager.VERTICAL, DensityUtil.dp2Px(getContext(), 16.0F),
                ContextCompat.getColor(getContext(), R.color.color_20)));
        // With no item animator, the frequent notifyItemChanged calls for progress and play state
        // redraw rows without a change animation.
        resultsRecyclerView.setItemAnimator(null);
        resultsRecyclerView.setAdapter(resultAdapter);

        // The player is created only once per view and reports to this fragment through both
        // listeners.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * The play marker is cleared only for a row still inside the list, and the player is paused
     * only if it is actually playing.
     */
    public void pausePlayback() {
        if (playingPosition >= 0 && playingPosition < materials.size()) {
            updatePlayingState(playingPosition, false);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Static forwarders that take the fragment as the first argument and call the matching private
     * method or return the field, giving code outside the class access to these private members.
     */
    public static void s0(AudioMaterialSearchPanelFragment f, List list) { f.appendMaterials(list); }
    public static void m(AudioMaterialSearchPanelFragment f, Boolean v) { f.setPausedFlag(v); }
    public static void n(AudioMaterialSearchPanelFragment f, String v) { f.showEmptyState(v); }
    public static void j(AudioMaterialSearchPanelFragment f, Boolean v) { f.setLoading(v); }
    public static void i(AudioMaterialSearchPanelFragment f, CutContentInfo v) { f.updateDownloadStatus(v); }
    public static void o(AudioMaterialSearchPanelFragment f, CutContentInfo v) { f.updateDownloadProgressState(v); }
    public static void y0(AudioMaterialSearchPanelFragment f, CutContentInfo v) { f.updateDownloadProgressBar(v); }
    public static void m0(AudioMaterialSearchPanelFragment f, Boolean v) { f.resetLoading(v); }
    public static void p(AudioMaterialSearchPanelFragment f, MaterialsCutContent v) { f.openEditMenuPanel(v); }
    public static void p0(AudioMaterialSearchPanelFragment f, View v) { f.navigateToPanel(v); }
    public static void g0(AudioMaterialSearchPanelFragment f, View v) { f.onSearchAction(v); }
    public static void n0(AudioMaterialSearchPanelFragment f, View v) { f.clearSearchInput(v); }
    public static void downloadMaterial(AudioMaterialSearchPanelFragment f, MaterialsCutContent v) { f.downloadMaterial(v); }
    public static AudioMaterialAdapter getResultAdapter(AudioMaterialSearchPanelFragment f) { return f.resultAdapter; }
    public static EditorPanelViewModel getParentViewModel(AudioMaterialSearchPanelFragment f) { return f.parentViewModel; }
    public static void playOrPause(AudioMaterialSearchPanelFragment f, int position, MaterialsCutContent v) { f.playOrPauseMaterial(position, v); }
    public static void onDownloadUrlReady(AudioMaterialSearchPanelFragment f, MaterialsDownLoadUrlResp resp, MaterialsCutContent v,
        int row, int index) { f.onDownloadUrlReadyState(resp, v, row, index); }

    /**
     * Acts only on the first page: it hides the loading view, and shows the error view only if
     * there are still no results.
     */
    private void showEmptyState(String errorText) {
        if (pageIndex == 0) {
            loadingLayout.setVisibility(View.GONE);
            loadingIndicator.hide();
            if (materials.isEmpty()) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView(View view) {
        loadingLayout = view.findViewById(R.id.loading_layout);
        loadingIndicator = view.findViewById(R.id.indicator);
        view.findViewById(R.id.error_text);
        errorLayout = view.findViewById(R.id.error_layout);
        resultsRecyclerView = view.findViewById(R.id.pager_recycler_view);
        searchInput = view.findViewById(R.id.edt_search);
        closeButton = view.findViewById(R.id.iv_close);
        clearButton = view.findViewById(R.id.iv_clear);
        searchButton = view.findViewById(R.id.tv_search);
        // Locale.ROOT makes the upper-casing independent of the device language.
        String searchText = searchButton.getText().toString().toUpperCase(Locale.ROOT);
        searchButton.setText(searchText);
    }

    private void setLoading(Boolean loading) {
        isLoading = loading;
    }

    /**
     * Handles a finished download. The entry leaves the adapter's downloading set first, then the
     * result is used only if its index is still inside the list and the item there has the same
     * content id, so a result that refers to a list cleared or replaced by a new search is
     * ignored.
     */
    private void updateDownloadStatus(CutContentInfo contentInfo) {
        resultAdapter.removeDownloading(contentInfo.getContentId());
        final int startPos = contentInfo.getPosition();
        if (startPos >= 0 && contentInfo.getIndex() < materials.size() && contentInfo.getContentId()
                .equals(materials.get(contentInfo.getIndex()).getContentId())) {
            // The downloaded content replaces the listed item.
            materials.set(contentInfo.getIndex(), contentInfo.getContent());

            resultAdapter.notifyDataSetChanged();
            // While paused, the preview is stopped instead of started.
            if (isPaused) {
                pausePlayback();
                return;
            }
            // Plays the item only if its row is still the selected one; for example, if row 3 was
            // tapped and the selection is still 3 when the download ends, the new local file is
            // loaded and prepared.
            if (startPos == resultAdapter.getSelectPosition()) {
                playOrPauseMaterial(contentInfo.getIndex(), contentInfo.getContent());
            }
        }
    }

    /**
     * Resets to the first page and empties the results as well as the text.
     */
    private void clearSearchInput(View v) {
        pageIndex = 0;
        materials.clear();
        searchInput.setText("");
        errorLayout.setVisibility(View.GONE);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * A first page replaces the list and pauses any running preview, because the rows are about to
     * change.
     */
    private void appendMaterials(List<MaterialsCutContent> materialsCutContents) {
        if (pageIndex == 0) {
            loadingLayout.setVisibility(View.GONE);
            loadingIndicator.hide();
            materials.clear();

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePlayingState(playingPosition, false);
            }
        }
        // A page whose items are all already present is dropped; since a first page has just
        // cleared the list, only an empty page is dropped then.
        if (!materials.containsAll(materialsCutContents)) {
            SmartLog.i(TAG, "materialsCutContents is not exist.");
            materials.addAll(materialsCutContents);
            resultAdapter.notifyDataSetChanged();
        } else {
            SmartLog.i(TAG, "materialsCutContents is exist.");
        }
    }

    private void downloadMaterial(MaterialsCutContent cutContent) {
        // Adds the item's local audio file to the editor under its content name.
        activityViewModel.addAudio(cutContent.getContentName(), cutContent.getLocalPath(), false);
    }

    /**
     * Handles a failed download: a row still matching by index and content id gets status 0 and is
     * redrawn, then a toast reports the error.
     */
    private void updateDownloadProgressState(CutContentInfo contentInfo) {
        resultAdapter.removeDownloading(contentInfo.getContentId());
        final int startPos = contentInfo.getPosition();
        final int curIndex = contentInfo.getIndex();
        if (startPos >= 0 && curIndex < materials.size() && contentInfo.getContentId()
                .equals(materials.get(curIndex).getContentId())) {
            MaterialsCutContent cutContent = contentInfo.getContent();
            cutContent.setStatus(0);
            materials.set(curIndex, cutContent);
            this.resultAdapter.notifyItemChanged(startPos);
        }
        // The message depends on whether the network is currently connected.
        if (!NetworkStartup.isNetworkConn()) {
            ToastBuilder.makeText(activity, getString(R.string.text_to_audio_error_2), 0).show();
        } else {
            ToastBuilder.makeText(activity, getString(R.string.text_to_audio_error_8), 0).show();
        }
    }

    /**
     * Goes back to the material panel.
     */
    private void navigateToPanel(View v) {
        navigator.navigate(R.id.AudioMaterialPanelFragment, null);
    }

    private void onSearchAction(View v) {
        String searchText = searchInput.getText().toString();
        search(searchText);
    }

    /**
     * isPaused is set to the negation of the parent's visible-state value, and any playing preview
     * is paused either way.
     */
    private void setPausedFlag(Boolean isHidden) {
        this.isPaused = !isHidden;
        pausePlayback();
    }

    private void resetLoading(Boolean pausedFlag) {
        isLoading = pausedFlag;
    }

    /**
     * Updates the progress views of one row directly, only while its row holder exists on screen;
     * rows off screen are skipped.
     */
    private void updateDownloadProgressBar(CutContentInfo contentInfo) {
        SmartLog.i(TAG, "progress:" + contentInfo.getProgress());
        final int startPos = contentInfo.getPosition();
        final int curIndex = contentInfo.getIndex();
        if (startPos >= 0 && curIndex < materials.size() && contentInfo.getContentId()
                .equals(materials.get(curIndex).getContentId())) {
            RViewHolder holder = (RViewHolder) resultsRecyclerView.findViewHolderForAdapterPosition(startPos);
            if (holder != null) {
                ProgressBar pb = holder.itemView.findViewById(R.id.progress_bar);
                ProgressBar cycle = holder.itemView.findViewById(R.id.progress_bar_cycle);
                TextView progressValueText = holder.itemView.findViewById(R.id.progress_value_text);
                // 0 shows the bar and the text, 100 hides them, and any other value hides the
                // spinner and shows the value, for example 45 gives a bar at 45 and the text
                // "45%".
                if (contentInfo.getProgress() == 0) {
                    progressValueText.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.VISIBLE);
                } else if (contentInfo.getProgress() == 100) {
                    pb.setVisibility(View.GONE);
                    progressValueText.setVisibility(View.GONE);
                } else {
                    cycle.setVisibility(View.GONE);
                    pb.setProgress(contentInfo.getProgress());
                    progressValueText.setText(contentInfo.getProgress() + "%");
                    pb.setVisibility(View.VISIBLE);
                    progressValueText.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Stores the resolved URL on the item, marks it as downloading in the adapter, then starts the
     * download, passing the list type and index on to the view model.
     */
    private void onDownloadUrlReadyState(MaterialsDownLoadUrlResp materialsDownLoadUrlResp, MaterialsCutContent cutContent, int listType, int curIndex) {
        cutContent.setDownloadUrl(materialsDownLoadUrlResp.getDownloadUrl());

        resultAdapter.addDownloading(cutContent);
        searchViewModel.downloadMaterial(listType, curIndex, cutContent);
    }

    /**
     * A row other than the loaded one resets the player, sets its local path and prepares it
     * asynchronously, and playback starts in onPrepared. The loaded row toggles between pause and
     * start instead.
     */
    private void playOrPauseMaterial(int position, MaterialsCutContent content) {
        if (playingPosition != position) {
            String path = content.getLocalPath();
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepareAsync();
                }
            } catch (RuntimeException e) {
                SmartLog.e(TAG, "prepare fail RuntimeException");
            } catch (Exception e) {
                SmartLog.e("SoundEffectItemFragment", "prepare fail Exception " + e.getMessage());
            }
            // Set even when preparing failed, so the next tap on this row toggles instead of
            // reloading.
            playingPosition = position;
        } else {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    updatePlayingState(position, false);
                } else if (!isPaused) {
                    mediaPlayer.start();
                    updatePlayingState(position, true);
                }
            }
        }
    }

    /**
     * The adapter's play marker becomes the row only when it is playing and inside the list; every
     * other case sets -1. The caller is responsible for redrawing rows.
     */
    private void updatePlayingState(int position, boolean isPlaying) {
        if (position >= 0 && position < materials.size()) {
            resultAdapter.setPlayPosition(!isPlaying ? -1 : position);
        } else {
            resultAdapter.setPlayPosition(-1);
        }

    }

    /**
     * An empty keyword shows the hint toast and no network shows an error toast; otherwise the
     * list is cleared and page 0 is requested, and results come back through the observer into
     * appendMaterials.
     */
    public void search(String key) {
        if (TextUtils.isEmpty(key)) {
            ToastBuilder.makeText(activity, activity.getString(R.string.search_hint), 0).show();
            return;
        }

        if (!NetworkUtil.isNetworkConnected()) {
            ToastBuilder.makeText(getContext(), getContext().getResources().getString(R.string.text_to_audio_error_2)).show();
            return;
        }
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();

        pageIndex = 0;
        materials.clear();
        resultAdapter.notifyDataSetChanged();
        // A new query object carries only the keyword and the menu id, while searchContent keeps
        // the same values alongside its column fields.
        MaterialsCutContent search = new MaterialsCutContent();
        search.setKeyword(key);
        search.setMaterialMenuId("sound_section");

        searchContent.setKeyword(key);
        searchContent.setMaterialMenuId("sound_section");

        searchViewModel.loadMaterials(search, pageIndex);
    }

    /**
     * Opens the edit menu first and adds the audio 100 ms later on the main thread.
     */
    private void openEditMenuPanel(MaterialsCutContent cutContent) {
        navigator.navigate(R.id.audioEditMenuFragment, null);
        new Handler(Looper.getMainLooper()).postDelayed(() -> downloadMaterial(cutContent), 100L);
    }

}
