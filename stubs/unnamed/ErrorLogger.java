// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public class ErrorLogger {
    public static void logException(Exception e, StringBuilder sb, String tag) { AppLogger.e(tag, sb.append(e).toString()); }
}
