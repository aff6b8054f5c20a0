/*
 * A single click listener serves eleven unrelated buttons: the action code picks a branch, home is
 * cast to the object that owns the behaviour, and parent is cast to the value it acts on. The
 * branches remove a blocked number from the database and from both adapter lists, and pass a
 * country to the adapter. One parses and saves a typed debug timeout, two construct _Pb objects
 * for an AdFragment, and one removes a list row. The last two run a callback or listener before
 * dismissing a dialog or snackbar; the remaining branches forward to static methods. Every cast is
 * unchecked, so home and parent must match the code.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calldorado.ad.AdResultSet;
import com.calldorado.blocking.BlockDbHandler;
import com.calldorado.blocking.BlockedNumbersAdapter;
import com.calldorado.blocking.CountryAdapter;
import com.calldorado.blocking.data_models.BlockObject;
import com.calldorado.data.Country;
import com.calldorado.ui.aftercall.weather.WeatherFragment;
import com.calldorado.ui.debug_dialog_items.DebugActivity;
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;
import com.calldorado.ui.debug_dialog_items.waterfall.RecyclerListAdapter;
import com.calldorado.ui.news.NewsCardLayout;
import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage;
import com.calldorado.util.IntentUtil;
import com.google.android.material.snackbar.Snackbar;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object home;
    public final Object parent;

    public MultiActionClickListener(int action, Object home, Object parent) {
        this.action = action;
        this.home = home;
        this.parent = parent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches that construct _Pb pass this same INCOMING value.
        com.calldorado.ad._Pb.h78 type = com.calldorado.ad._Pb.h78.INCOMING;
        int i = this.action;
        Object argument = this.parent;
        Object owner = this.home;
        switch (i) {
            case 0:
                BlockedNumbersAdapter blockedNumbersAdapter = (BlockedNumbersAdapter) owner;
                BlockObject blockObject = (BlockObject) argument;
                // The record leaves the database first, then both adapter lists k and l, and only
                // then is the adapter told to redraw; the log reports the remaining size of l.
                BlockDbHandler.d(blockedNumbersAdapter.j).e(blockObject);
                blockedNumbersAdapter.k.remove(blockObject);
                blockedNumbersAdapter.l.remove(blockObject);
                blockedNumbersAdapter.notifyDataSetChanged();
                AppLogger.i("BlockedNumbersAdapter", "listsize = " + blockedNumbersAdapter.l.size());
                return;
            case 1:
                CountryAdapter countryAdapter = (CountryAdapter) owner;
                Country country = (Country) argument;
                // Passes the clicked country to the adapter's k field; nothing else changes here.
                countryAdapter.k.e(country);
                return;
            case 2:
                WeatherFragment.i((WeatherFragment) owner, (View) argument);
                return;
            case 3:
                AdFragment timeoutFragment = (AdFragment) owner;
                // The EditText's text is read at click time, not when the listener was built.
                String timeout = ((EditText) argument).getText().toString();
                // Empty text is ignored and leaves the stored timeout unchanged.
                if (TextUtils.isEmpty(timeout) || timeout.isEmpty()) {
                    return;
                }
                // Only an integer, optionally with a leading minus sign, is accepted.
                boolean isNumber = true;
                // For example, "-15" passes, while "-", "1-5" and "12a" set isNumber to false; a
                // minus sign anywhere but the first position fails the digit test.
                for (int index = 0; index < timeout.length(); index++) {
                    if (index != 0 || timeout.charAt(index) != '-') {
                        if (Character.digit(timeout.charAt(index), 10) < 0) {
                            isNumber = false;
                        }
                    } else if (timeout.length() == 1) {
                        isNumber = false;
                    }
                }
                if (isNumber) {
                    com.calldorado.configs.WPf pf = timeoutFragment.f0.c();
                    // The loop checks characters but not length: a value outside the long range,
                    // such as twenty digits, is not a number either and leaves the timeout as is.
                    try {
                        pf.p = Long.valueOf(timeout);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Runs only after a successful parse, with the value just stored in p.
                    pf.f("debugAdTimeout", pf.p, true, false);
                    AppLogger.i("AdFragment", "time = " + timeout);
                    Toast.makeText((DebugActivity) timeoutFragment.getActivity(), "Can't be after lollipop", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 4:
                AdFragment adFragment = (AdFragment) owner;
                LinearLayout linearLayout = (LinearLayout) argument;
                // Cleared before the new _Pb is created, so earlier children do not remain in the
                // layout.
                linearLayout.removeAllViews();
                new com.calldorado.ad._Pb(adFragment.getActivity(), new androidx.core.view.inputmethod.a_2(linearLayout, 12), type, AdResultSet.LoadedFrom.AFTERCALL_INTENT);
                return;
            case 5:
                AdFragment loadFragment = (AdFragment) owner;
                Button button = (Button) argument;
                // The flag, the disabled button and the added spinner are all set up before the
                // _Pb is constructed, and AdLoadCallback receives both the button and the spinner.
                loadFragment.q0 = true;
                button.setEnabled(false);
                button.setTextColor(-7829368);
                ProgressBar progressBar = new ProgressBar((DebugActivity) loadFragment.getActivity());
                loadFragment.p0.addView(progressBar);
                loadFragment.p0.invalidate();
                new com.calldorado.ad._Pb((DebugActivity) loadFragment.getActivity(), new AdLoadCallback(loadFragment, button, 1, progressBar), type, AdResultSet.LoadedFrom.CALL);
                loadFragment.g0.fullScroll(130);
                return;
            case 6:
                RecyclerListAdapter listAdapter = (RecyclerListAdapter) owner;
                RecyclerListAdapter.ItemViewHolder holder = (RecyclerListAdapter.ItemViewHolder) argument;
                // The item is removed from j before notifyItemRemoved, which is the order
                // RecyclerView expects for a removal.
                listAdapter.j.remove(holder.getAdapterPosition());
                listAdapter.notifyItemRemoved(holder.getAdapterPosition());
                return;
            case 7:
                DialogButtonCallback callback = (DialogButtonCallback) owner;
                Dialog dialog = (Dialog) argument;
                // The callback runs before the dialog closes.
                callback.onButtonClicked();
                dialog.dismiss();
                return;
            case 8:
                NewsCardLayout newsCardLayout = (NewsCardLayout) owner;
                NewsItemKotlin newsItem = (NewsItemKotlin) argument;
                IntentUtil.f(newsCardLayout.l, newsItem.e);
                return;
            case 9:
                CardsViewPage.f((CardsViewPage) owner, (String) argument, view);
                return;
            default:
                Snackbar snackbar = (Snackbar) owner;
                View.OnClickListener listener = (View.OnClickListener) argument;
                // The wrapped listener gets the same clicked view, and the snackbar is dismissed
                // after it returns.
                listener.onClick(view);
                snackbar.dismiss();
                return;
        }
    }
}
