/*
 * Lets the user switch noise reduction off or on and apply it to the selected track or to all
 * tracks. ReduceNoiseViewModel publishes the item list and the current state through LiveData,
 * which fill the adapter and set its reduced flag. An item click records the choice in isAllTrack,
 * and confirm passes that flag to the single-track or all-track apply method, chosen by the radio
 * buttons. It then refreshes the editor and the timeline and navigates back.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.ReduceNoiseItem;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.listener.OnItemClickListener;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.ReduceNoiseAdapter;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.ReduceNoiseViewModel;

import java.util.List;

public class AudioReduceNoisePanelFragment extends BaseFragment implements OnItemClickListener<ReduceNoiseItem> {
    private ReduceNoiseAdapter noiseAdapter;

    private ReduceNoiseViewModel reduceNoiseViewModel;

    private TextView titleView;

    private ImageView confirmButton;

    private RecyclerView styleRecyclerView;

    private RadioButton singleTrackButton;

    private RadioButton allTrackButton;

    private EditorViewModel editViewModel;

    private ImageView cancelButton;

    /**
     * True only after the item at position 1 is clicked; it is the argument to either apply
     * method, while the radio buttons pick which method runs.
     */
    private boolean isAllTrack = false;

    /**
     * Static forwarders that call the matching private method on the given fragment.
     */
    public static void i(AudioReduceNoisePanelFragment f, List list) { f.setNoiseItems(list); }
    public static void m(AudioReduceNoisePanelFragment f, Integer v) { f.applyNoiseValue(v); }
    public static void j(AudioReduceNoisePanelFragment f, View v) { f.onConfirmAction(v); }
    public static void n(AudioReduceNoisePanelFragment f, View v) { f.onCancelAction(v); }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_music_style_panel;
    }

    @Override
    public void initObserver() {
        titleView.setText(R.string.reduce_noise);
        // Observers are attached before the load calls so the loaded values reach the adapter.
        reduceNoiseViewModel.noiseItems.observe(getViewLifecycleOwner(), this::setNoiseItems);
        reduceNoiseViewModel.noiseState.observe(getViewLifecycleOwner(), this::applyNoiseValue);
        reduceNoiseViewModel.loadNoiseItems();
        reduceNoiseViewModel.loadNoiseState();
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(this::onConfirmAction);
        cancelButton.setOnClickListener(this::onCancelAction);
        initCommonListener();
    }

    @Override
    public void initData() {
        reduceNoiseViewModel = new ViewModelProvider(this, factory)
            .get(ReduceNoiseViewModel.class);
        editViewModel = new ViewModelProvider(requireActivity(), factory)
            .get(EditorViewModel.class);
        reduceNoiseViewModel.setEditorViewModel(editViewModel);
        // The adapter starts with the current LiveData value, and setNoiseItems replaces it once
        // loadNoiseItems publishes.
        noiseAdapter = new ReduceNoiseAdapter(getContext(), reduceNoiseViewModel.noiseItems.getValue(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        styleRecyclerView.setLayoutManager(linearLayoutManager);
        styleRecyclerView.setAdapter(noiseAdapter);
        // With no selected track (null or empty uuid), the single-track option is hidden and all
        // tracks is forced.
        if (editViewModel.getSelectedUuid().getValue() == null || "".equals(editViewModel.getSelectedUuid().getValue())) {
            singleTrackButton.setVisibility(View.GONE);
            singleTrackButton.setChecked(false);
            allTrackButton.setChecked(true);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Position 0 turns reduction off and position 1 turns it on; other positions only reset
     * isAllTrack to false.
     */
    @Override
    public void onItemClick(int position, ReduceNoiseItem bean) {
        isAllTrack = false;
        if (position == 0) {
            noiseAdapter.setNoiseReduced(false);
        }
        if (position == 1) {
            isAllTrack = true;
            noiseAdapter.setNoiseReduced(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onConfirmAction(View v) {
        // The all-track radio button picks the method, and isAllTrack is passed to whichever runs.
        if (!allTrackButton.isChecked()) {
            reduceNoiseViewModel.applyToSelectedTrack(isAllTrack);
        } else {
            reduceNoiseViewModel.applyToAllTracks(isAllTrack);
        }
        updateEditor(editViewModel);
        // The selection is cleared after applying, then the timeline is refreshed before going
        // back.
        if (editViewModel.hasSelectedUuid()) {
            editViewModel.setSelectedUuid("");
        }
        editViewModel.refreshTimeline();
        navigator.navigateBack();
    }

    @Override
    public void initView(View rootView) {
        confirmButton = rootView.findViewById(R.id.iv_panel_sure);
        titleView = rootView.findViewById(R.id.tv_panel_nav_title);
        singleTrackButton = rootView.findViewById(R.id.rbt_single_track);
        allTrackButton = rootView.findViewById(R.id.rbt_all_track);
        styleRecyclerView = rootView.findViewById(R.id.rv_music_style);
        cancelButton = rootView.findViewById(R.id.iv_panel_cancel);
    }

    private void setNoiseItems(List<ReduceNoiseItem> list) {
        noiseAdapter.setData(list);
        noiseAdapter.notifyDataSetChanged();
    }

    /**
     * Zero turns reduction off and one turns it on; other values leave the adapter unchanged.
     */
    private void applyNoiseValue(Integer figureId) {
        if (figureId == 0) {
            noiseAdapter.setNoiseReduced(false);
        }
        if (figureId == 1) {
            noiseAdapter.setNoiseReduced(true);
        }
    }

    private void onCancelAction(View v) {
        navigator.navigateBack();
    }

}
