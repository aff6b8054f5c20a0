/*
 * Bottom panel that loads sound-effect materials, shows one tab and one ViewPager2 page per
 * material, and adds a chosen material's audio to the editor. onCreateView sizes the root view,
 * binds views, creates the view models and lists, starts loading and wires listeners, in that
 * order, since each step uses fields the earlier ones set. Helper observers, listeners and
 * runnables reach private steps such as populateTabs, showError and useMaterial through the static
 * call methods. navigateToMaterial passes the edit menu id to navController.h and posts a delayed
 * runnable that ends in useMaterial.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;
import com.huawei.hms.audioeditor.ui.trackview.EditorPanelViewModel;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentObserverAction;
import unnamed.PanelObserver;
import unnamed.SoundEffectClickListener;
import unnamed.TabSelectionListener;

/**
 * The fragment to show all material of SoundEffectPanel
 *
 */
public class SoundEffectPanelFragment extends BaseFragment {
    /**
     * Copy of the last non-empty material list; its order matches tabItems and the pager pages.
     */
    private List<MaterialsCutContent> materialsList;

    private TabTopLayout tabLayout;

    private ViewPager2 viewPager;

    private EditorPanelViewModel soundEffectViewModel;

    private EditorViewModel materialViewModel;

    private ImageView confirmImage;

    private LoadingIndicatorView loadingIndicator;

    /**
     * Index of the selected tab; it starts at 0 and is written only through setCurrentTabIndex.
     */
    private int currentTabIndex = 0;

    private TextView titleView;

    private TextView errorTextView;

    private RelativeLayout errorLayout;

    private RelativeLayout loadingLayout;

    /**
     * One tab per material, built in populateTabs in the same order as materialsList, so a tab's
     * index equals its pager position.
     */
    private List<TabItem<?>> tabItems;

    // Static entry points used by the listeners and adapters of this panel
    public static int getCurrentTabIndex(SoundEffectPanelFragment fragment) {
        return fragment.currentTabIndex;
    }

    public static TabTopLayout getTabLayout(SoundEffectPanelFragment fragment) {
        return fragment.tabLayout;
    }

    public static void callShowError(SoundEffectPanelFragment fragment, String info) {
        fragment.showError(info);
    }

    public static void callSwitchTabPage(SoundEffectPanelFragment fragment, int index, TabItem prevItem,
        TabItem nextItem) {
        fragment.switchTabPage(index, prevItem, nextItem);
    }

    public static void callShowLoadingState(SoundEffectPanelFragment fragment, View v) {
        fragment.showLoadingState(v);
    }

    public static void callNavigateToMaterial(SoundEffectPanelFragment fragment, MaterialsCutContent data) {
        fragment.navigateToMaterial(data);
    }

    public static void callNavigateToEditMenu(SoundEffectPanelFragment fragment, View v) {
        fragment.navigateToEditMenu(v);
    }

    public static void callUseMaterial(SoundEffectPanelFragment fragment, MaterialsCutContent content) {
        fragment.useMaterial(content);
    }

    public static void callPopulateTabs(SoundEffectPanelFragment fragment, int normalIconColor,
        int selectedTextColor, int textSize, List materials) {
        fragment.populateTabs(normalIconColor, selectedTextColor, textSize, materials);
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_fragment_add_sound_effect;
    }

