/*
 * Shows one layout and closes itself on a click of its root view. It reads no intent extras and
 * holds no state.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.R;

/** Translucent hint shown over the system overlay setting; a tap anywhere closes it. */
public class OverlayGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_guide);
        findViewById(R.id.overlay_guide_root).setOnClickListener(v -> finish());
    }
}
