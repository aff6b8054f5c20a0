// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads;

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public class AnalyticsClient {
    public static void c(VungleThreadPoolExecutor a0) {}
}
