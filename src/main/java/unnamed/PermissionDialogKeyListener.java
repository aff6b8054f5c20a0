/*
 * Handles keys on a dialog shown by PermissionCheckActivity: back dismisses the dialog, clears i0
 * and calls i1 on the activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.calldorado.permissions.PermissionCheckActivity;

public final class PermissionDialogKeyListener implements DialogInterface.OnKeyListener
{
	public final PermissionCheckActivity activity;
	public final Dialog dialog;
	
	public PermissionDialogKeyListener(PermissionCheckActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
		int activityFlag = PermissionCheckActivity.o0;
		
		PermissionCheckActivity activity = this.activity;
		activity.getClass();
		if (keycode == KeyEvent.KEYCODE_BACK) {
			this.dialog.dismiss();
			activity.i0 = false;
			activity.i1();
		}
		
		// Returning true for every key, not just back, marks all key events as consumed, so the
		// dialog's default key handling never runs.
		return true;
	}
}
