/*
 * Builds Android dialogs and one in-layout overlay entirely in code: a web page viewer, a quick
 * SMS composer, a text prompt, a star rating, a reminder chooser, a contact identify prompt and a
 * confirmation overlay. Most builders take colours from CalldoradoApplication's colour scheme and
 * labels from LocalizedStringsProvider. The shared helpers supply the title, the button row and
 * the two button styles. Where a dialog has a button row, the buttons are fetched back by child
 * index after the row is filled, so the order of addView calls decides which listener each button
 * gets. Static fields carry state between calls: showQuickSmsDialog2 stores the activity and edit
 * text that showKeyboardRunnable reads, and the reminder dialog keeps its chosen delay in
 * reminderDelayMs.
 */
package com.calldorado.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.R;
import com.calldorado.configs.Configs;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.views.CustomRatingBar;
import com.calldorado.ui.views.SvgFontView;
import com.calldorado.ui.wic.WICAdapter;
import com.calldorado.ui.wic.animation.PropertyAnimation;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppLogger;
import unnamed.InputDialogCallback;
import unnamed.LocalizedStringsProvider;
import unnamed.RatingCallback;
import unnamed.RatingChangeListener;
import unnamed.TextInputCallback;

/**
 * Declared abstract and holding only static members, so callers reach every builder through the
 * class name and never need an instance.
 */
public abstract class DialogHandler {

    private static final String TAG = "DialogHandler";
    /**
     * Delay chosen in the reminder dialog, in milliseconds. It starts at 0, options 0 to 2 set it,
     * and the Done button acts only when it is nonzero. The field is static and showReminderDialog
     * does not reset it, so a value chosen during an earlier showing is still nonzero when the
     * dialog opens again.
     */
    public static long reminderDelayMs;

