/*
 * Handles the toggles on the settings screen, with index naming the switch that fired. Indices 0
 * to 6 act only while their switch reports being pressed, so a change made from code while it
 * isn't pressed is ignored. For a call-category switch that already has a selection, the switch is
 * unticked and r1 is shown for that category; then the new enabled value is stored in the settings
 * object Z and M1 is set to true. g1 runs at the end of most branches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calldorado.Calldorado;
import com.calldorado.configs._Pb;
import com.calldorado.ui.settings.SettingsActivity;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int index = this.index;
        SettingsActivity activity = this.activity;
        switch (index) {
            // Index 0 stores nothing itself: turning it on shows r1 for missed calls when a
            // selection exists, or else calls d1; turning it off only reaches g1.
            case 0:
                if (activity.t1.isPressed()) {
                    if (z) {
                        if (activity.Z.hasMissedCallsSelection()) {
                            activity.t1.setChecked(false);
                            activity.r1(new CallCategory("MissedCalls"), activity.Z.getMissedCallsState());
                        } else {
                            activity.d1();
                        }
                    }
                    activity.g1();
                    return;
                }
                return;
            case 1:
                if (activity.u1.isPressed()) {
                    // When a selection already exists and X is false, the switch is reset and r1
                    // is shown, but the value z is still stored right after.
                    if (activity.Z.hasMissedCallsSelection() && !activity.X) {
                        activity.u1.setChecked(false);
                        activity.r1(new CallCategory("MissedCalls"), activity.Z.getMissedCallsState());
                    }
                    activity.Z.setMissedCallsEnabled(z);
                    activity.M1 = true;
                    // Turning the switch off calls t1 with the row's label text, the switch and
                    // its index; turning it on calls A1.
                    if (!z) {
                        activity.t1(activity.D0.getText().toString(), true, activity.u1, 1);
                    } else {
                        activity.A1();
                    }
                    activity.g1();
                    return;
                }
                return;
            case 2:
                if (activity.v1.isPressed()) {
                    CallFilterSettings callFilterSettings = activity.Z;

                    // Here the selection is read straight from the state store, and any value
                    // other than -1 triggers the reset.
                    if (callFilterSettings.stateStore.getState(new CallCategory("CompletedCalls")).selection.current().value != -1 && !activity.X) {
                        activity.v1.setChecked(false);
                        activity.r1(new CallCategory("CompletedCalls"), activity.Z.getCompletedCallsState());
                    }
                    activity.Z.setCompletedCallsEnabled(z);
                    activity.M1 = true;
                    if (!z) {
                        activity.t1(activity.E0.getText().toString(), true, activity.v1, 2);
                    } else {
                        activity.A1();
                    }
                    activity.g1();
                    return;
                }
                return;
            case 3:
                if (activity.w1.isPressed()) {
                    CallFilterSettings callFilterSettings2 = activity.Z;

                    if (callFilterSettings2.stateStore.getState(new CallCategory("DismissedCalls")).selection.current().value != -1 && !activity.X) {
                        activity.w1.setChecked(false);
                        activity.r1(new CallCategory("DismissedCalls"), activity.Z.getDismissedCallsState());
                    }
                    activity.Z.setDismissedCallsEnabled(z);
                    activity.M1 = true;
                    if (!z) {
                        activity.t1(activity.F0.getText().toString(), true, activity.w1, 3);
                    } else {
                        activity.A1();
                    }
                    // Index 3 returns without calling g1.
                    return;
                }
                return;
            case 4:
                if (activity.x1.isPressed()) {
                    CallFilterSettings callFilterSettings3 = activity.Z;

                    if (callFilterSettings3.stateStore.getState(new CallCategory("UnknownCalls")).selection.current().value != -1 && !activity.X) {
                        activity.x1.setChecked(false);
                        activity.r1(new CallCategory("UnknownCalls"), activity.Z.getUnknownCallsState());
                    }
                    activity.Z.setUnknownCallsEnabled(z);
                    activity.M1 = true;
                    if (!z) {
                        activity.t1(activity.G0.getText().toString(), true, activity.x1, 4);
                    } else {
                        activity.A1();
                    }
                    activity.g1();
                    return;
                }
                return;
            case 5:
                if (activity.y1.isPressed()) {
                    CallFilterSettings callFilterSettings4 = activity.Z;

                    // For indices 5 and 6 the reset does not depend on X, and turning the switch
                    // on calls nothing further.
                    if (callFilterSettings4.stateStore.getState(new CallCategory("Contacts")).selection.current().value != -1) {
                        activity.y1.setChecked(false);
                        activity.r1(new CallCategory("Contacts"), activity.Z.getContactsState());
                    }
                    activity.Z.setContactsEnabled(z);
                    activity.M1 = true;
                    if (!z) {
                        activity.t1(activity.I0.getText().toString(), true, activity.y1, 5);
                    }
                    activity.g1();
                    return;
                }
                return;
            case 6:
                if (activity.z1.isPressed()) {
                    CallFilterSettings callFilterSettings5 = activity.Z;

                    if (callFilterSettings5.stateStore.getState(new CallCategory("YourLocation")).selection.current().value != -1) {
                        activity.z1.setChecked(false);
                        activity.r1(new CallCategory("YourLocation"), activity.Z.getLocationState());
                    }
                    activity.Z.setLocationEnabled(z);
                    activity.M1 = true;
                    if (!z) {
                        activity.t1(activity.J0.getText().toString(), true, activity.z1, 6);
                    }
                    activity.g1();
                    return;
                }
                return;
            // Index 7 has no pressed check and only stores the value.
            case 7:
                activity.Z.setAdditionalSwitchEnabled(z);
                activity.M1 = true;
                return;
            default:
                // Any index above 7 is treated as the dark-mode switch; turning it on first passes
                // the dark_mode_enabled key to the static d call.
                if (z) {
                    Calldorado.d(activity.e0, "dark_mode_enabled");
                }
                Context context = activity.e0;
                int i = InvestigationLogger.logLevel;
                // Writes true under the key dark_mod_default_checked in the
                // dark_mode_default_checked preferences file; apply commits asynchronously.
                SharedPreferences.Editor edit = context.getSharedPreferences("dark_mode_default_checked", 0).edit();
                edit.putBoolean("dark_mod_default_checked", true);
                edit.apply();
                CallFilterSettings callFilterSettings6 = activity.Z;

                CallCategoryState darkModeState = callFilterSettings6.stateStore.getState(new CallCategory("DarkMode"));
                // The DarkMode state is updated only if the store has one, but save runs either
                // way.
                if (darkModeState != null) {
                    darkModeState.enabled = z;
                }
                callFilterSettings6.save();
                // The same value is mirrored into the config object, through field d0 and a t call
                // under darkModeUI.
                _Pb j = activity.R.a.j();
                j.d0 = z;
                j.t("darkModeUI", z, true, false);
                AppLogger.i("SettingsActivity", "darkmodeSwitch: " + activity.Z.isDarkModeEnabled() + " " + activity.R.a.j().E());
                // A local DARK_MODE_EVENT broadcast lets in-app receivers react, and then j1 runs
                // on the activity.
                Intent intent = new Intent("DARK_MODE_EVENT");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.j1();
                return;
        }
    }
}
