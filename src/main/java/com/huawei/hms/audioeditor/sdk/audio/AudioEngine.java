/*
 * Serves decoded PCM audio for one source path, passing it through optional processing stages:
 * speed, pitch, sound ground, voice type, volume, effect, noise reduction and spatial render. The
 * constructor creates an AudioDecodeEngine for the path and an HAEAudioStreamEngine with its
 * wrapper, and records a cached WAV path when one exists. prepare2 must succeed before setSpeed
 * and setPitch take effect; it reads the stream format and replays the stored speed, pitch,
 * space-render and request settings. The setters keep values in fields that getPcmData reads on
 * every call to choose which stages run. release2 tears the stages down and lets prepare2 run
 * again.
 */
package com.huawei.hms.audioeditor.sdk.audio;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.HAEAudioStreamEngine;
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionStream;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioVolumeCallback;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioDecodeEngine;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioSpeedParameters;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioStreamEngineWrapper;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.ThumbnailCodecConfig;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.WaveformManager;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * Wrapped AudioEditor Engine.
 */
public class AudioEngine {
    private String filePath;

    private OrientationPoint orientationPoint;

    /**
     * Suffixed with this instance's hashCode in the constructor, so log lines from different
     * engines can be told apart.
     */
    private String tag = "AudioEngine";

    /**
     * Set by the first prepare2 call even when preparation fails, and cleared only by release2;
     * setSpeed and setPitch do nothing while it is false.
     */
    private volatile boolean prepared = false;

    /**
     * Outcome of the decoder's prepare, returned by repeated prepare2 calls; setSpeed and setPitch
     * also require it to be true.
     */
    private boolean prepareResult = false;

    /**
     * The snapshot of the current volume ratio
     */
    private volatile float volume = 1f;

    /**
     *  VoiceTypeCommon related parameters
     */
    private float soundType = 0;

    /**
     * Starts as NORMAL; getPcmData may derive a voice from soundType only while this is still
     * NORMAL, so once a voice is chosen a later setSoundType no longer changes it.
     */
    private VoiceTypeCommon voiceType = VoiceTypeCommon.NORMAL;

    /**
     * A value of 1 means no tempo stage; setSpeed turns negative input into 1 and caps input at
     * 10.
     */
    private volatile float speed = 1;

    /**
     * A value of 1 means no pitch-adjust stage; setPitch caps input at 5.
     */
    private volatile float pitch = 1;

    /**
     * The effect stage in getPcmData runs whenever this or effectParamB is non-zero.
     */
    private volatile int effectParamA = 0;

    private volatile int effectParamB = 0;

    /**
     * Filled from the decoder by prepare2, as are channelCount and bitDepth; all three read 0
     * before that.
     */
    private int sampleRate = 0;

    /**
     * Cast to int when the effect processor is first built, and passed again unchanged through
     * setTimeA on every call.
     */
    private long effectTimeA = 0;

    private long effectTimeB = 0;

    private RequestParas requestParas;

    private AudioDecodeEngine decodeEngine;

    private AudioStreamEngineWrapper engineWrapper;

    private HAEAudioStreamEngine streamEngine;

    private HAENoiseReductionStream noiseReductionStream;

    private boolean noiseReductionEnabled = false;

    /**
     * Kept so that seekTo can rebuild the tempo stage with the same settings; release2 and speed 1
     * clear it.
     */
    private AudioSpeedParameters speedParameters;

    private AudioSpeedParameters adjustParameters;

    /**
     * Built lazily by getPcmData and reused across calls until release2.
     */
    private AudioEffectProcessor effectProcessor;

    private int channelCount;

    private int bitDepth;

    /**
     * Becomes the cached WAV path when that file exists, otherwise stays equal to the source path.
     */
    private String playPath;

    /**
     * The path as given, used as the key for waveform release and volume-object requests.
     */
    private String sourcePath;

