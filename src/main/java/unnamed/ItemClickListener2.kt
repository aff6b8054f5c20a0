/*
 * Forwards a row click in the move-records list to a callback, passing the position the holder
 * reports when the click happens.
 */
package unnamed

import android.view.View
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsAdapter

/** Hands the holder's adapter position to [func] when clicked. */
class ItemClickListener2(val func: ((Int) -> Unit)?, val holder: MoveRecordsAdapter.MoveRecordsItemViewHolder, val kind: Int) : View.OnClickListener {

    /**
     * The position is read at click time, not bind time. A null func makes the click do nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                func?.invoke(holder.getAdapterPosition())
            }
            else -> {
                func?.invoke(holder.getAdapterPosition())
            }
        }
    }
}
