// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.network.db;

import java.util.ArrayList;
import unnamed.CustomAdReporting;

public class CustomReportingList extends ArrayList<CustomAdReporting> {
    public CustomReportingList(int capacity) { super(capacity); }
}
