/*
 * On a long press, puts the captured client ID on the system clipboard as plain text labelled
 * "ClientID" and shows a short confirmation toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.calldorado.ui.settings.SettingsActivity;

public final class ClientIdCopyListener implements View.OnLongClickListener {
    public final SettingsActivity activity;
    public final String clientId;

    public ClientIdCopyListener(SettingsActivity settingsActivity, String clientId) {
        this.activity = settingsActivity;
        this.clientId = clientId;
    }

    @Override
    public final boolean onLongClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        ((ClipboardManager) settingsActivity.e0.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("ClientID", this.clientId));
        Toast.makeText(settingsActivity.e0, "Client ID is copied to clipboard", Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as consumed, so the view does not treat it as
        // unhandled.
        return true;
    }
}
