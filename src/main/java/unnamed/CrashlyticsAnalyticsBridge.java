/*
 * Lets one AnalyticsDeferredProxy be handed out as a Deferred handler, a breadcrumb source and an
 * analytics event logger at once. Each interface method forwards its arguments to a static
 * AnalyticsDeferredProxy method, with the captured proxy first: handle goes to a,
 * registerBreadcrumbHandler goes to c, and logEvent goes to b. It holds no state beyond that proxy
 * reference.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
    public final AnalyticsDeferredProxy analyticsProxy;

    public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.analyticsProxy = analyticsDeferredProxy;
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a(this.analyticsProxy, provider);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c(this.analyticsProxy, breadcrumbHandler);
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        AnalyticsDeferredProxy.b(this.analyticsProxy, name, bundle);
    }
}
