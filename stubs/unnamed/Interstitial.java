// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;

/** A named interstitial; no ad network answers here, so it never loads. */
public class Interstitial {
    public final Context context;
    public final String name;
    public final InterstitialCallback callback;
    boolean loaded;

    public Interstitial(Context context, String name, InterstitialCallback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    public void load() { loaded = false; }

    public boolean isLoaded() { return loaded; }

    public void destroy() { loaded = false; }
}
