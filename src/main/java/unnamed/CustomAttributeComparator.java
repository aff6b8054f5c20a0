/*
 * Comparator for CrashlyticsReport.CustomAttribute values that leaves the ordering entirely to
 * SessionReportingCoordinator.b. Passing any other type throws ClassCastException.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class CustomAttributeComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return SessionReportingCoordinator.b((CrashlyticsReport.CustomAttribute) a, (CrashlyticsReport.CustomAttribute) b);
    }
}
