/*
 * Runs one file-mode noise reduction job on the engine's executor thread. It walks the decoded
 * audio in fixed time steps, asks the engine's decoder for each chunk, optionally passes it
 * through processPcm and appends the result to the cache PCM file through pcmWriter. Afterwards it
 * closes that stream, converts the cache file into the WAV in the output directory and deletes the
 * cache file. It then reports the event, calls onSuccess and finally calls release, which clears
 * the engine's busy flag.
 */
package com.huawei.hms.audioeditor.sdk.noisereduction;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventNoiseReductionInfo;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * NoiseReduction Task
 */
public class NoiseReductionTask implements Runnable {
    public final NoiseReductionBase engine;
    public final ChangeSoundCallback callback;

    public NoiseReductionTask(NoiseReductionBase engine, ChangeSoundCallback callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (engine.eventInfo == null) {
            engine.eventInfo = new EventNoiseReductionInfo();
        }
        long startTime = System.currentTimeMillis();
        // reportEvent later replaces this start time with the engine's startTime.
        engine.eventInfo.setStartTime(startTime);
        engine.eventInfo.setTimeStamp(startTime);

        // Divided by 1000 so the duration is in the same units as the position counter, which
        // advances by 40 per step.
        long duration = engine.decodeEngine.getDurationTime() / 1000;

        int last = 0;
        long startTimeUs = 0;
        // A chunk is read only while a full step fits: with a duration of 1000 the positions are
        // 0, 40, ..., 960, which makes 25 chunks. A duration below 40 reads nothing, which also
        // avoids dividing by it below.
        while (startTimeUs <= duration - 40L) {
            if (engine.cancelled) {
                SmartLog.i("NoiseReductionBase", "call cancel");
                engine.release();
                if (callback != null) {
                    callback.onCancel();
                }
                engine.eventInfo.setResultDetail("90001");
                engine.reportEvent(engine.fileMode);
                return;
            }
            // 40000 is 1000 times the step of 40, matching the division applied to the duration.
            final long dataLength = (long) (engine.getFrameRatio() * 40000.0F);
            final byte[] pcmData = engine.decodeEngine.getPcmDataUseCache(startTimeUs, dataLength);
            if (pcmData != null && pcmData.length != 0) {
                // Rounded percentage: position 500 of 1000 gives 50.5, which the cast turns into
                // 50; the callback fires only when the value changes.
                int per = (int) (startTimeUs * 100f / duration + 0.5f);
                if (per > 100) {
                    per = 100;
                }
                if (per != last) {
                    last = per;
                    if (callback != null) {
                        callback.onProgress(per);
                    }
                }
                byte[] data = engine.processEnabled ? engine.processPcm(pcmData) : pcmData;
                if (data != null) {
                    engine.pcmWriter.writePcm(data);
                }
            } else {
                // An empty chunk is logged and skipped, but the position still advances.
                SmartLog.e("NoiseReductionBase", "getPcmDataUseCache: audioPackage == null");
            }
            // The compound assignment casts the float step back to long.
            startTimeUs += engine.getFrameRatio() * 40.0F;
        }

        // close the PCM stream, convert the cached PCM to WAV in the output directory and delete the cache file
        PcmFileHelper pcmWriter = engine.pcmWriter;
        // Closing flushes the buffered PCM before the conversion reads the cache file.
        OutputStream outputStream = pcmWriter.outputStream;
        if (outputStream != null) {
            try {
                outputStream.close();
                pcmWriter.outputStream = null;
            } catch (IOException e) {
                SmartLog.e("PCMFileHelper", "mBufferedOutputStreamOne.close error " + e.getMessage());
            }
        }
        String separator = File.separator;
        // The WAV header is written as 44100 Hz, 2 channels and 16 bits.
        FileUtil.convertPcm2Wav(pcmWriter.cacheDir + separator + pcmWriter.pcmFileName,
            pcmWriter.outputDir + separator + pcmWriter.wavFileName, 44100, 2, 16);
        File pcmFile = new File(pcmWriter.cacheDir + separator + pcmWriter.pcmFileName);
        if (pcmFile.exists()) {
            SmartLog.d("PCMFileHelper", "deletePcmFile delete : " + pcmFile.delete());
        }

        engine.eventInfo.setResultDetail("0");
        engine.reportEvent(engine.fileMode);
        if (callback != null) {
            SmartLog.d("NoiseReductionBase", "onSuccess");
            callback.onSuccess(engine.outputDir + File.separator + engine.resultFileName);
        }
        // release comes last, after onSuccess, so separating stays true until the callback
        // returns.
        engine.release();
    }
}
