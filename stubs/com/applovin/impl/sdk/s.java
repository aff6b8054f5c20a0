// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;
import android.view.InputEvent;
import java.util.List;

public class s {
    public static void a(s a0, String a1) {}
    public static void b(s a0, List a1, InputEvent a2) {}
    public static void c(s a0, GetTopicsRequest a1) {}
    public static void d(s a0, List<?> a1) {}
}
