// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.aftercall.card_views;

public class CardCallerInfo {
    public static void a(CardCallerInfo c) { }
}
