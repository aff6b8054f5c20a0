/*
 * Stores every app setting and flag as a key in one private SharedPreferences file, and each
 * getter supplies its own default for a missing key. All writes go through the put overloads, each
 * applying one change alone. resetSettings clears only the keys in SETTING_KEYS. The instance is
 * tied to one application context and rebuilt when a different one is passed.
 */
package com.cyvara.audiorecorder.voicerecorder.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Prefs on the app's SharedPreferences file. getInstance may be given null once the instance
 * exists (LocaleUtil does so before an Activity is attached).
 */
public class PrefsImpl implements Prefs {
    /**
     * These are the stored values for naming_format. FileRepositoryImpl compares against
     * NAMING_DATE and treats any other value as counted naming.
     */
    public static final String NAMING_COUNTED = "counted";
    public static final String NAMING_DATE = "date";
    /**
     * These are the keys resetSettings removes, bringing their getters back to defaults. Counters,
     * first-run and migration flags, language and the remaining flags are not listed and survive a
     * reset.
     */
    private static final String[] SETTING_KEYS = {"keep_screen_on", "sample_rate", "bitrate",
            "channel_count", "naming_format", "recording_format", "ask_to_rename", "theme_color"};
    private static volatile PrefsImpl instance;
    private final SharedPreferences prefs;
    private final Context app;

