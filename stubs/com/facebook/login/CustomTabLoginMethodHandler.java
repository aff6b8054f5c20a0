// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.login;

public final class CustomTabLoginMethodHandler {
    public static void a(CustomTabLoginMethodHandler handler, LoginClient.Request request, android.os.Bundle values) {}
}
