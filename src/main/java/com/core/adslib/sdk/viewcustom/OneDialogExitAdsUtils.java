/*
 * Builds an exit-confirmation dialog for an activity, can load a native ad into it, and either
 * shows it or finishes the activity at once. The constructor does all setup and creates the
 * dialog, so showDialog only checks a setting read through AdsTestUtils. If that setting is off,
 * the activity finishes without asking. The Exit button finishes the activity after a short delay,
 * and Cancel only dismisses the dialog.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;

public class OneDialogExitAdsUtils {
    private AppCompatActivity mContext;
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private OneNativeContainer nativeContainer;
    private TextView textViewTitle;
    private Lifecycle mLifecycle;


    public OneDialogExitAdsUtils(AppCompatActivity activity, Lifecycle lifecycle, String title) {
        this.mContext = activity;
        this.mLifecycle = lifecycle;
        mBuilder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();

        View customLayout = inflater.inflate(R.layout.exit_dialog_layout, null);
        nativeContainer =  customLayout.findViewById(R.id.native_container);
        textViewTitle = customLayout.findViewById(R.id.textview_title);
        // A null or empty title leaves whatever text the layout itself defines.
        if (title!=null && !title.isEmpty()) {
            textViewTitle.setText(title);
        }
        mBuilder.setView(customLayout);


        // The ad is requested when the dialog is built, not when it is shown, through an AdManager
        // tagged DialogExit and tied to the given lifecycle.
        if (AdsTestUtils.getIs_show_exit_ads(mContext)) {
            AdManager adManager = new AdManager(mContext, mLifecycle, "DialogExit");
            adManager.initNativeExitHome(nativeContainer, R.layout.full_native_ads_layout_0);
        }

        mBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The activity is finished 300 ms after the dialog is dismissed rather than right
                // away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                }, 300);
            }
        });
        mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        mAlertDialog = mBuilder.create();
        // Not cancelable, so the back key and taps outside do not close it; only the two buttons
        // do.
        mAlertDialog.setCancelable(false);
    }


    public void showDialog() {
        try {
            // When exit dialogs are disabled, the activity finishes without asking. Any exception
            // from showing or finishing is printed and swallowed, which leaves the activity open.
            if (AdsTestUtils.getIs_show_exit_dlg(mContext)) {
                if (mAlertDialog != null)
                    mAlertDialog.show();
            } else {
                mContext.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
