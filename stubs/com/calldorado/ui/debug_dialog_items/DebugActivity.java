// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.debug_dialog_items;

public class DebugActivity extends androidx.fragment.app.FragmentActivity {
}
