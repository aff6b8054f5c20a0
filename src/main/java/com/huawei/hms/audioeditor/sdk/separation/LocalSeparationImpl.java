/*
 * Separates one audio file on the device into a list of instruments, one instrument at a time.
 * startLocalSeparation checks, in order, the device ABI, the instrument names, storage permission,
 * the input file and its duration, the output name, the output directory and write permission. The
 * first check that fails reports a code through callback.onFail. If all checks pass, the input is
 * converted to a cached PCM file through TransformListener. startEngine hands each instrument to a
 * LocalModelManager with an EngineInitListener. SeparationTask, started by runSeparationThread,
 * writes each result and calls processNext to move currentIndex forward. checkCompletion reports
 * onFinish once results plus completedCount cover every instrument.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioUtils;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.sdk.engine.audio.VoiceSeparation;
import com.huawei.hms.audioeditor.sdk.engine.model.AudioSeparationModel;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalSeparationImpl {
    /**
     * The application context, taken at start and used for permission checks and the cache
     * directory.
     */
    public Context context;

    public String inputAudioPath;

    public String outputDir;

    /**
     * The base name for every output; SeparationTask writes outputDir/fileName-instrument.wav. It
     * keeps its previous value when start is given an empty name.
     */
    public String fileName;

    /**
     * The cached PCM path returned by the conversion; it is deleted when the run finishes or is
     * cancelled.
     */
    public String audioKey;

    public static String wavExtension = ".wav";

    /**
     * Reset to false at each start. SeparationTask reads it after converting a result and, if it
     * is true, deletes the files and reports nothing.
     */
    public boolean aborted = false;

    /**
     * Replaced by each SeparationTask run, so it holds the engine of the most recent instrument.
     */
    public VoiceSeparation voiceSeparation;

    /**
     * Instruments whose fresh output SeparationTask discards before re-running the same index.
     */
    public List<String> processedInstruments = new ArrayList<>();

    /**
     * The requested names, processed in list order. They must be set before start, because a null
     * or empty list fails with 2008.
     */
    public List<String> instruments;

    /**
     * The position in instruments of the instrument being separated; processNext increments it
     * before reading.
     */
    public int currentIndex = 0;

    /**
     * This list is not created in this class. checkCompletion reads it directly, so it must hold a
     * list before any instrument finishes.
     */
    public List<SeparationBean> results;

    /**
     * Counted together with results.size() toward the completion total in checkCompletion.
     */
    public int completedCount = 0;

    public AudioSeparationCallBack callback;

    public SeparationEventInfo eventInfo;

    /**
     * These static helpers give the listener and task classes access to the shared fields and
     * private steps of this run.
     */
    public static String getAudioKey(LocalSeparationImpl impl) {
        return impl.audioKey;
    }

    public static List<String> getProcessedInstruments(LocalSeparationImpl impl) {
        return impl.processedInstruments;
    }

    public static VoiceSeparation getVoiceSeparation(LocalSeparationImpl impl) {
        return impl.voiceSeparation;
    }

    public static String getOutputDir(LocalSeparationImpl impl) {
        return impl.outputDir;
    }

    public static String getFileName(LocalSeparationImpl impl) {
        return impl.fileName;
    }

    public static String getInputAudioPath(LocalSeparationImpl impl) {
        return impl.inputAudioPath;
    }

    public static List<SeparationBean> getResults(LocalSeparationImpl impl) {
        return impl.results;
    }

    /**
     * This is a post-decrement, so it returns the old index. When processNext follows, the index
     * returns to where it was and the same instrument runs again.
     */
    public static int decrementIndex(LocalSeparationImpl impl) {
        return impl.currentIndex--;
    }

    // Starts the engine for the next instrument, or checks for completion when none is left.
    public static void processNext(LocalSeparationImpl impl) {
        // For example, with three instruments and currentIndex 0, two calls start indexes 1 and 2.
        // The third call makes the index 3 and goes to the completion check.
        if (++impl.currentIndex < impl.instruments.size()) {
            impl.startEngine(impl.instruments.get(impl.currentIndex));
        } else {
            impl.checkCompletion(impl.audioKey);
        }
    }

    /**
     * Returns the count before it is incremented.
     */
    public static int incrementCompletedCount(LocalSeparationImpl impl) {
        return impl.completedCount++;
    }

    public static List<String> getInstruments(LocalSeparationImpl impl) {
        return impl.instruments;
    }

    public static Context getContext(LocalSeparationImpl impl) {
        return impl.context;
    }

    public static String setAudioKey(LocalSeparationImpl impl, String audioKey) {
        impl.audioKey = audioKey;
        return audioKey;
    }

    public static void checkCompletionFor(LocalSeparationImpl impl, String audioKey) {
        impl.checkCompletion(audioKey);
    }

    public static void startEngineFor(LocalSeparationImpl impl, String instrument) {
        impl.startEngine(instrument);
    }

    public static VoiceSeparation setVoiceSeparation(LocalSeparationImpl impl, VoiceSeparation voiceSeparation) {
        impl.voiceSeparation = voiceSeparation;
        return voiceSeparation;
    }

    public final void startEngine(String instrument) {
        AudioSeparationModel model = new AudioSeparationModel(instrument);
        LocalModelManager localModelManager = new LocalModelManager(model);
        // The next step, and how the separation thread is reached, depends on the
        // EngineInitListener given this instance, the manager and the instrument.
        localModelManager.initEngine(new EngineInitListener(this, localModelManager, instrument));
    }

    public static void runSeparationFor(LocalSeparationImpl impl, String inputAudioPath, String model,
        String instrument) {
        impl.runSeparationThread(inputAudioPath, model, instrument);
    }

    public static void postAnalyticsFor(LocalSeparationImpl impl, String resultDetail, boolean isSuccess) {
        impl.postAnalytics(resultDetail, isSuccess);
    }

    /**
     * 本地分离开始执行
     *
     * @param inputPath 输入文件的绝对路径。
     * @param out 输出文件路径
     * @param fileName 输出文件名称
     * @param cb 本地分离回调，用于返回分离结果和分离异常时的错误码。
     */
    public void startLocalSeparation(String inputPath, String out, String fileName, AudioSeparationCallBack cb) {
        this.context = HAEApplication.getInstance().getAppContext();
        this.callback = cb;
        this.inputAudioPath = inputPath;
        this.eventInfo = new SeparationEventInfo();
        // Clearing the flag here keeps an earlier abort from silencing this run's results.
        this.aborted = false;
        this.eventInfo.type = 1;
        this.eventInfo.setStartTime(System.currentTimeMillis());
        this.eventInfo.setTimeStamp(System.currentTimeMillis());
        String str = null;
        // The names are joined with commas for analytics; for example, [drums, bass] gives
        // "drums,bass". A null or empty list gives "".
        if (this.instruments != null) {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (String string : this.instruments) {
                if (!first) {
                    builder.append(",");
                } else {
                    first = false;
                }
                builder.append(string);
            }
            str = builder.toString();
        }
        this.eventInfo.instrumentTypes = TextUtils.isEmpty(str) ? "" : str;
        this.eventInfo.platform = "local";
        // A device reporting no 64-bit ABI fails with 1010 before any other check.
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            SmartLog.d("AudioSeparationLocalImpl", "SUPPORTED_64_BIT_ABISt");
        } else {
            SmartLog.d("AudioSeparationLocalImpl", "NOT SUPPORTED_64_BIT_ABISt");
            if (cb != null) {
                cb.onFail(1010);
            }
            return;
        }
        // A null or empty instrument list skips everything below and fails with 2008 at the end.
        if (this.instruments != null && !this.instruments.isEmpty()) {
            List<String> list = new ArrayList<>();
            list.add("drums");
            list.add("bass");
            list.add("piano");
            list.add("string");
            list.add("brassstring");
            list.add("eguitar");
            list.add("aguitar");
            list.add("vocals");
            list.add("leadvocals");
            list.add("accomp");
            list.add("leadbackacc");

            // Every requested name must be in the accepted list, and the first unknown name fails
            // with 2008. Duplicates are not rejected.
            for (int i = 0; i < this.instruments.size(); i++) {
                if (!list.contains(this.instruments.get(i))) {
                    if (cb != null) {
                        cb.onFail(2008);
                    }
                    return;
                }
            }

            // The storage check runs before the empty-path check, so it receives inputPath as
            // given.
            if (!FileUtil.checkStoragePermission(this.context, this.inputAudioPath)) {
                SmartLog.e("AudioSeparationLocalImpl", "no StoragePermission!");

                if (cb != null) {
                    cb.onFail(2002);
                }
                return;
            }
            if (TextUtils.isEmpty(inputPath)) {
                SmartLog.e("AudioSeparationLocalImpl", "inAudioPath mustn't be null!");

                if (cb != null) {
                    cb.onFail(2003);
                }
                return;
            }
            File file = new File(inputPath);
            // The input must exist, be a regular file and have non-zero length; otherwise the call
            // falls through to fail with 2003.
            if (file.exists() && file.isFile() && file.length() > 0) {
                HAEAudioFormat audioFormat = HmcAudioEncoder.getAudioInfo(inputPath);
                long durationTime = AudioUtils.getDurationTime(inputPath);
                if (!audioFormat.isValidAudio()) {
                    if (cb != null) {
                        cb.onFail(4003);
                    }
                    return;
                }
                // The duration, in the unit AudioUtils returns, must lie strictly between 3000000
                // and 3600000000. A value at or beyond either bound fails with 8011.
                if (durationTime >= 3600000000L) {
                    if (cb != null) {
                        cb.onFail(8011);
                    }
                    return;
                }
                if (durationTime <= 3000000) {
                    if (cb != null) {
                        cb.onFail(8011);
                    }
                    return;
                }
                // The name is trimmed, and an empty or blank name leaves this.fileName unchanged.
                if (fileName != null) {
                    fileName = fileName.trim();
                }
                if (!TextUtils.isEmpty(fileName)) {
                    if (!FileUtil.isFileNameAvable(fileName)) {
                        if (cb != null) {
                            cb.onFail(3007);
                        }
                        return;
                    }
                    this.fileName = fileName;
                }
                // An empty output directory still fails with 1005, even though a default directory
                // is stored first.
                if (TextUtils.isEmpty(out)) {
                    this.outputDir = FileUtil.getAudioSeparateStorageDirectory(this.context);

                    if (cb != null) {
                        cb.onFail(1005);
                    }
                    return;
                }
                file = new File(out);
                // A missing directory is created. A failed mkdirs, or a path that exists but is
                // not a directory, fails with 8006.
                if (!file.exists() && !file.mkdirs()) {
                    if (cb != null) {
                        cb.onFail(8006);
                    }
                    return;
                }
                if (!file.isDirectory()) {
                    if (cb != null) {
                        cb.onFail(8006);
                    }
                    return;
                }
                this.outputDir = out;
                // This existence check covers only outputDir/fileName.wav, while SeparationTask
                // writes outputDir/fileName-instrument.wav.
                file = new File(this.outputDir, this.fileName + wavExtension);
                if (file.exists()) {
                    if (cb != null) {
                        cb.onFail(1006);
                    }
                    return;
                }

                // Write access is probed with a name prefixed by the current time, so the probe
                // name differs from the real output name.
                if (!FileUtil.checkFileWritePermission(this.outputDir,
                    System.currentTimeMillis() + this.fileName + wavExtension)) {
                    SmartLog.e("AudioSeparationLocalImpl", "no StoragePermission!");

                    if (cb != null) {
                        cb.onFail(2002);
                    }
                    return;
                }

                // Both counters are reset so that a reused instance starts again at
                // instruments[0].
                this.currentIndex = 0;
                this.completedCount = 0;

                // Here the format is read only to fill the analytics record.
                HAEAudioFormat outAudioFormat = HAEAudioExpansion.getInstance().getAudioFormat(inputPath);
                int sampleRate = outAudioFormat.getSampleRate();
                int bitDepth = outAudioFormat.getBitDepth();
                int channelCount = outAudioFormat.getChannels();
                this.eventInfo.sampleRate = sampleRate;
                this.eventInfo.bitDepth = bitDepth;
                this.eventInfo.channelCount = channelCount;
                this.eventInfo.audioFormat = FileUtil.getFileExtensionName(inputPath);

                // As in the cloud path, "/x/song.mp3" gives "/song", and "/x.y/song" gives "/song".
                // The timestamp then keeps cached PCM files apart.
                int start = inputPath.lastIndexOf("/");
                int end = inputPath.lastIndexOf(".");
                if (end <= start) {
                    end = inputPath.length();
                }
                String pcmName = inputPath.substring(start, end);
                String pcmPath =
                    FileUtil.getCacheDir(this.context) + pcmName + System.currentTimeMillis() + "-origin.pcm";
                // The method returns after starting the conversion. The rest of the run is driven
                // by TransformListener's callbacks.
                HAEAudioExpansion.getInstance().transformAudio(this.context, this.inputAudioPath, pcmPath,
                    new TransformListener(this));
                return;
            }
            if (cb != null) {
                cb.onFail(2003);
            }
            return;
        }
        if (cb != null) {
            cb.onFail(2008);
        }
    }

    public final void runSeparationThread(String inputAudioPath, String model, String instrument) {
        // Each instrument runs on a new thread. Because SeparationTask calls processNext, the next
        // instrument's engine is started from that thread.
        new Thread(new SeparationTask(this, instrument, inputAudioPath, model))
                .start();
    }

    /**
     * Empty results together with an empty instrument list count as a cancel: the PCM is deleted
     * and onCancel is called. Otherwise the run finishes only when the counts add up; for example,
     * 2 results plus 1 completed cover 3 instruments. Any other state does nothing.
     */
    public final void checkCompletion(String audioKey) {
        if (this.results.isEmpty() && this.instruments.isEmpty()) {
            FileUtil.deleteFile(audioKey);
            this.callback.onCancel();
            return;
        }
        if (this.results.size() + this.completedCount == this.instruments.size()) {
            FileUtil.deleteFile(audioKey);
            this.callback.onFinish(this.results);
            postAnalytics("0", true);
        }
    }

    /**
     * Does nothing before the first start, while eventInfo is still null. The interface type is
     * always "file" on this path.
     */
    public final void postAnalytics(String resultDetail, boolean isSuccess) {
        if (this.eventInfo != null) {
            this.eventInfo.setResultDetail(resultDetail);
            this.eventInfo.setEndTime(System.currentTimeMillis());
            this.eventInfo.setInterfaceType("file");
            HianalyticsEventSeparation.postEvent(this.eventInfo, isSuccess);
        }
    }
}
