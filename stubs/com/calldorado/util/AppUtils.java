// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.content.Context;
import android.graphics.Bitmap;

public class AppUtils {
    public interface IconLoadedAsyncCallback {
        void a(Bitmap bitmap);
    }

    /** Clears the SDK's stored data. */
    public static void a(Context c) {
        c.getSharedPreferences("cdo_conditions", 0).edit().clear().apply();
    }

    /** The app icon as PNG bytes, or null. */
    public static byte[] c(Context c) {
        try {
            android.graphics.drawable.Drawable d = c.getPackageManager().getApplicationIcon(c.getPackageName());
            Bitmap b = com.calldorado.util.ViewUtil.viewToBitmap(c, new android.widget.ImageView(c) {{ setImageDrawable(d); }});
            java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
            return o.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
