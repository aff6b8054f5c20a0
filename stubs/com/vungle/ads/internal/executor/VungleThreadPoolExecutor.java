// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.executor;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

public class VungleThreadPoolExecutor {
    public static class Companion {
        public static Object a(Callable a0, Function0 a1) { return null; }
    }
}
