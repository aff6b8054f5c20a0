// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.login;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;

public class LoginFragment {
    public static void i(LoginFragment fragment, LoginClient.Result result) {}
    public static void j(Function1 callback, ActivityResult result) {}
}
