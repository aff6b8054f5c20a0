/*
 * Noise reduction over PCM audio, either in stream mode, where callers feed buffers to processPcm,
 * or in file mode, where separateVoice validates paths and decodes a file. Both modes need
 * setAudioFormat to succeed first, because it validates the format, builds the VqeVoice and sets
 * formatReady, which processPcm checks before it touches data. In file mode separateVoice prepares
 * a PcmFileHelper and an AudioDecodeEngine, then passes itself to a NoiseReductionTask on a
 * single-thread executor. That task reads the shared flags and fields, writes the processed PCM
 * and ends by calling release. The separating flag blocks a second file job until release clears
 * it, and reportEvent posts analytics with start and end times.
 */
package com.huawei.hms.audioeditor.sdk.noisereduction;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioDecodeEngine;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioSample;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioSampleFormat;
import com.huawei.hms.audioeditor.sdk.engine.audio.VqeVoice;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventNoiseReduction;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventNoiseReductionInfo;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NoiseReductionBase {
    /**
     * Set at construction; it decides whether release resets the file-job state and which label
     * reportEvent posts.
     */
    public boolean fileMode;

    /**
     * When false, NoiseReductionTask writes the decoded PCM without calling processPcm.
     */
    public boolean processEnabled = true;

    /**
     * Set by setAudioFormat; it picks which VqeVoice call processPcm makes.
     */
    public boolean resampleNeeded = false;

    /**
     * Stays true until the first processPcm call records startTime; release reports an event only
     * when it is false, then sets it back to true.
     */
    public boolean firstPacket = true;

    public VqeVoice vqeVoice;

    public PcmFileHelper pcmWriter;

    public String traceId;

    public long startTime;

    public EventNoiseReductionInfo eventInfo;

    public String resultFileName;

    public String outputDir;

    public AudioDecodeEngine decodeEngine;

    /**
     * There is one worker thread, so queued file jobs run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Busy flag for file mode: it is set just before the task is queued and cleared in release,
     * and while it is set separateVoice fails with 8001.
     */
    public boolean separating = false;

    /**
     * NoiseReductionTask checks this before each frame; when it is true the task releases the
     * engine, calls onCancel and stops.
     */
    public boolean cancelled = false;

    public int bitDepth;

    public int sampleRate;

    public int channelCount;

    /**
     * Set only after setAudioFormat passes every check; until then processPcm passes data through
     * unchanged.
     */
    public boolean formatReady;

    public NoiseReductionBase(boolean fileMode) {
        this.fileMode = fileMode;
    }

    public boolean isSeparating() {
        return this.separating;
    }

    /**
     * NoiseReductionTask multiplies both its chunk length (40000) and its time step (40) by this
     * ratio, so 1.0 leaves them at those values.
     */
    public float getFrameRatio() {
        return 1.0f;
    }

    /**
     * Reports the pending event and releases resources, including the vqe and decodeEngine.
     */
    public void release() {
        // A cleared firstPacket means data was processed since the last report, so the session
        // event is posted once and the flag is reset for the next session.
        if (!firstPacket) {
            reportEvent(fileMode);
            firstPacket = true;
        }
        // Nulling the field makes isVoiceReady return false until setAudioFormat runs again.
        if (vqeVoice != null) {
            vqeVoice.a();
            vqeVoice = null;
        }
        SmartLog.d("NoiseReductionBase", "release()");
        // Only file mode owns a decode engine and a busy flag; clearing separating here is what
        // lets separateVoice accept the next job.
        if (fileMode) {
            cancelled = false;
            if (decodeEngine != null) {
                decodeEngine.done();
                decodeEngine = null;
            }
            separating = false;
        }
    }

    /**
     * Initialize the PCM audio format.
     *
     * @param bitDepth audio data size
     * @param channelCount number of channels
     * @param sampleRate data sampling rate
     * @return result code
     */
    public int setAudioFormat(int bitDepth, int channelCount, int sampleRate) {
        // Checks run in the order bit depth, channel count, sample rate, and the first failure
        // returns 1001, 1002 or 1003. The fields are assigned only after all three pass, so a
        // rejected call leaves the previous format in place.
        boolean bitDepthCheck =
            bitDepth == 8 || bitDepth == 16 || bitDepth == 24 || bitDepth == 32;
        if (!bitDepthCheck) {
            SmartLog.e("NoiseReductionBase", "this bitDepth is not supported! " + bitDepth);
        }
        if (!bitDepthCheck) {
            return 1001;
        }

        boolean channelCountCheck = isChannelCountSupported(channelCount);
        if (!channelCountCheck) {
            return 1002;
        }

        boolean sampleRateCheck = sampleRate == 7350 || sampleRate == 8000
            || sampleRate == 11025 || sampleRate == 12000 || sampleRate == 16000 || sampleRate == 22050
            || sampleRate == 24000 || sampleRate == 32000 || sampleRate == 44100
            || sampleRate == 48000 || sampleRate == 64000 || sampleRate == 88200 || sampleRate == 96000;

        if (!sampleRateCheck) {
            SmartLog.e("NoiseReductionBase", "this sample rate is not supported! " + sampleRate);
        }

        if (!sampleRateCheck) {
            return 1003;
        }

        this.bitDepth = bitDepth;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;

        HmcAudioSampleFormat format;
        // 8 maps to unsigned 8-bit and 32 to float; every other accepted depth, 16 or 24, falls
        // through to signed 16-bit.
        switch (bitDepth) {
            case 8:
                format = HmcAudioSampleFormat.HMC_SAMPLE_FMT_U8;
                break;
            case 32:
                format = HmcAudioSampleFormat.HMC_SAMPLE_FMT_FLT;
                break;
            case 16:
            default:
                format = HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16;
        }

        AudioSample sample = new AudioSample(format, sampleRate, channelCount);
        vqeVoice = new VqeVoice(sample);

        // Only 16000 Hz stereo 16-bit skips resampling. For example, 44100 Hz stereo 16-bit sets
        // resampleNeeded to true, so processPcm calls vqeVoice.b.
        if (this.sampleRate == 16000 && this.channelCount == 2 && this.bitDepth == 16) {
            this.resampleNeeded = false;
        } else {
            this.resampleNeeded = true;
        }

        formatReady = true;
        return 0;
    }

    /**
     * Process a PCM audio stream.
     *
     * @param pcm data
     * @return data
     */
    public byte[] processPcm(byte[] pcm) {
        // Without a format there is no VqeVoice, so the input array is returned as it is instead
        // of being processed.
        if (!formatReady) {
            SmartLog.d("NoiseReductionBase", "processPcm return !");
            return pcm;
        }

        if (firstPacket) {
            startTime = System.currentTimeMillis();
            firstPacket = false;
        }

        // NoiseReductionTask writes the returned array and skips it when it is null.
        return resampleNeeded ? vqeVoice.b(pcm) : vqeVoice.a(pcm);
    }

    public void setProcessEnabled(boolean enabled) {
        this.processEnabled = enabled;
    }

    /**
     * Checks whether the audio channel is supported.
     *
     * @param channelCount channel count
     * @return support
     */
    public boolean isChannelCountSupported(int channelCount) {
        // Only mono and stereo pass; any other count is logged here, and setAudioFormat turns it
        // into 1002.
        boolean isChannelCountSupported = channelCount == 1 || channelCount == 2;
        if (!isChannelCountSupported) {
            SmartLog.e("NoiseReductionBase", "this channel count is not supported! " + channelCount);
        }
        return isChannelCountSupported;
    }

    /**
     * Noise reduce from media file.
     *
     * @param context the context
     * @param inputPath inAudio path
     * @param outputDir The directory of the output audio file
     * @param outputName The name of the output audio file.
     * @param callback callback
     */
    public void separateVoice(Context context, String inputPath, String outputDir, String outputName, ChangeSoundCallback callback) {
        // The directory is recorded first; NoiseReductionTask later joins it with resultFileName
        // to build the path it passes to onSuccess.
        this.outputDir = outputDir;
        if (separating) {
            if (callback != null) {
                callback.onFail(8001);
            }
            SmartLog.e("NoiseReductionBase", "Separate Voice is working!, please wait");
            return;
        }
        // Each call replaces pcmWriter, whose cache and output file names are fixed from the
        // arguments before any validation runs.
        pcmWriter = new PcmFileHelper(context, inputPath, outputDir, outputName);
        if (null == pcmWriter.context) {
            SmartLog.e("PCMFileHelper", "context mustn't be null!");
            if (callback != null) {
                callback.onFail(2001);
            }
        } else {
            // Both the input path and the output directory must pass
            // FileUtil.checkStoragePermission, otherwise the call fails with 2002.
            if (!FileUtil.checkStoragePermission(pcmWriter.context, inputPath)
                || !FileUtil.checkStoragePermission(pcmWriter.context, outputDir)) {
                SmartLog.e("PCMFileHelper", "no StoragePermission!");
                if (callback != null) {
                    callback.onFail(2002);
                }
            } else {
                // The input path is trimmed in place, so a path of only spaces becomes empty and
                // fails with 2003, the same as null.
                if (pcmWriter.inputPath != null) {
                    pcmWriter.inputPath = pcmWriter.inputPath.trim();
                }
                if (TextUtils.isEmpty(pcmWriter.inputPath)) {
                    SmartLog.e("PCMFileHelper", "inAudioPath mustn't be null!");
                    if (callback != null) {
                        callback.onFail(2003);
                    }
                } else {
                    File audioPathFile = new File(pcmWriter.inputPath);
                    // A missing path, a directory or a zero-length file also fails with 2003.
                    if (!audioPathFile.exists() || !audioPathFile.isFile() || audioPathFile.length() <= 0) {
                        if (callback != null) {
                            callback.onFail(2003);
                        }
                        return;
                    }
                    boolean checkAudio = FileUtil.isAudioFile(pcmWriter.inputPath);
                    SmartLog.d("PCMFileHelper", "isAudioFile : " + checkAudio);
                    if (!checkAudio) {
                        if (callback != null) {
                            callback.onFail(8008);
                        }
                        return;
                    }

                    File mOutPutFile = new File(pcmWriter.outputDir, pcmWriter.wavFileName);
                    // Write access is probed under the output name prefixed with the current
                    // millisecond count, not under the final name; a failure gives 2002.
                    boolean checkFile = FileUtil.checkFileWritePermission(pcmWriter.outputDir, System.currentTimeMillis() + pcmWriter.wavFileName);
                    if (!checkFile) {
                        SmartLog.e("PCMFileHelper", "no StoragePermission!");
                        if (callback != null) {
                            callback.onFail(2002);
                        }
                        return;
                    }
                    // An existing output file is never overwritten; the call fails with 1006
                    // instead.
                    if (mOutPutFile.exists()) {
                        if (callback != null) {
                            callback.onFail(1006);
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(pcmWriter.outputDir)) {
                        if (callback != null) {
                            callback.onFail(1005);
                        }
                        return;
                    }
                    File temp = new File(pcmWriter.outputDir);
                    // An existing path must be a directory, otherwise mkdirs must succeed; either
                    // failure gives 8006.
                    boolean dirReady = temp.exists() ? temp.isDirectory() : temp.mkdirs();
                    if (!dirReady) {
                        if (callback != null) {
                            callback.onFail(8006);
                        }
                        return;
                    }

                    if (pcmWriter.outputName != null) {
                        pcmWriter.outputName = pcmWriter.outputName.trim();
                    }

                    // A blank or absent name is accepted because PcmFileHelper already generated a
                    // timestamped name. A given name must be non-empty after trimming, at most 127
                    // characters long and accepted by FileUtil.isValidFileName, otherwise the call
                    // fails with 2004.
                    if (!TextUtils.isEmpty(pcmWriter.outputName)) {
                        // the output name must be a valid file name of at most 127 characters
                        String trimmedName;
                        if (pcmWriter.outputName == null || TextUtils.isEmpty(trimmedName = pcmWriter.outputName.trim())
                            || trimmedName.length() > 127 || !FileUtil.isValidFileName(trimmedName)) {
                            if (callback != null) {
                                callback.onFail(2004);
                            }
                            return;
                        }
                    }
                    // The decoder's reported format goes through setAudioFormat, so an unsupported
                    // bit depth, channel count or sample rate in the file surfaces as 2004 rather
                    // than as that check's own code.
                    decodeEngine = new AudioDecodeEngine(inputPath);
                    decodeEngine.prepare();
                    bitDepth = decodeEngine.getBitDepth();
                    channelCount = decodeEngine.getChannelCount();
                    sampleRate = decodeEngine.getSampleRate();

                    int ret = this.setAudioFormat(bitDepth, channelCount, sampleRate);
                    if (ret != 0) {
                        if (callback != null) {
                            callback.onFail(2004);
                        }
                        return;
                    }
                    // Processed PCM is buffered into a file under the cache directory, not the
                    // output directory; the task later turns that file into the WAV.
                    if (pcmWriter.outputStream == null) {
                        pcmWriter.outputStream = FileUtil.getBufferedOutputStreamFromFile(pcmWriter.cacheDir + File.separator + pcmWriter.pcmFileName);
                    }
                    resultFileName = pcmWriter.wavFileName;
                    // Set before execute, so a second call made while the task is still queued
                    // already sees the job as busy.
                    separating = true;
                    executor.execute(new NoiseReductionTask(this, callback));
                }
            }
        }
    }

    /**
     * The start time comes from startTime, recorded by the first processPcm call, and the end time
     * is now; the argument labels the event as file or stream.
     */
    public final void reportEvent(boolean fileMode) {
        long endTime = System.currentTimeMillis();
        if (eventInfo == null) {
            eventInfo = new EventNoiseReductionInfo();
        }
        eventInfo.setStartTime(startTime);
        eventInfo.setEndTime(endTime);
        String model = fileMode ? "file" : "stream";
        HianalyticsEventNoiseReduction.postEvent(eventInfo, traceId, model);
    }

    /**
     * True between a successful setAudioFormat and release.
     */
    public boolean isVoiceReady() {
        return this.vqeVoice != null;
    }
}
