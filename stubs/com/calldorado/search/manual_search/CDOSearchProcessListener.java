// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.search.manual_search;

public interface CDOSearchProcessListener {
    void onSearchSent();
    void onSearchSuccess(boolean result);
    void onSearchTextChanged();
    void onSearchFailed(String message);
}
