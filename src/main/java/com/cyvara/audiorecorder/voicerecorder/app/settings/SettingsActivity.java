// Settings screen (drawer lnNavOpenSetting): theme colour, recording format/rate/bitrate/channels, naming, switches, info links.
package com.cyvara.audiorecorder.voicerecorder.app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.ColorMap;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsActivity;
import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupActivity;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.SettingsCheckedListener;
import unnamed.SettingsClickListener;

/**
 * Every control is built once here from the stored Prefs, and each change goes to the
 * SettingsPresenter kept in the Injector. The activity is bound to that presenter only between
 * onStart and onStop, so record stats reach the screen only while it is visible.
 */
public class SettingsActivity extends AppCompatActivity implements SettingsPresenter.View {
    /** Theme names ColorMap knows, in the order of R.array.theme_color_names. */
    public static final String[] THEME_COLORS = {"white", "blue", "green", "pink", "purple", "teal", "brown", "red", "orange"};
    public SettingsPresenter settings;
    public ColorMap colorMap;
    /**
     * Kept in a field so that onDestroy removes the same object it added. A second this::recreate
     * is not guaranteed to equal the first. Recreating runs onCreate again, which applies the new
     * theme style.
     */
    public final ColorMap.OnThemeColorChangeListener themeListener = this::recreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Injector injector = ARApplication.injector;
        colorMap = injector.getColorMap();
        // setTheme has to run before super.onCreate and setContentView, so that the inflated views
        // use the current theme colour.
        setTheme(colorMap.themeStyleRes);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Prefs prefs = PrefsImpl.getInstance(injector.context);
        // The presenter is created only on the first visit and then reused from the Injector, so
        // it outlives the recreation that follows a theme change.
        if (injector.settingsPresenter == null) {
            injector.settingsPresenter = new SettingsPresenter(prefs, injector.getLocalRepository(), injector.getLoadingQueue(), colorMap);
        }
        settings = injector.settingsPresenter;
        MaterialToolbar toolbar = findViewById(R.id.settings_toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        SetupActivity.showChips(findViewById(R.id.chips_theme), THEME_COLORS,
                getResources().getStringArray(R.array.theme_color_names), colorMap.themeColor, settings::setSettingThemeColor);
        // Rows 0 to 3 are the format, sample rate, bitrate and channels rows filled by
        // SetupActivity.showChips. Rate and bitrate keys are parsed as ints, and any channel key
        // other than "mono" is stored as 2 channels.
        SetupActivity.showChips(this, 0, settings::setSettingRecordingFormat);
        SetupActivity.showChips(this, 1, v -> settings.setSettingSampleRate(SettingsMapper.toSampleRate(v)));
        SetupActivity.showChips(this, 2, v -> settings.setSettingBitrate(SettingsMapper.toBitRate(v)));
        SetupActivity.showChips(this, 3, v -> settings.setSettingChannelCount("mono".equals(v) ? 1 : 2));
        SetupActivity.showChips(findViewById(R.id.chips_naming), new String[]{PrefsImpl.NAMING_COUNTED, PrefsImpl.NAMING_DATE},
                getResources().getStringArray(R.array.naming_names), prefs.getSettingNamingFormat(), settings::setSettingNamingFormat);
        // The info buttons follow the same 0 to 3 row order, and each one's index is passed to
        // SettingsClickListener.
        int[] info = {R.id.btn_info_format, R.id.btn_info_sample_rate, R.id.btn_info_bitrate, R.id.btn_info_channels};
        for (int i = 0; i < info.length; i++) {
            findViewById(info[i]).setOnClickListener(new SettingsClickListener(this, i));
        }

        SwitchCompat keepScreenOn = findViewById(R.id.switch_keep_screen_on);
        keepScreenOn.setChecked(prefs.isKeepScreenOn());
        keepScreenOn.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
        SwitchCompat askRename = findViewById(R.id.switch_ask_rename);
        askRename.setChecked(prefs.isAskToRenameAfterStopRecording());
        askRename.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
        SwitchCompat publicDir = findViewById(R.id.switch_public_dir);
        // The public-directory switch is hidden unless Prefs enables that setting, but it still
        // gets its checked state and its listener.
        publicDir.setVisibility(prefs.isShowDirectorySetting() ? View.VISIBLE : View.GONE);
        publicDir.setChecked(prefs.isStoreDirPublic());
        publicDir.setOnCheckedChangeListener((button, checked) -> {
            settings.setStoreDirPublic(checked);
            // The choice is saved first; only turning public storage off then opens
            // MoveRecordsActivity.
            if (!checked) startActivity(new Intent(this, MoveRecordsActivity.class));
        });
        ((TextView) findViewById(R.id.txt_app_version)).setText(AndroidUtils.getAppVersion(this));

        // Registered last and removed again in onDestroy, so the shared ColorMap keeps no
        // reference to a destroyed activity.
        colorMap.listeners.add(themeListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each bind posts a fresh stats load, so the stats refresh every time the screen returns
        // to the foreground.
        settings.bindView(this);
    }

    @Override
    protected void onStop() {
        // Unbinding before super.onStop makes handleLoadedData drop any stats result that arrives
        // later.
        settings.unbindView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        colorMap.listeners.remove(themeListener);
        super.onDestroy();
    }

    /**
     * totalDuration is divided by 1000 before formatting; for example, 125000 is passed to
     * TimeUtils.formatDuration as 125.
     */
    @Override
    public void showRecordsStats(int count, long totalDuration) {
        ((TextView) findViewById(R.id.txt_records_stats))
                .setText(getString(R.string.setting_records_stats, count, TimeUtils.formatDuration(totalDuration / 1000)));
    }
}
