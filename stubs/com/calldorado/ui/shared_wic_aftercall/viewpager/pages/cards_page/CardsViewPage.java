// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page;

import android.view.View;

public class CardsViewPage {
    public static void a(CardsViewPage p, String s) { }
    public static void b(CardsViewPage p, View v) { }
    public static void c(CardsViewPage p) { }
    public static void f(CardsViewPage p, String s, View v) { }
}
