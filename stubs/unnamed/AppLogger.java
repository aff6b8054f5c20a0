// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import android.util.Log;

/** Tagged logging to logcat; each level can be switched off. */
public class AppLogger {
    public static boolean debugEnabled = true, infoEnabled = true, warnEnabled = true, errorEnabled = true, verboseEnabled = true;
    static final AppLogger I = new AppLogger();

    public static AppLogger getInstance(Context context) { return I; }

    public static void i(String tag, String msg) { if (infoEnabled) Log.i(tag, String.valueOf(msg)); }
    public static void info(String tag, String msg) { i(tag, msg); }
    public static void log(String tag, String msg) { i(tag, msg); }
    public static void d(String tag, String msg) { if (debugEnabled) Log.d(tag, String.valueOf(msg)); }
    public static void debug(String tag, String msg) { d(tag, msg); }
    public static void b(String tag, String msg) { if (warnEnabled) Log.w(tag, String.valueOf(msg)); }
    public static void warn(String tag, String msg) { b(tag, msg); }
    public static void e(String tag, String msg) { if (errorEnabled) Log.e(tag, String.valueOf(msg)); }
}
