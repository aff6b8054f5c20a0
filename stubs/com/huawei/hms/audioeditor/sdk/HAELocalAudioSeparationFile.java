// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.separation.LocalSeparationImpl;
import java.util.ArrayList;
import java.util.List;

/** On-device separation through LocalSeparationImpl (whose engine here always fails). */
public class HAELocalAudioSeparationFile {
    private static final HAELocalAudioSeparationFile INSTANCE = new HAELocalAudioSeparationFile();
    private final LocalSeparationImpl impl = new LocalSeparationImpl();

    public static HAELocalAudioSeparationFile getInstance() {
        return INSTANCE;
    }

    public void setInstruments(List<String> instruments) {
        impl.instruments = instruments == null ? null : new ArrayList<>(instruments);
    }

    public void startSeparationTask(String inAudioPath, String outAudioDir, String outAudioName,
        AudioSeparationCallBack callBack) {
        impl.results = new ArrayList<>();
        impl.processedInstruments = new ArrayList<>();
        impl.startLocalSeparation(inAudioPath, outAudioDir, outAudioName, callBack);
    }

    public void cancel(String inAudioPath, String instrument) {
        impl.aborted = true;
    }

    public void cancelAllTasks() {
        impl.aborted = true;
    }
}
