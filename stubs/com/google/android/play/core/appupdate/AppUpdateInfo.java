// Stand-in for the Play In-App Update library (not the vendor's code): only the members this project calls.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/** The store answers "no update": nothing is available and nothing is installing. */
public class AppUpdateInfo {
    public final int a;
    private final int installStatus;

    AppUpdateInfo(int availability, int installStatus) {
        this.a = availability;
        this.installStatus = installStatus;
    }

    static AppUpdateInfo noUpdate() {
        return new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN);
    }

    public int updateAvailability() { return a; }
    public int installStatus() { return installStatus; }
    public boolean isUpdateTypeAllowed(int type) { return false; }

    /** The pending intent for an update flow of these options: none, as no update is allowed. */
    public Object a(AppUpdateOptions options) { return null; }
}