    @Override
    public void initListeners() {
        // Both clicks go through OnClickRepeatedListener wrappers around the same helper class,
        // which tells them apart by codes 0 and 1.
        errorLayout.setOnClickListener(new OnClickRepeatedListener(new SoundEffectClickListener(this, 0)));
        confirmImage.setOnClickListener(new OnClickRepeatedListener(new SoundEffectClickListener(this, 1)));
        tabLayout.addTabSelectedChangeListener(new TabSelectionListener(this, 2));
        viewPager.registerOnPageChangeCallback(new SoundEffectPageChangeCallback(this));
        // The observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed even if the fragment instance survives.
        soundEffectViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new FragmentObserverAction(this, 0));
        soundEffectViewModel.getSelectedMaterialLiveData().observe(getViewLifecycleOwner(), new FragmentObserverAction(this, 1));
    }

    @Override
    public void initViewModels() {
        // The editor view model is scoped to the activity and is therefore shared with that
        // activity's other fragments, while the panel view model belongs to this fragment alone.
        materialViewModel = new ViewModelProvider(requireActivity(), factory).get(EditorViewModel.class);
        soundEffectViewModel = new ViewModelProvider(this, factory).get(EditorPanelViewModel.class);
        soundEffectViewModel.attachActivity(requireActivity());
        // The lists are created here, so populateTabs must not run before initViewModels.
        materialsList = new ArrayList<>();
        tabItems = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // The height is 42.5 percent of the screen height, truncated: a 2000 px screen gives an
        // 850 px panel.
        ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenHeight(activity) * 0.425f));
        rootView.setLayoutParams(layoutParams);
        // bindViews and initViewModels must come first, because loadSoundEffects writes to the
        // title and loading views and calls the panel view model, and initListeners needs both.
        bindViews(rootView);
        initViewModels();
        loadSoundEffects();
        initListeners();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // postValue hands the value to the main thread later, so observers see the change only
            // after this method returns.
            soundEffectViewModel.getVisibleLiveData().postValue(false);
        } else {
            soundEffectViewModel.getVisibleLiveData().postValue(true);
            // If the error layout is still showing when the panel reappears, the full load, title
            // setup included, runs again.
            if (errorLayout.getVisibility() == View.VISIBLE) {
                // 重新请求一次
                loadSoundEffects();
            }
        }
    }

    public static int setCurrentTabIndex(SoundEffectPanelFragment fragment, int index) {
        fragment.currentTabIndex = index;
        return index;
    }

    public static List getTabItems(SoundEffectPanelFragment fragment) {
        return fragment.tabItems;
    }

    /**
     * loadSoundEffect
     */
    @Override
    public void loadSoundEffects() {
        titleView.setText(R.string.add_sound_effects);
        titleView.setTextSize(16);

        final int normalIconColor = ContextCompat.getColor(requireActivity(), R.color.color_fff_86);
        final int selectedTextColor = ContextCompat.getColor(requireContext(), R.color.text_color_main);
        final int textSize = DensityUtil.dp2Px(requireActivity(), 8.0f);

        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        soundEffectViewModel.loadMaterials("sound_effect");
        // The observer is created with the tab colours and the 8 dp text size in pixels, the same
        // arguments that callPopulateTabs forwards to populateTabs.
        soundEffectViewModel.getMaterialsLiveData().observe(getViewLifecycleOwner(),
            new FragmentObserverAction(this, normalIconColor, selectedTextColor, textSize, 1));
    }

    /**
     * Retry path: it requests the materials again but registers no observer of its own, relying on
     * the one set up in loadSoundEffects to deliver the result.
     */
    private void showLoadingState(View v) {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        soundEffectViewModel.loadMaterials("sound_effect");
    }

    @Override
    public void bindViews(View v) {
        confirmImage = v.findViewById(R.id.iv_certain);
        tabLayout = v.findViewById(R.id.tab_top_layout);
        if (LayoutDirectionUtil.isRtl()) {
            // Mirrors the tab strip horizontally in right-to-left layouts by setting the X scale
            // to -1, and sets it back to 1 otherwise.
            tabLayout.setScaleX(-1.0f);
        } else {
            tabLayout.setScaleX(1.0f);
        }
        viewPager = v.findViewById(R.id.viewpager);
        titleView = v.findViewById(R.id.tv_title);
        errorLayout = v.findViewById(R.id.error_layout);
        errorTextView = v.findViewById(R.id.error_text);
        loadingLayout = v.findViewById(R.id.loading_layout);
        loadingIndicator = v.findViewById(R.id.indicator);
    }

    // 使用素材
    private void useMaterial(MaterialsCutContent content) {
        // Adds the material's audio to the editor by its name and local file path, with false as
        // the third argument.
        materialViewModel.addAudio(content.getContentName(), content.getLocalPath(), false);
    }

    private void navigateToEditMenu(View v) {
        navController.h(R.id.audioEditMenuFragment, null);
    }

    // 加载数据，生成tab
    private void populateTabs(int normalIconColor, int selectedTextColor, int textSize,
        List materials) {
        // The loading and error views are hidden even when the list is null or empty, in which
        // case the existing tabs and pager stay as they were.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        loadingIndicator.hide();

        if (materials != null && materials.size() > 0) {
            // Both lists are cleared first, so a repeated delivery replaces the tabs instead of
            // appending duplicates.
            materialsList.clear();
            tabItems.clear();
            materialsList.addAll(materials);
            TabItem<?> item;
            for (final MaterialsCutContent data : (List<MaterialsCutContent>) materials) {
                SmartLog.i("SoundEffectFragment", data.toString());
                item = new TabItem<>(data.getContentName(), false, normalIconColor, selectedTextColor,
                    14, 14, textSize, textSize);
                tabItems.add(item);
            }
            viewPager.setAdapter(new SoundEffectPagerAdapter(this, getChildFragmentManager(),
                getLifecycle(), materials));
            tabLayout.setTabs(tabItems);
            // Selecting the first tab right away depends on the non-empty check above, since
            // tabItems.get(0) would throw on an empty list.
            tabLayout.select(tabItems.get(0));
        }
    }

    // viewpager切换了以后
    private void switchTabPage(final int index, final TabItem prevItem, final TabItem nextItem) {
        // The pager moves only when it is not already on that index, and without smooth scrolling,
        // so the page jumps straight to match the tab.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void showError(String info) {
        // onHiddenChanged checks this layout's visibility to decide whether to reload.
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadingIndicator.hide();
        errorTextView.setText(info);
    }

    private void navigateToMaterial(final MaterialsCutContent data) {
        navController.h(R.id.audioEditMenuFragment, null);
        // After 100 ms the main looper runs PanelDelayedActionRunnable with code 4, which takes
        // its default branch and calls useMaterial on this panel with the same material.
        new Handler(Looper.getMainLooper()).postDelayed(new PanelDelayedActionRunnable(4, this, data), 100);
    }
}
