// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

import android.content.Context;
import com.calldorado.blocking.data_models.BlockObject;
import java.util.ArrayList;
import java.util.List;

/** Blocked numbers, kept in memory. */
public class BlockDbHandler {
    static BlockDbHandler I;
    public final List<BlockObject> items = new ArrayList<>();

    public static synchronized BlockDbHandler d(Context c) { return I == null ? I = new BlockDbHandler() : I; }

    public synchronized boolean a(BlockObject o) { return !items.contains(o) && items.add(o); }

    public synchronized boolean e(BlockObject o) { return items.remove(o); }
}