    public AudioEngine(String path) {
        this.tag = this.tag + this.hashCode();
        playPath = path;
        sourcePath = path;
        SmartLog.d(tag, "AudioEngine(String path)");
        try {
            // If the cache folder lookup throws IOException, the catch below keeps the source path
            // as the play path.
            String cacheUrl = WaveformManager.getInstance().getWaveCacheFile(path);
            int slashIndex = path.lastIndexOf("/");
            int dotIndex = path.lastIndexOf(".");
            // Without a slash or an extension there is no base name, so no cache file is looked up.
            if (slashIndex == -1 || dotIndex <= slashIndex) {
                decodeEngine = new AudioDecodeEngine(path);
            } else {
                // Takes the text from the last slash (inclusive) up to the extension, e.g.
                // "/a/b/song.mp3" gives "/song", so the candidate becomes cacheUrl + "/song.wav".
                String fileName = path.substring(slashIndex, dotIndex);
                playPath = cacheUrl + fileName + ".wav";
                final File cacheFile = new File(playPath);
                if (!cacheFile.exists()) {
                    playPath = path;
                } else {
                    SmartLog.d(tag, "use the cache file");
                }
            }
        } catch (IOException e) {
            playPath = path;
            SmartLog.e(tag, "get the wave cache folder failed");
        }
        // Creates the decoder for every path that has a base name, and also after an IOException;
        // the decoder always reads the source path.
        if (decodeEngine == null) {
            decodeEngine = new AudioDecodeEngine(path);
        }
        streamEngine = new HAEAudioStreamEngine();
        // The wrapper drives the same stream engine, so stages that are set up on streamEngine are
        // applied through engineWrapper.
        engineWrapper = new AudioStreamEngineWrapper(streamEngine);
    }

    public void setNoiseReduction(boolean enable) {
        this.noiseReductionEnabled = enable;
    }

    public synchronized int getBitDepth() {
        return this.bitDepth;
    }

