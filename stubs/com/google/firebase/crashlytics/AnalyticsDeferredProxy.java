// Stand-in for Firebase Crashlytics (not the vendor's code): only the members this project calls.
package com.google.firebase.crashlytics;

import android.os.Bundle;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Provider;

public class AnalyticsDeferredProxy {
    public static void a(AnalyticsDeferredProxy proxy, Provider provider) {}
    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {}
    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {}
}
