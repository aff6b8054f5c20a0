/*
 * Click listener whose kind picks both the owner's type and the action. Kind 0 dismisses the owner
 * activity's exit dialog, kind 1 finishes that activity, and any other kind resets an editing
 * fragment to its first main menu. Each branch casts the owner, so an owner that does not match
 * its kind throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.app.choosefile.AudioClipsCustomActivity;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.AudioEditMenuFragment;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((AudioClipsCustomActivity) owner).exitDialog.dismiss();
                return;
            case 1:
                ((AudioClipsCustomActivity) owner).finishActivity();
                return;
            default:
                AudioEditMenuFragment audioEditMenuFragment = (AudioEditMenuFragment) owner;
                // Clears the edit state with an empty string, then reloads the top menu and hides
                // the back button.
                audioEditMenuFragment.editViewModel.d("");
                audioEditMenuFragment.menuViewModel.loadMenu(com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.FIRST_MAIN);
                audioEditMenuFragment.backButton.setVisibility(View.GONE);
                return;
        }
    }
}
