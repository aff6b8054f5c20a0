// Stand-in for Firebase Crashlytics (not the vendor's code): only the members this project calls.
package com.google.firebase.crashlytics.internal.send;

public class DataTransportCrashlyticsReportSender {
    public static Object a(com.google.firebase.crashlytics.internal.model.CrashlyticsReport report) { return null; }
}
