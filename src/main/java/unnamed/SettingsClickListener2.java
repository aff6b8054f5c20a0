/*
 * Handles two settings clicks. Code 0 deals with the call-screening role: below Android Q, or when
 * the role is already held, it calls o1. Otherwise, if the system offers the role, it starts a
 * role request with request code 1988; when the role is unavailable it does nothing. Any other
 * code checks the tap counter b2, and at exactly 2 it sets pf.d to the negation of e(). It then
 * applies that value to every AppLogger level, saves it under cfgQWCB, calls i1 and shows the new
 * value in a snackbar.
 */
package unnamed;

import android.app.role.RoleManager;
import android.os.Build;
import android.view.View;

import com.calldorado.ui.settings.SettingsActivity;
import com.calldorado.util.SnackbarUtil;

public final class SettingsClickListener2 implements View.OnClickListener {

    public final int action;

    public final SettingsActivity activity;

    public SettingsClickListener2(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    settingsActivity.o1();
                    return;
                }
                // RoleManager exists only from Q onward, which is why the version check comes
                // first.
                RoleManager roleManager = settingsActivity.e0.getSystemService(RoleManager.class);
                if (roleManager.isRoleAvailable("android.app.role.CALL_SCREENING")) {
                    if (roleManager.isRoleHeld("android.app.role.CALL_SCREENING")) {
                        settingsActivity.o1();
                        return;
                    } else {
                        settingsActivity.startActivityForResult(roleManager.createRequestRoleIntent("android.app.role.CALL_SCREENING"), 1988);
                        return;
                    }
                }
                return;
            default:
                int tapCount = settingsActivity.b2;
                // For example, a b2 of 1 or 3 skips the toggle, but the counter is still reset to
                // 0 below.
                if (tapCount > 0 && tapCount == 2) {
                    com.calldorado.configs.WPf pf = settingsActivity.R.a.c();
                    boolean enabled = !settingsActivity.R.a.c().e();
                    pf.d = enabled;
                    AppLogger.getInstance(settingsActivity);
                    AppLogger.debugEnabled = enabled;
                    AppLogger.infoEnabled = enabled;
                    AppLogger.warnEnabled = enabled;
                    AppLogger.errorEnabled = enabled;
                    AppLogger.verboseEnabled = enabled;
                    pf.f("cfgQWCB", enabled, false, true);
                    settingsActivity.i1();
                    SnackbarUtil.d(settingsActivity, settingsActivity.y0, "" + settingsActivity.R.a.c().e());
                }
                settingsActivity.b2 = 0;
                return;
        }
    }
}
