// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

import android.content.Context;
import com.applovin.impl.sdk.ad.b;

public class n {
    public static void a(n a0, b a1, Context a2) {}
    public static void b(n a0, b a1, Context a2) {}
}
