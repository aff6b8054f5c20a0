// Stand-in for Firebase Crashlytics (not the vendor's code): only the members this project calls.
package com.google.firebase.crashlytics;

public class CrashlyticsRegistrar {
    public static Object a(CrashlyticsRegistrar registrar, com.google.firebase.components.ComponentContainer container) { return null; }
}
