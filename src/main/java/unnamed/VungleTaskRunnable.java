/*
 * Wraps seven deferred tasks in one Runnable. For codes 0 to 5 the action code picks a static
 * method, and each method receives the stored object cast to its own type; any other code runs
 * onDispose on the object. The casts are unchecked, so the object must match the code or run fails
 * with ClassCastException.
 */
package unnamed;

import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.util.ActivityManager;

import io.reactivex.rxjava3.android.MainThreadDisposable;

public final class VungleTaskRunnable implements Runnable {
    public final int action;
    public final Object home;

    public VungleTaskRunnable(Object obj, int action) {
        this.action = action;
        this.home = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Object obj = this.home;
        switch (i) {
            case 0:
                AnalyticsClient.c((VungleThreadPoolExecutor) obj);
                return;
            case 1:
                BaseAd.b((BaseAd) obj);
                return;
            case 2:
                VungleInitializer.a((InitializationListener) obj);
                return;
            case 3:
                OMInjector.a((OMInjector) obj);
                return;
            case 4:
                UnclosedAdDetector.a((UnclosedAdDetector) obj);
                return;
            case 5:
                ActivityManager.b((ActivityManager) obj);
                return;
            default:
                // onDispose is protected in RxAndroid; call it as its own posted lambda does.
                try {
                    java.lang.reflect.Method m = MainThreadDisposable.class.getDeclaredMethod("onDispose");
                    m.setAccessible(true);
                    // obj must be a MainThreadDisposable; otherwise invoke throws
                    // IllegalArgumentException, which is not a ReflectiveOperationException and so
                    // escapes the catch.
                    m.invoke(obj);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure, including an exception thrown inside onDispose and
                    // wrapped as InvocationTargetException, surfaces as an unchecked
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
                return;
        }
    }
}
