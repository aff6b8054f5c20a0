// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;

/** Ad targeting keywords; none are configured here. */
public class AdKeywords {
    public static void prepare(Context context) { }

    public static String getKeywords(Context context) { return null; }
}
