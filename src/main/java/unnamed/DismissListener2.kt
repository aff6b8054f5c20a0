/*
 * Stops the fragment's permission job whenever the permission-denied dialog is dismissed. This
 * covers buttons, back, or cancel. The dismiss path alone drives the cancel.
 */
package unnamed

import android.content.DialogInterface
import com.cyvara.audiorecorder.voicerecorder.app.permission.PhoneAndContactsPermissionFragment

/** Closing the phone-permission-denied dialog stops the fragment's settings poll. */
class DismissListener2(
    val fragment: PhoneAndContactsPermissionFragment,
    val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // The safe call does nothing when no job exists. Cancelling a job that already finished
        // has no effect.
        fragment.permissionJob?.cancel()
    }
}
