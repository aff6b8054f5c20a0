// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;
import com.huawei.hms.audioeditor.ui.trackview.EditorPanelViewModel;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioMaterialClickListener;
import unnamed.PanelObserver;
import unnamed.TabSelectionListener;

/**
 * Music materials: one tab per column, the column's items below, and a search entry. The
 * columns come from the material service; when it cannot be reached the error row is shown.
 */
public class AudioMaterialPanelFragment extends BaseFragment {
    /**
     * Holds one entry per tab, in tab order, so a tab index is also an index into this list;
     * currentColumn points into it.
     */
    private final List<MaterialsCutContent> columns = new ArrayList<>();
    private final List<TabItem<?>> tabItems = new ArrayList<>();
    private EditorPanelViewModel panelViewModel;
    private EditorViewModel editorViewModel;
    private TabTopLayout tabLayout;
    private ViewPager2 viewPager;
    private View errorLayout;
    private TextView errorText;
    /**
     * Starts at 0, which is also the first tab that populateTabs selects, so that first selection
     * does not rebuild the pager a second time.
     */
    private int currentColumn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_material_panel;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_panel_nav_title)).setText(R.string.add_sound_effects);
        tabLayout = view.findViewById(R.id.tab_top_layout);
        viewPager = view.findViewById(R.id.viewpager);
        errorLayout = view.findViewById(R.id.error_layout);
        errorText = view.findViewById(R.id.error_text);
    }

    @Override
    public void initViewModels() {
        // Scoped to this fragment, while the editor model below is scoped to the activity and so
        // shared with the timeline it changes.
        panelViewModel = new ViewModelProvider(this, viewModelFactory).get(EditorPanelViewModel.class);
        panelViewModel.attachActivity(requireActivity());
        editorViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditorViewModel.class);
    }

    @Override
    public void initData() {
        // These two colours and the text size go to the observer; n takes the same three values,
        // plus the loaded list, and passes them to populateTabs.
        int normal = ContextCompat.getColor(requireContext(), R.color.color_fff_86);
        int selected = ContextCompat.getColor(requireContext(), R.color.text_color_main);
        int textSize = DensityUtil.dp2Px(requireContext(), 8.0f);
        panelViewModel.getMaterialsLiveData().observe(getViewLifecycleOwner(), new PanelObserver(this, normal, selected, textSize, 0));
        panelViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), this::showError);
        // Null is ignored; a real pick first navigates back to the menu, and the content is handed
        // to a runnable on the main thread 100 ms later, after that navigation.
        panelViewModel.getSelectedMaterial().observe(getViewLifecycleOwner(), c -> {
            if (c != null) {
                navigator.navigate(R.id.audioEditMenuFragment, null);
                new Handler(Looper.getMainLooper()).postDelayed(new PanelDelayedActionRunnable(1, this, c), 100);
            }
        });
        // Asks for the music columns; the retry handler m0 repeats this exact request.
        panelViewModel.loadMaterials("music");
    }

    @Override
    public void initListeners() {
        requireView().findViewById(R.id.tv_search).setOnClickListener(new AudioMaterialClickListener(this, 0));
        requireView().findViewById(R.id.iv_panel_cancel).setOnClickListener(new AudioMaterialClickListener(this, 1));
        errorLayout.setOnClickListener(new AudioMaterialClickListener(this, 2));
        tabLayout.addTabSelectedChangeListener(new TabSelectionListener(this, 0));
    }

    private void showError(String message) {
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    /**
     * Both lists are cleared before the empty check, so a null or empty reply leaves no columns
     * and getMaterialFragment falls back to an empty MaterialsCutContent.
     */
    private void populateTabs(int normal, int selected, int textSize, List list) {
        errorLayout.setVisibility(View.GONE);
        columns.clear();
        tabItems.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Object o : list) {
            // Every element must be a MaterialsCutContent, or this cast throws ClassCastException.
            MaterialsCutContent c = (MaterialsCutContent) o;
            columns.add(c);
            // The content name becomes the tab label, with the normal and selected colours and the
            // text size passed in.
            tabItems.add(new TabItem<>(c.getContentName(), false, normal, selected, 14, 14, textSize, textSize));
        }
        // The adapter is set before the tabs exist; get(0) below is reached only when the list is
        // non-empty.
        viewPager.setAdapter(new AudioMaterialPagerAdapter(this, getChildFragmentManager(), getLifecycle()));
        tabLayout.setTabs(tabItems);
        tabLayout.select(tabItems.get(0));
    }

    private void showColumn(int index) {
        // Out-of-range indexes and the column already shown are ignored. For example, with three
        // columns, index 3 or a repeat of the current index does nothing.
        if (index >= 0 && index < columns.size() && index != currentColumn) {
            currentColumn = index;
            // A fresh adapter replaces the whole pager, so getMaterialFragment builds the page
            // again from the new currentColumn.
            viewPager.setAdapter(new AudioMaterialPagerAdapter(this, getChildFragmentManager(), getLifecycle()));
        }
    }

    /** Puts the picked material on the timeline. */
    public static void applyMaterial(AudioMaterialPanelFragment f, MaterialsCutContent content) {
        // A material without a local path is silently not added.
        if (f.editorViewModel != null && content != null && content.getLocalPath() != null) {
            f.editorViewModel.addAudio(content.getContentName(), content.getLocalPath(), false);
        }
    }

    /** The item list of the current column. */
    public static Fragment getMaterialFragment(AudioMaterialPanelFragment f) {
        // An empty column list yields a page built from a blank MaterialsCutContent rather than an
        // index error.
        return SoundEffectItemFragment.newInstance(f.columns.isEmpty() ? new MaterialsCutContent() : f.columns.get(f.currentColumn));
    }

    /**
     * The from and to tabs are ignored; only the index picks the column.
     */
    public static void p(AudioMaterialPanelFragment f, int index, TabItem from, TabItem to) {
        f.showColumn(index);
    }

    /**
     * Same as p: only the index is used, through the bounds and repeat checks in showColumn.
     */
    public static void i(AudioMaterialPanelFragment f, int index, TabItem from, TabItem to) {
        f.showColumn(index);
    }

    /** Search. */
    public static void n0(AudioMaterialPanelFragment f, View v) {
        f.navigator.navigate(R.id.audioMaterialSearchPanelFragment, null);
    }

    /** Close. */
    public static void m(AudioMaterialPanelFragment f, View v) {
        f.navigator.navigate(R.id.audioEditMenuFragment, null);
    }

    /** Retry loading. */
    public static void m0(AudioMaterialPanelFragment f, View v) {
        // The error row is hidden before reloading; showError makes it visible again if the
        // request fails once more.
        f.errorLayout.setVisibility(View.GONE);
        f.panelViewModel.loadMaterials("music");
    }

    /**
     * Entry point for a loaded column list, together with the tab colours and text size.
     */
    public static void n(AudioMaterialPanelFragment f, int normal, int selected, int textSize, List list) {
        f.populateTabs(normal, selected, textSize, list);
    }
}
