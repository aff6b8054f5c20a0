/*
 * Runs one remix pass on its own thread. It picks a separation cache path and asks AudioRemix to
 * write a PCM result, then converts that result to a WAV in the owner's output directory and
 * reports the finished RemixBean through the owning RemixImply's callback. All shared state lives
 * in the RemixImply: the callback, the canceled flag, the fileNames list and the AudioRemix this
 * task creates, all reached through that class's static accessors. The canceled flag is checked
 * after the remix call and again after the WAV conversion, and each of those exits deletes the
 * temporary PCM files of the run.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.ArrayList;

class RemixApplyTask implements Runnable {
    final RemixImply remixImply;

    /**
     * Origin PCM path: prepareModel passes RemixImply's cachePath here, which is null when a
     * separated file was supplied, and each exit that deletes files deletes this one.
     */
    final String originPcmPath;

    /**
     * Path of an existing separation result: prepareModel passes the operator's separated path
     * here, and when it names an existing file both the cache path choice and the track-type
     * lookup use it.
     */
    final String cachedPath;

    final String modelPath;

    final String modelDir;

    final HAE3DRemixSetting.RemixType remixType;

    final RemixOperator remixOperator;

    public RemixApplyTask(final RemixImply remixImply, final String cachedPath, final String modelPath,
                          final String originPcmPath, final String modelDir, final HAE3DRemixSetting.RemixType remixType,
                          final RemixOperator remixOperator) {
        this.remixImply = remixImply;
        this.cachedPath = cachedPath;
        this.modelPath = modelPath;
        this.originPcmPath = originPcmPath;
        this.modelDir = modelDir;
        this.remixType = remixType;
        this.remixOperator = remixOperator;
    }

    @Override
    public void run() {
        // 已有分离结果时直接使用
        String tempCacheStr = RemixCacheManager.createSeparateCachePath(RemixImply.getContext(remixImply));
        // A supplied, existing separation result replaces the freshly created cache path, so remix
        // reuses it as the separation cache instead of a new file.
        if (!TextUtils.isEmpty(cachedPath) && new File(cachedPath).exists()) {
            tempCacheStr = cachedPath;
        }

        String separatePcmPath = RemixCacheManager.createRemixPcmPath(RemixImply.getContext(remixImply));
        // If no remix output path can be created, the task fails with 2007 and reports the event
        // before any AudioRemix is built.
        if (TextUtils.isEmpty(separatePcmPath) || TextUtils.isEmpty(separatePcmPath)
                || TextUtils.isEmpty(separatePcmPath) || TextUtils.isEmpty(separatePcmPath)) {
            if (remixImply.callback != null && !remixImply.canceled) {
                remixImply.callback.onFail(2007);
            } else {
                SmartLog.e("RemixImply", "mCallback is null or has canceled");
            }
            // 事件HianalyticsEventAudioAbility上报
            RemixImply.reportEventFor(remixImply, 2007, "3DRemix_ApplyAudioFile");
            return;
        }
        // Passed to remix and to the result listener; after remix returns, buildRemixTypes reads
        // its first seven entries to decide which track types are present.
        int[] stemArray = new int[22];
        // 创建AudioRemix对象
        remixImply.audioRemix = new AudioRemix();
        // Built in the model file's directory, e.g. modelPath /a/b/m.bin gives /a/b/op.txt.
        String opFilePath = new File(modelPath).getParent() + File.separator + "op.txt";
        if (RemixImply.getFileNamesOf(remixImply) == null) {
            RemixImply.setFileNames(remixImply, new ArrayList<>());
        }
        // Both temporary file names are recorded in the owner's list, which this task clears on
        // finish and cancel() clears on cancel.
        RemixImply.getFileNamesOf(remixImply).add(new File(tempCacheStr).getName());
        RemixImply.getFileNamesOf(remixImply).add(new File(separatePcmPath).getName());
        // The lines after this call read separatePcmPath and stemArray directly, so they rely on
        // the call having produced them by the time it returns.
        remixImply.audioRemix.remix(originPcmPath, cachedPath, tempCacheStr,
                separatePcmPath, opFilePath, modelPath, modelDir, remixType.toString(), stemArray,
                new RemixResultListener(this, stemArray));
        final int finishCode = 100;
        // A cancel during remix leaves no WAV yet, so only the two PCM files are deleted; no
        // callback is made here because cancel() already sent onCancel.
        if (remixImply.canceled) {
            FileUtil.deleteFile(originPcmPath);
            FileUtil.deleteFile(separatePcmPath);
            return;
        }

        // The WAV goes to the directory and name startRemix validated, e.g. dir /out and name mix
        // give /out/mix.wav.
        String separatePathWav = RemixImply.getOutputDir(remixImply) + "/" + RemixImply.getOutputName(remixImply)
                + ".wav";
        // 将stereo的pcm转换为wav
        FileUtil.convertPcm2Wav(separatePcmPath, separatePathWav, 44100, 2,
                16);
        RemixBean remixBean = new RemixBean();

        // A cancel during conversion also removes the WAV and clears the file-name list before
        // returning.
        if (remixImply.canceled) {
            FileUtil.deleteFile(originPcmPath);
            FileUtil.deleteFile(separatePcmPath);
            FileUtil.deleteFile(separatePathWav);
            RemixImply.getFileNamesOf(remixImply).clear();
            return;
        }
        // Without a reused separation, track types come from this run's stemArray and are saved
        // under the input path together with the new cache file; with one, they are read back from
        // the saved cache, and the list stays unset if no entry is found.
        if (TextUtils.isEmpty(cachedPath) || !(new File(cachedPath)).exists()) {
            remixBean.setRemixAudioTypeList(RemixImply.buildRemixTypesFor(remixImply, stemArray));
            RemixCacheManager.saveRemixCache(remixOperator.getRemixPath(), tempCacheStr,
                    RemixImply.buildRemixTypesFor(remixImply, stemArray));
        } else {
            RemixCacheBean remixCacheBean = RemixCacheManager.getRemixCache(remixOperator.getRemixPath());
            if (remixCacheBean != null) {
                remixBean.setRemixAudioTypeList(remixCacheBean.getRemixAudioTypeList());
            }
        }
        // The finished bean carries progress 100 and status 2, whereas notifyProgress sends status
        // 1 for progress updates.
        remixBean.setProcess(finishCode);
        remixBean.setStatus(2);
        remixBean.setOutAudioPath(separatePathWav);
        remixBean.setRemixType(remixType);
        remixBean.setInAudioPath(remixOperator.getRemixPath());


        RemixImply.getFileNamesOf(remixImply).clear();
        // canceled is checked again because cancel() can run between the last check and here;
        // either way the event is reported and the PCM files are deleted.
        if (remixImply.callback != null && !remixImply.canceled) {
            remixImply.callback.onFinish(remixBean);
        } else {
            SmartLog.e("RemixImply", "mCallback is null or has canceled");
        }
        final int finishSuccess = 0;
        RemixImply.reportEventFor(remixImply, finishSuccess, "3DRemix_ApplyAudioFile");
        FileUtil.deleteFile(originPcmPath);
        FileUtil.deleteFile(separatePcmPath);
    }
}
