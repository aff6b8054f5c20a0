/*
 * Shows the copy panel: two option images plus confirm and cancel controls. Confirming calls
 * AudioCopyViewModel.copy with the last stored type and returns to the edit menu. Listener and
 * accessibility-delegate classes reach the private views, the type and the handlers through the
 * static methods here. selectedVoiceType is the state shared between the code that sets it and the
 * confirm handlers that read it.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.trackview.AudioCopyViewModel;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import unnamed.AudioCopyPanelClickListener;

public class AudioCopyPanelFragment extends BaseFragment {
    private ImageView sureButton;
    private TextView titleView;
    private ImageView cancelButton;
    private ImageView onlyCopyImage;
    private TextView confirmText;
    private TextView cancelText;
    private ImageView cancelIcon;

    /**
     * Copy mode passed to copy(); it stays 0 until setSelectedVoiceType stores another value.
     */
    private int selectedVoiceType = 0;
    private AudioCopyViewModel audioCopyViewModel;

    // Static accessors to the fragment's state and click handlers.
    public static ImageView getOnlyCopyImage(AudioCopyPanelFragment fragment) {
        return fragment.onlyCopyImage;
    }

    public static ImageView getCancelButton(AudioCopyPanelFragment fragment) {
        return fragment.cancelButton;
    }

    /**
     * Returns the stored value, so a caller can assign the type and use it in one expression.
     */
    public static int setSelectedVoiceType(AudioCopyPanelFragment fragment, int type) {
        fragment.selectedVoiceType = type;
        return type;
    }

    public static void callSureClickedFirst(AudioCopyPanelFragment fragment, View view) {
        fragment.onSureClickedFirst(view);
    }

    public static void callCancelIconClicked(AudioCopyPanelFragment fragment, View view) {
        fragment.onCancelIconClicked(view);
    }

    public static void callCancelClicked(AudioCopyPanelFragment fragment, View view) {
        fragment.onCancelClicked(view);
    }

    public static void callSureClickedSecond(AudioCopyPanelFragment fragment, View view) {
        fragment.onSureClickedSecond(view);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_audio_copy_panel;
    }

    @Override
    public void initView(View contentView) {
        sureButton = contentView.findViewById(R.id.iv_panel_sure);
        titleView = contentView.findViewById(R.id.tv_panel_nav_title);
        // The field named cancelButton holds the only-copy image (img_only_copy_audio), and
        // onlyCopyImage holds the copy-all image. The delegates here and the listeners in
        // initEvent are matched to those views, not to the field names.
        cancelButton = contentView.findViewById(R.id.img_only_copy_audio);
        onlyCopyImage = contentView.findViewById(R.id.img_copy_audio_all);
        confirmText = contentView.findViewById(R.id.tv_sure);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        cancelIcon = contentView.findViewById(R.id.iv_panel_cancel);
        onlyCopyImage.setAccessibilityDelegate(new AudioEffectCopyAccessibilityDelegate(this));
        cancelButton.setAccessibilityDelegate(new AudioOnlyCopyAccessibilityDelegate(this));
    }

    @Override
    public void initData() {
        titleView.setText(R.string._duplicating);
    }

    @Override
    public void initEvent() {
        initCommonEvent();
        sureButton.setOnClickListener(new AudioCopyPanelClickListener(this, 0));
        confirmText.setOnClickListener(new AudioCopyPanelClickListener(this, 1));
        cancelText.setOnClickListener(new AudioCopyPanelClickListener(this, 2));
        cancelIcon.setOnClickListener(new AudioCopyPanelClickListener(this, 3));
        cancelButton.setOnClickListener(new AudioCopyFirstClickListener(this));
        onlyCopyImage.setOnClickListener(new AudioCopySecondClickListener(this));
    }

    @Override
    public void initViewModel() {
        // Both models come from the activity's store, so they are shared with other screens of the
        // same activity; the copy model receives the editor model before any copy call.
        audioCopyViewModel = new ViewModelProvider(this.requireActivity(), viewModelFactory).get(AudioCopyViewModel.class);
        EditorViewModel editorViewModel = new ViewModelProvider(this.requireActivity(), viewModelFactory).get(EditorViewModel.class);
        audioCopyViewModel.setEditorViewModel(editorViewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both cancel paths only navigate back and never call copy.
     */
    private void onCancelClicked(View v) {
        navigator.navigate(R.id.audioEditMenuFragment, null);
    }

    private void onCancelIconClicked(View v) {
        navigator.navigate(R.id.audioEditMenuFragment, null);
    }

    /**
     * Copies with the current type, then leaves the panel. onSureClickedSecond has the same body,
     * so the two entry points differ only in which listener calls them.
     */
    private void onSureClickedFirst(View v) {
        audioCopyViewModel.copy(selectedVoiceType);
        navigator.navigate(R.id.audioEditMenuFragment, null);
    }

    private void onSureClickedSecond(View v) {
        audioCopyViewModel.copy(selectedVoiceType);
        navigator.navigate(R.id.audioEditMenuFragment, null);
    }

}
