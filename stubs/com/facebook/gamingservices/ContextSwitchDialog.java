// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.gamingservices;

public final class ContextSwitchDialog {
    public static void b(ContextSwitchDialog dialog, com.facebook.GraphResponse response) {}
}
