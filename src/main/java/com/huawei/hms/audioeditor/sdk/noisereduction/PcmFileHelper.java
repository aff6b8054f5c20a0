/*
 * Holds the paths, generated file names and open stream for one file-mode job. The constructor
 * fixes the cache PCM name and the output WAV name. separateVoice opens outputStream and
 * NoiseReductionTask writes to it through writePcm, then closes it and converts the cache file
 * into the WAV.
 */
package com.huawei.hms.audioeditor.sdk.noisereduction;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PcmFileHelper {
    public String inputPath;

    public String pcmFileName;

    public String wavFileName;

    public String outputName;

    /**
     * Read from the application context when the helper is created, not from the context argument.
     */
    public String cacheDir = HAEApplication.getInstance().getAppContext().getCacheDir().getPath();

    public String outputDir;

    public BufferedOutputStream outputStream;

    public Context context;

    /**
     * construction method
     *
     * @param context context
     * @param mInPath input audio path
     * @param mOutputDir The directory of the output audio file.
     * @param outputName The name of the output audio file.
     */
    public PcmFileHelper(Context context, String mInPath, String mOutputDir, String outputName) {
        this.context = context;
        this.inputPath = mInPath;
        this.outputDir = mOutputDir;
        this.outputName = outputName;
        // The name is a date prefix plus the current millisecond count, so two helpers built in
        // the same millisecond share a name.
        pcmFileName = new StringBuilder(new SimpleDateFormat("yyyy-MM-dd-").format(new Date())).append(
            System.currentTimeMillis()).append(".pcm").toString();
        // A given outputName becomes outputName + ".wav" exactly as passed and untrimmed, because
        // the trim in separateVoice happens after this.
        if (TextUtils.isEmpty(outputName)) {
            wavFileName = new StringBuilder(new SimpleDateFormat("yyyy-MM-dd-").format(new Date())).append(
                System.currentTimeMillis()).append(".wav").toString();
        } else {
            wavFileName = outputName + ".wav";
        }
    }

    public void writePcm(final byte[] pcmData) {
        // Creates the output directory if it is missing, although the data goes to outputStream,
        // which points into the cache directory.
        File outDir = new File(outputDir);
        if (!outDir.exists()) {
            boolean mkdirs = outDir.mkdirs();
            SmartLog.d("PCMFileHelper", "savePcmToFile mkdirs : " + mkdirs);
        }

        if (pcmData == null) {
            SmartLog.e("PCMFileHelper", "savePcmToFile pcmData == null");
            return;
        }

        // outputStream must already be open; a write failure is logged rather than thrown, and the
        // job carries on.
        try {
            outputStream.write(pcmData);
        } catch (IOException e) {
            SmartLog.e("PCMFileHelper", "savePcmToFile error + " + e.getMessage());
        }
    }
}
