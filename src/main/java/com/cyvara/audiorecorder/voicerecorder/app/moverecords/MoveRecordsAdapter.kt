// Rows of the move-records screen: a click plays the record, the button moves it.
package com.cyvara.audiorecorder.voicerecorder.app.moverecords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.databinding.MoveRecordsItemBinding
import unnamed.ItemClickListener2

/**
 * Both callbacks are handed to ItemClickListener2 together with the holder when a row is created,
 * so they are not set again each time a recycled row is bound.
 */
class MoveRecordsAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onMoveClick: (Int) -> Unit
) : RecyclerView.Adapter<MoveRecordsAdapter.MoveRecordsItemViewHolder>() {

    /**
     * Assigning a list, even an equal one, redraws every row through notifyDataSetChanged; no
     * per-item diff is made.
     */
    var items: List<MoveRecordsItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Id of the record shown as playing; at -1 no row is highlighted unless an item has id -1.
     * Each assignment redraws all rows, as with items.
     */
    var playingId = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class MoveRecordsItemViewHolder(val binding: MoveRecordsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoveRecordsItemViewHolder {
        val holder = MoveRecordsItemViewHolder(MoveRecordsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.container.setOnClickListener(ItemClickListener2(onItemClick, holder, 0))
        /**
         * The !! makes holder creation throw if the row layout has no btn_move view.
         */
        holder.itemView.findViewById<android.view.View>(R.id.btn_move)!!.setOnClickListener(ItemClickListener2(onMoveClick, holder, 1))
        return holder
    }

    override fun onBindViewHolder(holder: MoveRecordsItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.nameText.text = item.name
        holder.binding.dateText.text = item.info
        // Selection is recomputed on every bind, so a recycled row never keeps the highlight of
        // the record it showed before.
        holder.binding.container.isSelected = item.id == playingId
    }

    override fun getItemCount() = items.size
}
