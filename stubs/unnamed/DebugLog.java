// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public class DebugLog {
    public static void i(String tag, String msg) { AppLogger.d(tag, msg); }
    public static void info(String tag, String msg) { AppLogger.d(tag, msg); }
    public static void log(String msg) { AppLogger.d("DebugLog", msg); }
    public static void debug(String tag, String msg) { AppLogger.d(tag, msg); }
    public static void warn(String tag, String msg) { AppLogger.b(tag, msg); }
}
