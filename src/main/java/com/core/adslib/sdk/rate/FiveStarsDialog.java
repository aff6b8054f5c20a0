/*
 * Builds and shows a custom rate-this-app dialog with three options (good, normal, not good) that
 * decide whether the Ok button opens the store listing or a support email. Setters return this for
 * chaining, and build() inflates the layout, binds views and wires listeners before each show. The
 * choose field links the option views to the Ok handler. A launch counter in SharedPreferences and
 * a disabled flag kept by AdsTestUtils decide whether showAfter displays the dialog; forceShow
 * skips both checks.
 */
package com.core.adslib.sdk.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;

public class FiveStarsDialog implements DialogInterface.OnClickListener {
    private static final String TAG = "FiveStarsDialog";
    private static final String DEFAULT_POSITIVE = "Ok";
    private static final String DEFAULT_NEGATIVE = "Not Now";
    private static final String DEFAULT_NEVER = "Never";
    private static final String DEFAULT_TEXT = "How much do you love our app?";
    private static final String DEFAULT_TITLE = "Rate this app";
    /**
     * Preference key for the counter that showAfter increments on each call and the Later button
     * resets to 0.
     */
    private static final String SP_NUM_OF_ACCESS = "numOfAccess";


    private final Context context;
    /**
     * Preferences file named after the app's package, opened in private mode (0), holding the
     * launch counter.
     */
    SharedPreferences sharedPrefs;
    private AlertDialog alertDialog;
    private boolean isForceMode = false;
    private String title = null;
    private String rateText = null;
    private int starColor;
    /**
     * Rating at or above which force mode opens the store; with the default 4, a rating of 4.5
     * qualifies and 3.5 does not.
     */
    private int upperBound = 4;
    private ReviewListener reviewListener;
    private NegativeReviewListener negativeReviewListener;
    private View dialogView;
    private RatingBar ratingBar;
    private TextView contentTextView;
    private TextView titleTextView;
    private String supportEmail;
    private String titleSupport;

    private TextView tvOk;
    private TextView tvLater;
    private TextView tvChoose;
    private TextView tvNever;

    private LinearLayout viewGood;
    private LinearLayout viewNormal;
    private LinearLayout viewNotGood;

    private ImageView ivSelectGood;
    private ImageView ivSelectNormal;
    private ImageView ivSelectNotGood;

    /**
     * Selected option: 0 = good, 1 = normal, 2 = not good; set by the choose methods and read by
     * the Ok click handler.
     */
    private int choose = 0;

    private String textNegative = "";
    private String textPositive = "";
    private String textNeutral = "";

    /**
     * No views exist yet; they are created only when build() runs from showAfter, show or
     * forceShow.
     */
    public FiveStarsDialog(Context context, String supportEmail, String titleSupport) {
        this.context = context;
        this.sharedPrefs = context.getSharedPreferences(context.getPackageName(), 0);
        this.supportEmail = supportEmail;
        this.titleSupport = titleSupport;
    }

