// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.ScrollView;

public class InvestigationLogger {
    public static int logLevel;

    public static ScrollView createScrollView(Context context) { return new ScrollView(context); }

    public static void log(Context context, String key) { AppLogger.i("Investigation", key); }
}