    private PrefsImpl(Context context) {
        app = context.getApplicationContext();
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = app.getSharedPreferences("voice_recorder_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsImpl getInstance(Context context) {
        // A new Application (a new process, or a new test) gets its own settings.
        if (instance == null || context != null && instance.app != context.getApplicationContext()) {
            synchronized (PrefsImpl.class) {
                if (instance == null || context != null && instance.app != context.getApplicationContext()) {
                    instance = new PrefsImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * This is the shared reader for boolean keys; the default decides what a never-written key
     * means.
     */
    private boolean bool(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A null Boolean is stored as false rather than removing the key, so the matching getter then
     * returns false, not its default.
     */
    private void put(String key, Boolean value) {
        put(key, value != null && value);
    }

    @Override
    public boolean isKeepScreenOn() {
        return bool("keep_screen_on", false);
    }

    @Override
    public void setKeepScreenOn(boolean isKeep) {
        put("keep_screen_on", isKeep);
    }

    @Override
    public boolean isFirstRun() {
        // Reads true until firstRunExecuted stores false.
        return bool("first_run", true);
    }

    @Override
    public void firstRunExecuted() {
        put("first_run", false);
    }

    @Override
    public boolean isStoreDirPublic() {
        return bool("store_dir_public", false);
    }

    @Override
    public void setStoreDirPublic(boolean value) {
        put("store_dir_public", value);
    }

    @Override
    public boolean isShowDirectorySetting() {
        return bool("show_directory_setting", true);
    }

    @Override
    public long getLastPublicStorageMigrationAsked() {
        // Returns 0 when never stored. The setter takes any long, named for a currentTimeMillis
        // value.
        return prefs.getLong("last_public_storage_migration_asked", 0);
    }

    @Override
    public void setLastPublicStorageMigrationAsked(long currentTimeMillis) {
        put("last_public_storage_migration_asked", currentTimeMillis);
    }

    @Override
    public boolean isPublicStorageMigrated() {
        return bool("public_storage_migrated", false);
    }

    @Override
    public void setPublicStorageMigrated(boolean sta) {
        put("public_storage_migrated", sta);
    }

    @Override
    public int getSettingSampleRate() {
        // The defaults are 44100 Hz here, 128000 for bitrate and 2 channels below, used until a
        // value is stored.
        return prefs.getInt("sample_rate", 44100);
    }

    @Override
    public void setSettingSampleRate(int key) {
        put("sample_rate", key);
    }

    @Override
    public int getSettingBitrate() {
        return prefs.getInt("bitrate", 128000);
    }

    @Override
    public void setSettingBitrate(int key) {
        put("bitrate", key);
    }

    @Override
    public int getSettingChannelCount() {
        return prefs.getInt("channel_count", 2);
    }

    @Override
    public void setSettingChannelCount(int key) {
        put("channel_count", key);
    }

    @Override
    public String getSettingNamingFormat() {
        // Defaults to counted naming, so file names come from getRecordCounter unless date naming
        // is stored.
        return prefs.getString("naming_format", NAMING_COUNTED);
    }

    @Override
    public String getSettingRecordingFormat() {
        // The returned text becomes the file extension in FileRepositoryImpl, so the default m4a
        // gives names like Record-1.m4a.
        return prefs.getString("recording_format", "m4a");
    }

    @Override
    public void setSettingNamingFormat(String key) {
        put("naming_format", key);
    }

    @Override
    public long getActiveRecord() {
        // Returns -1 when no value has been stored.
        return prefs.getLong("active_record", -1);
    }

    @Override
    public void setActiveRecord(long key) {
        put("active_record", key);
    }

    @Override
    public boolean isAskToRenameAfterStopRecording() {
        return bool("ask_to_rename", true);
    }

    @Override
    public boolean hasAskToRenameAfterStopRecordingSetting() {
        // Lets callers tell a never-stored value from a stored true, which
        // isAskToRenameAfterStopRecording cannot do since it defaults to true.
        return prefs.contains("ask_to_rename");
    }

    @Override
    public void setAskToRenameAfterStopRecording(boolean key) {
        put("ask_to_rename", key);
    }

    @Override
    public void resetSettings() {
        // All removals share one editor and one apply, so the reset is committed together.
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : SETTING_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    @Override
    public long getRecordCounter() {
        // Starts at 1, so the first counted recording is Record-1; incrementRecordCounter then
        // stores 2.
        return prefs.getLong("record_counter", 1);
    }

    @Override
    public void incrementRecordCounter() {
        put("record_counter", getRecordCounter() + 1);
    }

    @Override
    public void migrateSettings() {
        // Records that settings migration has run; isMigratedSettings reads false until then.
        put("migrated_settings", true);
    }

    @Override
    public boolean isMigratedSettings() {
        return bool("migrated_settings", false);
    }

    @Override
    public void migrateDb3Finished() {
        put("migrated_db3", true);
    }

    @Override
    public boolean isMigratedDb3() {
        return bool("migrated_db3", false);
    }

    @Override
    public String getSettingThemeColor() {
        return prefs.getString("theme_color", "white");
    }

    @Override
    public void setSettingThemeColor(String key) {
        put("theme_color", key);
    }

    @Override
    public void setSettingRecordingFormat(String key) {
        put("recording_format", key);
    }

    @Override
    public Boolean getIsShowRecordInter() {
        // The Boolean getters autobox a primitive read, so they never return null.
        return bool("is_show_inter_record", false);
    }

    @Override
    public void setIsShowRecordIntern(Boolean showRecordIntern) {
        put("is_show_inter_record", showRecordIntern);
    }

    @Override
    public Boolean getIsShowEqualizerInter() {
        return bool("is_show_inter_equalizer", false);
    }

    @Override
    public void setIsShowEqualizerInter(Boolean isShowEqualizerInter) {
        put("is_show_inter_equalizer", isShowEqualizerInter);
    }

    @Override
    public Boolean getIsShowEffectInter() {
        return bool("is_show_inter_effect", false);
    }

    @Override
    public void setIsShowEffectInter(Boolean isShowEffectInter) {
        put("is_show_inter_effect", isShowEffectInter);
    }

    @Override
    public Boolean getIsShowSaveRecordingInter() {
        return bool("is_show_inter_save_recording", false);
    }

    @Override
    public void setIsShowSaveRecordingInter(Boolean isShowSaveRecordingInter) {
        put("is_show_inter_save_recording", isShowSaveRecordingInter);
    }

    @Override
    public Boolean getIsShowClickItemInter() {
        return bool("is_show_inter_click_item_list", false);
    }

    @Override
    public void setIsShowClickItemXInter(Boolean isShowClickItemInter) {
        // Writes the same key that getIsShowClickItemInter reads.
        put("is_show_inter_click_item_list", isShowClickItemInter);
    }

    @Override
    public Boolean getIsShowMasterEditInter() {
        return bool("is_show_inter_master_edit", false);
    }

    @Override
    public void setIsShowMasterEditInter(Boolean isShowMasterEditInter) {
        put("is_show_inter_master_edit", isShowMasterEditInter);
    }

    @Override
    public Boolean getIsShowMasterAudioDetailInter() {
        return bool("is_show_inter_master_audio_detail", false);
    }

    @Override
    public void setIsShowMasterAudioDetailInter(Boolean isShowMasterAudioDetailInter) {
        put("is_show_inter_master_audio_detail", isShowMasterAudioDetailInter);
    }

    @Override
    public void setTextConvert(String textConvert) {
        put("text_convert", textConvert);
    }

    @Override
    public String getTextConvert() {
        return prefs.getString("text_convert", "");
    }

    @Override
    public Boolean getIsShowInformationInter() {
        return bool("is_show_inter_information", false);
    }

    @Override
    public void setIsShowInformationInter(Boolean isShowInformationInter) {
        put("is_show_inter_information", isShowInformationInter);
    }

    @Override
    public Boolean getIsShowVoiceToTextInter() {
        return bool("is_show_inter_voice_to_text", false);
    }

    @Override
    public void setIsShowVoiceToTextInter(Boolean isShowVoiceToTextInter) {
        put("is_show_inter_voice_to_text", isShowVoiceToTextInter);
    }

    @Override
    public Boolean getIsShowTrimInter() {
        return bool("is_show_inter_trim", false);
    }

    @Override
    public void setIsShowTrimInter(Boolean isShowTrimInter) {
        put("is_show_inter_trim", isShowTrimInter);
    }

    @Override
    public int getRecordsOrder() {
        return prefs.getInt("records_order", 1);
    }

    @Override
    public void setRecordOrder(int key) {
        put("records_order", key);
    }

    @Override
    public Boolean getIsBannerCollapse() {
        return bool("is_banner_collapse", false);
    }

    @Override
    public void setIsBannerCollapse(Boolean key) {
        put("is_banner_collapse", key);
    }

    @Override
    public Boolean getIsChooseFileInter() {
        return bool("is_show_inter_choose_file", false);
    }

    @Override
    public void setIsShowChooseFileInter(Boolean key) {
        put("is_show_inter_choose_file", key);
    }

    @Override
    public Boolean isFirstOpenDetailScreen() {
        // Reads true until setFirstOpenDetailScreen stores false. That setter takes no argument
        // and can only clear the flag.
        return bool("first_open_detail_screen", true);
    }

    @Override
    public void setFirstOpenDetailScreen() {
        put("first_open_detail_screen", false);
    }

    @Override
    public Boolean getIsShowRateApp() {
        return bool("is_show_rate_app", true);
    }

    @Override
    public void setIsShowRateApp(Boolean key) {
        put("is_show_rate_app", key);
    }

    @Override
    public Boolean getIsShowVoiceFXInter() {
        return bool("is_show_inter_voice_fx", false);
    }

    @Override
    public void setIsShowVoiceFXInter(Boolean isShowVoiceFXInter) {
        put("is_show_inter_voice_fx", isShowVoiceFXInter);
    }

    @Override
    public boolean isFirstShowCaseGuide() {
        return bool("first_show_case_guide", true);
    }

    @Override
    public void setNotFirstShowCaseGuide() {
        put("first_show_case_guide", false);
    }

    @Override
    public boolean getOpenRate() {
        return bool("open_rate", false);
    }

    @Override
    public void setOpenRate() {
        // Stores only true, so nothing in this class clears the flag once it is set.
        put("open_rate", true);
    }

    @Override
    public int getTimesRecord() {
        return prefs.getInt("times_record", 0);
    }

    @Override
    public void setTimesRecord() {
        // Counts rather than sets: each call stores the current count plus one, so three calls
        // from empty give 3.
        put("times_record", getTimesRecord() + 1);
    }

    @Override
    public void setPositionLanguage(int position) {
        put("position_language", position);
    }

    @Override
    public int getPositionLanguage() {
        // Position defaults to 0 and language to an empty string. They are stored under separate
        // keys, and nothing here ties one to the other.
        return prefs.getInt("position_language", 0);
    }

    @Override
    public void setLanguage(String language) {
        put("language", language);
    }

    @Override
    public String getLanguage() {
        return prefs.getString("language", "");
    }

    @Override
    public void setShowBannerCollapseMain(Boolean key) {
        put("is_show_banner_collapse_main", key);
    }

    @Override
    public boolean isShowBannerCollapseMain() {
        return bool("is_show_banner_collapse_main", false);
    }

    @Override
    public void setFirstOpenApp() {
        put("first_open_app", false);
    }

    @Override
    public boolean isFirstOpenApp() {
        // first_open_app and first_run_app are separate keys from first_run, each reading true
        // until its own setter stores false.
        return bool("first_open_app", true);
    }

    @Override
    public int layoutAds() {
        // Returns 0 when no layout value has been stored.
        return prefs.getInt("layout_ads", 0);
    }

    @Override
    public void setLayoutAds(int key) {
        put("layout_ads", key);
    }

    @Override
    public void setFirstRunApp() {
        put("first_run_app", false);
    }

    @Override
    public boolean isFirstRunApp() {
        return bool("first_run_app", true);
    }
}
