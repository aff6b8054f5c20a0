/*
 * Shows a panel with three tabs (style, environment, sound field) whose one horizontal list is
 * refilled from a different activity-scoped view model each time a tab is shown. Each of those
 * view models is initialised with the shared EditorViewModel. Tapping an item records its type,
 * and the tab listener records the tab number. Confirming passes both to EditorViewModel, saves
 * only if it reports a change, refreshes the editor and returns to the edit menu. Views are bound
 * in initView, and initData must have built the adapter and view models before any tab selection
 * reaches showTab.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.common.BaseFragment
import com.huawei.hms.audioeditor.ui.common.listener.OnItemClickListener
import com.huawei.hms.audioeditor.ui.bean.EffectTypeItem
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.EffectTypeAdapter
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel
import com.huawei.hms.audioeditor.ui.trackview.EffectTypeViewModel
import com.huawei.hms.audioeditor.ui.trackview.EnvironmentViewModel
import com.huawei.hms.audioeditor.ui.trackview.SoundFieldViewModel

class AudioEffectFragment : BaseFragment(), OnItemClickListener<EffectTypeItem> {
    private lateinit var sureButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var tabLayout: TabLayout
    private lateinit var effectTypeViewModel: EffectTypeViewModel
    private lateinit var environmentViewModel: EnvironmentViewModel
    private lateinit var soundFieldViewModel: SoundFieldViewModel

    private lateinit var sharedViewModel: EditorViewModel
    private lateinit var effectTypeAdapter: EffectTypeAdapter

    /**
     * selectedType holds the type of the last tapped item and selectedIndex the last reported tab;
     * both stay 0 until the user acts, and onSureClicked hands them together to isEffectChanged.
     */
    private var selectedType: Int = 0
    private var selectedIndex: Int = 0
    /**
     * String resources for the tabs, in the order showTab expects: index 0 style, 1 environment, 2
     * sound field.
     */
    private val titles = intArrayOf(R.string._style,R.string.menu_environment, R.string.sound_field)
    private lateinit var cancelButton2: ImageView
    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_effect
    }

    override fun initTitle() {
        titleView.text = getString(R.string.menu_name_effect)
        tabLayout.addOnTabSelectedListener(
            AudioEffectTabSelectedListener {
                // The tab number is kept for onSureClicked, then the list is refilled for that
                // tab.
                selectedIndex = it
                showTab(it)
            }
        )
        // The environment tool (menu 212) opens this panel on its environment tab.
        if (d?.currentDestination?.id == R.id.audioEnvironmentFragment) {
            tabLayout.getTabAt(1)?.select()
        }
    }

    override fun initListener() {
        // The callback is registered disabled
        hostActivity.onBackPressedDispatcher.addCallback(AudioEffectBackPressedCallback(false) {
            navController.navigate(R.id.audioEditMenuFragment, null)
        })
        sureButton.setOnClickListener(this::onSureClicked)
        cancelButton2.setOnClickListener(this::onCancelClicked)
    }

    override fun initData() {
        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(EditorViewModel::class.java)

        effectTypeViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(EffectTypeViewModel::class.java)
        // load runs before the adapter below reads types.value, so the first list the adapter gets
        // is the style tab's.
        effectTypeViewModel.init(sharedViewModel)
        effectTypeViewModel.load()

        environmentViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            EnvironmentViewModel::class.java
        )
        environmentViewModel.init(sharedViewModel)

        soundFieldViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            SoundFieldViewModel::class.java
        )
        soundFieldViewModel.init(sharedViewModel)

        // The one adapter is reused for all tabs; showTab swaps in the other view models' lists.
        effectTypeAdapter =
            EffectTypeAdapter(context, effectTypeViewModel.types.value, this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL // 设置为水平方向
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = effectTypeAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged can arrive before initView has bound the tabs; reading an unset lateinit
        // tabLayout would throw UninitializedPropertyAccessException.
        if (!::tabLayout.isInitialized) {
            return
        }
        if (!hidden) {
            // On reshow the list is rebuilt from a fresh load() of whichever tab is still
            // selected.
            showTab(tabLayout.selectedTabPosition)
        }
    }

    private fun onSureClicked(view: View?) {
        // Saving happens only when the view model reports a change, but the editor is refreshed
        // and the panel closed either way.
        if (sharedViewModel.isEffectChanged(selectedIndex, selectedType)) {
            sharedViewModel.save()
        }
        refreshEditor(sharedViewModel)
        navController.navigate(R.id.audioEditMenuFragment, null)
    }

    private fun onCancelClicked(view: View?) {
        navController.navigate(R.id.audioEditMenuFragment, null)
    }

    override fun initView(view: View?) {
        sureButton = view!!.findViewById(R.id.iv_panel_sure)
        titleView = view.findViewById(R.id.tv_panel_nav_title)
        recyclerView = view.findViewById(R.id.rv_voice_type)
        cancelButton2 = view.findViewById(R.id.iv_panel_cancel)
        tabLayout = view.findViewById(R.id.tl_type)
        for (index in titles.indices) {
            val tab = tabLayout.newTab()
            // Each tab carries its index as its tag, matching the titles array and the showTab
            // cases.
            tab.tag = index
            val title = getString(titles[index])
            tab.text = title
            // Only the first added tab is selected, so the panel opens on tab 0 (initTitle moves
            // the environment tool to tab 1).
            val emptyTabs = tabLayout.tabCount == 0
            tabLayout.addTab(tab, emptyTabs)
        }
    }

    private fun showTab(index: Int) {
        // Each case reloads one view model and gives its current types to the shared adapter; an
        // index other than 0, 1 or 2 leaves the items as they were but still notifies the adapter.
        when (index) {
            0 -> {
                effectTypeViewModel.load()
                effectTypeAdapter.updateItems(effectTypeViewModel.types.value)
            }
            1 -> {
                environmentViewModel.load()
                effectTypeAdapter.updateItems(environmentViewModel.types.value)
            }
            2 -> {
                soundFieldViewModel.load()
                effectTypeAdapter.updateItems(soundFieldViewModel.types.value)
            }
        }

        effectTypeAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int, item: EffectTypeItem) {
        selectedType = item.type
        // position is not used; the highlight is set by the item's type.
        effectTypeAdapter.updateSelection(item.type)
    }

}
