// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Small string helpers that log what they build. */
public class StringUtils2 {
    public static String concat(String s, int i) { return s + i; }

    public static void appendStringAndLog(StringBuilder sb, String s, String tag) { AppLogger.i(tag, sb.append(s).toString()); }

    public static void appendBooleanAndLog(StringBuilder sb, boolean b, String tag) { AppLogger.i(tag, sb.append(b).toString()); }

    public static void logConcatBool(String s, boolean b, String tag) { AppLogger.i(tag, s + b); }
}
