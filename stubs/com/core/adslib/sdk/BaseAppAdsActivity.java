// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk;

import android.app.ProgressDialog;
import androidx.appcompat.app.AppCompatActivity;

/** Base activity that can show a blocking "loading ad" message. */
public class BaseAppAdsActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public void showLoadingAds(String message) {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void showLoadingWithTitle(String title) {
        showLoadingAds(title);
    }

    public void hideLoadingAds() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
