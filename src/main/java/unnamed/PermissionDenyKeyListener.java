/*
 * Dialog key listener that treats the back key as a refusal of the permission prompt. On the first
 * back press it marks the activity and records the refusal in the stored config. It then either
 * dismisses the prompt and continues, or finishes the activity, and afterwards logs the deny
 * stats. It returns true for every key, so no key reaches the dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.permissions.PermissionCheckActivity;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.util.CampaignUtil;

import java.util.ArrayList;

public final class PermissionDenyKeyListener implements DialogInterface.OnKeyListener{

    public final PermissionCheckActivity activity;

    public PermissionDenyKeyListener(PermissionCheckActivity cond) {
        activity = cond;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int k, KeyEvent keyEvent) {
        // l0 blocks repeats: only the first back press runs these steps, and later presses are
        // still consumed.
        if (k == KeyEvent.KEYCODE_BACK && !activity.l0) {
            activity.l0 = true;
            activity.c0 = true;
            // indices of the permissions that were actually requested
            ArrayList<Integer> requestedIndices = new ArrayList<>();
            // V holds permission names; entries with null or empty names are skipped. For example,
            // {a, "", b} gives indices [0, 2].
            for (int i = 0; i < activity.V.length; i++) {
                String permission = activity.V[i];
                if (permission != null && !permission.isEmpty()) {
                    requestedIndices.add(i);
                }
            }
            String[] permissions = new String[requestedIndices.size()];
            int[] results = new int[requestedIndices.size()];
            for (int i = 0; i < requestedIndices.size(); i++) {
                permissions[i] = activity.V[requestedIndices.get(i)];
                // W is read at the same indices as V, so each result stays paired with its
                // permission.
                results[i] = activity.W[requestedIndices.get(i)];
            }
            com.calldorado.configs.YZt config = CalldoradoApplication.r(activity).a.f();
            config.j = true;
            config.i("cfgWicPermissionDeniedBefore", Boolean.TRUE, true, false);
            CalldoradoApplication.r(activity).a.f().f(false);
            // When h0 is set, the prompt dialog T is dismissed and c1 carries on in the activity;
            // otherwise the activity finishes.
            if (activity.h0) {
                activity.T.dismiss();
                activity.c1();
            } else {
                DebugLog.info("PermissionCheckActivity", "sending callback4");
                activity.finish();
            }
            StatsReceiver.q(activity, "overlay_permission_deny", null);
            // The campaign deny event is logged as well only when CampaignUtil.d returns false.
            if (!CampaignUtil.d(activity)) {
                StatsReceiver.q(activity, "overlay_permission_deny_campaign", null);
            }
            // The overlay dialog stops counting as first-time, both in the in-memory field l and
            // in the stored value.
            com.calldorado.configs.CZ4 overlayConfig = CalldoradoApplication.r(activity).a.a();
            overlayConfig.l = false;
            overlayConfig.j("isFirstTimeOverlayDialog", Boolean.FALSE, true, false);
        }
        return true;
    }
}
