/*
 * Shows a list of Language entries in a RecyclerView, each row with the language name and an icon
 * and background chosen by the entry's isSelected flag. Each row is a LangAdsHolder, created once
 * with a LangAdsClickListener given the holder and this adapter, and updated on every bind with
 * the Language it currently shows. The adapter reads listLangAds directly, so a changed isSelected
 * appears only when the rows are bound again.
 */
package com.cyvara.audiorecorder.voicerecorder.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.databinding.ItemLanguageAdsBinding

class LangAdsAdapter(
    val mContext: Context,
    val listLangAds: ArrayList<Language>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional callback taking a Language; null until assigned.
     */
    var onLanguageClickListener: ((Language) -> Unit)? = null

    override fun getItemCount(): Int {
        return listLangAds.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LangAdsHolder)?.apply {
            val item = listLangAds[position]
            // Refreshed on every bind because holders are recycled across positions; the click
            // listener set at creation receives this holder.
            this.selectedLanguage = item
            binding.apply {
                titleText.setText(item.langName)
                item.isSelected.let {
                    // Icon and background are both set in each branch, so a recycled row never
                    // keeps the previous item's look.
                    if (item.isSelected) {
                        this.icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_selected_language_ads
                            )
                        )
                        holder.itemView.setBackgroundResource(R.drawable.bg_selected_language_ads)
                    } else {
                        this.icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_unselected_language_ads
                            )
                        )
                        holder.itemView.setBackgroundResource(R.drawable.bg_unselected_language_ads)
                    }
                }
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return LangAdsHolder(
            ItemLanguageAdsBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    inner class LangAdsHolder(val binding: ItemLanguageAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var selectedLanguage: Language? = null

        /**
         * The click listener is attached once per holder at creation, not on each bind.
         */
        init {
            this.also {
                binding.root.setOnClickListener(LangAdsClickListener(it, this@LangAdsAdapter))
            }
        }
    }
}
