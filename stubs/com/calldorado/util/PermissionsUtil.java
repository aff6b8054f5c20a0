// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

public class PermissionsUtil {
    /** True when every comma-separated condition in required is among the accepted ones. */
    public static boolean areConditionsAccepted(String accepted, String required) {
        if (required == null || required.trim().isEmpty()) return true;
        java.util.List<String> have = java.util.Arrays.asList((accepted == null ? "" : accepted).replace(" ", "").split(","));
        for (String r : required.replace(" ", "").split(",")) if (!r.isEmpty() && !have.contains(r)) return false;
        return true;
    }
}
