// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.login;

public abstract class NativeAppLoginMethodHandler {
    public static void a(NativeAppLoginMethodHandler handler, LoginClient.Request request, android.os.Bundle extras) {}
}
