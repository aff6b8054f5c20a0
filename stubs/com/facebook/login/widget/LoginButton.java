// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.login.widget;

import com.facebook.CallbackManager;
import com.facebook.internal.FetchedAppSettings;

public class LoginButton {
    public static void b(String appId, LoginButton button) {}
    public static void c(CallbackManager.ActivityResultParameters result) {}
    public static void d(LoginButton button, FetchedAppSettings settings) {}
}
