// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.bolts;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

public final class Task<T> {
    public static final class Companion {
        public static void a(ScheduledFuture future, TaskCompletionSource source) {}
        public static void e(TaskCompletionSource source) {}
        public static void f(CancellationToken token, TaskCompletionSource source, Callable callable) {}
    }
}