    public synchronized int getChannelCount() {
        return this.channelCount;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Creates the parameters lazily with two ten-band gain arrays, left and right, all zero; this
     * does not set up the sound-ground stage.
     */
    public RequestParas getRequestParas() {
        if (requestParas == null) {
            requestParas = new RequestParas();
            requestParas.setsEQLGain(new int[10]);
            requestParas.setsEQRGain(new int[10]);
        }
        return requestParas;
    }

    public synchronized int getSampleRate() {
        return this.sampleRate;
    }

    public synchronized float getSpeed() {
        return this.speed;
    }

    public String createThumbnailRequestId() {
        return WaveformManager.getInstance().generateThumbNailRequestId();
    }

    /**
     * Only the first call after construction or release2 does any work; later calls log and return
     * the cached result.
     */
    public synchronized boolean prepare2() {
        if (this.prepared) {
            SmartLog.e(tag, "has called prepare()");
            return this.prepareResult;
        }
        // Marked prepared before the decoder null check, so a missing decoder leaves prepared true
        // and prepareResult false until release2.
        prepared = true;
        SmartLog.d(tag, "prepare()");
        if (decodeEngine == null) {
            SmartLog.e(tag, "mAudioDecodeEngine is null");
            return false;
        }
        prepareResult = decodeEngine.prepare();
        sampleRate = decodeEngine.getSampleRate();
        channelCount = decodeEngine.getChannelCount();
        bitDepth = decodeEngine.getBitDepth();
        decodeEngine.getMime();
        // Replays settings made before preparation; setSpeed and setPitch now pass their guard
        // unless the decoder's prepare returned false.
        setSpeed(speed);
        setPitch(pitch);
        setSpaceRender(filePath, orientationPoint);
        // A null value clears the parameters; a non-null one is copied again and the sound-ground
        // stage is set up from the copy.
        setRequestParas(requestParas);
        return this.prepareResult;
    }

    /**
     * Clearing both flags lets a later prepare2 prepare the decoder again; clearing
     * speedParameters stops seekTo from rebuilding the tempo stage.
     */
    public synchronized void release2() {
        SmartLog.d(tag, "release()");
        prepareResult = false;
        prepared = false;
        decodeEngine.done();
        streamEngine.releaseSpaceRender();
        streamEngine.releaseVoiceMorphBgm();
        streamEngine.releaseAudioTempo();
        speedParameters = null;
        streamEngine.releaseAudioAdjustment();
        adjustParameters = null;
        if (noiseReductionStream != null) {
            noiseReductionStream.release();
        }
        if (effectProcessor != null) {
            effectProcessor.release();
            effectProcessor = null;
        }
        streamEngine.releaseSoundGround();
        WaveformManager.getInstance().release(sourcePath);
    }

    /**
     * Stages run in a fixed order: tempo, pitch adjust, sound ground, voice type, volume, effect,
     * noise reduction, then spatial render; each takes the previous stage's output.
     */
    public synchronized byte[] getPcmData(long offSetTime, long frameCount) {
        byte[] pcmData = decodeEngine.getPcmDataUseCache(offSetTime, frameCount);
        // Null or empty decoder output is returned before any stage runs.
        if (pcmData == null || pcmData.length == 0) {
            return pcmData;
        }
        if (speed != 1 || pitch != 1) {
            if (isFloatNotEqual(speed, 1.0f)) {
                if (streamEngine.isAudioTempoInitialized()) {
                    pcmData = streamEngine.processAudioTempo(pcmData);
                }
            }
            if (isFloatNotEqual(pitch, 1.0f)) {
                if (streamEngine.isAudioAdjustmentInitialized()) {
                    pcmData = engineWrapper.audioAdjustApply(pcmData);
                }
            }
        }
        // Sound ground runs only when the parameters report a change and the stage was set up by
        // setRequestParas.
        if (requestParas != null && requestParas.hasChangedParameter()) {
            SmartLog.i(tag, "mRequestParas == " + requestParas.toString()
                    + ", mRequestParas.hasChangedParameter() is " + requestParas.hasChangedParameter());
            if (streamEngine.isSoundGroundInitialized()) {
                pcmData = engineWrapper.soundGroundApply(pcmData);
            }
        }
        // Matches soundType within 0.001, e.g. 1.8 gives CUTE and 0.65 gives MALE; 0 or any other
        // value leaves the voice NORMAL and skips the pitch shift below.
        if (voiceType == VoiceTypeCommon.NORMAL) {
            if (Math.abs(soundType - 1.8f) < 0.001f) {
                voiceType = VoiceTypeCommon.CUTE;
            } else if (Math.abs(soundType - 1.44f) < 0.001f) {
                voiceType = VoiceTypeCommon.FEMALE;
            } else if (Math.abs(soundType - 0.65f) < 0.001f) {
                voiceType = VoiceTypeCommon.MALE;
            } else if (Math.abs(soundType - 0.55f) < 0.001f) {
                voiceType = VoiceTypeCommon.MONSTER;
            } else if (Math.abs(soundType - 0.75f) < 0.001f) {
                voiceType = VoiceTypeCommon.SEASONED;
            }
        }
        if (voiceType != VoiceTypeCommon.NORMAL) {
            pcmData = engineWrapper.pitchShiftApply(pcmData, voiceType);
        }
        if (volume != 1) {
            pcmData = engineWrapper.setVolume(pcmData, volume);
        }
        // The processor is built once and then updated with the latest parameters on every call;
        // the offset time is passed in with the data.
        if (effectParamA != 0 || effectParamB != 0) {
            effectProcessor = effectProcessor != null ? effectProcessor :
                new AudioEffectProcessor(effectParamA, effectParamB, (int)effectTimeA, (int)effectTimeB);
            effectProcessor.setParamA(effectParamA);
            effectProcessor.setParamB(effectParamB);
            effectProcessor.setTimeA(effectTimeA);
            effectProcessor.setTimeB(effectTimeB);
            pcmData = effectProcessor.process(pcmData, offSetTime);
        }
        if (noiseReductionEnabled) {
            // Builds a new stream when there is none or the current one reports itself not legal,
            // with a fixed format of 16 bits, 2 channels and 44100 Hz.
            if (noiseReductionStream == null || !noiseReductionStream.isLegal()) {
                try {
                    noiseReductionStream = new HAENoiseReductionStream();
                    noiseReductionStream.setAudioFormat(16, 2, 44100);
                } catch (Exception e) {
                    // A failure is only logged; the step below still runs whenever a stream object
                    // exists.
                    SmartLog.e(tag, "new VqeVoice error : " + e.getMessage());
                }
            }
            if (noiseReductionStream != null) {
                SmartLog.d(tag, "mVqeVoice.swsApply");
                pcmData = noiseReductionStream.applyPcmData(pcmData);
            }
        }
        // Spatial rendering is applied to every non-empty buffer as the final step.
        return engineWrapper.spaceRenderApply(pcmData);
    }

    /**
     * 0 resets the value; otherwise only values strictly between 0.3 and 3 are stored, and other
     * input is logged and ignored.
     */
    public void setSoundType(float soundType) {
        SmartLog.d(tag, "setPitch soundType is " + soundType);
        if (soundType == 0.0f) {
            this.soundType = 0;
            return;
        }
        if (soundType > 0.3f && soundType < 3) {
            this.soundType = soundType;
            SmartLog.d(tag, "soundType is " + soundType);
        } else {
            SmartLog.e(tag, "soundType should be between 0.3 and 3");
        }
    }

    /**
     * Examples: 12 is stored as 10; -2 becomes 1, which releases the tempo stage.
     */
    public synchronized void setSpeed(float speed) {
        if (!this.prepared || !this.prepareResult) {
            return;
        }
        SmartLog.d(tag, "setSpeed factor is " + speed);
        if (speed < 0) {
            speed = 1;
        }
        if (speed > 10.0) {
            speed = (float)10.0;
        }
        if (isFloatNotEqual(speed, 1.0f)) {
            SmartLog.d(tag, "setSpeed mSpeed is " + this.speed + ", factor is " + speed);
            this.speed = speed;
            decodeEngine.setSpeed(speed);
            // The tempo parameters use fixed values of 44100 Hz, 2 channels and 16 bits, whatever
            // format prepare2 read.
            speedParameters = new AudioSpeedParameters(speed, 1.0, 1.0, 44100, 2, 16);
            streamEngine.initAudioTempo(speedParameters);
            streamEngine.setAudioTempo(this.speed);
        } else {
            this.speed = 1;
            decodeEngine.setSpeed(1.0f);
            streamEngine.releaseAudioTempo();
            speedParameters = null;
        }
    }

    public long getDuration() {
        return decodeEngine.getDurationTime();
    }

    /**
     * After the decoder seeks, the tempo stage is rebuilt from the saved parameters so that its
     * state restarts at the new position.
     */
    public synchronized void seekTo(long time) {
        decodeEngine.seekTo(time);
        if (streamEngine.isAudioTempoInitialized() && speedParameters != null) {
            streamEngine.releaseAudioTempo();
            streamEngine.initAudioTempo(speedParameters);
            streamEngine.setAudioTempo(speed);
        }
    }

    /**
     * Stores a copy, so later changes to the caller's object have no effect; the sound ground is
     * set up with the application's assets.
     */
    public synchronized void setRequestParas(RequestParas paras) {
        if (paras == null) {
            SmartLog.e(tag, "requestParas == null");
            requestParas = null;
            return;
        }
        this.requestParas = paras.copy();
        SmartLog.i(tag, "setRequestParas create new SoundGround");
        streamEngine.initSoundGround(HAEEditorLibraryApplication.getContext().getAssets(), requestParas);
    }

    /**
     * Only drops the reference; getPcmData then skips the sound-ground stage.
     */
    public void cancelRequestParas2() {
        SmartLog.i(tag, "cancelRequestParas()");
        if (requestParas != null) {
            requestParas = null;
        }
    }

    public void setVoiceType(VoiceTypeCommon voiceType) {
        SmartLog.d(tag, "voiceTypeCommon is " + voiceType);
        this.voiceType = voiceType;
    }

    /**
     * Input is capped at 5 but has no lower bound; exactly 1 releases the adjustment stage.
     */
    public synchronized void setPitch(float pitch) {
        if (!this.prepared || !this.prepareResult) {
            SmartLog.e(tag, "setSpeed ,but not called prepare() before");
            return;
        }
        if (pitch > 5.0f) { pitch = 5.0f; }
        if (isFloatNotEqual(pitch, 1.0f)) {
            SmartLog.d(tag, "setPitch");
            this.pitch = pitch;
            adjustParameters = new AudioSpeedParameters(1.0, 1.0, this.pitch, 44100, 2, 16);
            streamEngine.initAudioAdjustment(adjustParameters);
        } else {
            this.pitch = 1.0f;
            streamEngine.releaseAudioAdjustment();
            adjustParameters = null;
        }
    }

    /**
     * Takes effect on the next getPcmData call; setting both params to 0 turns the effect stage
     * off.
     */
    public synchronized void setEffectParams(int effectParamA, int effectParamB, long effectTimeA, long effectTimeB) {
        this.effectParamA = effectParamA;
        this.effectParamB = effectParamB;
        this.effectTimeA = effectTimeA;
        this.effectTimeB = effectTimeB;
    }

    /**
     * Builds a thumbnail configuration for the time range and point count, then asks the waveform
     * manager to fill volumeObjects for the source path and report through callBack.
     */
    public void requestVolumeObjects(String targetPath, int pointCount, long startTime, long endTime, List<HAEAudioVolumeObject> volumeObjects, HAEAudioVolumeCallback callBack) {
        ThumbnailCodecConfig thumbnailCodecConfig = WaveformManager.getInstance().getThumbnailConfig(false, startTime, endTime, pointCount);
        WaveformManager.getInstance().updateVolumeObjects(targetPath, sourcePath, thumbnailCodecConfig, volumeObjects, callBack);
    }

    /**
     * Returns true for any non-empty id, whether or not a matching request is running.
     */
    public boolean interruptThumbnail(String requestId) {
        if (requestId == null || requestId.isEmpty()) {
            return false;
        }
        WaveformManager.getInstance().interrupt(requestId);
        return true;
    }

    /**
     * Both values are stored even when invalid, so prepare2 can replay them; the render stage is
     * set up only when both are present.
     */
    public void setSpaceRender(String filePath, OrientationPoint orientationPoint) {
        if (TextUtils.isEmpty(filePath) || orientationPoint == null) {
            SmartLog.e(tag, "filePath or orientationPoint is null");
        } else {
            streamEngine.initSpaceRender(filePath, orientationPoint);
        }
        this.filePath = filePath;
        this.orientationPoint = orientationPoint;
    }

    /**
     * Compares the decimal forms of the two floats with a tolerance of 1e-6, e.g. 1.0000001f
     * against 1.0f differs by about 1.2e-7 and counts as equal.
     */
    private boolean isFloatNotEqual(float a, float b) {
        BigDecimal aBigDecimal = BigDecimal.valueOf(a);
        BigDecimal bBigDecimal = BigDecimal.valueOf(b);
        BigDecimal result = aBigDecimal.subtract(bBigDecimal);
        return Math.abs(result.floatValue()) > 0.000001;
    }

    public float getPitch() {
        return pitch;
    }
}