    /**
     * Holds the most recent picker opened by the reminder dialog's fourth option; each new choice
     * of that option replaces it with a fresh picker.
     */
    public static TimePickerDialog timePickerDialog;
    /**
     * Both fields are assigned by showQuickSmsDialog2 on every call. showKeyboardRunnable reads
     * them, so it must not run before that method has run at least once, or smsActivity is null
     * and the service lookup throws.
     */
    public static AppCompatEditText smsEditText;
    public static Activity smsActivity;
    public static String savedText, savedLabel;
    /**
     * Asks the input method manager to show the soft keyboard for smsEditText, passing 0 for no
     * extra show flags. Because it reads the static fields when it runs rather than when it is
     * built, it always targets the edit text of the most recently built quick SMS dialog.
     */
    public static final Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) smsActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(smsEditText, 0);
            }
        }
    };

    /**
     * Builds a borderless, right-gravity text button sized to its content, with 15dp padding on
     * every side and a 4dp right margin that keeps neighbouring buttons apart. The label that
     * remains is str upper-cased in the default locale, which replaces the defaultButtonText set
     * first. The text size that remains is 14, which plain setTextSize reads as scaled pixels.
     * Callers add it to a row from createButtonRow and later fetch it back by its index in that
     * row.
     */
    public static Button createActionButton(Context context, String str) {
        int IconSizedMeasurement = CustomizationUtil.dpToPx(15, context);
        Button actionButton = new Button(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(0, 0, CustomizationUtil.dpToPx(4, context), 0);
        layoutParams.gravity = Gravity.RIGHT;
        actionButton.setLayoutParams(layoutParams);
        actionButton.setText(LocalizedStringsProvider.getLocalizedStrings(context).defaultButtonText);
        actionButton.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getAccentColor());
        actionButton.setBackgroundColor(Color.TRANSPARENT);
        actionButton.setPadding(IconSizedMeasurement, IconSizedMeasurement, IconSizedMeasurement, IconSizedMeasurement);
        actionButton.setText(str.toUpperCase(Locale.getDefault()));
        actionButton.setTextSize(18);
        actionButton.setTextSize(14.0f);
        return actionButton;
    }

    /**
     * Horizontal row as wide as its parent, with a fixed height of 60dp. Dialogs fill it with an
     * optional weighted spacer followed by buttons, and the click wiring later depends on each
     * child's index.
     */
    public static LinearLayout createButtonRow(Context context) {
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(-1, CustomizationUtil.dpToPx(60, context)));
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        return buttonRow;
    }

    /**
     * Shows urlString in a WebView inside a dialog whose window is set to the display's full pixel
     * size. A round close button overlaps the top-right corner of the page. JavaScript is enabled
     * for the loaded page.
     */
    public static void showWebDialog(Context context, String urlString) {
        Dialog dialog = new Dialog(context);
        RelativeLayout loUnderneath = new RelativeLayout(context);
        loUnderneath.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loUnderneath.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout webviewBorder = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpWebviewBorder = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The page is inset 25dp on the top, left and right and 50dp at the bottom. The
        // transparent root shows through these margins.
        int shortMargin = CustomizationUtil.dpToPx(25, context);
        int longMargin = CustomizationUtil.dpToPx(50, context);
        lpWebviewBorder.setMargins(shortMargin, shortMargin, shortMargin, longMargin);
        webviewBorder.setLayoutParams(lpWebviewBorder);

        WebView webView = new WebView(context);

        RelativeLayout.LayoutParams lpWebView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        webView.setLayoutParams(lpWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl(urlString);

        // Links clicked in the page load into this same WebView. Returning true tells the WebView
        // that the app handled the navigation, so no other app is asked to open the link.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Both callbacks have empty bodies, so neither a finished page nor a load error
            // triggers any action from this dialog.
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });

        webView.loadUrl(urlString);
        webviewBorder.addView(webView);

        loUnderneath.addView(webviewBorder);

        // The close control is the svg_close glyph drawn in white on a black GradientDrawable. Its
        // 80dp corner radius is larger than the button itself, which fully rounds the ends.
        SvgFontView clearTextView = new SvgFontView(context, R.string.svg_close);


        clearTextView.setColor(0xFFFFFFFF);

        clearTextView.setSize(15);

        int buttonPadding = CustomizationUtil.convertDpToPixels(context, 10);
        clearTextView.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        GradientDrawable backGround = new GradientDrawable();
        backGround.setCornerRadius(CustomizationUtil.convertDpToPixels(context, 80));
        backGround.setColor(0xFF000000);
        clearTextView.setBackgroundDrawable(backGround);

        RelativeLayout.LayoutParams lpCloseButton = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // -1 is RelativeLayout.TRUE and pins the button to the top-right corner. Its top and right
        // margins are half of the 25dp page inset, using integer division on the pixel value, so
        // the button sits across the page's corner. Because it is added after webviewBorder, it
        // draws above the page.
        lpCloseButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        lpCloseButton.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        lpCloseButton.setMargins(0, CustomizationUtil.dpToPx(25, context) / 2, CustomizationUtil.dpToPx(25, context) / 2, 0);
        clearTextView.setLayoutParams(lpCloseButton);
        clearTextView.setClickable(true);

        loUnderneath.addView(clearTextView);

        // Tapping the glyph is the only in-layout way to close this dialog. The dialog itself
        // keeps the default back-press and outside-touch behaviour.
        clearTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The feature must be requested before setContentView. Android throws if a window feature
        // is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(loUnderneath);
        // A transparent window background means only the inset page and the close button are drawn
        // over the dimmed screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Copies the window's current attributes and then overrides only width and height with the
        // display's pixel size. On a 1080 by 2340 display, for example, the window becomes 1080 by
        // 2340.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = context.getResources().getDisplayMetrics().heightPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Receives a delay in milliseconds. The reminder dialog builds an implementation with an empty
     * body for its custom-time option.
     */
    public interface TimeCallback {
        void onTimeSelected(long delayMs);
    }

    /**
     * Results of showReminderDialog. onReminderSet receives the nonzero reminderDelayMs when Done
     * is pressed, and onCancel fires from the secondary button before the dialog is dismissed.
     */
    public interface ReminderCallback {
        void onReminderSet(long delayMs);

        void onCancel();
    }

    /**
     * Answers from showAfterCallOverlay. The same instance is handed to both the decline listener
     * and the confirm listener of the overlay's two buttons.
     */
    public interface ConfirmationCallback {

        void onDecline();

        void onConfirm();
    }

    /**
     * Results of the quick SMS dialog. The instance passed to showQuickSmsDialog2 goes to the
     * suggestion, Later and Close listeners.
     */
    public interface SMSCallback {
        void onSend(String message);

        void onDismiss();
    }

    /**
     * Builds the quick SMS dialog as a rounded card holding a title, a two-line message field
     * prefilled from the call config, a list of three localized suggestions and a row with Later
     * and Close. It shows the dialog only if the activity is not finishing, and returns it either
     * way. The activity is stored in smsActivity first, because the colour lookups below go
     * through that static field.
     */
    public static Dialog showQuickSmsDialog2(final Activity context, final SMSCallback listener) {
        AppLogger.i(TAG, "showQuickSmsDialog()");
        smsActivity = context;
        Dialog quickSmsDialog = new Dialog(context);
        FrameLayout loItemContainer = new FrameLayout(context);

        FrameLayout.LayoutParams itemContainerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        itemContainerLayoutParams.gravity = Gravity.CENTER;

        final int paddingDp = CustomizationUtil.dpToPx(15, context);
        final int mediumPadding = CustomizationUtil.dpToPx(5, context);

        // Padding of 8dp on the left, top and right and 4dp at the bottom around the whole card.
        loItemContainer.setPadding(CustomizationUtil.convertDpToPixels(context, 8), CustomizationUtil.convertDpToPixels(context, 8), CustomizationUtil.convertDpToPixels(context, 8), CustomizationUtil.convertDpToPixels(context, 4));
        loItemContainer.setLayoutParams(itemContainerLayoutParams);

        loItemContainer.setBackgroundColor(CalldoradoApplication.getInstance(smsActivity).getColorScheme().getBackgroundColor());

        final FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        contentLayoutParams.gravity = Gravity.CENTER;

        final FrameLayout.LayoutParams scrollViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(scrollViewLayoutParams);

        LinearLayout loDualsim = new LinearLayout(context);
        loDualsim.setOrientation(LinearLayout.VERTICAL);
        loDualsim.setBackgroundColor(CalldoradoApplication.getInstance(smsActivity).getColorScheme().getBackgroundColor());

        final LinearLayout loTopMostContainer = new LinearLayout(context);
        // Top padding is 15dp minus 5dp, which leaves 10dp above the title. Bottom padding is
        // zero, so the suggestion list runs straight into the button row.
        loTopMostContainer.setPadding(paddingDp, paddingDp - mediumPadding, paddingDp, 0);
        loTopMostContainer.setOrientation(LinearLayout.VERTICAL);
        loTopMostContainer.setBackgroundColor(CalldoradoApplication.getInstance(smsActivity).getColorScheme().getBackgroundColor());

        TextView multiSimDescription = createTitleView(context, LocalizedStringsProvider.getLocalizedStrings(context).quickSmsTitle);
        multiSimDescription.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
        multiSimDescription.setTextColor(CalldoradoApplication.getInstance(smsActivity).getColorScheme().getTextColor());

        loTopMostContainer.addView(multiSimDescription);

        final FrameLayout loSmsEdittext = new FrameLayout(context);
        FrameLayout.LayoutParams loSmsEdittextLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        loSmsEdittext.setLayoutParams(loSmsEdittextLayoutParams);

        // Created here because the edit text's focus listener receives it before the list is
        // configured and added below.
        ListView loListview = new ListView(context);

        final LinearLayout loBottomMostContainer = new LinearLayout(context);
        // The button row is fixed at 20dp tall with a 20dp bottom margin. This same params object,
        // along with the row, is passed to the focus listener.
        final LinearLayout.LayoutParams loBottomMostContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CustomizationUtil.dpToPx(20, context));
        loBottomMostContainerLayoutParams.setMargins(0, 0, 0, CustomizationUtil.dpToPx(20, context));
        loBottomMostContainer.setLayoutParams(loBottomMostContainerLayoutParams);

        loBottomMostContainer.setBackgroundColor(CalldoradoApplication.getInstance(smsActivity).getColorScheme().getBackgroundColor());



        // Inflated without a parent, so its layout params are set below rather than taken from a
        // parent. The cast requires that the layout's root be an AppCompatEditText, otherwise a
        // ClassCastException is thrown.
        AppCompatEditText editTextTextMultiLine = (AppCompatEditText) context.getLayoutInflater().inflate(R.layout.aftercall_quicksms_edittext, null);
        smsEditText = editTextTextMultiLine;

        // The unfocused state (the negated attribute) and the focused state both map to the hint
        // colour, so the underline tint stays the same when the field gains focus.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_focused},
                        new int[]{android.R.attr.state_focused}
                },
                new int[]{
                        CalldoradoApplication.getInstance(smsActivity).getColorScheme().getHintColor(),
                        CalldoradoApplication.getInstance(smsActivity).getColorScheme().getHintColor()
                }
        );

        smsEditText.setSupportBackgroundTintList(colorStateList);
        // Hint and typed text share the scheme's text colour, so the hint can only be told apart
        // from real text by its content.
        smsEditText.setHintTextColor(CalldoradoApplication.getInstance(smsActivity).getColorScheme().getTextColor());
        smsEditText.setTextColor(CalldoradoApplication.getInstance(smsActivity).getColorScheme().getTextColor());
        smsEditText.setHint(LocalizedStringsProvider.getLocalizedStrings(context).quickSmsHint);

        int linesCount = 2;

        // Only two lines are visible at once; longer messages scroll inside the field instead of
        // growing the card.
        smsEditText.setMaxLines(linesCount);
        smsEditText.setTextSize(15);
        smsEditText.setFocusable(true);
        // The focus listener is built with the card, the suggestion list and the button row with
        // its params. The clearFocus call right after it leaves the field unfocused while the
        // dialog is built.
        smsEditText.setOnFocusChangeListener(new DialogHandler$SmsFocusChangeListener(loItemContainer, context, loListview, loBottomMostContainerLayoutParams, loBottomMostContainer));
        smsEditText.clearFocus();

        smsEditText.setOnClickListener(new DialogHandler$SmsEditTextClickListener());

        FrameLayout.LayoutParams editTextLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        editTextLayoutParams.setMargins(0, mediumPadding, 0, 0);

        smsEditText.setLayoutParams(editTextLayoutParams);

        // Prefills the field with quickSmsText from the call config kept by CalldoradoApplication.
        String previousSmsText = CalldoradoApplication.getInstance(context).configs.getCallConfig().quickSmsText;
        smsEditText.setText(previousSmsText);
        loSmsEdittext.addView(smsEditText);

        loTopMostContainer.addView(loSmsEdittext);
        ArrayList<String> smsSuggestions = new ArrayList<>();

        // The three suggestions are added in fixed order, so they appear in the list at positions
        // 0, 1 and 2.
        String strSmsModePrefilled1 = LocalizedStringsProvider.getLocalizedStrings(context).quickSmsSuggestion1;
        String strSmsModePrefilled2 = LocalizedStringsProvider.getLocalizedStrings(context).quickSmsSuggestion2;
        String strSmsModePrefilled3 = LocalizedStringsProvider.getLocalizedStrings(context).quickSmsSuggestion3;


        smsSuggestions.add(strSmsModePrefilled1);
        smsSuggestions.add(strSmsModePrefilled2);
        smsSuggestions.add(strSmsModePrefilled3);


        // A zero-size focusable view placed under the message field. Requesting focus on it keeps
        // the initial focus off the message field when the dialog opens.
        View dummyFocusView = new LinearLayout(context);
        LinearLayout.LayoutParams dummyFocusViewParams = new LinearLayout.LayoutParams(0, 0);
        dummyFocusView.setLayoutParams(dummyFocusViewParams);
        dummyFocusView.setFocusable(true);
        dummyFocusView.setFocusableInTouchMode(true);
        loTopMostContainer.addView(dummyFocusView);
        dummyFocusView.requestFocus();


        final WICAdapter wicAdapter = new WICAdapter(context, smsSuggestions, true);
        LinearLayout.LayoutParams lpListView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpListView.setMargins(0, CustomizationUtil.dpToPx(5, context), 0, 0);
        // Dividers are 1 pixel tall in the hint colour. setItemsCanFocus lets views inside each
        // row take focus and receive their own clicks.
        loListview.setDivider(new ColorDrawable(CalldoradoApplication.getInstance(smsActivity).getColorScheme().getHintColor()));
        loListview.setDividerHeight(1);
        loListview.setAdapter(wicAdapter);
        loListview.setItemsCanFocus(true);

        // Taps on a suggestion go to a listener that holds the activity and the caller's
        // SMSCallback.
        wicAdapter.optionListener = new DialogHandler$SmsSuggestionListener(context, listener);
        loTopMostContainer.addView(loListview, lpListView);
        loBottomMostContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The weighted spacer takes all free width and pushes Later and Close to the right end of
        // the row. It is child 0, so the two buttons become children 1 and 2.
        View spacer = new View(context);
        LinearLayout.LayoutParams lpBtnSpacer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpBtnSpacer.weight = 1f;
        spacer.setLayoutParams(lpBtnSpacer);
        loBottomMostContainer.addView(spacer);

        Button btnLater = new Button(context);

        LinearLayout.LayoutParams lpBtnLater = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        lpBtnLater.gravity = Gravity.RIGHT;
        btnLater.setLayoutParams(lpBtnLater);
        btnLater.setEllipsize(TextUtils.TruncateAt.END);
        btnLater.setBackgroundColor(Color.TRANSPARENT);
        // These paddings are raw pixels, not dp, so they look smaller on denser screens.
        btnLater.setPadding(5, 5, 10, 0);
        btnLater.setAllCaps(false);
        String strBtnShowLater = LocalizedStringsProvider.getLocalizedStrings(context).laterButtonText;
        // Both labels are upper-cased in the default locale; the no-argument toUpperCase used for
        // Close also uses the default locale. setAllCaps(false) keeps the button style from
        // transforming the text a second time.
        btnLater.setText(strBtnShowLater.toUpperCase(Locale.getDefault()));

        btnLater.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getAccentColor());
        btnLater.setTextSize(14);

        loBottomMostContainer.addView(btnLater);

        Button btnClose = new Button(context);

        LinearLayout.LayoutParams lpBtnClose = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        lpBtnClose.gravity = Gravity.RIGHT;
        btnClose.setLayoutParams(lpBtnClose);
        btnClose.setEllipsize(TextUtils.TruncateAt.END);
        btnClose.setBackgroundColor(Color.TRANSPARENT);
        btnClose.setPadding(10, 5, 5, 0);
        btnClose.setAllCaps(false);
        String strBtnClose = LocalizedStringsProvider.getLocalizedStrings(context).closeButtonText;
        btnClose.setText(strBtnClose.toUpperCase());

        btnClose.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getAccentColor());
        btnClose.setTextSize(14);
        loBottomMostContainer.addView(btnClose);

        // Fetched back by index: 1 is Later and 2 is Close, matching the add order after the
        // spacer. Changing the order of the addView calls would swap which listener each button
        // gets.
        final TextView btnShowLater = (TextView) loBottomMostContainer.getChildAt(1);
        final TextView btnCloseAfterCall = (TextView) loBottomMostContainer.getChildAt(2);
        btnCloseAfterCall.setClickable(true);

        btnCloseAfterCall.setOnClickListener(new DialogHandler$SmsCloseClickListener(context, listener));

        btnShowLater.setOnClickListener(new DialogHandler$SmsLaterClickListener(context, listener));

        loDualsim.addView(loTopMostContainer, contentLayoutParams);
        loDualsim.addView(loBottomMostContainer);

        loItemContainer.addView(loDualsim, contentLayoutParams);


        // A gradient whose two stops share one colour is a solid fill. It replaces the plain
        // background colour set earlier so the card can have rounded corners. mutate() gives this
        // drawable its own state, so setting its radii does not touch any shared constant state.
        GradientDrawable gradientdrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {CalldoradoApplication.getInstance(smsActivity).getColorScheme().getBackgroundColor(),CalldoradoApplication.getInstance(smsActivity).getColorScheme().getBackgroundColor()});
        gradientdrawable.mutate();
        int r = CustomizationUtil.convertDpToPixels(context, 5);
        // Eight values give an x and a y radius for each of the four corners, so every corner gets
        // the same 5dp curve.
        gradientdrawable.setCornerRadii(new float[] { r, r, r, r, r, r, r, r });
        loItemContainer.setBackgroundDrawable(gradientdrawable);

        quickSmsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quickSmsDialog.setContentView(loItemContainer);
        // Touches outside the card do not cancel the dialog, so it closes through its own buttons
        // or a suggestion. This setting leaves the back key alone.
        quickSmsDialog.setCanceledOnTouchOutside(false);

        // Physical size in inches is pixels divided by dots per inch on each axis, and the
        // diagonal follows from Pythagoras. Example: 1080 by 2340 pixels at 420 dpi gives 2.57 by
        // 5.57 inches and a diagonal of about 6.14, under 6.5, so the width is 90%, or 972 pixels.
        // At 1600 by 2560 and 320 dpi the sides are 5 by 8 inches, the diagonal is about 9.43, and
        // the width is 60%, or 960 pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();

        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);

        AppLogger.i(TAG, "optinDialog: xInches = " + xInches + ",        yInches = " + yInches);

        // The height is WRAP_CONTENT in both branches, so only the width depends on the screen's
        // diagonal.
        if (diagonalInches >= 6.5) {
            quickSmsDialog.getWindow().setLayout((int) (displayMetrics.widthPixels * .6), WindowManager.LayoutParams.WRAP_CONTENT);
            // show() is called only while the activity is not finishing, because adding a dialog
            // window for an activity that is going away can fail with a bad-token error. The
            // caller still receives the built dialog either way.
            if (!context.isFinishing()) {
                quickSmsDialog.show();
            }
        } else {
            quickSmsDialog.getWindow().setLayout((int) (displayMetrics.widthPixels * .9), WindowManager.LayoutParams.WRAP_CONTENT);
            if (!context.isFinishing()) {
                quickSmsDialog.show();
            }
        }
        // Set after show(), which still updates the live window. The transparent background lets
        // the card's rounded corners show instead of the window's default rectangle.
        quickSmsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return quickSmsDialog;
    }

    /**
     * Looks the same as createActionButton but is always labelled laterButtonText upper-cased in
     * the default locale, replacing the defaultButtonText set first. Each dialog that uses it
     * places it just left of the action button and wires it as the cancel or decline choice.
     */
    public static Button createSecondaryButton(Context context) {
        int IconSizedMeasurement = CustomizationUtil.dpToPx(15, context);
        Button nextButton = new Button(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(0, 0, CustomizationUtil.dpToPx(4, context), 0);
        layoutParams.gravity = Gravity.RIGHT;
        nextButton.setLayoutParams(layoutParams);
        nextButton.setText(LocalizedStringsProvider.getLocalizedStrings(context).defaultButtonText);
        nextButton.setBackgroundColor(Color.TRANSPARENT);
        nextButton.setPadding(IconSizedMeasurement, IconSizedMeasurement, IconSizedMeasurement, IconSizedMeasurement);
        nextButton.setText(LocalizedStringsProvider.getLocalizedStrings(context).laterButtonText.toUpperCase(Locale.getDefault()));
        nextButton.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getAccentColor());
        nextButton.setTextSize(14);
        return nextButton;
    }

    /**
     * Wrap-content label with 5dp padding on every side except the bottom, in the scheme's text
     * colour. Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size 20 ignores the user's font scale,
     * unlike the scaled-pixel sizes used for the buttons.
     */
    public static TextView createTitleView(Context context, String str) {
        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        titleView.setLayoutParams(layoutParams);
        int smallPadding = CustomizationUtil.dpToPx(5, context);
        titleView.setPadding(smallPadding, smallPadding, smallPadding, 0);
        titleView.setText(str);
        titleView.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor());
        titleView.setTextSize(1, 20);
        return titleView;
    }

    /**
     * Shows a title, a text field and a Later/Submit row in a dialog as wide as the screen. Later
     * only dismisses the dialog, while Submit passes the dialog, the callback and the field to the
     * submit listener, which reads the text when clicked.
     */
    public static void showTextInputDialog(Activity context, final TextInputCallback callback) {
        final Dialog dialog = new Dialog(context);
        LinearLayout rootView = new LinearLayout(context);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        rootView.setOrientation(LinearLayout.VERTICAL);
        int padding = CustomizationUtil.dpToPx(10, context);
        rootView.setPadding(padding, padding, padding, CustomizationUtil.dpToPx(5, context));
        rootView.setBackgroundColor(CalldoradoApplication.getInstance(context).getColorScheme().getBackgroundColor());
        TextView titleView = createTitleView(context, LocalizedStringsProvider.getLocalizedStrings(context).textInputTitle);
        titleView.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor());
        int generalPadding = CustomizationUtil.dpToPx(5, context);
        titleView.setPadding(generalPadding, generalPadding, generalPadding, generalPadding);
        rootView.addView(titleView);

        // Reuses the quick SMS edit text layout, with the same cast requirement on its root view.
        final AppCompatEditText editText = (AppCompatEditText) context.getLayoutInflater().inflate(R.layout.aftercall_quicksms_edittext, null);
        int edTextPadding = CustomizationUtil.dpToPx(15, context);
        int edTextMarginTop = CustomizationUtil.dpToPx(10, context);
        // Same tint rule as the quick SMS field: the hint colour in both focus states.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_focused},
                        new int[]{android.R.attr.state_focused}
                },
                new int[]{
                        CalldoradoApplication.getInstance(context).getColorScheme().getHintColor(),
                        CalldoradoApplication.getInstance(context).getColorScheme().getHintColor()
                }
        );
        editText.setSupportBackgroundTintList(colorStateList);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editTextLayoutParams.setMargins(edTextPadding, edTextMarginTop, edTextPadding, edTextPadding);
        editText.setLayoutParams(editTextLayoutParams);
        editText.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor());
        rootView.addView(editText);

        LinearLayout buttonRow = createButtonRow(context);
        View spacer = new View(context);
        LinearLayout.LayoutParams lpBtnSpacer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpBtnSpacer.weight = 1f;
        spacer.setLayoutParams(lpBtnSpacer);

        buttonRow.addView(spacer);
        buttonRow.addView(createSecondaryButton(context));
        buttonRow.addView(createActionButton(context, LocalizedStringsProvider.getLocalizedStrings(context).submitButtonText));

        rootView.addView(buttonRow);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        // Setting the width to MATCH_PARENT after setContentView stretches the window across the
        // screen. The height still follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Child 0 is the spacer, so index 1 is the Later button and index 2 is the Submit button.
        // Listeners are attached after show(), which works because clicks are delivered later on
        // the main thread.
        Button btnClose = (Button) buttonRow.getChildAt(1);
        Button btnSave = (Button) buttonRow.getChildAt(2);
        btnClose.setOnClickListener(new DialogHandler$DismissClickListener(dialog));
        btnSave.setOnClickListener(new DialogHandler$TextInputSubmitListener(dialog, callback, editText));
    }

    /**
     * Shows a title, a five-star style rating bar starting at 1 and a Close/Rate row. Both buttons
     * dismiss the dialog first and then pass the bar's current score to the matching callback
     * method, if a callback is given.
     */
    public static void showRatingDialog(final Context context, final RatingCallback callback) {
        final Dialog dialog = new Dialog(context);
        final LinearLayout rootView = new LinearLayout(context);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        int padding = CustomizationUtil.dpToPx(10, context);
        rootView.setPadding(padding, padding, padding, CustomizationUtil.dpToPx(5, context));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(CalldoradoApplication.getInstance(context).getColorScheme().getBackgroundColor());
        int generalPadding = CustomizationUtil.dpToPx(5, context);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        titleLayoutParams.setMargins(generalPadding, generalPadding, 0, 0);
        TextView titleView = createTitleView(context, LocalizedStringsProvider.getLocalizedStrings(context).ratingTitle);
        titleView.setPadding(generalPadding, generalPadding, generalPadding, generalPadding);
        titleView.setLayoutParams(titleLayoutParams);
        titleView.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor());
        rootView.addView(titleView);

        // Empty listener wrapped for the rating bar, so score changes trigger nothing while the
        // dialog is open. The score is read only when a button is pressed.
        final RatingChangeListener scoreChangedListener = new RatingChangeListener() {
            @Override
            public void onChanged() {

            }
        };

        final CustomRatingBar ratingBar = new CustomRatingBar(context);
        LinearLayout.LayoutParams ratingBarLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        ratingBarLayoutParams.setMargins(CustomizationUtil.dpToPx(10, context), CustomizationUtil.dpToPx(15, context), CustomizationUtil.dpToPx(10, context), CustomizationUtil.dpToPx(15, context));
        ratingBar.setLayoutParams(ratingBarLayoutParams);

        // Both star images come from the same svg_star glyph at size 30 and differ only in colour.
        // Each view is rendered through ViewUtil.viewToBitmap before being handed to the bar.
        SvgFontView starOn = new SvgFontView(context, R.string.svg_star);

        starOn.setColor(Color.parseColor("#66f29205"));
        starOn.setSize(30);

        ratingBar.setStarOnResource(ViewUtil.viewToBitmap(context, starOn));

        SvgFontView starOff = new SvgFontView(context, R.string.svg_star);
        starOff.setColor(Color.parseColor("#f29205"));
        starOff.setSize(30);
        ratingBar.setStarOffResource(ViewUtil.viewToBitmap(context, starOff));
        // Stars are whole values only, with 10dp between them. refreshStars runs after the images,
        // padding and half-star mode are set. Because the score then starts at 1, a user who
        // presses a button without touching the bar reports 1.
        ratingBar.setStarPadding(CustomizationUtil.dpToPx(10, context));
        ratingBar.setHalfStars(false);
        ratingBar.refreshStars();
        ratingBar.setScore(1);
        ratingBar.setOnScoreChanged(new DialogHandler$ScoreChangedListener(scoreChangedListener));
        rootView.addView(ratingBar);

        LinearLayout buttonRow = createButtonRow(context);
        View spacer = new View(context);
        LinearLayout.LayoutParams lpBtnSpacer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpBtnSpacer.weight = 1f;
        spacer.setLayoutParams(lpBtnSpacer);

        buttonRow.addView(spacer);
        buttonRow.addView(createActionButton(context, LocalizedStringsProvider.getLocalizedStrings(context).closeButtonText));
        buttonRow.addView(createActionButton(context, LocalizedStringsProvider.getLocalizedStrings(context).rateButtonText));

        rootView.addView(buttonRow);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Index 1 is the button labelled with closeButtonText and reports onRatingClosed. Index 2
        // is labelled with rateButtonText and reports onRatingSubmitted. The dialog is dismissed
        // before the callback runs in both cases.
        Button btnClose = (Button) buttonRow.getChildAt(1);
        Button btnSuccess = (Button) buttonRow.getChildAt(2);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onRatingClosed(ratingBar.getScore());
                }
            }
        });
        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onRatingSubmitted(ratingBar.getScore());
                }
            }
        });
    }

    /**
     * Shows a title, a list of four localized reminder choices with radio buttons, and a
     * Later/Done row. A tap on a row sets reminderDelayMs or opens a time picker. Done passes the
     * delay to the callback only once it is nonzero.
     */
    public static void showReminderDialog(final Context context, final ReminderCallback callback) {
        final Dialog dialog = new Dialog(context);
        LinearLayout rootView = new LinearLayout(context);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(CalldoradoApplication.getInstance(context).getColorScheme().getBackgroundColor());

        TextView titleView = createTitleView(context, LocalizedStringsProvider.getLocalizedStrings(context).reminderTitle);
        rootView.addView(titleView);
        // Option order sets the meaning of each list position in the selection switch below, so
        // reordering these adds would change which delay each label gives.
        ArrayList<String> optList = new ArrayList<>();
        optList.add(LocalizedStringsProvider.getLocalizedStrings(context).reminderOption1);
        optList.add(LocalizedStringsProvider.getLocalizedStrings(context).reminderOption2);
        optList.add(LocalizedStringsProvider.getLocalizedStrings(context).reminderOption3);
        optList.add(LocalizedStringsProvider.getLocalizedStrings(context).reminderOption4);

        final WICAdapter wicAdapter = new WICAdapter(context, optList, false);
        LinearLayout.LayoutParams lpListView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpListView.setMargins(0, CustomizationUtil.dpToPx(15, context), 0, 0);
        final ListView optionList = new ListView(context);
        // Three equal colour stops make the horizontal gradient a solid divider in the text
        // colour, 1dp tall.
        int[] dividerColorArray = new int[3];
        dividerColorArray[0] = CalldoradoApplication.getInstance(context).getColorScheme().getTextColor();
        dividerColorArray[1] = CalldoradoApplication.getInstance(context).getColorScheme().getTextColor();
        dividerColorArray[2] = CalldoradoApplication.getInstance(context).getColorScheme().getTextColor();

        GradientDrawable gradientDivider = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, dividerColorArray);
        optionList.setDivider(gradientDivider);
        optionList.setDividerHeight(CustomizationUtil.dpToPx(1, context));
        optionList.setBackgroundColor(CalldoradoApplication.getInstance(context).getColorScheme().getBackgroundColor());
        optionList.setAdapter(wicAdapter);
        optionList.setItemsCanFocus(true);

        // Marks only the tapped row's radio button as checked, then maps the position to a delay.
        // Position 0 is 5 minutes, 1 is 30 minutes and 2 is one hour. Position 3 opens a 24-hour
        // picker instead, and this listener leaves reminderDelayMs unchanged for it.
        wicAdapter.optionListener = new WICAdapter.WicOptionListener() {
            @Override
            public void onOptionSelected(int position, String event) {
                // Walks the ListView's current child views, which are the rows laid out on screen.
                // It finds each radio button by view id 2000 and checks only the one whose index
                // equals position.
                for (int i = 0; i < optionList.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) optionList.getChildAt(i).findViewById(2000);

                    if (position == i) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }

                switch (position) {
                    case 0:
                        // The products are computed in int and widened on assignment: 300000,
                        // 1800000 and 3600000 ms, all far below the int limit.
                        reminderDelayMs = 1000 * 60 * 5;
                        break;
                    case 1:
                        reminderDelayMs = 1000 * 60 * 30;
                        break;
                    case 2:
                        reminderDelayMs = 1000 * 60 * 60;
                        break;
                    case 3:
                        // The callback given to the time-set listener has an empty body. The
                        // listener also receives the Calendar captured just below.
                        TimeCallback timeCallback = new TimeCallback() {
                            @Override
                            public void onTimeSelected(long delayMs) {

                            }
                        };

                        Calendar now = Calendar.getInstance();
                        int hour = now.get(Calendar.HOUR_OF_DAY); // Current hour
                        int minute = now.get(Calendar.MINUTE);

                        // Opens the picker at the current hour and minute. The final true selects
                        // 24-hour mode.
                        timePickerDialog = new TimePickerDialog(context, new DialogHandler$ReminderTimeSetListener(now, timeCallback), hour, minute, true);
                        timePickerDialog.setTitle(LocalizedStringsProvider.getLocalizedStrings(context).timePickerTitle);
                        timePickerDialog.show();
                        break;
                }
            }
        };
        rootView.addView(optionList, lpListView);

        // No spacer in this row, so the secondary button is child 0 and the confirm button child
        // 1, both at the row's default start-side position.
        LinearLayout buttonRow = createButtonRow(context);
        buttonRow.addView(createSecondaryButton(context));
        buttonRow.addView(createActionButton(context, LocalizedStringsProvider.getLocalizedStrings(context).reminderConfirmText));
        rootView.addView(buttonRow);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        Button btnClose = (Button) buttonRow.getChildAt(0);
        Button btnDone = (Button) buttonRow.getChildAt(1);
        // Cancel reports onCancel before dismissing, and does so whether or not a delay was
        // chosen.
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dialog.dismiss();
            }
        });
        // While reminderDelayMs is 0 the press is ignored and the dialog stays open. Otherwise the
        // callback receives the delay and then the dialog closes.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.i(TAG, "send button pressed 2");
                if (reminderDelayMs != 0) {
                    if (callback != null) {
                        callback.onReminderSet(reminderDelayMs);
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Asks for a contact identity in a single-line field, with a Later/Submit row. When silent is
     * true, neither button sends its statistics event. Later always dismisses the dialog, but
     * Submit leaves closing to the callback.
     */
    public static void showIdentifyContactDialog(final Context context, final boolean silent, final InputDialogCallback callback) {
        final Dialog dialog = new Dialog(context);
        final LinearLayout rootView = new LinearLayout(context);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        int padding = CustomizationUtil.dpToPx(10, context);
        rootView.setPadding(padding, padding, padding, CustomizationUtil.dpToPx(5, context));
        rootView.setLayoutParams(rootLayoutParams);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(CalldoradoApplication.getInstance(context).getColorScheme().getBackgroundColor());

        TextView titleView = createTitleView(context, LocalizedStringsProvider.getLocalizedStrings(context).identifyContactTitle);
        rootView.addView(titleView);

        final EditText editText = new EditText(context);
        // The field uses a drawable resource for its underline instead of a tint list. It has 10dp
        // inner padding and 15dp side margins.
        editText.setBackgroundResource(R.drawable.edittext_underline_selector_dark);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int edTextPadding = CustomizationUtil.dpToPx(15, context);
        int edTextMarginTop = CustomizationUtil.dpToPx(10, context);
        editTextLayoutParams.setMargins(edTextPadding, edTextMarginTop, edTextPadding, edTextPadding);

        editText.setLayoutParams(editTextLayoutParams);
        int edPadding = CustomizationUtil.dpToPx(10, context);
        editText.setPadding(edPadding, edPadding, edPadding, edPadding);
        editText.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor());
        // COMPLEX_UNIT_DIP keeps the 17-unit text size independent of the user's font scale.
        // setSingleLine keeps the identity on one line.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        editText.setSingleLine(true);
        editText.setHint(LocalizedStringsProvider.getLocalizedStrings(context).identifyContactHint);
        editText.setHintTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getHintColor());
        rootView.addView(editText);

        LinearLayout buttonRow = createButtonRow(context);
        View spacer = new View(context);
        LinearLayout.LayoutParams lpBtnSpacer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpBtnSpacer.weight = 1f;
        spacer.setLayoutParams(lpBtnSpacer);

        buttonRow.addView(spacer);
        buttonRow.addView(createSecondaryButton(context));
        buttonRow.addView(createActionButton(context, LocalizedStringsProvider.getLocalizedStrings(context).submitButtonText));

        rootView.addView(buttonRow);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Child 0 is the spacer, so index 1 is the Later button and index 2 is the Submit button.
        Button btnClose = (Button) buttonRow.getChildAt(1);
        Button btnSuccess = (Button) buttonRow.getChildAt(2);

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!silent) {
                    StatsReceiver.sendStat(context, "aftercall_identify_contact_click_cancel");
                }
                dialog.dismiss();
            }
        });
        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!silent) {
                    StatsReceiver.sendStat(context, "aftercall_identify_contact_click_submit");
                }
                // Submit does not dismiss. The dialog goes to onSubmit so the callback decides
                // when to close it. With a null callback, a press only sends the statistics event
                // and the dialog stays open.
                if (callback != null) {
                    String identity = editText.getText().toString();
                    callback.onSubmit(dialog, identity);
                }
            }
        });
    }
    /**
     * Instead of using a Dialog, adds a translucent full-size overlay with a bordered message card
     * to superRoot and fades it in over 250 ms. When superRoot is null, the overlay is built and
     * its listeners are wired, but it is never attached.
     */
    public static void showAfterCallOverlay(final CallerIdActivity activity, String headLine,
                                            final ConfirmationCallback callback, final ConstraintLayout superRoot) {

        final FrameLayout rootView = new FrameLayout(activity);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The dimmed backdrop is the scheme's background colour at 50% alpha, produced by
        // ViewUtil.colorWithAlpha.
        rootView.setBackgroundColor(ViewUtil.colorWithAlpha(.5f,CalldoradoApplication.getInstance(activity).getColorScheme().getBackgroundColor()));

        int padding = CustomizationUtil.dpToPx(20, activity);
        rootView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams itemContainerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        itemContainerLayoutParams.gravity = Gravity.CENTER;


        int mediumPadding = CustomizationUtil.dpToPx(5, activity);
        int generalPadding = CustomizationUtil.dpToPx(10, activity);

        final LinearLayout dialogContainer = new LinearLayout(activity);
        // Left padding is 5dp plus 10dp and top padding is 10dp. Right and bottom padding are
        // zero, so the button row reaches the card's right edge.
        dialogContainer.setPadding(mediumPadding + generalPadding, generalPadding, 0, 0);
        dialogContainer.setOrientation(LinearLayout.VERTICAL);
        dialogContainer.setGravity(Gravity.LEFT);

        // Draws a border of width 2 in the scheme's text colour around the card.
        ViewUtil.setBorder(CalldoradoApplication.getInstance(activity).getColorScheme().getTextColor(), 2, dialogContainer);

        TextView titleView = createTitleView(activity, headLine);
        dialogContainer.addView(titleView);

        TextView descriptionView = new TextView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        descriptionView.setLayoutParams(layoutParams);
        int textPadding = CustomizationUtil.dpToPx(5, activity);
        descriptionView.setPadding(textPadding, generalPadding, textPadding, textPadding);
        descriptionView.setText(LocalizedStringsProvider.getLocalizedStrings(activity).overlayDescription);
        descriptionView.setTextColor(CalldoradoApplication.getInstance(activity).getColorScheme().getTextColor());
        descriptionView.setTextSize(16);
        dialogContainer.addView(descriptionView);

        LinearLayout buttonRow = createButtonRow(activity);
        // Right gravity pushes both buttons to the end of the row without a spacer. Index 0 is the
        // secondary decline button and index 1 is the confirm button.
        buttonRow.setGravity(Gravity.RIGHT);
        buttonRow.addView(createSecondaryButton(activity));
        buttonRow.addView(createActionButton(activity, LocalizedStringsProvider.getLocalizedStrings(activity).overlayConfirmText));

        dialogContainer.addView(buttonRow);

        Configs configs = CalldoradoApplication.getInstance(activity.getApplicationContext()).configs;

        rootView.addView(dialogContainer, itemContainerLayoutParams);

        // Taps on the dimmed area outside the card go to a listener that holds the overlay and its
        // parent.
        rootView.setOnClickListener(new DialogHandler$OverlayClickListener(rootView, superRoot));

        if(superRoot != null){
            superRoot.addView(rootView);
            // Alpha is set to 0 after the view is added, so it starts fully transparent and the
            // property animation brings it to 1 over 250 ms.
            rootView.setAlpha(0);
            PropertyAnimation clickAnim = PropertyAnimation.ofFloat(rootView, "alpha", 1f);
            clickAnim.setDuration(250L);
            clickAnim.start();
        }

        Button noButton = (Button) buttonRow.getChildAt(0);
        Button yesButton = (Button) buttonRow.getChildAt(1);

        // Both listeners receive null as their first argument, plus the overlay, its parent and
        // the same callback. This lets either answer remove the overlay and report through the
        // callback.
        noButton.setOnClickListener(new DialogHandler$OverlayDeclineListener(null, rootView, superRoot, callback));
        yesButton.setOnClickListener(new DialogHandler$OverlayConfirmListener(null, rootView, superRoot, callback));
    }
}
