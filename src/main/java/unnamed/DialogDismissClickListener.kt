/*
 * Click listener for an AlertDialog: whatever clickType it was built with, a click dismisses the
 * dialog.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cyvara.audiorecorder.voicerecorder.app.permission.PermissionActivity

class DialogDismissClickListener(
    private val dialog: AlertDialog,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> dialog.dismiss()
            else -> {
                val RESULT_NONE = PermissionActivity.RESULT_NONE
                dialog.dismiss()
            }
        }
    }
}
