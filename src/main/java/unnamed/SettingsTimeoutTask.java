/*
 * Runs timeout steps for the settings screen. Step 0 moves to the UI thread as step 1 unless U1 is
 * already set, and step 2 moves there as step 3. Step 1 and the default branch act on the
 * activity's flags.
 */
package unnamed;

import com.calldorado.ui.settings.SettingsActivity;

public final class SettingsTimeoutTask implements Runnable
{
	public final int step;
	public final SettingsActivity activity;
	
	public SettingsTimeoutTask(SettingsActivity activity, int step) {
		this.step = step;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		int step = this.step;
		SettingsActivity activity = this.activity;
		switch (step)
		{
			case 0:
				if (!activity.U1) {
					activity.runOnUiThread(new SettingsTimeoutTask(activity, 1));
				}
				break;
			case 1: {
				int settingsFlag = SettingsActivity.d2;
				
				activity.getClass();
				AppLogger.i("SettingsActivity", "Inapp timeout! Moving on.");
				activity.V1 = true;
				// V1 is set before the branch. U1 is set before z1 or h1 is called, and with W1
				// true, z1 runs only if U1 was still false.
				if (activity.W1) {
					LogHelper.appendAndLog(new StringBuilder("setTimeOutTask inApp3rdPartyDataCleared = "), activity.U1, "SettingsActivity");
					if (!activity.U1) {
						activity.U1 = true;
						activity.z1();
					}
				}
				else {
					AppLogger.i("SettingsActivity", "cdo3rdPartyDataCleared not cleared..clearing them now");
					activity.U1 = true;
					activity.h1();
				}
				break;
			}
			case 2: {
				int settingsFlag = SettingsActivity.d2;
				
				activity.getClass();
				activity.runOnUiThread(new SettingsTimeoutTask(activity, 3));
				break;
			}
			// Step 3 and any other unlisted value reset b2 to 0 and c2 to false.
			default:
				activity.b2 = 0;
				activity.c2 = false;
		}
	}
}
