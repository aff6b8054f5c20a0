// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public class AppLog {
    public static void i(String tag, String msg) { AppLogger.i(tag, msg); }
}
