/*
 * Static helpers shared by the screens. The helpers cover posting work to the main thread,
 * converting between dp and px with the system display density, and building AlertDialogs. They
 * also cover starting share, view and link intents for recorded files. Every dialog goes through
 * builder, which sets icon, title and message, then create, which adds buttons that pass the
 * clicked Button view to a View.OnClickListener, then show. Every file intent gets a content URI
 * from getUri and is launched through start. start adds read permission and a chooser, and
 * swallows launch failures.
 */
package com.cyvara.audiorecorder.voicerecorder.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.cyvara.audiorecorder.voicerecorder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.SetNameClickListener;

/**
 * Main-thread posting, unit conversion, the app's dialogs and share/open intents.
 */
public final class AndroidUtils {
    /**
     * Bound to the main looper when the class loads. All the posting helpers share it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AndroidUtils() {
    }

    /**
     * Receives the name typed into a name dialog.
     */
    public interface OnSetNameClickListener {
        void onSetName(String name);
    }

    /**
     * Always posts, even when called on the main thread. The runnable then runs on a later pass of
     * the main loop, not before this method returns.
     */
    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postToMain(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void e(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * Converts to double and delegates.
     */
    public static float dpToPx(int dp) {
        return dpToPx((double) dp);
    }

    public static float dpToPx(double dp) {
        // Uses the system display density, not the density of a particular context. With density
        // 2.0, dpToPx(20) gives 40.0.
        return (float) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float pxToDp(int px) {
        // Divides by the float density, so the result is not rounded. At density 3.0, pxToDp(10)
        // is about 3.33.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getAppVersion(Context context) {
        try {
            // A missing versionName or an unknown package both give an empty string, never null.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- dialogs ----

    private static AlertDialog.Builder builder(Context context, int icon, CharSequence title,
                                               CharSequence message, boolean cancelable) {
        // Only values actually given are set: icon must be positive, and a null title or message
        // leaves that part out.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (icon > 0) {
            builder.setIcon(icon);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        return builder;
    }

    /**
     * Creates the dialog with its buttons; a button calls its listener (if any) with the button
     * view, and the dialog then closes.
     */
    private static AlertDialog create(AlertDialog.Builder builder, CharSequence positive,
                                      View.OnClickListener onPositive, CharSequence negative,
                                      View.OnClickListener onNegative) {
        // A null label leaves that button off. Passing only a positive label gives a one-button
        // dialog.
        if (positive != null) {
            builder.setPositiveButton(positive, click(onPositive));
        }
        if (negative != null) {
            builder.setNegativeButton(negative, click(onNegative));
        }
        return builder.create();
    }

    /**
     * Adapts to the dialog API. A null listener still shows the button, and the click simply
     * closes the dialog.
     */
    private static DialogInterface.OnClickListener click(View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                // which is the button constant the dialog passes, so getButton returns the Button
                // that was pressed.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }

    private static AlertDialog show(AlertDialog dialog) {
        dialog.show();
        return dialog;
    }

    public static void showDialog(Activity activity, int titleRes, int messageRes,
                                  boolean cancelable, View.OnClickListener positive) {
        // Uses the platform OK and Cancel labels. Cancel has no listener, so it only closes the
        // dialog.
        show(create(builder(activity, 0, activity.getString(titleRes),
                activity.getString(messageRes), cancelable), activity.getString(android.R.string.ok),
                positive, activity.getString(android.R.string.cancel), null));
    }

    public static void showDialog(Activity activity, int icon, String title, String message,
                                  View.OnClickListener positive) {
        showConfirmDialog(activity, icon, title, message, positive);
    }

    public static void showDialog(Activity activity, String name, OnSetNameClickListener listener,
                                  View.OnClickListener negative,
                                  CompoundButton.OnCheckedChangeListener checked) {
        showRenameDialog(activity, name, listener, negative, checked);
    }

    public static void showConfirmDialog(Activity activity, int icon, String title, String message,
                                         View.OnClickListener positive) {
        // Always cancelable. Only OK has an action.
        show(create(builder(activity, icon, title, message, true),
                activity.getString(android.R.string.ok), positive,
                activity.getString(android.R.string.cancel), null));
    }

    public static void showWarningDialog(Activity activity, int icon, String title,
                                         String message, View.OnClickListener positive) {
        showConfirmDialog(activity, icon, title, message, positive);
    }

    public static void showDialogWithIcon(Activity activity, int icon, String title,
                                          String message, View.OnClickListener positive) {
        showConfirmDialog(activity, icon, title, message, positive);
    }

    public static void showInfo(Activity activity, int messageRes) {
        // A single OK button with no title and no action.
        show(create(builder(activity, 0, null, activity.getString(messageRes), true),
                activity.getString(android.R.string.ok), null, null, null));
    }

    public static void showSimpleDialog(Activity activity, String title, String negativeText,
                                        String positiveText, CharSequence message, int icon,
                                        boolean cancelable, View.OnClickListener positive,
                                        View.OnClickListener negative) {
        // Either label may be null to drop that button. The icon is set only when it is positive.
        show(create(builder(activity, icon, title, message, cancelable), positiveText, positive,
                negativeText, negative));
    }

    /** The labels come in screen order (negative first, e.g. "Keep", "Delete"); the listeners positive first. */
    public static AlertDialog createConfirmDialog(Activity activity, String title, String negative,
                                                  String positive, View.OnClickListener onPositive,
                                                  View.OnClickListener onNegative, Object adManager) {
        // adManager is passed in but not read. The dialog has only a title, with no message.
        return create(builder(activity, 0, title, null, true), positive, onPositive, negative,
                onNegative);
    }

    public static AlertDialog createExitDialog(Activity activity, String title, String positive,
                                               String negative, View.OnClickListener onPositive,
                                               View.OnClickListener onNegative, Object adManager) {
        // Reorders the labels into createConfirmDialog's negative-then-positive order, so positive
        // still goes with onPositive.
        return createConfirmDialog(activity, title, negative, positive, onPositive, onNegative,
                adManager);
    }

    public static void showRenameDialog(Activity activity, String name,
                                        OnSetNameClickListener listener,
                                        View.OnClickListener negative,
                                        CompoundButton.OnCheckedChangeListener checked) {
        // Passes false, so the check box, if one is shown, starts unchecked.
        showNameDialog(activity, name, false, listener, negative, checked);
    }

    /**
     * The check box starts checked unless the recording is paused.
     */
    public static void showRenameDialog(Context context, String name, boolean paused,
                                        OnSetNameClickListener listener,
                                        View.OnClickListener negative,
                                        CompoundButton.OnCheckedChangeListener checked) {
        // For example, paused false gives a box that starts checked.
        showNameDialog(context, name, !paused, listener, negative, checked);
    }

    /**
     * Asks a name for the file at path, offering its current name.
     */
    public static void showSaveDialog(Activity activity, String path,
                                      OnSetNameClickListener listener,
                                      View.OnClickListener negative,
                                      CompoundButton.OnCheckedChangeListener checked) {
        // The offered name is the file's name passed through FileUtil.removeFileExtension. The
        // check box starts unchecked.
        showNameDialog(activity, FileUtil.removeFileExtension(new File(path).getName()), false,
                listener, negative, checked);
    }

    private static void showNameDialog(Context context, String name, boolean isChecked,
                                       OnSetNameClickListener listener,
                                       View.OnClickListener negative,
                                       CompoundButton.OnCheckedChangeListener checked) {
        // 20 dp of side padding and half of that on top. At density 2.0 that is 40 px on the sides
        // and 20 px on top.
        int pad = (int) dpToPx(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad / 2, pad, 0);
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(true);
        input.setText(name);
        // The whole name is selected when the field gains focus, so typing replaces it.
        input.setSelectAllOnFocus(true);
        layout.addView(input);
        // The check box is added only when a listener for it is given. It shows the dont_ask_again
        // label.
        if (checked != null) {
            CheckBox box = new CheckBox(context);
            box.setText(R.string.dont_ask_again);
            box.setChecked(isChecked);
            box.setOnCheckedChangeListener(checked);
            layout.addView(box);
        }
        // OK is attached here, not in create, because its handler needs the EditText and the
        // dialog. It hands the listener, the input field and the dialog to a SetNameClickListener
        // and calls its onClick with the OK button.
        AlertDialog.Builder builder = builder(context, 0, null, null, true).setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        new SetNameClickListener(listener, input, (AlertDialog) d, 0)
                                .onClick(((AlertDialog) d).getButton(which)));
        // Passing a null positive label keeps create from replacing the OK handler set above. Only
        // Cancel is added here.
        AlertDialog dialog = create(builder, null, null, context.getString(android.R.string.cancel),
                negative);
        dialog.show();
    }

    // ---- intents ----

    public static void openLink(Activity activity, int res) {
        // The same string resource can hold either a link or plain text.
        String text = activity.getString(res);
        // Network URLs go to CommonUtils.openUrl. Any other text is shown in an info dialog.
        if (URLUtil.isNetworkUrl(text)) {
            CommonUtils.openUrl(activity, text);
        } else {
            showInfo(activity, res);
        }
    }

    public static Uri getUri(Context context, String path) {
        // The authority is the package name plus ".provider", so it must match a FileProvider
        // declared for the app. A path outside that provider's configured folders makes
        // getUriForFile throw an IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                new File(path));
    }

    private static String mimeType(String path, String format) {
        // A non-empty format wins. Otherwise the text after the last dot is used. With no dot,
        // lastIndexOf gives -1, so the whole path is used and usually finds no type.
        String ext = format != null && !format.isEmpty() ? format
                : path.substring(path.lastIndexOf('.') + 1);
        // Lower-cased because MimeTypeMap lookups use lower-case extensions. "/r/a.MP3" looks up
        // "mp3", which maps to "audio/mpeg".
        String mime = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        // Unknown extensions fall back to the general audio type, so audio apps can still offer to
        // handle the file.
        return mime != null ? mime : "audio/*";
    }

    private static void start(Context context, Intent intent, String title) {
        // Lets the chosen app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        // Needed to start the chooser from a non-activity context such as an application context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void shareAudioFile(Context context, String path, String name, String format) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType(path, format));
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, path));
        // The name is used as both the message subject and the chooser title.
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        start(context, intent, name);
    }

    public static void shareRecord(Context context, String path, String name) {
        // A null format makes mimeType work out the type from the path's extension.
        shareAudioFile(context, path, name, null);
    }

    public static void showDetails(Context context, String path, String name) {
        // Sends the same share intent as shareRecord.
        shareAudioFile(context, path, name, null);
    }

    public static void shareFiles(Context context, ArrayList<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        // Every path is turned into a URI before the intent is built. A path getUri rejects throws
        // before anything is launched.
        for (String path : paths) {
            uris.add(getUri(context, path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // A fixed general audio type is used, because the files can have different formats.
        intent.setType("audio/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The chooser has no title.
        start(context, intent, null);
    }

    public static void openRecordWith(Context context, String path, String name, String format) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type goes with the URI, so only apps that handle that audio type are offered.
        intent.setDataAndType(getUri(context, path), mimeType(path, format));
        start(context, intent, name);
    }

    public static void openAudioFile(Context context, String path, String name) {
        openRecordWith(context, path, name, null);
    }

    public static void exportFile(Context context, String path, String name, String format) {
        // Opens the file with a view intent, the same as openRecordWith.
        openRecordWith(context, path, name, format);
    }
}
