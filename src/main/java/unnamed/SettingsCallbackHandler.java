/*
 * Serves two unrelated callbacks by casting its single target to Configs for the advertising-id
 * result and to LicensesActivity for a license click, so each instance works only with the
 * callback that matches its target.
 */
package unnamed;

import android.app.AlertDialog;

import com.calldorado.configs.Configs;
import com.calldorado.ui.settings.LicensesActivity;
import com.calldorado.ui.settings.SettingsActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;

final public class SettingsCallbackHandler implements AdvertisingIdLoader.Callback, LicensesAdapter.OnItemClickListener {

    public final Object target;

    public SettingsCallbackHandler(Object target) {
        this.target = target;
    }


    @Override
    public final void onAdvertisingIdInfo(AdvertisingIdClient.Info info) {
        Configs configs = (Configs) target;
        int i = SettingsActivity.d2;
        // A null result is ignored; otherwise "advertisingON" is stored as the opposite of the
        // limit-ad-tracking flag.
        if (info != null) {
            configs.g().j("advertisingON", !info.isLimitAdTrackingEnabled(), true, true);
        }
    }

    @Override
    public final void onItemClick(int i) {
        LicensesActivity licensesActivity = (LicensesActivity) target;
        int i2 = LicensesActivity.S;
        licensesActivity.getClass();
        // The position indexes LicenseItem.items directly, so an index outside the list throws
        // IndexOutOfBoundsException.
        String str = ((LicenseItem) ((ArrayList) LicenseItem.items).get(i)).text;
        AlertDialog.Builder builder = new AlertDialog.Builder(licensesActivity, R.style.AppDialog_Licenses);
        builder.setMessage(str);
        builder.show();
    }

}
