/*
 * Runs the onboarding language picker: it lists the names from a string array as rows, marks the
 * saved choice, and moves the mark when a row is tapped. Ad flags from AdsTestUtils decide whether
 * the back image shows, which continue control is visible and which native ad layout fills the
 * container. `selectedIndex` and `lastSelectedIndex` are shared by the row click listener and
 * `goNext`. `initViews` must run before `goNext`, which saves `selectedIndex` after the
 * interstitial step and sends the event that leaves onboarding.
 */
package com.cyvara.audiorecorder.voicerecorder.onboarding

import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.InterOnboarding
import com.cyvara.audiorecorder.base.BaseFrg
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.ext.Event
import com.cyvara.audiorecorder.voicerecorder.app.ext.EventApp
import com.cyvara.audiorecorder.voicerecorder.app.ext.showInterAdmobWithCount
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.cyvara.audiorecorder.voicerecorder.databinding.FrgLanguageBinding
import com.cyvara.audiorecorder.voicerecorder.util.SharePref

import java.util.ArrayList

import kotlinx.coroutines.launch

class FrgLanguage : BaseFrg<FrgLanguageBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * One entry per name, in the string array's order, so a row's position matches the stored
     * `positionLanguage` index.
     */
    val languages = ArrayList<Language>()
    /**
     * Set only in `loadNativeAd`, so it stays null when the layout flag is 0 or matches no branch;
     * `goNext` calls the extension on this nullable receiver as it is.
     */
    var adManager: AdManager? = null
    /**
     * `selectedIndex` is the value `goNext` saves; `lastSelectedIndex` is the row currently
     * flagged, whose flag the next click clears.
     */
    var selectedIndex = 0
    var lastSelectedIndex = 0
    private val languageNames = ArrayList<String>()
    private val viewModel: LangActVM by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater): FrgLanguageBinding {
        return FrgLanguageBinding.inflate(inflater)
    }

    override fun initViews() {
        languageNames.clear()
        val stringArray = resources.getStringArray(R.array.choice_language)
        languageNames.addAll(stringArray)
        lastSelectedIndex = PrefsImpl.getInstance(requireContext()).positionLanguage
        // Both start at the saved position, so continuing without a tap saves the same index
        // again.
        selectedIndex = lastSelectedIndex
        Log.i("TAG", "initViewseasrhesrh: 1")
        // Collection runs only while the view exists; each emitted int is applied as the toolbar's
        // top margin in pixels.
        viewLifecycleOwner.lifecycleScope.launch {
            // Top margin of the toolbar row follows the value emitted by the view model
            viewModel.selectionFlow.collect {
                val layoutParams = binding!!.tb.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, it, 0, 0)
                binding!!.tb.layoutParams = layoutParams
            }
        }

        // Flag value 1 shows the back image; any other value hides it and gives the title 20dp of
        // left padding instead, e.g. 60px at density 3.
        if (AdsTestUtils.isShowBtnBackinLanguage(requireContext()) == 1) {
            binding!!.firstImage.visibility = View.VISIBLE
        } else {
            binding!!.firstImage.visibility = View.GONE
            binding!!.titleText.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
                ).toInt(), 0, 0, 0
            )
        }
        Log.i("TAG", "initAdsaergaerg: ${AdsTestUtils.isShowChooseLanguage(requireContext())}")
        // Each value picks one continue control and one native layout; 0 hides the ad container,
        // and values outside 0–6 make no control visible here and load no ad.
        when (AdsTestUtils.isShowChooseLanguage(requireContext())) {
            0 -> {
                binding!!.adViewContainerNative.visibility = View.GONE
            }

            1 -> {
                binding!!.secondImage.visibility = View.VISIBLE
                loadNativeAd(R.layout.layout_ad_onboarding_language_simple)
            }

            2 -> {
                binding!!.thirdImage.visibility = View.VISIBLE
                loadNativeAd(R.layout.layout_ad_onboarding_language_simple_2)
            }

            3 -> {
                binding!!.firstButton.visibility = View.VISIBLE
                loadNativeAd(R.layout.layout_ad_onboarding_language_full_background_top_view)
            }

            4 -> {
                binding!!.secondButton.visibility = View.VISIBLE
                loadNativeAd(R.layout.layout_ad_onboarding_language_full_background_bottom_view)
            }

            5 -> {
                binding!!.secondButton.visibility = View.VISIBLE
                loadNativeAd(R.layout.layout_ad_onboarding_language_small_background_bottom_view)
            }

            6 -> {
                binding!!.secondImage.visibility = View.VISIBLE
                // Case 6 also insets the ad container by 15dp on the left and right before
                // loading.
                val marginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics
                ).toInt()
                val layoutParams =
                    binding!!.adViewContainerNative.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(marginPx, 0, marginPx, 0)
                binding!!.adViewContainerNative.layoutParams = layoutParams
                loadNativeAd(R.layout.layout_ad_onboarding_language_custom_simple)
            }
        }
        // Only the row whose index equals `lastSelectedIndex` starts flagged.
        for (i in 0 until languageNames.size) {
            if (i == lastSelectedIndex) {
                languages.add(Language(languageNames[i], true))
            } else {
                languages.add(Language(languageNames[i], false))
            }
        }


        val adapter = LangAdsAdapter(requireContext(), languages)
        binding!!.recyclerView.adapter = adapter
        // The tapped item's index comes from `indexOf`. The listener clears the old flag, sets the
        // new one and rebinds every row. Example: saved 2, tap row 5 → row 2 off, row 5 on, and
        // both indexes become 5.
        adapter.onLanguageClickListener = {
            selectedIndex = languages.indexOf(it)
            languages[lastSelectedIndex].isSelected = false
            languages[selectedIndex].isSelected = true
            lastSelectedIndex = selectedIndex
            adapter.notifyItemRangeChanged(0, languages.size)
        }
        binding!!.recyclerView.itemAnimator = object : DefaultItemAnimator() {
            // Returning true lets change animations rebind the same holder, so rows update in
            // place instead of cross-fading a copy.
            override fun canReuseUpdatedViewHolder(
                viewHolder: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }
        }
        // The back image only sends an event; all four continue controls go through `goNext`.
        binding!!.firstImage.setOnClickListener { EventApp.sendEvent(Event("GO_BACK_LANGUAGE")) }
        binding!!.secondImage.setOnClickListener { goNext() }
        binding!!.thirdImage.setOnClickListener { goNext() }
        binding!!.firstButton.setOnClickListener { goNext() }
        binding!!.secondButton.setOnClickListener { goNext() }
    }

    fun goNext() {
        // `onDone` is handed to the interstitial extension. It marks the pref, saves
        // `selectedIndex`, shows the divider and progress bar, and then sends `GO_MAIN_ACT`.
        val onDone: () -> Unit = {
            SharePref.sharePref.edit {
                putBoolean("IS_LANGUAGE_ADS_SHOWED", true)
            }
            Log.i("TAG", "initViewseasrhesrh: 2")
            PrefsImpl.getInstance(requireContext()).positionLanguage = selectedIndex
            binding!!.divider.visibility = View.VISIBLE
            binding!!.progressBar.visibility = View.VISIBLE
            EventApp.sendEvent(Event("GO_MAIN_ACT"))
        }
        adManager.showInterAdmobWithCount(onDone)
    }

    /**
     * Builds a new AdManager tied to the fragment lifecycle, fills the container with the given
     * layout, then watches the onboarding interstitial flag.
     */
    private fun loadNativeAd(layout: Int) {
        adManager = AdManager(requireActivity(), lifecycle, "FrgLanguage")
        adManager?.initNativeOther(binding!!.adViewContainerNative, layout)
        viewLifecycleOwner.lifecycleScope.launch {
            InterOnboarding.getInstance().isShowInterOnboarding.collect {
                Log.i("TAG", "initAdsádasd: $it")
                // The popup is prepared only while the flag is true and `IS_SHOW_INTER_ONBOARDING`
                // is not false; a missing key counts as true.
                if (it && SharePref.sharePref.getBoolean("IS_SHOW_INTER_ONBOARDING", true)) {
                    // Uses the first entry of the pop-in ad detail list.
                    adManager?.initPopupHome(
                        AdsTestUtils.getPopInAppDetailAds(
                            requireContext()
                        )[0]
                    )

                }
            }

        }
    }
}
