/*
 * Runs setup when a dialog appears, choosing the branch by dispatchId. Id 0 stretches a
 * permission-denied bottom sheet to full screen height, opens it fully and wires its action
 * button; every other id hands the dialog to RemixDialog.i.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.cyvara.audiorecorder.voicerecorder.app.permission.DialogPermissionPhoneStateDenied
import com.cyvara.audiorecorder.voicerecorder.databinding.DialogPermissionPhoneStateDeniedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.common.widget.dialog.RemixDialog

/**
 * Handles a dialog being shown for the [target] selected by [dispatchId].
 */
class DialogShowListener(
    val target: Any,
    val dispatchId: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (dispatchId) {
            0 -> {
                // Both casts throw ClassCastException if id 0 is paired with a different target or
                // dialog type.
                val denied = target as DialogPermissionPhoneStateDenied
                val sheetDialog: AppCompatDialog = dialog as BottomSheetDialog
                val view: View? = sheetDialog.findViewById(R.id.design_bottom_sheet)
                // as? yields null when the sheet view is missing or not a FrameLayout; resizing is
                // then skipped but the button is still wired.
                val bottomSheet = view as? FrameLayout
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // Stretch the sheet to the full screen height
                    val layoutParams = bottomSheet.layoutParams
                    if (layoutParams != null) {
                        // Height is the display height in pixels, e.g. 2340 on a 1080x2340 screen.
                        layoutParams.height = denied.context.resources.displayMetrics.heightPixels
                    }
                    bottomSheet.layoutParams = layoutParams
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather
                    // than at its peek height.
                    behavior.setState(3)
                }
                (denied.binding as DialogPermissionPhoneStateDeniedBinding).actionButton
                    .setOnClickListener(ClickDispatcher(denied, 9))
            }

            else -> RemixDialog.i(target as RemixDialog, dialog)
        }
    }
}
