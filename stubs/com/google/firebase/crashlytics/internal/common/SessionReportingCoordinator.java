// Stand-in for Firebase Crashlytics (not the vendor's code): only the members this project calls.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class SessionReportingCoordinator {
    public static Object a(SessionReportingCoordinator coordinator, Task task) { return null; }

    public static int b(CrashlyticsReport.CustomAttribute first, CrashlyticsReport.CustomAttribute second) { return 0; }
}
