/*
 * Turns a source audio file into a processed WAV file. The public processFile checks its inputs
 * and reports the first failure through ChangeSoundCallback.onFail with a numeric code. The
 * private overload then picks a cache PCM name and a target WAV name and hands one job to a
 * single-thread executor. That job decodes the source in 40-unit steps scaled by getSpeed(),
 * passes each chunk through the changeSound hook, appends the result to the cache PCM, reports
 * progress, converts the PCM to WAV and posts an analytics event. mIsChangingSound blocks
 * overlapping runs, mIsCancel is polled by the loop, and release() resets both, frees the decoder
 * and deletes the cache PCM.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseFileApiProcess {
    public static final String TAG = "BaseFileApiProcess";

    /**
     * Limit on the trimmed caller-supplied name, checked before ".wav" is appended, so the final
     * name can be up to 131 characters.
     */
    protected static final int NAME_MAX_LENGTH = 127;

    private static final String SUFFIX = ".wav";

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd-";

    /**
     * Step size of the decode loop before speed scaling, and also the margin at the end of the
     * source that the loop does not process.
     */
    private static final int TIMER_PLAY_PERIOD = 40;

    /**
     * Jobs run one at a time in submission order, so the fields below are written by one worker at
     * a time.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set on the caller thread just before submitting a job and cleared only by release();
     * processFile answers 8001 while it is true.
     */
    protected boolean mIsChangingSound = false;

    /**
     * Set by cancel(), read by the worker once per loop step, and cleared both when a job starts
     * and in release().
     */
    protected boolean mIsCancel = false;

    protected int apiType;

    protected String functionModule;

    protected EventAudioAbilityInfo haEventInfo;

    protected AudioDecodeEngine mAudioDecodeEngine;

    /**
     * Opened by the worker for each job and closed before WAV conversion, or early when the
     * decoder fails to prepare.
     */
    private BufferedOutputStream mPcmBufferedOutputStreamOne;

    private String mPcmFileName;

    private String mWaveFileName;

    private String mOutPutDir;

    /**
     * Intermediate PCM goes to the app cache directory, not to the caller's output directory.
     */
    private String mOutPutPcmDir = HAEApplication.getInstance().getAppContext().getCacheDir().getPath();

    /**
     * Returns true when the job must not start, after reporting onFail: 2002 if the probe write
     * fails, and 1006 if the target WAV already exists or cannot be created. On success, it
     * creates an empty target file to prove the name can be used, and then deletes it.
     */
    private boolean checkFileExists(ChangeSoundCallback changeSoundCallback){
        FileOutputStream outfile;
        File waveOutFile = new File(mOutPutDir, mWaveFileName);

        // isExist really means the write probe failed; the probe name is prefixed with the current
        // milliseconds, so it differs from the target name.
        boolean isExist = !FileUtil.checkFileWritePermission(mOutPutDir, System.currentTimeMillis() + mWaveFileName);
        if (isExist) {
            SmartLog.e(TAG, "no StoragePermission!");
            if(changeSoundCallback != null){
                changeSoundCallback.onFail(2002);
            }
            return true;
        }

        if(waveOutFile.exists()) {
            if(changeSoundCallback != null){
                changeSoundCallback.onFail(1006);
            }

            return  true;
        }

        try {
            outfile = new FileOutputStream(waveOutFile);
        }catch (FileNotFoundException e){
            SmartLog.d(TAG, "FileNotFoundException");
            if(changeSoundCallback != null){
                changeSoundCallback.onFail(1006);
            }

            return  true;
        }

        // The empty file is removed so that convertPcm2Wav can later create the real WAV at the
        // same path.
        try {
            outfile.close();
            SmartLog.d(TAG, "file delete! " + waveOutFile.delete());
        }catch (IOException e){
            SmartLog.d(TAG, e.getMessage());
        }

        return false;
    }

    private void deletePcmFile() {
        File pcmOutFile = new File(mOutPutPcmDir + File.separator + mPcmFileName);
        if(pcmOutFile.exists()) {
            SmartLog.d(TAG, "deletePcmFile delete : " + pcmOutFile.delete());
        }
    }

    /**
     * Yields the date in yyyy-MM-dd- form followed by the current epoch milliseconds and ".pcm";
     * genWaveAudioName below builds the same shape with ".wav".
     */
    private String genPcmAudioName(){
        return new StringBuilder(new SimpleDateFormat(DATE_FORMAT_PATTERN).format(new Date()))
            .append(System.currentTimeMillis())
            .append(".pcm").toString();
    }

    private String genWaveAudioName(){
        return new StringBuilder(new SimpleDateFormat(DATE_FORMAT_PATTERN).format(new Date()))
            .append(System.currentTimeMillis())
            .append(".wav").toString();
    }

    /**
     * A name passes only if it is non-null, non-blank after trimming, at most NAME_MAX_LENGTH
     * characters, and accepted by FileUtil.isValidFileName.
     */
    private boolean isFileNameAvailable(String waveFileName) {
        if (waveFileName == null) {
            return false;
        }

        waveFileName = waveFileName.trim();
        if (TextUtils.isEmpty(waveFileName)) {
            return false;
        }

        if (waveFileName.length() > NAME_MAX_LENGTH) {
            return false;
        }

        return FileUtil.isValidFileName(waveFileName);
    }

    /**
     * Creates the output directory if it is missing, but writes to the cache PCM stream; null data
     * is ignored, and write errors are logged without stopping the loop.
     */
    private void savePcmToFile(byte[] newPcmData){
        File file = new File(mOutPutDir);
        if(!file.exists()) {
            SmartLog.d(TAG, "savePcmToFile mkdirs : " + file.mkdirs());
        }

        if(newPcmData == null){
            SmartLog.e(TAG, "savePcmToFile pcmData == null");
            return;
        }

        try {
            // 写入pcm数据
            mPcmBufferedOutputStreamOne.write(newPcmData);
        } catch (IOException nSE) {
            SmartLog.e(TAG, "savePcmToFile error + " + nSE.getMessage());
        }
    }

    @KeepOriginal
    public void cancel(){
        SmartLog.d(TAG, "cancel()");
        mIsCancel = true;
    }

    /**
     * Checks run in a fixed order, and the first failure returns its code: 8001 busy, 2001 no
     * context, 2002 no storage permission, 2003 blank, missing or empty source, 8008 not audio,
     * 1005 blank output path, 8006 output not usable as a directory, 8007 invalid name.
     */
    public void processFile(Context context, String srcPath, String outPath, String waveFileName,  final ChangeSoundCallback changeSoundCallback){
        if (mIsChangingSound) {
            if (changeSoundCallback != null) {
                changeSoundCallback.onFail(8001);
            }

            SmartLog.e(TAG, "Separate Voice is working!, please wait");
            return;
        }

        if(context == null) {
            SmartLog.e(TAG, "context mustn't be null!");
            if(changeSoundCallback != null){
                changeSoundCallback.onFail(2001);
            }
            return;
        }

        // The permission check sees the raw paths, before srcPath is trimmed or tested for
        // blankness.
        if (!FileUtil.checkStoragePermission(context, srcPath) || !FileUtil.checkStoragePermission(context,outPath)) {
            SmartLog.e(TAG, "no StoragePermission!");
            if(changeSoundCallback != null){
                changeSoundCallback.onFail(2002);
            }
            return;
        }

        if(srcPath != null){
            srcPath = srcPath.trim();
        }
        if(TextUtils.isEmpty(srcPath)){
            SmartLog.e(TAG, "inAudioPath mustn't be null!");
            if(changeSoundCallback != null){
                changeSoundCallback.onFail(2003);
            }

            return;
        }

        File audioFile = new File(srcPath);
        if (!audioFile.exists() || !audioFile.isFile() || audioFile.length() <= 0) {
            if(changeSoundCallback != null){
                changeSoundCallback.onFail(2003);
            }
            return;
        }

        boolean isAudioFile = FileUtil.isAudioFile(srcPath);
        SmartLog.d(TAG, "isAudioFile : " + isAudioFile);
        if(!isAudioFile){
            if(changeSoundCallback != null){
                changeSoundCallback.onFail(8008);
            }

            return;
        }

        if (TextUtils.isEmpty(outPath)) {
            if (changeSoundCallback != null) {
                changeSoundCallback.onFail(1005);
            }
            return;
        }

        // An existing directory is reused, and a missing one is created along with its parents; an
        // existing plain file is rejected.
        File outFile = new File(outPath);
        if(outFile.exists()){
            if(!outFile.isDirectory()){
                if(changeSoundCallback != null){
                    changeSoundCallback.onFail(8006);
                }
                return;
            }
        }else{
            if(!outFile.mkdirs()){
                if(changeSoundCallback != null){
                    changeSoundCallback.onFail(8006);
                }
                return;
            }
        }
        mOutPutDir = outPath;

        if(waveFileName != null){
            waveFileName = waveFileName.trim();
        }
        // A blank name is allowed here and makes the private overload generate a dated name.
        if (!TextUtils.isEmpty(waveFileName)) {
            if (!isFileNameAvailable(waveFileName)) {
                if (changeSoundCallback != null) {
                    changeSoundCallback.onFail(8007);
                }
                return ;
            }
        }
        processFile(srcPath, waveFileName, changeSoundCallback);
    }

    /**
     * Called by the worker on success, on cancel and on decoder failure. Clearing mIsCancel keeps
     * a stale cancel from stopping the next job at once.
     */
    public void release(){
        SmartLog.d(TAG, "release()");
        mIsCancel = false;
        if(mAudioDecodeEngine != null){
            mAudioDecodeEngine.done();
            mAudioDecodeEngine = null;
        }
        deletePcmFile();

        mIsChangingSound = false;
    }

    /**
     * A caller name "voice" becomes "voice.wav"; without a name, a dated name is used.
     */
    private void processFile(String inAudioPath, String waveFileName, final ChangeSoundCallback changeSoundCallback){
        mPcmFileName = genPcmAudioName();
        if(TextUtils.isEmpty(waveFileName)){
            mWaveFileName = genWaveAudioName();
        }else{
            mWaveFileName = new StringBuilder().append(waveFileName).append(SUFFIX).toString();
        }

        if(checkFileExists(changeSoundCallback)){
            return;
        }

        // Setting the busy flag before submitting means a second call made while this job is
        // queued is already refused.
        mIsCancel = false;
        mIsChangingSound = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // One event object is reused across jobs and is created on first use.
                if (haEventInfo == null) {
                    haEventInfo = new EventAudioAbilityInfo();
                }
                long startTime = System.currentTimeMillis();
                haEventInfo.setStartTime(startTime);
                haEventInfo.setTimeStamp(startTime);
                mPcmBufferedOutputStreamOne = FileUtil.getBufferedOutputStreamFromFile(mOutPutPcmDir + File.separator + mPcmFileName);
                mAudioDecodeEngine = new AudioDecodeEngine(inAudioPath);
                // On prepare failure the stream is closed first, so that release() can delete the
                // partial PCM and clear the busy flag before 8008 is reported.
                if (!mAudioDecodeEngine.prepare()) {
                    if (mPcmBufferedOutputStreamOne != null) {
                        try {
                            mPcmBufferedOutputStreamOne.close();
                        } catch (IOException nSE) {
                            SmartLog.e(TAG, "mBufferedOutputStreamOne.close error " + nSE.getMessage());
                        }
                    }
                    release();
                    if(changeSoundCallback != null) {
                        changeSoundCallback.onFail(8008);
                    }
                    return;
                }
                mAudioDecodeEngine.setSpeed(getSpeed());
                // The loop runs while currentFrame <= amountFrames - 40. For example, amountFrames
                // 1000 at speed 1 gives steps at 0, 40, … 960, which is 25 steps. Below 40 the
                // loop never runs, so the progress division is never reached with zero.
                long amountFrames = mAudioDecodeEngine.getDurationTime()/1000;
                long currentFrame = 0;
                int progress = 0, oldProgress = 0, index = 0;

                while (currentFrame <= amountFrames - TIMER_PLAY_PERIOD){
                    if (mIsCancel) {
                        SmartLog.i(TAG, "call cancel");
                        release();
                        if (changeSoundCallback != null) {
                            changeSoundCallback.onCancel();
                        }
                        haEventInfo.setEndTime(System.currentTimeMillis());
                        haEventInfo.setResultDetail("90001");
                        HianalyticsEventAudioAbility.postEvent(haEventInfo, functionModule, "file");
                        return;
                    }

                    // Each request covers 40 000 × speed, for example 60 000 at speed 1.5,
                    // matching the larger position step taken below.
                    long durationUs = (long) (TIMER_PLAY_PERIOD * 1000 * getSpeed());
                    byte[] audioPackage = mAudioDecodeEngine.getPcmDataUseCache(currentFrame , durationUs);
                    // 等待解码数据，最多20ms
                    long startWait = System.currentTimeMillis();
                    // Busy-retries the decoder cache for up to 20 ms before giving up on this
                    // step.
                    while (audioPackage == null && System.currentTimeMillis() - startWait < 20) {
                        audioPackage = mAudioDecodeEngine.getPcmDataUseCache(currentFrame, durationUs);
                    }

                    // A missing chunk is skipped, but the position still advances, so the loop
                    // always terminates.
                    if(audioPackage == null || audioPackage.length == 0) {
                        SmartLog.e(TAG, "getPcmDataUseCache: audioPackage == null， time： " + currentFrame + " durationUs: " + durationUs);
                        currentFrame += TIMER_PLAY_PERIOD * getSpeed();
                        continue;
                    }

                    // Rounded percentage, for example currentFrame 485 of 1000 gives 48.5 + 0.5,
                    // which becomes 49; a callback fires only when the value changes.
                    progress = (int) (currentFrame * 100.0F / amountFrames + 0.5F);
                    if (progress >= 100) {
                        progress = 100;
                    }
                    if (progress != oldProgress) {
                        if(changeSoundCallback != null) {
                            changeSoundCallback.onProgress(progress);
                        }
                        oldProgress = progress;
                    }
                    // index counts only chunks handed to changeSound; a null result writes
                    // nothing.
                    audioPackage = changeSound(audioPackage, index++);
                    if(audioPackage != null) {
                        savePcmToFile(audioPackage);
                    }
                    currentFrame += TIMER_PLAY_PERIOD * getSpeed();
                }

                if (mPcmBufferedOutputStreamOne != null) {
                    try {
                        mPcmBufferedOutputStreamOne.close();
                    } catch (IOException nSE) {
                        SmartLog.e(TAG, "mBufferedOutputStreamOne.close error " + nSE.getMessage());
                    }
                }
                // The WAV header is always written as 44100 Hz, 2 channels and 16-bit, whatever
                // the source format.
                FileUtil.convertPcm2Wav(mOutPutPcmDir + File.separator + mPcmFileName, mOutPutDir + File.separator + mWaveFileName, 44100, 2, 16);
                haEventInfo.setEndTime(System.currentTimeMillis());
                haEventInfo.setResultDetail(String.valueOf(0));
                HianalyticsEventAudioAbility.postEvent(haEventInfo, functionModule, "file");
                if(changeSoundCallback != null){
                    SmartLog.d(TAG, "onSuccess");
                    changeSoundCallback.onSuccess(mOutPutDir + File.separator + mWaveFileName);
                }
                // release() runs after onSuccess, so checkIsWorking() still returns true inside
                // that callback.
                release();
            }
        });
    }

    /**
     * Subclass hook; this base version returns null, so no PCM is written unless it is overridden.
     */
    public byte[] changeSound(byte[] buffer, int index){
        return null;
    }

    public boolean checkIsWorking(){
        return  mIsChangingSound;
    }

    /**
     * Subclass hook scaling both the step size and the request length; 1.0 reads the source at
     * normal rate.
     */
    public float getSpeed(){
        return 1.0f;
    }
}
