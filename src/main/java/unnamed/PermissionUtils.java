/*
 * Static permission checks for a Context: whether a runtime permission is granted, whether the
 * app's manifest requests it, and whether overlay drawing is allowed. Failures are caught rather
 * than thrown. A missing PermissionChecker class counts as granted, while a failed package lookup
 * or an overlay-check exception yields false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.PermissionChecker;

public abstract class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        boolean granted;
        // Starts as granted so that the catch below leaves the result true when PermissionChecker
        // cannot load.
        int permissionState = PackageManager.PERMISSION_GRANTED;
        try {
            permissionState = PermissionChecker.checkSelfPermission(context, permission);
        } catch (NoClassDefFoundError ignored) {
            // treated as granted when PermissionChecker is unavailable
        }

        // Any state other than granted, including the app-op denial value from PermissionChecker,
        // counts as denied.
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            AppLogger.log("f4G", "GRANTED " + permission);
            granted = true;
        } else {
            AppLogger.d("f4G", "DENIED " + permission);
            granted = false;
        }
        return granted;
    }

    public static boolean isPermissionDeclared(Context context, String permission) {
        PackageInfo pi = null;
        boolean found = false;

        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // pi stays null if the lookup failed, and requestedPermissions is null when nothing is
        // requested; both cases give false.
        if (pi != null && pi.requestedPermissions != null) {
            for (String r : pi.requestedPermissions) {
                // Exact, case-sensitive match; a null permission argument never matches.
                if (r.equals(permission)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public static boolean hasOverlayPermission(Context context) {
        try {
            // Any Exception from the check is swallowed and yields false.
            return Settings.canDrawOverlays(context);
        } catch (Exception e) {
        }
        return false;
    }
}
