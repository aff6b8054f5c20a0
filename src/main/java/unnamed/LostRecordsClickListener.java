/*
 * Handles four actions on the lost-records screen, chosen by the variant. Variant 0 releases the
 * shared presenter held by the injector and closes the screen. Variant 1 opens the file browser.
 * Variant 2 shows a warning dialog whose listener is a variant-3 instance. Variant 3 passes a copy
 * of the adapter's records to the user-actions listener as confirmed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.app.browser.FileBrowserActivity;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsActivity;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsAdapter;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.ArrayList;

public final class LostRecordsClickListener implements View.OnClickListener {
    public final int variant;
    public final LostRecordsActivity activity;

    public LostRecordsClickListener(LostRecordsActivity lostRecordsActivity, int variant) {
        this.variant = variant;
        this.activity = lostRecordsActivity;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        LostRecordsActivity lostRecordsActivity = this.activity;
        switch (variant) {
            case 0:
                // reading this field triggers class initialization
                int clinit = LostRecordsActivity.CLINIT;
                // getClass() acts as an explicit null check: a null activity throws
                // NullPointerException here, before any state is changed.
                lostRecordsActivity.getClass();
                Injector injector = ARApplication.injector;
                LostRecordsPresenter lostRecordsPresenter = injector.lostRecordsPresenter;
                // Release happens only if a presenter exists, and the injector's reference is
                // cleared afterwards so the released presenter is no longer handed out.
                if (lostRecordsPresenter != null) {
                    lostRecordsPresenter.release();
                    injector.lostRecordsPresenter = null;
                }
                lostRecordsActivity.finish();
                return;
            case 1:
                int activityClinit = LostRecordsActivity.CLINIT;
                Context applicationContext = lostRecordsActivity.getApplicationContext();
                int browserClinit = FileBrowserActivity.CLINIT;
                // The intent is built with the application context but started from the activity,
                // so the browser opens on top of this screen.
                lostRecordsActivity.startActivity(new Intent(applicationContext, FileBrowserActivity.class));
                return;
            case 2:
                int dialogClinit = LostRecordsActivity.CLINIT;
                // The nested variant-3 listener is the one passed to the dialog, so acting on the
                // dialog runs the default branch below with the same activity.
                AndroidUtils.showDialog(lostRecordsActivity, R.drawable.ic_lost_records, lostRecordsActivity.getString(R.string.warning), lostRecordsActivity.getString(R.string.lost_records_message), new LostRecordsClickListener(lostRecordsActivity, 3));
                return;
            default:
                LostRecordsContract.UserActionsListener userActionsListener = lostRecordsActivity.userActionsListener;
                LostRecordsAdapter lostRecordsAdapter = lostRecordsActivity.adapter;
                // Null check on the adapter, so a missing adapter fails before the listener is
                // called.
                lostRecordsAdapter.getClass();
                // A shallow copy of the items is sent, so later changes to the adapter's list do
                // not alter the list the listener received.
                userActionsListener.onRecordsConfirmed(new ArrayList<>(lostRecordsAdapter.items));
                return;
        }
    }
}
