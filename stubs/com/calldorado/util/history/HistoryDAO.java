// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util.history;

public class HistoryDAO {
    final HistoryList rows = new HistoryList();

    public synchronized void a(HistoryModel m) { rows.add(m); }

    /** The entry id if stored, else -1. */
    public synchronized long b(long entryId) {
        for (HistoryModel m : rows) if (m.entryId == entryId) return entryId;
        return -1;
    }
}
