/*
 * Lazily builds one shared controller that keeps the application context, the application object
 * and a list of named interstitials. Callers load an interstitial by name, look it up later by
 * that name and check whether it has loaded. A gate method decides from the application's settings
 * whether interstitials may be shown at all. Loading a name discards any earlier entries with the
 * same name, so a lookup normally finds only the latest one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.WPf;

public class InterstitialController {
    /**
     * Set once by getInstance and then reused for the whole process.
     */
    public static InterstitialController instance;
    public Context context;
    public CalldoradoApplication application;
    public InterstitialList interstitials;

    /**
     * The first caller's application context is kept. Later calls return the same instance and ignore their
     * argument.
     */
    public static InterstitialController getInstance(Context context) {
        if (instance == null) {
            // The second null check under the class lock stops a thread that waited on the lock
            // from replacing an instance another thread has just created.
            synchronized (InterstitialController.class) {
                if (instance == null) {
                    InterstitialController interstitialController = new InterstitialController();
                    interstitialController.context = context.getApplicationContext();
                    interstitialController.application = CalldoradoApplication.r(context.getApplicationContext());
                    interstitialController.interstitials = new InterstitialList();
                    instance = interstitialController;
                    AppLogger.i("pJT", "Creating new interstitial controller singleton");
                }
            }
        }
        return instance;
    }

    /**
     * Only logs whether the interstitial for the given name has finished loading; it does not show
     * anything. The list is looked up twice, and a missing name leads to no log line.
     */
    public static void checkForExitInterstitial(Activity activity, String str) {
        InterstitialList interstitialList = getInstance(activity).getInterstitialList();
        if (interstitialList != null && interstitialList.find(str) != null) {
            AppLogger.i("pJT", "Getting loader from list");
            Interstitial interstitial = interstitialList.find(str);
            if (interstitial != null) {
                StringUtils2.logConcatBool("checkForExitInterstitial loaded = ", interstitial.isLoaded(), "pJT");
            }
        }
    }

    /**
     * Returns true only when both checks pass: g().h() must be true, which the log describes as a
     * non-premium user, and the opt-in check must pass.
     */
    public static boolean shouldShowInterstitials(Context context) {
        CalldoradoApplication calldoradoApplication = CalldoradoApplication.r(context);
        if (!calldoradoApplication.a.g().h()) {
            AppLogger.d("pJT", "User is premium, not showing interstitials");
            return false;
        }
        // The opt-in test depends on i(): when it is true, d().u() is consulted, otherwise the
        // field d().h is used. A false result in either case blocks interstitials.
        if (!calldoradoApplication.i() ? !calldoradoApplication.a.d().h : !calldoradoApplication.a.d().u()) {
            AppLogger.d("pJT", "Opt-in not accepted, not showing interstitials");
            return false;
        }
        return true;
    }

    /**
     * Returns the list itself, not a copy, so callers that change it change the controller's
     * state.
     */
    public final InterstitialList getInterstitialList() {
        InterstitialList interstitialList = this.interstitials;
        if (interstitialList != null) {
            AppLogger.i("pJT", "interstitial list size = " + interstitialList.size());
        } else {
            AppLogger.e("pJT", "interstitial list is null");
        }
        return interstitialList;
    }

    /**
     * A null or empty name returns null at once. Otherwise the whole list is scanned and the last
     * entry with an equal name wins; no match returns null.
     */
    public final Interstitial findInterstitial(String str) {
        Interstitial interstitial = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        InterstitialList interstitialList = this.interstitials;
        if (!interstitialList.isEmpty()) {
            for (Interstitial interstitial2 : interstitialList) {
                if (str.equals(interstitial2.name)) {
                    interstitial = interstitial2;
                }
            }
        }
        return interstitial;
    }

    public final void loadInterstitial(String str, InterstitialCallback interstitialCallback) {
        CalldoradoApplication calldoradoApplication = this.application;
        WPf configs = calldoradoApplication.a.c();
        // Bumps the persisted request counter on every call, even for an empty name. The current B
        // is read again through c(), raised by one and stored back, for example 4 becomes 5,
        // before being saved under its key.
        configs.f("totalInterstitialControllerRequestCounter", configs.B = calldoradoApplication.a.c().B + 1, true, false);
        InterstitialList interstitialList = this.interstitials;
        if (!TextUtils.isEmpty(str)) {
            // Matches are gathered in a separate list and removed afterwards, because removing
            // from the list while iterating it would throw ConcurrentModificationException. Each
            // match is destroyed before it is removed.
            InterstitialList interstitialList2 = new InterstitialList();
            for (Interstitial interstitial : interstitialList) {
                if (str.equals(interstitial.name)) {
                    interstitial.destroy();
                    interstitialList2.add(interstitial);
                }
            }
            interstitialList.removeAll(interstitialList2);
        }
        // A new entry is always created, even for a null or empty name, in which case no old
        // entries were removed.
        Interstitial interstitial2 = new Interstitial(this.context, str, interstitialCallback);
        // The entry is added before load() starts, so lookups made while it is loading can already
        // find it.
        interstitialList.add(interstitial2);
        interstitial2.load();
    }
}
