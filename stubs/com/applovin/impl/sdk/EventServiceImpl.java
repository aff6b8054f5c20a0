// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

import com.applovin.impl.v7;
import java.util.Map;

public class EventServiceImpl {
    public static void a(EventServiceImpl a0, v7 a1, Map<String, Object> a2, boolean a3) {}
}
