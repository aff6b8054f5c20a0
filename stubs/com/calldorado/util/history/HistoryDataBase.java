// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util.history;

/** Update history, kept in memory. */
public class HistoryDataBase {
    final HistoryDAO dao = new HistoryDAO();

    public HistoryDAO a() { return dao; }

    public void clearAllTables() { synchronized (dao) { dao.rows.clear(); } }
}
