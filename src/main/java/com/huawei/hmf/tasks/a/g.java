/*
 * Android Fragment that keeps weak references to task result handlers in list b. onStop cancels
 * each handler that is still reachable and then empties the list, all while holding the list's own
 * lock.
 */
package com.huawei.hmf.tasks.a;

import android.app.Fragment;

import com.huawei.hmf.tasks.ExecuteResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

// Cancels the weakly held result handlers when the host is stopped.
public final class g extends Fragment {
    public final ArrayList b = new ArrayList();

    static {
        new WeakHashMap();
    }

    @Override // android.app.Fragment
    public final void onStop() {
        super.onStop();
        synchronized (this.b) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                // Each list entry is a WeakReference; a handler that has already been garbage
                // collected yields null.
                ExecuteResult executeResult = (ExecuteResult) ((WeakReference) it.next()).get();
                if (executeResult != null) {
                    executeResult.cancel();
                }
            }
            // Clearing the list means a later stop cancels only the handlers registered after this
            // one.
            this.b.clear();
        }
    }
}