    /**
     * Needs every setter already applied, because initViewsDialog reads title and setActionsDialog
     * reads starColor while building. A fresh view tree and AlertDialog are made on every call.
     */
    private void build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_rate, null);

        initViewsDialog();
        setActionsDialog();

        builder.setView(dialogView);
        alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Highlights the good option, clears the other two, and makes Ok open the store by setting
     * choose to 0.
     */
    private void chooseGood() {
        viewGood.setBackgroundResource(R.drawable.bg_item_rate_selected);
        ivSelectGood.setVisibility(View.VISIBLE);

        viewNotGood.setBackgroundResource(R.drawable.bg_item_rate_not_select);
        ivSelectNotGood.setVisibility(View.INVISIBLE);

        viewNormal.setBackgroundResource(R.drawable.bg_item_rate_not_select);
        ivSelectNormal.setVisibility(View.INVISIBLE);
        tvChoose.setText(context.getString(R.string.choose_good));
        tvChoose.setTextColor(context.getResources().getColor(R.color.green));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppGood(context)));
        tvOk.setText(context.getString(R.string.rate_like_content));
        choose = 0;
    }

    /**
     * Highlights the normal option and makes Ok send a feedback email (choose 1); the hint text is
     * grey, not green.
     */
    private void chooseNormal() {
        viewNormal.setBackgroundResource(R.drawable.bg_item_rate_selected);
        ivSelectNormal.setVisibility(View.VISIBLE);

        viewNotGood.setBackgroundResource(R.drawable.bg_item_rate_not_select);
        ivSelectNotGood.setVisibility(View.INVISIBLE);

        viewGood.setBackgroundResource(R.drawable.bg_item_rate_not_select);
        ivSelectGood.setVisibility(View.INVISIBLE);
        tvChoose.setText(context.getString(R.string.choose_normal));
        tvChoose.setTextColor(context.getResources().getColor(R.color.gray_text));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppNormal(context)));
        tvOk.setText(context.getString(R.string.feedback));
        choose = 1;
    }

    /**
     * Highlights the not-good option; with choose 2, Ok sends feedback and then calls disable.
     */
    private void chooseNotGood() {
        viewNotGood.setBackgroundResource(R.drawable.bg_item_rate_selected);
        ivSelectNotGood.setVisibility(View.VISIBLE);

        viewNormal.setBackgroundResource(R.drawable.bg_item_rate_not_select);
        ivSelectNormal.setVisibility(View.INVISIBLE);

        viewGood.setBackgroundResource(R.drawable.bg_item_rate_not_select);
        ivSelectGood.setVisibility(View.INVISIBLE);
        tvChoose.setText(context.getString(R.string.choose_not_good));
        tvChoose.setTextColor(context.getResources().getColor(R.color.green));
        contentTextView.setText(Html.fromHtml(AdsTestUtils.getMsgRateAppNotGood(context)));
        tvOk.setText(context.getString(R.string.feedback));
        choose = 2;
    }

    private void initViewsDialog() {
        contentTextView = dialogView.findViewById(R.id.tv_content);
        titleTextView = dialogView.findViewById(R.id.tv_content_not_support);
        ratingBar = dialogView.findViewById(R.id.rate);
        tvNever = dialogView.findViewById(R.id.tvNope);
        tvLater = dialogView.findViewById(R.id.tvLater);
        tvOk = dialogView.findViewById(R.id.tvOk);
        tvChoose = dialogView.findViewById(R.id.tv_rate);
        viewGood = dialogView.findViewById(R.id.view_good);
        viewNormal = dialogView.findViewById(R.id.view_normal);
        viewNotGood = dialogView.findViewById(R.id.view_not_good);
        ivSelectGood = dialogView.findViewById(R.id.iv_select_good);
        ivSelectNormal = dialogView.findViewById(R.id.iv_select_normal);
        ivSelectNotGood = dialogView.findViewById(R.id.iv_select_not_good);
        // A null title falls back to the localized string resource.
        String dialogTitle = title == null ? context.getString(R.string.title_rate_app) : title;
        titleTextView.setText(dialogTitle);
        // Preselects the good option, so Ok opens the store unless the user picks another one.
        chooseGood();
    }

    /**
     * Email intent whose subject includes the package name, sent through a system chooser.
     */
    private void sendEmail() {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("text/email");
        it.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        it.putExtra(Intent.EXTRA_SUBJECT, "App Report (" + context.getPackageName() + ")");
        it.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(it, "Send mail..."));
    }

    private void setActionsDialog() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d(TAG, "Rating changed : " + rating);
                // Only reacts in force mode; the static helpers both pass false, so the listener
                // just logs there.
                if (isForceMode && rating >= upperBound) {
                    openMarket();
                    if (reviewListener != null) {
                        reviewListener.onReview((int) ratingBar.getRating());
                    }
                }
            }
        });
        // starColor stays 0 unless setStarColor is called, so tinting is skipped only when -1 is
        // passed explicitly. Layers 1 and 2 of the progress drawable are tinted with SRC_ATOP.
        if(starColor != -1) {
            LayerDrawable ld = (LayerDrawable) ratingBar.getProgressDrawable();
            ld.getDrawable(1).setColorFilter(starColor, PorterDuff.Mode.SRC_ATOP);
            ld.getDrawable(2).setColorFilter(starColor, PorterDuff.Mode.SRC_ATOP);
        }
        tvNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                alertDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option runs its action first, then the dialog is dismissed after the switch
                // whatever was chosen.
                switch (choose) {
                    case 0:
                        sureRate();
                        break;
                    case 1:
                        feedbackEmail(context);
                        break;
                    case 2:
                        feedbackEmail(context);
                        disable();
                        break;
                }
                alertDialog.dismiss();
            }
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later resets the counter to 0, so showAfter must again be called up to its
                // threshold before the dialog returns.
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt(SP_NUM_OF_ACCESS, 0);
                editor.apply();
                alertDialog.dismiss();
            }
        });

        viewGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseGood();
            }
        });

        viewNotGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseNotGood();
            }
        });

        viewNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseNormal();
            }
        });
    }

    /**
     * Skips the AdsTestUtils disabled check, so the dialog appears even after the user has rated.
     */
    private void forceShow() {
        build();
        alertDialog.show();
    }

    /**
     * Shows nothing once AdsTestUtils reports rating disabled, which sureRate sets.
     */
    private void show() {
        if(!AdsTestUtils.isRateAppDisable(context)) {
            build();
            alertDialog.show();
        }
    }

    /**
     * Sets the AdsTestUtils flag so later show() calls do nothing; forceShow still displays the
     * dialog.
     */
    private void sureRate() {
        openMarket();
        disable();
        AdsTestUtils.setRateAppDisable(context, true);
    }

    /**
     * Uses the context passed in rather than the field; subject is titleSupport and the chooser
     * title comes from a string resource.
     */
    public void feedbackEmail(Context context) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("text/email");
        it.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        it.putExtra(Intent.EXTRA_SUBJECT, titleSupport);
        context.startActivity(Intent.createChooser(it, context.getString(R.string.send_report)));
    }

    private void disable() {
    }

    /**
     * Handles standard AlertDialog button ids: positive opens the store and reports the integer
     * rating, neutral calls disable, negative resets the counter. It then hides the dialog rather
     * than dismissing it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) { // POSITIVE
            openMarket();
            disable();
            if (reviewListener != null) {
                reviewListener.onReview((int) ratingBar.getRating());
            }
        }
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            disable();
        }
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt(SP_NUM_OF_ACCESS, 0);
            editor.apply();
        }
        alertDialog.hide();
    }

    /**
     * Tries the market: URI first; if no activity handles it, the same listing opens as a Play
     * Store web URL in a browser.
     */
    public void openMarket() {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void showAfter(int day) {
        // Counts how often this was called and shows the dialog once the threshold is reached
        build();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Counts this call. With day 3 and a stored value of 2, the new value is 3 and the dialog
        // shows; every later call keeps showing it until Later resets the counter.
        int numOfAccess = 1 + sharedPrefs.getInt(SP_NUM_OF_ACCESS, 0);
        editor.putInt(SP_NUM_OF_ACCESS, numOfAccess);
        editor.apply();
        if (numOfAccess >= day) {
            // show() checks the disabled flag and builds the dialog again before displaying it.
            show();
        }
    }


    /**
     * These setters only store values; only the title and star colour are read, during build, so
     * they must be set before a show call.
     */
    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setTitleSupport(String supportTitle) {
        this.titleSupport = supportTitle;
        return this;
    }

    public FiveStarsDialog setForceMode(boolean forceMode) {
        isForceMode = forceMode;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener listener) {
        this.reviewListener = listener;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener listener) {
        this.negativeReviewListener = listener;
        return this;
    }

    public FiveStarsDialog setUpperBound(int bound) {
        this.upperBound = bound;
        return this;
    }

    /**
     * Pass -1 to leave the rating bar untinted; any other value, including the default 0, is
     * applied as the colour filter.
     */
    public FiveStarsDialog setStarColor(int starColor) {
        this.starColor = starColor;
        return this;
    }

    public FiveStarsDialog setSupportEmail(String email) {
        this.supportEmail = email;
        return this;
    }

    public FiveStarsDialog setTextNegative(String textNegative) {
        this.textNegative = textNegative;
        return this;
    }

    public FiveStarsDialog setTextPositive(String textPositive) {
        this.textPositive = textPositive;
        return this;
    }

    public FiveStarsDialog setTextNeutral(String textNeutral) {
        this.textNeutral = textNeutral;
        return this;
    }


    /**
     * A null context returns quietly. Otherwise the title is the rate_us string plus "?" and value
     * is the number of calls needed before the dialog appears.
     */
    public static void showDialogRateApp(Context context, int value, String supportEmail, String titleSupport) {
        if(context == null) return;
        String title = context.getString(R.string.rate_us) + "?";
        new FiveStarsDialog(context, supportEmail, titleSupport)
                .setTitle(title)
                .setForceMode(false)
                .showAfter(value);
    }

    /**
     * Static counter shared by all instances; within this class it is only ever reset, never
     * incremented.
     */
    public static int COUNT_SHOW_RATE = 0;

    /**
     * Resets COUNT_SHOW_RATE to 0.
     * */
    public static void restartCountShowRate() {
        COUNT_SHOW_RATE = 0;
    }

    /**
     * Same setup as showDialogRateApp, but ignores both the launch counter and the disabled flag.
     */
    public static void forceShowDialogRateApp(Context context, int value, String supportEmail, String titleSupport) {
        if(context == null) return;
        String title = context.getString(R.string.rate_us) + "?";
        new FiveStarsDialog(context, supportEmail, titleSupport)
                .setTitle(title)
                .setForceMode(false)
                .forceShow();
    }
}
