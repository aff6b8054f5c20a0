/*
 * Declares the contract for reading and writing the app's preference values: recording options
 * such as sample rate, bitrate, channel count, naming and recording format; storage-location and
 * migration flags; one-shot first-run and guide markers; screen, ad and rating display toggles;
 * and language and list-ordering choices. Most values come as getter and setter pairs. Several
 * one-way markers expose only a no-argument setter, so callers never pass the new state
 * themselves.
 */
package com.cyvara.audiorecorder.voicerecorder.data;

public interface Prefs {

    boolean isKeepScreenOn();

    void setKeepScreenOn(boolean isKeep);

    boolean isFirstRun();

    /**
     * Takes no value, so the state that isFirstRun reports afterwards is decided entirely by the
     * implementation.
     */
    void firstRunExecuted();

    boolean isStoreDirPublic();

    void setStoreDirPublic(boolean value);

    /**
     * No setter is declared for this flag, so callers can only read it.
     */
    boolean isShowDirectorySetting();

    long getLastPublicStorageMigrationAsked();

    /**
     * The getter above returns this same long, and the parameter name implies a millisecond
     * timestamp.
     */
    void setLastPublicStorageMigrationAsked(long currentTimeMillis);

    boolean isPublicStorageMigrated();

    void setPublicStorageMigrated(boolean sta);

    int getSettingSampleRate();

    void setSettingSampleRate(int key);

    int getSettingBitrate();

    void setSettingBitrate(int key);

    int getSettingChannelCount();

    void setSettingChannelCount(int key);

    String getSettingNamingFormat();

    String getSettingRecordingFormat();

    void setSettingNamingFormat(String key);

    long getActiveRecord();

    void setActiveRecord(long key);

    boolean isAskToRenameAfterStopRecording();

    /**
     * The getter above returns a primitive boolean, which can never be absent; this method reports
     * whether any value is stored at all.
     */
    boolean hasAskToRenameAfterStopRecordingSetting();

    void setAskToRenameAfterStopRecording(boolean key);

    void resetSettings();

    long getRecordCounter();

    void incrementRecordCounter();

    /**
     * Takes no input, so everything the migration needs comes from the implementation;
     * isMigratedSettings reports its outcome.
     */
    void migrateSettings();

    boolean isMigratedSettings();

    void migrateDb3Finished();

    boolean isMigratedDb3();

    String getSettingThemeColor();

    void setSettingThemeColor(String key);

    void setSettingRecordingFormat(String key);
    /**
     * Many flags from here on use the Boolean wrapper, so a null result is allowed by the
     * signature, and unboxing it into a boolean throws NullPointerException.
     */
    Boolean getIsShowRecordInter();

    void setIsShowRecordIntern(Boolean showRecordIntern);
    Boolean getIsShowEqualizerInter();

    void setIsShowEqualizerInter(Boolean isShowEqualizerInter);
    Boolean getIsShowEffectInter();

    void setIsShowEffectInter(Boolean isShowEffectInter);
    Boolean getIsShowSaveRecordingInter();

    void setIsShowSaveRecordingInter(Boolean isShowSaveRecordingInter);

    Boolean getIsShowClickItemInter();

    void setIsShowClickItemXInter(Boolean isShowClickItemInter);
    Boolean getIsShowMasterEditInter();

    void setIsShowMasterEditInter(Boolean isShowMasterEditInter);
    Boolean getIsShowMasterAudioDetailInter();

    void setIsShowMasterAudioDetailInter(Boolean isShowMasterAudioDetailInter);

    void setTextConvert(String textConvert);

    String getTextConvert();
    Boolean getIsShowInformationInter();

    void setIsShowInformationInter(Boolean isShowInformationInter);
    Boolean getIsShowVoiceToTextInter();

    void setIsShowVoiceToTextInter(Boolean isShowVoiceToTextInter);
    Boolean getIsShowTrimInter();

    void setIsShowTrimInter(Boolean isShowTrimInter);

    int getRecordsOrder();

    void setRecordOrder(int key);
    Boolean getIsBannerCollapse();

    void setIsBannerCollapse(Boolean key);

    Boolean getIsChooseFileInter();

    void setIsShowChooseFileInter(Boolean key);

    Boolean isFirstOpenDetailScreen();

    void setFirstOpenDetailScreen();

    Boolean getIsShowRateApp();

    void setIsShowRateApp(Boolean key);

    Boolean getIsShowVoiceFXInter();

    void setIsShowVoiceFXInter(Boolean isShowVoiceFXInter);

    boolean isFirstShowCaseGuide();

    void setNotFirstShowCaseGuide();

    boolean getOpenRate();

    void setOpenRate();

    int getTimesRecord();

    /**
     * No value is passed, so the count that getTimesRecord returns changes only by the
     * implementation's own rule.
     */
    void setTimesRecord();

    void setPositionLanguage(int position);
    int getPositionLanguage();

    void setLanguage(String language);
    String getLanguage();

    void setShowBannerCollapseMain(Boolean key);

    boolean isShowBannerCollapseMain();

    void setFirstOpenApp();
    boolean isFirstOpenApp();

    /**
     * Returns a bare int code; what each value means is fixed by the callers of setLayoutAds, not
     * by this interface.
     */
    int layoutAds();
    void setLayoutAds(int key);

    void setFirstRunApp();

    boolean isFirstRunApp();


}
