// First-run recording setup (reached from WelcomeActivity): format, sample rate, bitrate and channels as chips.
package com.cyvara.audiorecorder.voicerecorder.app.setup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsMapper;
import com.cyvara.audiorecorder.voicerecorder.app.view.ChipsView;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

import unnamed.SetupChipListener;
import unnamed.SetupClickListener;

/**
 * Shows the same four recording-setting rows as the settings screen and hands each pick to
 * SetupChipListener with its row index. On apply it ends the first run and closes. showChips is
 * static, so SettingsActivity reuses it with its own listeners.
 */
public class SetupActivity extends AppCompatActivity implements SetupContract.View {
    public static int m;
    public SetupContract.UserActionsListener presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Injector injector = ARApplication.injector;
        setTheme(injector.getColorMap().themeStyleRes);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // The presenter is kept in the Injector and reused across recreations; it is attached here
        // and detached in onDestroy.
        if (injector.setupPresenter == null) {
            injector.setupPresenter = new SetupPresenter(PrefsImpl.getInstance(injector.context));
        }
        presenter = injector.setupPresenter;
        presenter.attachView(this);
        // One listener per row, 0 to 3, each created with its row index.
        for (int i = 0; i < 4; i++) {
            showChips(this, i, new SetupChipListener(this, i));
        }
        int[] info = {R.id.btn_info_format, R.id.btn_info_sample_rate, R.id.btn_info_bitrate, R.id.btn_info_channels};
        for (int i = 0; i < info.length; i++) {
            findViewById(info[i]).setOnClickListener(new SetupClickListener(this, i));
        }
        // runFirstSetup runs before finish, so the first-run flag is stored even though the screen
        // closes at once.
        findViewById(R.id.btn_apply_setup).setOnClickListener(v -> {
            presenter.runFirstSetup();
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /** Fills recording-setting row {@code kind} (0 format, 1 rate, 2 bitrate, 3 channels) of the shared layout. */
    public static void showChips(AppCompatActivity activity, int kind, ChipsView.OnCheckListener listener) {
        SettingsMapper mapper = ARApplication.injector.getSettingsMapper();
        Prefs prefs = PrefsImpl.getInstance(activity);
        // These arrays are all indexed by kind, so their orders must match the meaning of 0 to 3.
        // A kind outside that range throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.chips_format, R.id.chips_sample_rate, R.id.chips_bitrate, R.id.chips_channels};
        String[][] keys = {mapper.formatKeys, mapper.sampleRateKeys, mapper.bitrateKeys, mapper.channelKeys};
        String[][] names = {mapper.formatNames, mapper.sampleRateNames, mapper.bitrateNames, mapper.channelNames};
        // Stored values are turned into chip keys: rates become decimal strings, a channel count
        // of 1 becomes "mono", and any other count becomes "stereo".
        String[] selected = {prefs.getSettingRecordingFormat(), String.valueOf(prefs.getSettingSampleRate()),
                String.valueOf(prefs.getSettingBitrate()), prefs.getSettingChannelCount() == 1 ? "mono" : "stereo"};
        showChips(activity.findViewById(ids[kind]), keys[kind], names[kind], selected[kind], listener);
    }

    /** Adds one chip per key (shown under its name), checks {@code selected} and lays them out after the first layout. */
    public static void showChips(ChipsView view, String[] keys, String[] names, String selected, ChipsView.OnCheckListener listener) {
        // keys and names must share the same order, and a names array shorter than keys throws.
        // Each chip is both added as a child view and recorded in view.chips, which indexOfChip
        // and ChipClickListener read.
        for (int i = 0; i < keys.length; i++) {
            TextView chip = view.createChipView(i, keys[i], view.getContext(), names[i], view.backgroundColor);
            view.addView(chip);
            view.chips.add(new ChipsView.Chip(keys[i], chip, view.backgroundColor));
        }
        // The listener is attached only after the stored value is selected, so setSelected cannot
        // report the initial selection to it.
        view.setSelected(selected);
        view.setOnChipCheckListener(listener);
        // Makes the row visible after its first layout pass, then removes itself so this runs only
        // once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.setVisibility(View.VISIBLE);
            }
        });
    }
}
