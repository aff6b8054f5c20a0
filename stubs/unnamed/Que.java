// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import java.util.LinkedHashSet;

/** Ids of news cards waiting to be shown. */
public class Que {
    static Que I;
    final LinkedHashSet<Integer> ids = new LinkedHashSet<>();

    public static synchronized Que getInstance(Context context) { return I == null ? I = new Que() : I; }

    public synchronized void add(int id) { ids.add(id); }

    public synchronized void remove(int id) { ids.remove(id); }
}
