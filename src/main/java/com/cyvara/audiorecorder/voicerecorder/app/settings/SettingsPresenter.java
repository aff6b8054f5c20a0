// Settings screen presenter: writes each changed setting to Prefs, loads record stats, fires theme listeners.
package com.cyvara.audiorecorder.voicerecorder.app.settings;

import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.ColorMap;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwitchRunnable;

/**
 * Every setter writes straight through to Prefs; only the theme colour also changes shared state.
 * The view is held between bindView and unbindView. The stats load posted on bind reports back
 * through handleLoadedData, which drops the result once the view has gone.
 */
public class SettingsPresenter implements Contract.UserActionsListener<SettingsPresenter.View> {

    public interface View extends Contract.View {
        void showRecordsStats(int count, long totalDuration);
    }

    public final Prefs prefs;
    /** Read as {@code d} by SwitchRunnable 24, which totals the durations. */
    public final LocalRepository d;
    public final BackgroundQueue loadingQueue;
    public final ColorMap colorMap;
    /**
     * Null while no view is bound; handleLoadedData checks this before calling the view.
     */
    public View view;

    public SettingsPresenter(Prefs prefs, LocalRepository localRepository, BackgroundQueue loadingQueue, ColorMap colorMap) {
        this.prefs = prefs;
        this.d = localRepository;
        this.loadingQueue = loadingQueue;
        this.colorMap = colorMap;
    }

    @Override
    public void bindView(View view) {
        this.view = view;
        // A new stats load is queued on every bind, so each onStart of the screen triggers one.
        loadingQueue.post(new SwitchRunnable(this, 24));
    }

    @Override
    public void unbindView() {
        // The queued load is not cancelled here. A late result is ignored by the null check in
        // handleLoadedData.
        view = null;
    }

    /** Posted to the UI thread (DispatchRunnable 4) with the durations of all records. */
    public static void handleLoadedData(SettingsPresenter presenter, long totalDuration, List<?> durations) {
        if (presenter != null && presenter.view != null) {
            // The count is the size of the durations list, or zero when the list is null. For
            // example, three records totalling 90000 are shown as (3, 90000).
            presenter.view.showRecordsStats(durations == null ? 0 : durations.size(), totalDuration);
        }
    }

    public void keepScreenOn(boolean keep) {
        prefs.setKeepScreenOn(keep);
    }

    /** The "ask for a name after stop" option. */
    public void setAskToRenameAfterStopRecording(boolean ask) {
        prefs.setAskToRenameAfterStopRecording(ask);
    }

    public void setStoreDirPublic(boolean isPublic) {
        prefs.setStoreDirPublic(isPublic);
    }

    public void setSettingRecordingFormat(String format) {
        prefs.setSettingRecordingFormat(format);
    }

    public void setSettingSampleRate(int rate) {
        prefs.setSettingSampleRate(rate);
    }

    public void setSettingBitrate(int rate) {
        prefs.setSettingBitrate(rate);
    }

    public void setSettingChannelCount(int count) {
        prefs.setSettingChannelCount(count);
    }

    public void setSettingNamingFormat(String naming) {
        prefs.setSettingNamingFormat(naming);
    }

    /** Stores the colour, re-resolves the ColorMap and tells every screen that listens. */
    public void setSettingThemeColor(String color) {
        // Returns early only when Prefs and the ColorMap both already hold this colour, so a
        // mismatch between the two is still brought into line.
        if (color.equals(prefs.getSettingThemeColor()) && color.equals(colorMap.themeColor)) return;
        prefs.setSettingThemeColor(color);
        colorMap.themeColor = color;
        // themeColor is set before applyTheme, so the new colour is resolved before any listener
        // is told.
        colorMap.applyTheme();
        // The loop runs over a copy, so listeners that add or remove themselves from
        // colorMap.listeners during notification do not change the list being iterated.
        for (ColorMap.OnThemeColorChangeListener listener : new ArrayList<>(colorMap.listeners)) {
            listener.onThemeColorChanged();
        }
    }
}
