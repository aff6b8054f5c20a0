/*
 * Separates one instrument on a worker thread and feeds the result back into LocalSeparationImpl.
 * The instrument is separated into a timestamped cache PCM file, which is converted to
 * outputDir/fileName-instrument.wav. The task then reports the bean, advances to the next
 * instrument and checks whether the run is complete.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.VoiceSeparation;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

public class SeparationTask implements Runnable {
    public final String instrument;
    public final String inputPath;
    public final String modelPath;
    public final LocalSeparationImpl owner;

    public SeparationTask(LocalSeparationImpl manager, String instrument, String input, String model) {
        this.owner = manager;
        this.instrument = instrument;
        this.inputPath = input;
        this.modelPath = model;
    }

    @Override
    public void run() {
        // The current time in milliseconds, followed by the instrument name, keeps each run's PCM
        // file distinct.
        String pcmPath = FileUtil.getCacheDir(LocalSeparationImpl.getContext(owner)) + System.currentTimeMillis()
                + instrument + ".pcm";

        // A new engine replaces the owner's for every run.
        LocalSeparationImpl.setVoiceSeparation(owner, new VoiceSeparation());
        LocalSeparationImpl.getVoiceSeparation(owner).separation(inputPath, pcmPath, modelPath, instrument);

        // For an instrument listed as processed, the new output is dropped and the index is
        // rewound and then advanced; for example, 1 becomes 0 and then 1, so the same instrument
        // runs again.
        if (LocalSeparationImpl.getProcessedInstruments(owner).contains(instrument)) {
            FileUtil.deleteFile(pcmPath);

            LocalSeparationImpl.decrementIndex(owner);
            LocalSeparationImpl.processNext(owner);
            return;
        }

        String wavPath = LocalSeparationImpl.getOutputDir(owner) + "/"
                + LocalSeparationImpl.getFileName(owner) + "-" + instrument + LocalSeparationImpl.wavExtension;
        // The WAV header always uses 44100 Hz, 2 channels and 16 bits, whatever the input's
        // format.
        FileUtil.convertPcm2Wav(pcmPath, wavPath, 44100, 2, 16);
        SeparationBean bean = new SeparationBean();
        // The abort check comes after conversion. It deletes the cached input PCM, this PCM and
        // the WAV, and does not advance.
        if (owner.aborted) {
            FileUtil.deleteFile(inputPath);
            FileUtil.deleteFile(pcmPath);
            FileUtil.deleteFile(wavPath);
            return;
        }
        bean.setFileKey(LocalSeparationImpl.getInputAudioPath(owner));
        bean.setOutAudioPath(wavPath);
        bean.setInstrument(instrument);
        owner.callback.onResult(bean);

        // The next instrument is started before this bean is added to results, and only then is
        // completion checked with inputPath as the file to delete.
        LocalSeparationImpl.processNext(owner);
        LocalSeparationImpl.getResults(owner).add(bean);

        LocalSeparationImpl.checkCompletionFor(owner, inputPath);
        FileUtil.deleteFile(pcmPath);
    }
}
