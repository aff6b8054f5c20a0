/*
 * Routes a dialog button click to one callback, choosing the argument by kind and, except for kind
 * 0, closing the dialog.
 */
package unnamed

import android.view.View

import androidx.appcompat.app.AlertDialog

class DialogButtonClickListener2(
    private val onClickOk: (Any) -> Unit,
    private val alertDialogBuilder: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0 -> {
                // Kind 0 passes the dialog itself and leaves it open for the callback to handle.
                onClickOk(alertDialogBuilder)
            }
            1 -> {
                onClickOk(false)
                alertDialogBuilder.dismiss()
            }
            else -> {
                onClickOk(true)
                alertDialogBuilder.dismiss()
            }
        }
    }
}
