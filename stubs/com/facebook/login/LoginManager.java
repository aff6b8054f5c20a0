// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.login;

public class LoginManager {
    public static void a(String loggerRef, LoginLogger logger, com.facebook.LoginStatusCallback callback, String e2e, android.os.Bundle result) {}
}
