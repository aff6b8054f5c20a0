// Screen listing one audio file's details: name, format, duration, size, location, date, sample
// rate, channels and bit rate.
package com.cyvara.audiorecorder.voicerecorder.app.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.ClickDispatcher;

public class ActivityInformation extends AppCompatActivity {
    public static final String EXTRA_RECORD_INFO = "EXTRA_RECORD_INFO";

    /**
     * RecordInfo travels as a Serializable extra; FLAG_ACTIVITY_NEW_TASK lets callers start the
     * screen from a non-Activity context.
     */
    public static Intent createIntent(Context context, RecordInfo info) {
        Intent intent = new Intent(context, ActivityInformation.class);
        intent.putExtra(EXTRA_RECORD_INFO, info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Builds the same intent as createIntent.
     */
    public static Intent getStartIntent(Context context, RecordInfo info) {
        return createIntent(context, info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        MaterialToolbar toolbar = findViewById(R.id.info_toolbar);
        toolbar.setNavigationIcon(R.drawable.cdo_custom_back);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 8));
        RecordInfo info = (RecordInfo) getIntent().getSerializableExtra(EXTRA_RECORD_INFO);
        // Without the extra the screen closes at once, before any field is read.
        if (info == null) {
            finish();
            return;
        }
        toolbar.setTitle(info.name);
        show(R.id.info_name, info.name);
        show(R.id.info_format, info.format);
        // The duration is divided by 1000 before formatting, e.g. 4,250,000 becomes 4,250.
        show(R.id.info_duration, TimeUtils.formatDuration(info.duration / 1000));
        show(R.id.info_size, Formatter.formatShortFileSize(this, info.size));
        show(R.id.info_location, info.location);
        show(R.id.info_created, TimeUtils.formatDateTime(info.created));
        show(R.id.info_sample_rate, info.sampleRate + " Hz");
        show(R.id.info_channels, String.valueOf(info.channelCount));
        // Integer division, so 128000 and 128999 both show as 128 kbps, while sample rate is shown
        // raw, e.g. 44100 Hz.
        show(R.id.info_bitrate, info.bitrate / 1000 + " kbps");
    }

    /**
     * Assumes every id passed names a TextView in the layout.
     */
    private void show(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }
}
