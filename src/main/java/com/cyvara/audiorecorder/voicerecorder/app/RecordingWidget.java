/*
 * Every widget update puts the same click targets on all widget instances: each button gets a
 * PendingIntent that launches its activity with the ACTION_RUN action string.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;

/**
 * Home-screen widget (layout recording_widget): the record button opens RecordingActivity with
 * ACTION_RUN, which starts recording; the small button records without a screen through
 * TransparentRecordingActivity.
 */
public class RecordingWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.recording_widget);
        views.setOnClickPendingIntent(R.id.widget_record, run(context, RecordingActivity.class, 0));
        views.setOnClickPendingIntent(R.id.widget_quick_record, run(context, TransparentRecordingActivity.class, 1));
        manager.updateAppWidget(appWidgetIds, views);
    }

    /**
     * NEW_TASK is needed to start an activity from the widget's non-activity context, and
     * CLEAR_TOP reuses an open instance by clearing the screens above it. FLAG_UPDATE_CURRENT
     * refreshes a PendingIntent already held under the same request code.
     */
    private static PendingIntent run(Context context, Class<?> activity, int requestCode) {
        Intent intent = new Intent(context, activity).setAction("android.intent.action.ACTION_RUN")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
