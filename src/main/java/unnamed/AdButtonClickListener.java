/*
 * Click handler whose kind picks one of three behaviours, so each constructor argument is cast to
 * a different type per kind. Kinds 0 and 1 switch an ad config between two load types and flip
 * which of two buttons is enabled. Any other kind treats the arguments as an activity, rating bar,
 * rate-result listener and dialog. That branch routes the user by star rating, records that the
 * rate prompt was handled, logs a tracking event, reports to the listener and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.calldorado.configs.AdConfig;
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;
import com.core.adslib.sdk.rate.FiveStarsDialog;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;

public final class AdButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and must match the argument types passed in, or the casts
     * there throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final View container;
    public final Object firstButton;
    public final KeyEvent.Callback secondButton;

    public AdButtonClickListener(Object target, View container, Object firstButton, KeyEvent.Callback secondButton, int kind) {
        this.kind = kind;
        this.target = target;
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback secondButton = this.secondButton;
        Object firstButton = this.firstButton;
        View container = this.container;
        Object target = this.target;

        switch (kind) {
            case 0: {
                AdFragment adFragment = (AdFragment) target;
                LinearLayout layout = (LinearLayout) container;
                Button loadFromNetworkButton = (Button) firstButton;
                Button precacheButton = (Button) secondButton;

                // The value 4 is written to the config's g field and also passed through j under
                // the "loadType" key.
                AdConfig adConfig = adFragment.f0.g();
                adConfig.g = 4;
                adConfig.j("loadType", 4, true, false);

                // Cases 0 and 1 leave the two buttons in opposite enabled states, and only case 0
                // shows the layout.
                layout.setVisibility(View.VISIBLE);
                loadFromNetworkButton.setEnabled(true);
                precacheButton.setEnabled(false);
                break;
            }
            case 1: {
                AdFragment adFragment = (AdFragment) target;
                LinearLayout layout = (LinearLayout) container;
                Button loadFromNetworkButton = (Button) firstButton;
                Button precacheButton = (Button) secondButton;

                AdConfig adConfig2 = adFragment.f0.g();
                adConfig2.g = 1;
                adConfig2.j("loadType", 1, true, false);

                layout.setVisibility(View.GONE);
                loadFromNetworkButton.setEnabled(false);
                precacheButton.setEnabled(true);
                break;
            }
            default: {
                Activity activity = (Activity) target;
                RatingBar ratingBar = (AppCompatRatingBar) container;
                RecordsContract.UserActionsListener userActionsListener = (RecordsContract.UserActionsListener) firstButton;
                AlertDialog alertDialog = (AlertDialog) secondButton;
                FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(activity, "feedback@mail.example", "");
                // A rating of 4.0 or more calls openMarket, while 3.5, for example, falls through
                // to feedbackEmail.
                if (ratingBar.getRating() >= 4.0f) {
                    fiveStarsDialog.openMarket();
                } else {
                    fiveStarsDialog.feedbackEmail(activity);
                }
                // Mode 0 is the private preferences mode, and apply writes the flag
                // asynchronously.
                SharedPreferences.Editor edit = activity.getSharedPreferences("PREF_RATE", 0).edit();
                edit.putBoolean("IS_SHOW_RATE", true);
                edit.apply();
                FirebaseTracking.logEvent(activity, "RATE_SURE_RATE");
                userActionsListener.onRateResult(Boolean.FALSE);
                alertDialog.dismiss();
                break;
            }
        }
    }
}
