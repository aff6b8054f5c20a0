/*
 * Drives one 3D remix request: startRemix checks the device ABI, permissions, output name, input
 * audio, duration, free space and output directory, and fails through the callback with a numeric
 * code at the first problem. When all checks pass, it either prepares the model at once or starts
 * engine initialisation through ModelInitCallback. prepareModel then either converts the input to
 * PCM via TransformCallback or starts a RemixApplyTask thread. The state these steps share is kept
 * in fields: callback, canceled, cachePath, outputName, outputDir, fileNames, the analytics event
 * and the AudioRemix. Static forwarders give other classes reach to private members by taking the
 * instance as an argument.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.common.utils.StorageUtils;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioUtils;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.sdk.engine.model.AudioRemixModel;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.Event3DRemixInfo;
import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixAudioType;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.remix.RemixCallback;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemixImply {
    /**
     * Reset by startRemix and set by cancel; it is checked before most callback notifications, so
     * fail, progress and finish calls stop after a cancel.
     */
    protected boolean canceled = false;

    protected RemixCallback callback;

    /**
     * Created by RemixApplyTask for each run; cancel() forwards to it when set.
     */
    AudioRemix audioRemix;

    private Context context;

    private HAE3DRemixSetting.RemixType remixType;

    private Event3DRemixInfo event;

    /**
     * Path of the origin PCM file: it is passed to RemixApplyTask as that task's origin path, set
     * to null when a separated file is used, and deleted by prepareModel when that runs after a
     * cancel.
     */
    private String cachePath;

    /**
     * Set only when a valid trimmed name is given, so an empty name leaves the value from an
     * earlier call.
     */
    private String outputName;

    private String outputDir;

    /**
     * Names of temporary files from the current run; RemixApplyTask adds to it and clears it on
     * finish, and cancel() clears it.
     */
    private List<String> fileNames = Collections.synchronizedList(new ArrayList<String>());

    /**
     * buildRemixTypes
     * 根据分离结果数组构建音轨类型列表
     */
    private List<RemixAudioType> buildRemixTypes(int[] remixs) {
        List<RemixAudioType> remixAudioTypes = new ArrayList<>();
        // A null or empty array yields an empty list; a non-empty one needs at least seven
        // entries, since indexes 0 to 6 are read.
        if (remixs == null || remixs.length == 0) {
            SmartLog.w("RemixImply", "remixs is null");
            return remixAudioTypes;
        }
        final int remixSuccess = 0;
        final int REMIX_AUDIO_TYPE_DRUMS_ID = 1;
        final int REMIX_AUDIO_TYPE_BASS_ID = 2;
        final int REMIX_AUDIO_TYPE_PIANO_ID = 3;
        final int REMIX_AUDIO_TYPE_CHORDS_ID = 4;
        final int REMIX_AUDIO_TYPE_GUITAR_ID = 5;
        final int REMIX_AUDIO_TYPE_OTHER_ID = 6;

        // A nonzero entry marks that track type as present; types are added in fixed index order,
        // e.g. {1,0,0,0,0,0,1} gives [VOCALS, OTHER].
        if (remixs[0] != remixSuccess) {
            remixAudioTypes.add(RemixAudioType.VOCALS);
        }
        if (remixs[REMIX_AUDIO_TYPE_DRUMS_ID] != remixSuccess) {
            remixAudioTypes.add(RemixAudioType.DRUMS);
        }
        if (remixs[REMIX_AUDIO_TYPE_BASS_ID] != remixSuccess) {
            remixAudioTypes.add(RemixAudioType.BASS);
        }
        if (remixs[REMIX_AUDIO_TYPE_PIANO_ID] != remixSuccess) {
            remixAudioTypes.add(RemixAudioType.PIANO);
        }
        if (remixs[REMIX_AUDIO_TYPE_CHORDS_ID] != remixSuccess) {
            remixAudioTypes.add(RemixAudioType.CHORDS);
        }
        if (remixs[REMIX_AUDIO_TYPE_GUITAR_ID] != remixSuccess) {
            remixAudioTypes.add(RemixAudioType.GUITAR);
        }
        if (remixs[REMIX_AUDIO_TYPE_OTHER_ID] != remixSuccess) {
            remixAudioTypes.add(RemixAudioType.OTHER);
        }
        return remixAudioTypes;
    }

    /**
     * setRemixType
     */
    public void setRemixType(HAE3DRemixSetting.RemixType remixType) {
        this.remixType = remixType;
    }

    /**
     * getOutputDir
     **/
    public static String getOutputDir(RemixImply remixImply) {
        return remixImply.outputDir;
    }

    /**
     * getOutputName
     */
    public static String getOutputName(RemixImply remixImply) {
        return remixImply.outputName;
    }

    /**
     * getFileNames
     *
     * @return java.util.List<java.lang.String>
     */
    public List<String> getFileNames() {
        return fileNames;
    }

    /**
     * Static forwarders like this one let other classes read or change private state; setCachePath
     * returns the path it stored.
     */
    public static String setCachePath(RemixImply remixImply, String cacheFilePath) {
        remixImply.cachePath = cacheFilePath;
        return cacheFilePath;
    }

    public static List getFileNamesOf(RemixImply remixImply) {
        return remixImply.fileNames;
    }

    public static void prepareModelFor(RemixImply remixImply, LocalModelManager localModelManager,
                                       RemixOperator remixOperator, boolean isAudioProcess) {
        remixImply.prepareModel(localModelManager, remixOperator, isAudioProcess);
    }

    public static void notifyProgressFor(RemixImply remixImply, String message, HAE3DRemixSetting.RemixType remixType,
                                         int progress, RemixBean remixBean) {
        remixImply.notifyProgress(message, remixType, progress, remixBean);
    }

    public static void reportEventFor(RemixImply remixImply, int errCode, String event) {
        remixImply.reportEvent(errCode, event);
    }

    public static Context getContext(RemixImply remixImply) {
        return remixImply.context;
    }

    /**
     * Replaces the list instance, so later calls to getFileNames return the new list rather than
     * the synchronized one created with the object.
     */
    public static List setFileNames(RemixImply remixImply, List audioRecord) {
        remixImply.fileNames = audioRecord;
        return audioRecord;
    }

    public static List buildRemixTypesFor(RemixImply remixImply, int[] stemArray) {
        return remixImply.buildRemixTypes(stemArray);
    }

    /**
     * startRemix
     * 校验参数后开始3D混音
     *
     * @param remixOperator
     * @param theCallback
     */
    public void startRemix(RemixOperator remixOperator, RemixCallback theCallback) {
        // Callback, cancel flag and type are reset on each call, so one instance can serve another
        // request.
        context = HAEApplication.getInstance().getAppContext();

        callback = theCallback;
        canceled = false;
        remixType = remixOperator.getRemixType();
        // 仅支持64位ABI
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            SmartLog.i("RemixImply", "SUPPORTED_64_BIT_ABISt");
            // Both the input path and the output directory need storage permission, else the
            // request fails with 2002.
            if (!(FileUtil.checkStoragePermission(context, remixOperator.getRemixPath())
                    && FileUtil.checkStoragePermission(context, remixOperator.getRemixOutDir()))) {
                SmartLog.e("RemixImply", "no StoragePermission!");
                if (theCallback != null && !canceled) {
                    theCallback.onFail(2002);
                }
                return;
            }
            String name = remixOperator.getRemixOutName();
            if (name != null) {
                name = name.trim();
            }
            if (!TextUtils.isEmpty(name)) {
                if (!FileUtil.isFileNameAvable(name)) {
                    if (theCallback != null && !canceled) {
                        theCallback.onFail(3007);
                    }
                    return;
                }
                outputName = name;
            }
            // 已分离的音频只接受有效的pcm文件
            String separatePath = remixOperator.getSeparatedPath();
            // A supplied separated file that is missing, not a regular file or empty gets
            // onFail(2003) and is cleared, then checking goes on; one not ending in pcm is cleared
            // silently, so the run separates from the input audio instead.
            if (!TextUtils.isEmpty(separatePath)) {
                File separateFile = new File(separatePath);
                if (!separateFile.exists() || !separateFile.isFile() || separateFile.length() <= 0) {
                    if (theCallback != null && !canceled) {
                        theCallback.onFail(2003);
                    }
                    remixOperator.setSeparatedPath("");
                } else {
                    if (!separatePath.endsWith("pcm")) {
                        remixOperator.setSeparatedPath("");
                    }
                }
            }
            String inAudioPath = remixOperator.getRemixPath();
            if (TextUtils.isEmpty(inAudioPath)) {
                SmartLog.e("RemixImply", "inAudioPath mustn't be null!");
                if (theCallback != null && !canceled) {
                    theCallback.onFail(2003);
                }
                return;
            }

            File file = new File(inAudioPath);
            if (!file.exists() || !file.isFile() || file.length() <= 0) {
                if (theCallback != null && !canceled) {
                    theCallback.onFail(2003);
                }
                return;
            }

            HAEAudioFormat audioInfo = HmcAudioEncoder.getAudioInfo(inAudioPath);
            long duration = AudioUtils.getDurationTime(inAudioPath);
            // Invalid audio fails with 4003; otherwise the duration must lie strictly between the
            // two bounds below, and crossing either bound gives 8011.
            if (!audioInfo.isValidAudio()) {
                if (theCallback != null && !canceled) {
                    theCallback.onFail(4003);
                }
                return;
            }

            // 混音时长的判断
            else if (duration >= 600000000L) {
                if (theCallback != null && !canceled) {
                    final int errorRemixMaxLength = 8011;
                    theCallback.onFail(errorRemixMaxLength);
                }
                return;
            }

            else if (duration <= 3000000L) {
                if (theCallback != null && !canceled) {
                    final int errorRemixMinLength = 8011;
                    theCallback.onFail(errorRemixMinLength);
                }
                return;
            }

            // 判断设备是否有足够的空间
            long fileLenth = new File(inAudioPath).length();
            // The required free space is the input file length plus a fixed margin.
            boolean haveStorageSize = StorageUtils.isHaveStorageSize(fileLenth + 57671680L);
            if (!haveStorageSize) {
                SmartLog.w("RemixImply", "no enough space to cache model.");
                theCallback.onFail(8016);
                return;
            }

            String outAudioDir = remixOperator.getRemixOutDir();
            if (TextUtils.isEmpty(outAudioDir)) {
                if (theCallback != null && !canceled) {
                    theCallback.onFail(1005);
                }
                return;
            }

            File dir = new File(outAudioDir);
            // A missing output directory is created; if creation fails, or the path exists but is
            // not a directory, the request fails with 8006.
            if (!dir.exists() && !dir.mkdirs()) {
                if (theCallback != null && !canceled) {
                    theCallback.onFail(8006);
                }
                return;
            }
            else if (!dir.isDirectory()) {
                if (theCallback != null && !canceled) {
                    theCallback.onFail(8006);
                }
                return;
            }
            outputDir = outAudioDir;
            final String mAudioName = ".wav";
            File outAudioFile = new File(outputDir, outputName + mAudioName);
            // An output WAV that already exists is not overwritten: the request fails with 1006,
            // e.g. when /out/mix.wav is present.
            if (outAudioFile.exists()) {
                if (theCallback != null && !canceled) {
                    theCallback.onFail(1006);
                }
                return;
            }

            // The write check uses a name made of the current time in milliseconds followed by the
            // output name and .wav.
            if (FileUtil.checkFileWritePermission(outputDir,
                    System.currentTimeMillis() + outputName + mAudioName)) {
                final int initProgress = 0;
                notifyProgress(remixOperator.getRemixPath(), remixOperator.getRemixType(), initProgress, null);
                // The analytics event is created only here, so reportEvent posts nothing for
                // failures earlier in a first call, including the 1010 branch.
                event = new Event3DRemixInfo();
                event.setRemixType(remixType);
                event.setStartTime(System.currentTimeMillis());
                event.setTimeStamp(System.currentTimeMillis());
                AudioRemixModel model =
                        new AudioRemixModel();
                LocalModelManager localModelManager = new LocalModelManager(model);
                boolean isModelDownloaded = localModelManager.isModelDownload();
                // With the model already on the device, it is prepared right away and the operator
                // is marked processed; otherwise engine initialisation runs first and
                // ModelInitCallback takes over.
                if (isModelDownloaded) {
                    SmartLog.i("RemixImply", "model has downloaded");
                    prepareModel(localModelManager, remixOperator, false);
                    int progress = 0;
                    notifyProgress(remixOperator.getRemixPath(), remixOperator.getRemixType(), progress, null);
                    // 处理标记
                    remixOperator.setProcessed(true);
                } else {
                    SmartLog.i("RemixImply", "model not downloaded");
                    // 模型未下载，先初始化引擎
                    localModelManager.initEngine(new ModelInitCallback(this, remixOperator,
                            localModelManager));
                }
            } else {
                SmartLog.e("RemixImply", "no StoragePermission!");
                if (theCallback != null && !canceled) {
                    theCallback.onFail(2002);
                }
            }

        } else {
            SmartLog.i("RemixImply", "NOT SUPPORTED_32_BIT_ABISt");
            if (theCallback != null && !canceled) {
                int remixBitsError = 1010;
                theCallback.onFail(remixBitsError);
                reportEvent(remixBitsError, "3DRemix_ApplyAudioFile");
            }
        }
    }

    /**
     * notifyProgress
     */
    private void notifyProgress(String inputAudioPath, HAE3DRemixSetting.RemixType remixType, int value,
                                RemixBean remixResult) {
        // The bean is filled even when canceled, but then the callback is skipped; status 1 marks
        // a progress update.
        if (remixResult == null) {
            remixResult = new RemixBean();
        }
        remixResult.setRemixType(remixType);
        remixResult.setProcess(value);
        remixResult.setStatus(1);
        remixResult.setInAudioPath(inputAudioPath);
        if (canceled) {
            SmartLog.d("RemixImply", "the task is canceled");
            return;
        }
        if (callback != null) {
            callback.onProcess(remixResult);
        } else {
            SmartLog.i("RemixImply", "mCallback is null");
        }
    }

    /**
     * 上报打点事件
     **/
    private void reportEvent(int errorCode, String apiName) {

        // Posts only once startRemix has created the event; the error code is sent as a string,
        // e.g. 2007 as "2007".
        if (event != null) {
            event.setEndTime(System.currentTimeMillis());
            int i = errorCode;
            event.setResultDetail(String.valueOf(i));
            event.setInterfaceType("file");
            HianalyticsEventAudioAbility.postEvent(event, apiName, "file");
        }
    }

    /**
     * cancel
     */
    public void cancel() {
        // Stops a running AudioRemix first, then sets canceled so RemixApplyTask and
        // notifyProgress stop calling back; onCancel is sent even when no run has started.
        if (audioRemix != null) {
            audioRemix.cancel();
            SmartLog.i("RemixImply", "audio remix cancel");
        }
        canceled = true;
        if (callback != null) {
            callback.onCancel();
        }
        reportEvent(0, "3DRemix_RemixFileCancel");
        fileNames.clear();
    }


    /**
     * prepareModel
     *
     * @param localModelManager
     * @param theOperator
     * @param theCacheStatus
     */
    private void prepareModel(LocalModelManager localModelManager, RemixOperator theOperator, boolean theCacheStatus) {
        // With theCacheStatus true, at least one of cachePath or the separated path must be set,
        // else the request fails with 2007.
        if (theCacheStatus && TextUtils.isEmpty(cachePath) && TextUtils
                .isEmpty(theOperator.getSeparatedPath())) {
            reportEvent(2007, "3DRemix_ApplyAudioFile");
            if (callback != null && !canceled) {
                callback.onFail(2007);
            } else {
                SmartLog.e("RemixImply", "mCallback is null or has canceled");
            }
            return;
        }
        String modelPath = localModelManager.getModelFilePath();
        // After a cancel nothing is started and the origin PCM at cachePath is deleted.
        if (!canceled) {
            // The operator's separated path goes in as the task's cached path and cachePath as its
            // origin PCM path.
            if (theCacheStatus) {
                String cacheFilePath = cachePath;
                String separatePath = theOperator.getSeparatedPath();
                String modelDir = new File(modelPath).getParent() + File.separator;
                HAE3DRemixSetting.RemixType remixType = theOperator.getRemixType();
                new Thread(new RemixApplyTask(this, separatePath, modelPath, cacheFilePath, modelDir, remixType,
                        theOperator)).start();
                return;
            }
            // A usable separated file skips conversion: cachePath is cleared and the method runs
            // again with theCacheStatus true, which starts the task.
            if (!TextUtils.isEmpty(theOperator.getSeparatedPath())) {
                cachePath = null;
                prepareModel(localModelManager, theOperator, true);
            } else {
                // 将输入音频转换为pcm
                int start = theOperator.getRemixPath().lastIndexOf("/");
                int end = theOperator.getRemixPath().lastIndexOf(".");
                // The base name keeps its leading slash so it joins the cache dir, e.g.
                // /sdcard/music/song.mp3 gives /song; with no dot after the last slash the rest of
                // the path is used.
                if (end <= start) {
                    end = theOperator.getRemixPath().length();
                }
                String inName = theOperator.getRemixPath().substring(start, end);
                final String splitPcm = "-origin.pcm";
                // For the example above this gives the cache dir followed by /song, the current
                // milliseconds and -origin.pcm.
                String originPcmFile =
                        FileUtil.getCacheDir(context) + inName + System.currentTimeMillis() + splitPcm;
                HAEAudioExpansion.getInstance()
                        .transformAudio(context, theOperator.getRemixPath(), originPcmFile,
                                new TransformCallback(this, originPcmFile, localModelManager, theOperator));
            }

        } else {
            FileUtil.deleteFile(cachePath);
        }
    }
}
