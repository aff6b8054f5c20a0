// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.network.db;

import java.util.ArrayList;
import java.util.List;
import unnamed.CustomAdReporting;

/** Custom ad reports waiting to be sent, kept in memory. */
public class CustomReportingDb {
    final Dao dao = new Dao();

    public Dao a() { return dao; }

    public static class Dao {
        final List<CustomAdReporting> items = new ArrayList<>();

        public synchronized void insert(CustomAdReporting r) { items.add(r); }
        public synchronized List<CustomAdReporting> a() { return new ArrayList<>(items); }
        public synchronized void b(List<CustomAdReporting> l) { items.removeAll(l); }
        public synchronized void c(CustomAdReporting r) { items.remove(r); }
        public synchronized void d(List<CustomAdReporting> l) { items.removeAll(l); }
    }
}
