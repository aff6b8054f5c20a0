/*
 * Shows a four-column grid of voice types fetched through an activity-scoped VoiceChangeViewModel
 * and lets the user pick one for the shared EditorViewModel. The panel moves between three states,
 * loading, error and list, driven by the view model's loaded and errorMessage LiveData, while
 * types and selected refill the grid and set the highlighted type. initData must run before
 * initTitle, since initTitle uses the view model and every observer callback touches views bound
 * in initView. Confirming saves only when EditorViewModel reports that the voice type changed,
 * then refreshes the editor and returns to the edit menu.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.bean.VoiceTypeBean
import com.huawei.hms.audioeditor.ui.common.BaseFragment
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener
import com.huawei.hms.audioeditor.ui.common.listener.OnItemClickListener
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.VoiceChangeAdapter
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel
import com.huawei.hms.audioeditor.ui.trackview.VoiceChangeViewModel

class AudioVoiceChangeFragment : BaseFragment(), OnItemClickListener<VoiceTypeBean> {
    private lateinit var sureButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var voiceChangeViewModel: VoiceChangeViewModel

    private lateinit var sharedViewModel: EditorViewModel
    private lateinit var voiceChangeAdapter: VoiceChangeAdapter
    private var voiceTypes: MutableList<VoiceTypeBean> = mutableListOf()
    /**
     * Current choice, starting at NORMAL; set by taps and by the selected LiveData, then checked
     * by onSureClicked.
     */
    private var selectedVoiceType: VoiceTypeCommon = VoiceTypeCommon.NORMAL
    private lateinit var cancelButton: ImageView
    private lateinit var errorText: TextView
    private lateinit var errorLayout: RelativeLayout
    private lateinit var loadingLayout: RelativeLayout
    private lateinit var loadingIndicator: LoadingIndicatorView

    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_voice_change
    }

    override fun initTitle() {
        // The fetch starts before the observers are added; because LiveData hands its latest value
        // to a new observer, a result that lands first is still shown.
        voiceChangeViewModel.fetchVoiceTypes()
        voiceChangeViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            showError(it)
        })
        voiceChangeViewModel.loaded.observe(viewLifecycleOwner, Observer {
            onLoaded(it)
        })

        titleView.text = getString(R.string.change_of_voice)
        voiceChangeViewModel.types.observe(viewLifecycleOwner, Observer {
            updateList(it)
        })
        voiceChangeViewModel.prepare()

        // A null selection is turned into NORMAL by updateSelected.
        voiceChangeViewModel.selected.observe(viewLifecycleOwner, Observer {
            updateSelected(it)
        })

        voiceChangeViewModel.load()
    }

    override fun initListener() {
        // Tapping the error area starts another fetch through onRetryClicked.
        errorLayout.setOnClickListener(OnClickRepeatedListener { onRetryClicked() })

        // The callback is registered disabled
        hostActivity.onBackPressedDispatcher.addCallback(VoiceChangeBackPressedCallback(false) {
            navController.navigate(R.id.audioEditMenuFragment, null)
        })
        sureButton.setOnClickListener { onSureClicked() }
        cancelButton.setOnClickListener { onCancelClicked() }
    }

    override fun initData() {
        voiceChangeViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(VoiceChangeViewModel::class.java)

        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(EditorViewModel::class.java)
        voiceChangeViewModel.init(sharedViewModel)

        // A new empty list is given to the adapter; rows appear only once the types observer calls
        // updateList.
        voiceTypes = ArrayList()
        voiceChangeAdapter =
            VoiceChangeAdapter(context, selectedVoiceType, voiceTypes, this)
        val gridLayoutManager = GridLayoutManager(context, 4)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = voiceChangeAdapter

        // The panel opens in the loading state; onLoaded or showError replaces it.
        loadingLayout.visibility = View.VISIBLE
        loadingIndicator.show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reset to the loading state before initTitle starts a new fetch, whose result (or the
        // cached one a new observer gets at once) then shows the list.
        if (!hidden) {
            loadingLayout.visibility = View.VISIBLE
            loadingIndicator.show()
            errorLayout.visibility = View.GONE
            recyclerView.visibility = View.INVISIBLE
            initTitle()
        }
    }

    private fun onCancelClicked() {
        navController.navigate(R.id.audioEditMenuFragment, null)
    }

    private fun onSureClicked() {
        if (sharedViewModel.isVoiceTypeChanged(selectedVoiceType)) {
            // When the editor reports it is empty, the name is set to an empty string before
            // saving.
            if (sharedViewModel.isEmpty) {
                sharedViewModel.setName("")
            }
            sharedViewModel.save()
        }

        // Refresh and navigation happen whether or not anything was saved.
        refreshEditor(sharedViewModel)
        navController.navigate(R.id.audioEditMenuFragment, null)
    }

    private fun onRetryClicked() {
        errorLayout.visibility = View.GONE
        loadingLayout.visibility = View.VISIBLE
        loadingIndicator.show()
        recyclerView.visibility = View.INVISIBLE
        // No observers are added here; the ones from initTitle report the new result.
        voiceChangeViewModel.fetchVoiceTypes()
    }

    override fun initView(view: View?) {
        sureButton = view!!.findViewById(R.id.iv_panel_sure)
        titleView = view.findViewById(R.id.tv_panel_nav_title)
        recyclerView = view.findViewById(R.id.rv_voice_type)
        cancelButton = view.findViewById(R.id.iv_panel_cancel)
        errorLayout = view.findViewById(R.id.error_layout)
        errorText = view.findViewById(R.id.error_text)
        loadingLayout = view.findViewById(R.id.loading_layout)
        loadingIndicator = view.findViewById(R.id.indicator)
    }

    override fun onItemClick(position: Int, item: VoiceTypeBean) {
        selectedVoiceType = item.type
        voiceChangeAdapter.updateSelection(item.type)
    }

    private fun onLoaded(loaded: Boolean?) {
        // null or false leaves the loading or error state as it is; only true switches to the
        // list.
        if (loaded != true) {
            return
        }

        errorLayout.visibility = View.GONE
        loadingLayout.visibility = View.GONE
        loadingIndicator.hide()
        recyclerView.visibility = View.VISIBLE
    }

    private fun showError(message: String) {
        errorLayout.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
        loadingIndicator.hide()
        errorText.text = message
        // INVISIBLE rather than GONE keeps the grid's space in the layout while the message is
        // shown.
        recyclerView.visibility = View.INVISIBLE
    }

    private fun updateList(list: MutableList<VoiceTypeBean>) {
        // updateItems replaces the adapter's data, and notifyDataSetChanged redraws every cell
        // since no finer change is reported.
        voiceChangeAdapter.updateItems(list)
        voiceChangeAdapter.notifyDataSetChanged()
    }

    private fun updateSelected(voiceTypeBean: VoiceTypeBean?) {
        // Both branches update the field and the adapter together, so the highlight and the value
        // onSureClicked checks stay the same.
        if (voiceTypeBean != null) {
            selectedVoiceType = voiceTypeBean.type
            voiceChangeAdapter.updateSelection(selectedVoiceType)
        } else {
            selectedVoiceType = VoiceTypeCommon.NORMAL
            voiceChangeAdapter.updateSelection(selectedVoiceType)
        }
    }

    /**
     * Static forwarders: each calls the named private handler on the given fragment, ignoring its
     * View argument where it has one, so Java code can reach these handlers through the class.
     */
    companion object {
        @JvmStatic fun i(f: AudioVoiceChangeFragment, v: View?) = f.onSureClicked()
        @JvmStatic fun g0(f: AudioVoiceChangeFragment, v: View?) = f.onCancelClicked()
        @JvmStatic fun j(f: AudioVoiceChangeFragment, v: View?) = f.onRetryClicked()
        @JvmStatic fun p(f: AudioVoiceChangeFragment, loaded: Boolean?) = f.onLoaded(loaded)
        @JvmStatic fun m(f: AudioVoiceChangeFragment, message: String) = f.showError(message)
        @JvmStatic fun o(f: AudioVoiceChangeFragment, list: MutableList<VoiceTypeBean>) = f.updateList(list)
        @JvmStatic fun n(f: AudioVoiceChangeFragment, bean: VoiceTypeBean?) = f.updateSelected(bean)
    }
}
