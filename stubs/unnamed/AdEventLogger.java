// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;

public class AdEventLogger {
    public static void log(Context context, String source, String event, String detail) {
        AppLogger.i(source, event + " " + detail);
    }
}
