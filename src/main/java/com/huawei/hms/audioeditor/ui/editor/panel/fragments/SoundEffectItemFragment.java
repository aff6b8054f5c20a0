/*
 * Shows one column of sound-effect materials as a paged vertical list, lets the user preview an
 * item through a single MediaPlayer, and reflects the download progress of the selected item. The
 * list data, errors and download results arrive from SoundEffectViewModel through LiveData
 * observers registered in initData and initListeners, and they land in the private handlers below.
 * Helper objects built with this fragment as an argument get at its private state through the
 * static access methods. The hooks need views first (initViews), then the view models, adapter and
 * player (initContent), and only then the observers, because initData and initListeners
 * dereference viewModel and adapter.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.common.network.http.ability.util.network.NetworkStartup;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventMaterial;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventMaterialInfo;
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
import com.huawei.hms.audioeditor.ui.common.widget.DividerItemDecoration;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectAdapter;
import com.huawei.hms.audioeditor.ui.trackview.EditorPanelViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.SoundEffectViewModel;
import com.huawei.hms.audioeditor.ui.trackview.TextFormatter;
import com.huawei.secure.android.common.intent.SafeBundle;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentClickListener;
import unnamed.FragmentObserver;

/**
 * 音效面板
 *
 */
public class SoundEffectItemFragment extends BaseFragment
    implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener  {
    private static final String TAG = "SoundEffectItemFragment";

    /**
     * The argument keys are shared by newInstance, which writes them, and initContent, which reads
     * them back into parentListItem; renaming one side alone leaves that field empty.
     */
    private static final String COLUMN_ID = "columnId";

    private static final String COLUMN_PATH = "columnPath";

    private static final String COLUMN_TYPE = "columnType";

    private static final String COLUMN_NAME = "columnName";

    private static final String MATERIAL_MENU_ID = "materialMenuId";

    private RecyclerView recyclerView;

    private ConstraintLayout loadingLayout;

    private TextView errorText;

    private RelativeLayout errorLayout;

    private ImageView errorImage;

    private LoadingIndicatorView loadingIndicator;

    private SoundEffectViewModel viewModel;

    private EditorPanelViewModel parentViewModel;

    private SoundEffectAdapter adapter;

    /**
     * The backing list that the adapter was built with, so it must be mutated in place and never
     * reassigned, or the adapter would keep rendering the old list.
     */
    private List<MaterialsCutContent> soundEffectList;

    /**
     * Starts empty and is filled from the arguments in initContent; loadContent replaces it
     * outright when another column is chosen.
     */
    private MaterialsCutContent parentListItem = new MaterialsCutContent();

    private boolean isNetworkConnected = false;

    /**
     * Zero means the first page: addContents and showErrorMessage reset the screen only on that
     * page, and later pages only append or are ignored.
     */
    private int currentPageIndex = 0;

    private MediaPlayer mediaPlayer;

    /**
     * List index whose audio was last handed to the player, or -1 for none; startPlayback compares
     * against it to choose between loading a new file and toggling the current one.
     */
    private int currentPlayingPositon = -1;

    /**
     * True only between onResume and the next onPause or onDestroy, so rows take taps only while
     * the page is in front.
     */
    private boolean isClickEnable = false;

    /**
     * While true, no path starts audio: onPrepared and togglePlaybackAt both check it, and
     * refreshContentItem pauses instead of playing.
     */
    private boolean stop = false;

    /**
     * Changed only through the static accessors; nothing else in this class reads it.
     */
    private boolean uiEnabled = false;

    /**
     * These static getters and setters expose private fields to code outside the class that holds
     * a fragment reference; the three activity getters all return the same field.
     */
    public static List getSoundEffectList(SoundEffectItemFragment fragment) {
        return fragment.soundEffectList;
    }

    public static SoundEffectAdapter getAdapter(SoundEffectItemFragment fragment) {
        return fragment.adapter;
    }

    public static FragmentActivity getHostActivity(SoundEffectItemFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getOwnerActivity(SoundEffectItemFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getAttachedActivity(SoundEffectItemFragment fragment) {
        return fragment.activity;
    }

    public static EditorPanelViewModel getParentViewModel(SoundEffectItemFragment fragment) {
        return fragment.parentViewModel;
    }

    public static boolean isUiEnabled(SoundEffectItemFragment fragment) {
        return fragment.uiEnabled;
    }

    public static boolean setUiEnabled(SoundEffectItemFragment fragment, boolean uiEnabled) {
        fragment.uiEnabled = uiEnabled;
        return uiEnabled;
    }

    public static int getCurrentPageIndex(SoundEffectItemFragment fragment) {
        return fragment.currentPageIndex;
    }

    /**
     * Post-increment: the caller gets the page it is about to load, e.g. 0, and the field moves on
     * to 1 for the next request.
     */
    public static int getAndIncrementPageIndex(SoundEffectItemFragment fragment) {
        return fragment.currentPageIndex++;
    }

    public static SoundEffectViewModel getViewModel(SoundEffectItemFragment fragment) {
        return fragment.viewModel;
    }

    public static boolean isNetworkConnected(SoundEffectItemFragment fragment) {
        return fragment.isNetworkConnected;
    }

    public static MaterialsCutContent getParentListItem(SoundEffectItemFragment fragment) {
        return fragment.parentListItem;
    }

    public static boolean isClickEnable(SoundEffectItemFragment fragment) {
        return fragment.isClickEnable;
    }

    public static boolean setClickEnable(SoundEffectItemFragment fragment, boolean clickEnable) {
        fragment.isClickEnable = clickEnable;
        return clickEnable;
    }

    /**
     * These forwarders do nothing but call the matching private method, so observers and listeners
     * can trigger it without widening its visibility.
     */
    public static void accessRetryLoad(SoundEffectItemFragment fragment, View view) {
        fragment.retryLoad(view);
    }

    public static void accessSetNetworkFlag(SoundEffectItemFragment fragment, Boolean connected) {
        fragment.setNetworkFlag(connected);
    }

    public static void accessUpdateNetworkFlag(SoundEffectItemFragment fragment, Boolean connected) {
        fragment.updateNetworkFlag(connected);
    }

    public static void accessSetPausedFlag(SoundEffectItemFragment fragment, Boolean paused) {
        fragment.setPausedFlag(paused);
    }

    public static void accessAddContents(SoundEffectItemFragment fragment, List list) {
        fragment.addContents(list);
    }

    public static void accessShowErrorMessage(SoundEffectItemFragment fragment, String error) {
        fragment.showErrorMessage(error);
    }

    public static void accessShowEmptyMessage(SoundEffectItemFragment fragment, String tipMessage) {
        fragment.showEmptyMessage(tipMessage);
    }

    public static void accessUpdateProgress(SoundEffectItemFragment fragment, CutContentInfo cutContentInfo) {
        fragment.update(cutContentInfo);
    }

    public static void accessHandleDownloadFailure(SoundEffectItemFragment fragment, CutContentInfo cutContentInfo) {
        fragment.handleDownloadFailure(cutContentInfo);
    }

    public static void accessRefreshContentItem(SoundEffectItemFragment fragment, CutContentInfo cutContentInfo) {
        fragment.refreshContentItem(cutContentInfo);
    }

    public static void accessOnDownloadUrlResolved(SoundEffectItemFragment fragment, MaterialsDownLoadUrlResp resp,
        MaterialsCutContent content, int trimStart, int trimEnd) {
        fragment.onDownloadUrlResolved(resp, content, trimStart, trimEnd);
    }

    public static void accessPostContentEvent(SoundEffectItemFragment fragment, MaterialsCutContent content) {
        fragment.postContentEvent(content);
    }

    public static void accessStartPlayback(SoundEffectItemFragment fragment, int position,
        MaterialsCutContent content) {
        fragment.startPlayback(position, content);
    }

    public static void accessTogglePlaybackAt(SoundEffectItemFragment fragment, int position) {
        fragment.togglePlaybackAt(position);
    }

    /**
     * Obtain an instance.
     *
     * @param parentItem item类
     * @return Fragment
     */
    public static SoundEffectItemFragment newInstance(MaterialsCutContent parentItem){
        // Copies five fields of the parent column into plain arguments so the fragment can rebuild
        // parentListItem in initContent after being recreated by the system.
        Bundle args = new Bundle();
        args.putString(COLUMN_ID, parentItem.getContentId());
        args.putString(COLUMN_PATH, parentItem.getLocalPath());
        args.putInt(COLUMN_TYPE, parentItem.getType());
        args.putString(COLUMN_NAME, parentItem.getContentName());
        args.putString(MATERIAL_MENU_ID, parentItem.getMaterialMenuId());

        SoundEffectItemFragment fragment = new SoundEffectItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_fragment_add_sound_effect_page;
    }

    @Override
    public void initViews(View rootView) {
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        loadingIndicator = rootView.findViewById(R.id.indicator);
        errorText = rootView.findViewById(R.id.error_text);
        errorImage = rootView.findViewById(R.id.error_image);
        errorLayout = rootView.findViewById(R.id.error_layout);
        recyclerView = rootView.findViewById(R.id.pager_recycler_view);
    }

    @Override
    public void initData() {
        // Shows the loader before the request so the first page has a visible busy state until
        // addContents or showErrorMessage hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        viewModel.loadContents(parentListItem, currentPageIndex);
        // Each observer carries a distinct integer, which tells which view model stream it was
        // registered for.
        viewModel.getContentsData().observe(this, new FragmentObserver(this, 0));
        viewModel.getFilterData().observe(this, new FragmentObserver(this, 1));
        parentViewModel.getPanelStateData().observe(this, new FragmentObserver(this, 2));
        viewModel.getErrorData().observe(this, new FragmentObserver(this, 3));
        viewModel.getLoadedData().observe(this, new FragmentObserver(this, 4));
        // Wrapped in OnClickRepeatedListener so the error panel's tap reaches retryLoad through
        // the click-listener helper.
        errorLayout.setOnClickListener(new OnClickRepeatedListener(new FragmentClickListener(this, 1)));
        NetworkStartup.addNetworkChangeListener(new NetworkChangeCallback(this));
    }

    @Override
    public void initListeners() {
        // Requires initContent to have run already, since the adapter and view model are created
        // there.
        recyclerView.addOnScrollListener(new RecyclerScrollListener(SoundEffectItemFragment.this));
        adapter.setItemListener(new ContentItemClickListener(this));
        viewModel.getDownloadUrlData().observe(this, new FragmentObserver(this, 5));
        viewModel.getDownloadFailedData().observe(this, new FragmentObserver(this, 6));
        viewModel.getDownloadedData().observe(this, new FragmentObserver(this, 7));
        viewModel.getLoadedData().observe(this, new FragmentObserver(this, 8));
    }

    @Override
    public void initContent() {
        SafeBundle bundle = new SafeBundle(getArguments());
        parentListItem.setContentId(bundle.b(COLUMN_ID));
        parentListItem.setLocalPath(bundle.b(COLUMN_PATH));
        parentListItem.setType(bundle.a(COLUMN_TYPE));
        parentListItem.setContentName(bundle.b(COLUMN_NAME));
        parentListItem.setMaterialMenuId(bundle.b(MATERIAL_MENU_ID));
        // The editor panel view model is scoped to the parent fragment so all pages share one
        // instance, while the sound-effect view model is scoped to this page.
        parentViewModel = new ViewModelProvider(requireParentFragment(), viewModelFactory).get(EditorPanelViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SoundEffectViewModel.class);
        soundEffectList = new ArrayList<>();
        adapter = new SoundEffectAdapter(getContext(), soundEffectList, R.layout.audio_adapter_sound_effect_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL,
            DensityUtil.dp2px(getContext(), 16.0F),
            ContextCompat.getColor(getContext(), R.color.color_20)));
        // Disabling the item animator stops row changes such as progress updates and
        // notifyItemChanged from playing change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // The null check keeps an existing player; after onDestroyView released it, a new one is
        // built here if initContent runs again.
        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);  // prepare completed and change to the PREPARED state
            mediaPlayer.setOnCompletionListener(this);    // when the playback state is completed, but not STOPPED state.
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayback(){
        // Checks the index so a stale position left after the list was cleared does not touch the
        // adapter.
        if (currentPlayingPositon >= 0 && currentPlayingPositon < soundEffectList.size()) {
            // Change the UI to the pause icon of the audio being played in the RecyclerView.
            updatePlayingIndicator(currentPlayingPositon, false);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clears both selection and playing marks, then redraws only the row that was selected so
        // it returns to its idle icon.
        int preClickPosition = adapter.getSelectedIndex();
        adapter.setSelectedIndex(-1);
        adapter.setPlayingIndex(-1);
        adapter.notifyItemChanged(preClickPosition);
        // Resetting to -1 makes the next tap on the same row reload the file in startPlayback
        // instead of toggling a finished player.
        currentPlayingPositon = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isClickEnable = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop, reset and release free the native player; setting the field to null makes every
        // later player call here a no-op through their null checks.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing stop lets onPrepared and togglePlaybackAt start sound again, and rows take taps again.
        stop = false;
        isClickEnable = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without caring whether audio is actually playing, then clears the playing mark so
        // the row shows the play icon on return.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            updatePlayingIndicator(currentPlayingPositon, false);
        }
        stop = true;
        isClickEnable = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation is asynchronous, so the page may have been paused or the view destroyed by
        // the time it finishes; both cases skip the start.
        if ((mediaPlayer != null) && !stop) {
            mediaPlayer.start();
            updatePlayingIndicator(currentPlayingPositon, true);
        }
    }

    /**
     * Receives one page of items from the contents observer; only the first page clears the list,
     * hides the loader and pauses any preview, since its old rows are about to vanish.
     */
    private void addContents(List<MaterialsCutContent> materialsCutContents) {
        if (currentPageIndex == 0) {
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            loadingIndicator.hide();
            soundEffectList.clear();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // Change the UI to the play icon of the audio being paused in the RecyclerView.
                updatePlayingIndicator(currentPlayingPositon, false);
            }
        }
        // containsAll relies on the item type's equals; a page whose items are all already present
        // is dropped, which prevents a repeated delivery from duplicating rows.
        if (!soundEffectList.containsAll(materialsCutContents)) {
            SmartLog.i(TAG, "materialsCutContents is not exist.");
            soundEffectList.addAll(materialsCutContents);
            adapter.notifyDataSetChanged();
        } else {
            SmartLog.i(TAG, "materialsCutContents is exist.");
        }
    }

    /**
     * Only a valid index that is playing marks a row; anything out of range or not playing sets
     * -1, so no row shows as playing.
     */
    private void updatePlayingIndicator(int index, boolean isPlaying) {
        if (index >= 0 && index < soundEffectList.size()) {
            adapter.setPlayingIndex(isPlaying ? index : -1);
        } else {
            adapter.setPlayingIndex(-1);
        }
    }

    private void onDownloadUrlResolved(MaterialsDownLoadUrlResp materialsDownLoadUrlResp,
        MaterialsCutContent materialsCutContent, int trimStart, int trimEnd) {
        // Stores the resolved URL on the item and refreshes its row before handing it back to the
        // view model with the same two positions, which are carried through to the later progress,
        // failure and success callbacks.
        materialsCutContent.setDownloadUrl(materialsDownLoadUrlResp.getDownloadUrl());
        adapter.updateContent(materialsCutContent);
        viewModel.requestDownloadUrl(trimStart, trimEnd, materialsCutContent);
    }

    private void retryLoad(View v) {
        // When the error panel shows the no-result text, the empty state is final and a tap must
        // not re-request the same page.
        if (getResources().getString(R.string.filter_no_result).equals(errorText.getText().toString())){
            return;
        }
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        viewModel.loadContents(parentListItem, currentPageIndex);
    }

    /**
     * Receives a failed download: the positions travel in the trim fields, with trimStart the
     * tapped adapter row and trimEnd the list index, and the label holds the content id for
     * matching.
     */
    private void handleDownloadFailure(CutContentInfo cutContentInfo) {
        adapter.setLoadingLabel(cutContentInfo.getLabel());
        int preClickPosition = cutContentInfo.getTrimStart();
        int position = cutContentInfo.getTrimEnd();
        if (preClickPosition >= 0 && position < soundEffectList.size()) {
            // Comparing the label to the item's content id ensures the list was not replaced while
            // downloading; e.g. label "a" against row 3 whose id is now "b" leaves the list
            // untouched.
            if (cutContentInfo.getLabel().equals(soundEffectList.get(position).getContentId())) {
                MaterialsCutContent materialsCutContent = cutContentInfo.getCutContent();
                // Status 0 puts the item back into its not-downloaded state so the row can be
                // tapped to download again.
                materialsCutContent.setStatus(0);
                soundEffectList.set(position, materialsCutContent);
                adapter.notifyItemChanged(preClickPosition);
            }
        }
        // Without a network connection the network error message is displayed.
        if (!NetworkStartup.isNetworkConn()) {
            ToastBuilder.makeText(activity, getString(R.string.text_to_audio_error_2),
                    Toast.LENGTH_SHORT).show();
        } else {
            ToastBuilder.makeText(activity, getString(R.string.text_to_audio_error_8),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles a finished download by swapping the list entry for the downloaded item, which
     * carries the local path that startPlayback reads.
     */
    private void refreshContentItem(CutContentInfo cutContentInfo) {
        adapter.setLoadingLabel(cutContentInfo.getLabel());
        int preClickPosition = cutContentInfo.getTrimStart();
        if (preClickPosition >= 0 && cutContentInfo.getTrimEnd() < soundEffectList.size()) {
            if (cutContentInfo.getLabel().equals(soundEffectList.get(cutContentInfo.getTrimEnd()).getContentId())) {
                soundEffectList.set(cutContentInfo.getTrimEnd(), cutContentInfo.getCutContent());
                adapter.notifyDataSetChanged();
                // A download that completes while the page is paused must not make sound, so it
                // pauses and returns before any playback.
                if (stop) {
                    pausePlayback();
                    return;
                }
                // Play the downloaded item only if it is still the selected one.
                if (preClickPosition == adapter.getSelectedIndex()) {
                    startPlayback(cutContentInfo.getTrimEnd(), cutContentInfo.getCutContent());
                }
            }
        }
    }

    private void showErrorMessage(String error) {
        // Errors for later pages are ignored so the rows already shown stay on screen.
        if (currentPageIndex == 0) {
            loadingLayout.setVisibility(View.GONE);
            loadingIndicator.hide();
            // The search column turns an error into the no-result state and empties the list;
            // other columns keep their rows and only show a toast.
            if ("sound_section".equals(parentListItem.getMaterialMenuId())){
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(R.string.filter_no_result);
                errorImage.setImageDrawable(getResources().getDrawable(R.drawable.search_no_result));
                soundEffectList.clear();
                adapter.notifyDataSetChanged();
            }else {
                ToastBuilder.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Applies a progress update, with getKind as a percentage, to the tapped row, and only if that
     * row still holds the same content id.
     */
    private void update(CutContentInfo cutContentInfo) {
        SmartLog.i(TAG, TextFormatter.format("progress:").append(cutContentInfo.getKind()).toString());
        int preClickPosition = cutContentInfo.getTrimStart();
        int position = cutContentInfo.getTrimEnd();
        if (preClickPosition >= 0 && position < soundEffectList.size()) {
            if (cutContentInfo.getLabel().equals(soundEffectList.get(position).getContentId())) {
                // The view holder is null when the row is scrolled off screen, in which case this
                // update is skipped.
                RViewHolder holder = (RViewHolder) recyclerView.findViewHolderForAdapterPosition(preClickPosition);
                if (holder != null) {
                    ProgressBar progressBar = holder.itemView.findViewById(R.id.progress_bar);
                    TextView progressText = holder.itemView.findViewById(R.id.progress_value_text);
                    ProgressBar progressBarCycle = holder.itemView.findViewById(R.id.progress_bar_cycle);
                    // 0 shows the bar and text, 100 hides them, and any other value, e.g. 45,
                    // hides the spinner and sets the bar to 45 with the text "45%".
                    if (cutContentInfo.getKind() == 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.VISIBLE);
                    } else if (cutContentInfo.getKind() == 100) {
                        progressText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBarCycle.setVisibility(View.GONE);
                        progressText.setVisibility(View.VISIBLE);
                        progressBar.setProgress(cutContentInfo.getKind());
                        progressText.setText(cutContentInfo.getKind() + "%");
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void showEmptyMessage(String tipMessage) {
        // The empty hint is shown only when there is a message and no rows at all, so it never
        // covers a list that has content.
        if (!TextUtils.isEmpty(tipMessage)) {
            if (soundEffectList.size() == 0) {
                errorText.setText(tipMessage);
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a sound-effect analytics event for the given material within the current column;
     * start and end times are taken around the field setup, so they are nearly equal.
     */
    private void postContentEvent(MaterialsCutContent content) {
        EventMaterialInfo info = new EventMaterialInfo();
        long timeStamp = System.currentTimeMillis();
        info.setTimeStamp(timeStamp);
        info.setStartTime(timeStamp);
        info.setColumnId(parentListItem.getContentId());
        info.setActionType(2);
        info.setMaterialId(content.getContentId());
        info.setMaterialDuration(content.getMaterialDuration());
        info.setResultDetail("0");
        info.setEndTime(System.currentTimeMillis());
        info.setMaterialType("sound_effect");
        info.setInterfaceType("base");
        HianalyticsEventMaterial.postEvent(info, true);
    }

    /**
     * stop takes the opposite of the passed flag before pausing, so passing false also blocks
     * later starts until onResume clears it.
     */
    private void setPausedFlag(Boolean paused) {
        stop = !paused;
        pausePlayback();
    }

    private void setNetworkFlag(Boolean connected) {
        isNetworkConnected = connected;
    }

    private void updateNetworkFlag(Boolean connected) {
        isNetworkConnected = connected;
    }

    /**
     * Switches the page to another column: resets to page 0, empties the list and asks for the
     * first page of the new parent item.
     */
    public void loadContent(MaterialsCutContent parentItem) {
        // loadingLayout is null before initViews, so a call that early does nothing rather than
        // touching views and a view model that do not exist yet.
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingIndicator.show();
        currentPageIndex = 0;
        soundEffectList.clear();
        this.parentListItem = parentItem;
        viewModel.loadContents(parentItem, 0);
    }

    /**
     * A new position reloads the player with the item's local file and prepares it asynchronously,
     * and onPrepared starts it; tapping the row already loaded toggles it instead.
     */
    private void startPlayback(int currentPostion, MaterialsCutContent materialsCutContent) {
        if (currentPlayingPositon != currentPostion) {
            String localPath = materialsCutContent.getLocalPath();
            try {
                if (mediaPlayer != null) {
                    // reset returns the player to its idle state, which setDataSource needs when a
                    // previous file was loaded or playing.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(localPath);
                    mediaPlayer.prepareAsync();
                }

            } catch (RuntimeException exception) {
                SmartLog.e(TAG, "prepare fail RuntimeException");
            } catch (Exception e) {
                SmartLog.e(TAG, TextFormatter.format("prepare fail Exception ").append(e.getMessage()).toString());
            }
            // Recorded even when preparation threw, so a second tap on that row goes to
            // togglePlaybackAt rather than retrying the load.
            currentPlayingPositon = currentPostion;
        } else {
            togglePlaybackAt(currentPostion);
        }
    }

    /**
     * Pauses if playing, otherwise starts unless stop is set, and moves the row's playing mark to
     * match.
     */
    private void togglePlaybackAt(int position){
        if (mediaPlayer != null) {
            // Playing start or pause
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePlayingIndicator(position, false);
            } else {
                if (!stop) {
                    mediaPlayer.start();
                    updatePlayingIndicator(position, true);
                }
            }
        }
    }

}
