// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public class LogHelper {
    /** Appends the value and logs the text under the tag. */
    public static void appendAndLog(StringBuilder sb, boolean value, String tag) { AppLogger.i(tag, sb.append(value).toString()); }
}
