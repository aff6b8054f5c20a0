// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.gamingservices;

public final class ContextCreateDialog {
    public static void b(ContextCreateDialog dialog, com.facebook.GraphResponse response) {}
}
