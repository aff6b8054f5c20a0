/*
 * Creates the app-wide Injector and settings when the process starts and exposes them through
 * static fields, so services and helpers without a Context can reach the recorder, presenters,
 * repository and colors. Every static getter returns null, and every method that goes through the
 * injector throws, until onCreate has run.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.content.Context;

import com.core.adslib.sdk.openbeta.BaseOpenApplication;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingContract;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.RecorderContract;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.onboarding.LanguageAdsAct;
import com.cyvara.audiorecorder.voicerecorder.util.ActivityLifecycle;

/**
 * The application: builds the Injector and the settings before any screen starts, and gives the
 * shared objects to code that has no Context of its own.
 */
public class ARApplication extends BaseOpenApplication {
    /**
     * Length of the zero waveform an imported record gets until it is decoded.
     */
    public static final int WAVEFORM_SAMPLE_COUNT = 1000;
    public static ARApplication instance;
    public static ARApplication application;
    public static Injector injector;

    public static ARApplication getInstance() {
        return instance;
    }

    public static Injector getInjector() {
        return injector;
    }

    public static int getWaveformSampleCount() {
        return WAVEFORM_SAMPLE_COUNT;
    }

    /**
     * Returns the waveform length as well, so code that sizes buffers and code that builds empty
     * waveforms stay tied to one constant.
     */
    public static int getBufferSize() {
        return WAVEFORM_SAMPLE_COUNT;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The recorder in use, so it can be paused from anywhere (an incoming call).
         */
        public static RecorderContract.Recorder getRecorder() {
            // Returns the Recorder currently wired into the AppRecorder, which can differ from
            // getRecorder below: AppRecorderImpl.setRecorder ignores a new Recorder while one is
            // recording, so a format changed mid-recording shows up in getRecorder first.
            return injector.getAppRecorder().recorder;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        // Assigned before the lifecycle callbacks are registered and before any screen or service
        // starts; DecodeService reads this field and builds its own Injector only when it is still
        // null.
        injector = new Injector(this);
        // LocaleUtil reads the settings with a null Context, so they must exist first.
        PrefsImpl.getInstance(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycle());
        // The splash screen hands over to the language choice, which goes on to Home.
        getAppOpenManager().setMainActivitySkip(LanguageAdsAct.class);
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public ColorMap getColorMap() {
        return injector.getColorMap();
    }

    public RecordingContract.UserActionsListener getPresenter() {
        return injector.getRecordingPresenter();
    }

    public RecordsContract.UserActionsListener createPresenter() {
        return injector.getRecordsPresenter();
    }

    public FileRepositoryImpl getFileRepository() {
        return injector.getFileRepository();
    }

    /**
     * The recorder for the format chosen in the settings.
     */
    public RecorderContract.Recorder getRecorder() {
        return injector.getRecorder();
    }

    /**
     * Analytics events are sent through FirebaseTracking and need no set-up here.
     */
    public void initAnalytics() {
    }
}
