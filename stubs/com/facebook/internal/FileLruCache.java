// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal;

public final class FileLruCache {
    public static void a(FileLruCache cache) {}
    public static void b(java.io.File[] files) {}
}
