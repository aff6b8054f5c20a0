// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

public class ReminderViewPage {
    public static void a(ReminderViewPage p, Long time) { }
}
