/*
 * An editable audio clip on a timeline that wraps an AudioEngine built from the file path,
 * prepared at construction and sized from the engine's duration. Edit settings such as volume,
 * voice and sound type, fades, noise reduction and spatial orientation are kept in fields and most
 * are pushed to the engine at once. Speed and pitch are only stored until readPcm applies them. A
 * prepared flag, guarded by engineLock, gates seek and readPcm, and prepareInvisible and
 * releaseInvisible toggle it. copy, copyNoSpecial, convertToDraft and loadFromDraft move this
 * state to another asset or to and from the HAEDataAsset draft bean.
 */
package com.huawei.hms.audioeditor.sdk.asset;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.audio.AudioEngine;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.sdk.effect.EffectFactory;
import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.engine.model.SpaceRenderModel;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataAsset;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataEffect;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.NumUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HAEAudioAsset extends HAEAsset implements Preparable {
    /**
     * Serializes prepare2, release2, seek and PCM reads on the engine, so a release cannot run in
     * the middle of a seek or read.
     */
    private final Object engineLock = new Object();

    /**
     * Volatile so the unlocked early checks in seek and readPcm see the latest value; both recheck
     * it under engineLock before touching the engine.
     */
    private volatile boolean prepared = false;

    private AudioEngine audioEngine;
    /**
     * Volume objects handed to the engine by updateVolumeObjects; setAudioList stores a new list
     * rather than the caller's.
     */
    private CopyOnWriteArrayList<HAEAudioVolumeObject> audioList = new CopyOnWriteArrayList();

    private String audioName;

    /**
     * Marked times; loadFromDraft assigns the draft's list directly, which is why addFootPrint and
     * removeFootPrint check for null.
     */
    private List<Float> footPrintList = new ArrayList<>();

    /**
     * 1.0 is the starting value; setVolume accepts only 0 to 10, while setVolumeImpl takes any
     * value.
     */
    private float volume = 1.0f;

    private float soundType = 0.0f;

    private VoiceTypeCommon voiceType = VoiceTypeCommon.NORMAL;

    /**
     * Stored by setSpeed only; readPcm pushes it to the engine when the engine's value differs.
     */
    private float speed = 1.0f;

    private float pitch = 1.0f;

    /**
     * Fade lengths in milliseconds; they reach the engine only through setFadeEffect, which clamps
     * them to the clip duration.
     */
    private int fadeInTimeMs = 0;

    private int fadeOutTimeMs = 0;

    /**
    * 降噪开关
    */
    private boolean reduceNoise = false;

    /**
    * 音频静音状态
    */
    private boolean muteState = false;

    /**
     * A non-null value is what isSpaceRender reports as spatial rendering.
     */
    private OrientationPoint orientationPoint;

    /**
     * Created on the first setOrientationPoint call and reused afterwards.
     */
    private LocalModelManager localModelManager;

    public HAEAudioAsset(String path) {
        super(path);
        this.type = HAEAssetType.AUDIO;
        this.uri = path;
        this.audioEngine = new AudioEngine(path);
        // The result of this prepare2 is stored in prepared, so releaseInvisible can free the
        // engine. If it fails, seek and readPcm return early until prepareInvisible succeeds.
        this.prepared = this.audioEngine.prepare2();
        // The engine duration divided by 1000, so 5,000,000 gives 5000; the clip then spans the
        // whole source with no trim.
        this.originLength = audioEngine.getDuration() / 1000;
        this.startTime = 0;
        this.endTime = this.originLength;

        this.trimIn = 0;
        this.trimOut = 0;
        SmartLog.d("HVEAudioAsset", "mStartTime is " + startTime
                + ", mEndTime is " + endTime);
    }

    public void setMuteState(boolean state) {
        this.muteState = state;
    }

    /**
     * Builds a fresh asset with its own engine from the same uri, deep-copies each effect, and
     * replays settings through setters so the new engine receives them. The lists are new, but the
     * volume objects inside are shared. Fade times are only stored, not applied to the engine.
     */
    @Override
    @KeepOriginal
    public HAEAudioAsset copy() {
        HAEAudioAsset dest = new HAEAudioAsset(uri);
        super.copyBaseTo(dest);
        ArrayList<HAEEffect> effectList = new ArrayList<>();
        for (int j = 0; j < effects.size(); j++) {
            effectList.add(effects.get(j).copy());
        }
        dest.setEffectList(effectList);
        dest.setVolumeImpl(getVolume());
        dest.setAudioList(new CopyOnWriteArrayList<>(this.audioList));
        if (footPrintList != null) {
            dest.setFootPrintList(new ArrayList<>(footPrintList));
        }
        dest.setSpeed(getSpeed(), getPitch());
        dest.setRequestParas(getRequestParas());
        dest.setAudioName(audioName);
        dest.changeSoundType(getSoundType());
        dest.changeVoiceType(getVoiceType());
        dest.setFadeInTimeMs(getFadeInTimeMs());
        dest.setFadeOutTimeMs(getFadeOutTimeMs());
        dest.reduceNoise(reduceNoise);
        dest.setMuteState(getMuteState());
        dest.setOrientationPoint(getOrientationPoint());
        return dest;
    }

    /**
     * Same as copy but leaves footprints, request parameters, sound and voice type, fades, noise
     * reduction and orientation at their defaults.
     */
    @Override
    @KeepOriginal
    public HAEAudioAsset copyNoSpecial() {
        HAEAudioAsset dest = new HAEAudioAsset(uri);
        super.copyBaseTo(dest);
        ArrayList<HAEEffect> effectList = new ArrayList<>();
        for (int j = 0; j < effects.size(); j++) {
            effectList.add(effects.get(j).copy());
        }
        dest.setEffectList(effectList);
        dest.setVolumeImpl(getVolume());
        dest.setAudioList(new CopyOnWriteArrayList<>(this.audioList));
        dest.setSpeed(getSpeed(), getPitch());
        dest.setMuteState(getMuteState());
        dest.setAudioName(audioName);
        return dest;
    }

    /**
     * Re-prepares under the lock; prepared then reflects whether prepare2 succeeded, so a failed
     * prepare keeps seek and readPcm inactive.
     */
    @Override
    public void prepareInvisible() {
        Log.i("HVEAudioAsset", "prepareInvisible");
        synchronized (engineLock) {
            prepared = audioEngine.prepare2();
        }
    }

    @Override
    public boolean isInvisiblePrepared() {
        return prepared;
    }

    /**
     * Returns true whether or not anything was released.
     */
    @Override
    public boolean unloadInvisible() {
        Log.d("HVEAudioAsset", "unLoadInvisible()");
        releaseInvisible();
        return true;
    }


    @Override
    @KeepOriginal
    public void releaseInvisible() {
        // Exits early when nothing is prepared, so a second release does not call release2 again.
        if (!isInvisiblePrepared()) {
            Log.d("HVEAudioAsset", "!isInvisiblePrepare() is true");
            return;
        }
        Log.d("HVEAudioAsset", "releaseInvisible");
        synchronized (engineLock) {
            // The flag is cleared before release2 inside the lock, so a reader that gets the lock
            // afterwards sees false and returns an empty array.
            prepared = false;
            if (audioEngine != null) {
                audioEngine.release2();
            }
        }
    }

    /**
     * Rejects values outside 0 to 10 by returning false with no change; valid values go through
     * VolumeUpdateTask, and its execute result is returned.
     */
    @KeepOriginal
    public boolean setVolume(float volume) {
        if (volume < 0 || volume > 10.0f) {
            return false;
        }
        SmartLog.d("HVEAudioAsset", "setVolume, volume is " + volume);
        return new VolumeUpdateTask(this, volume).execute();
    }

    /**
     * Applies the volume directly to the field and engine without a range check; copy and
     * loadFromDraft use it.
     */
    public void setVolumeImpl(float volume) {
        SmartLog.d("HVEAudioAsset", "setVolumeImpl, volume is " + volume);
        this.volume = volume;
        audioEngine.setVolume(volume);
    }

    @KeepOriginal
    public void changeSoundType(float type) {
        this.soundType = type;
        audioEngine.setSoundType(soundType);
    }

    @KeepOriginal
    public void changeVoiceType(VoiceTypeCommon type) {
        this.voiceType = type;
        audioEngine.setVoiceType(voiceType);
    }

    @KeepOriginal
    public void addFootPrint(Float time) {
        if(footPrintList == null){
            Log.e("HVEAudioAsset", "addFootPrint footPrintList == null");
            return;
        }
        footPrintList.add(time);
    }

    /**
     * Removes only the first entry that NumUtil.isEquals matches, so duplicates of the same time
     * remain.
     */
    @KeepOriginal
    public void removeFootPrint(Float time) {
        if(footPrintList == null){
            Log.e("HVEAudioAsset", "removeFootPrint footPrintList == null");
            return;
        }
        Iterator<Float> iterator = footPrintList.iterator();
        while (iterator.hasNext()) {
            Float value = iterator.next();
            if (NumUtil.isEquals(value, time)) {
                iterator.remove();
                break;
            }
        }
    }


    /**
     * Does nothing when there is no engine.
     */
    @KeepOriginal
    public void updateVolumeObjects(String requestId, int version, long timeStamp, long timeRange,
                                    HAEAudioVolumeCallback callback) {
        if (audioEngine == null) {
            SmartLog.i("HVEAudioAsset", "WaveTrack mAudioEngine is null");
            return;
        }
        audioEngine.requestVolumeObjects(requestId,
                version < 0 ? 0 : version, timeStamp, timeRange, audioList, callback);
    }


    public void seek(long timeMs) {
        // Unlocked fast check; prepared is read again under the lock because a release may happen
        // in between.
        if (!isInvisiblePrepared()) {
            return;
        }
        synchronized (engineLock) {
            if (prepared && audioEngine != null) {
                // The timeline time goes through convertTime before the engine seeks.
                audioEngine.seekTo(convertTime(timeMs));
            }
        }
    }

    /**
     * Returns an empty array when the asset is not prepared or is muted, so muting silences output
     * without releasing the engine.
     */
    public byte[] readPcm(long timeMs, long durationMs, boolean needApplyEffects) {
        if (!isInvisiblePrepared()) {
            Log.w("HVEAudioAsset", "update: asset is not ready");
            return new byte[0];
        }
        if (muteState) {
            return new byte[0];
        }
        synchronized (engineLock) {
            if (!prepared) {
                Log.w("HVEAudioAsset", "update: asset is not ready");
                return new byte[0];
            }
            // Speed and pitch reach the engine only here, so a setSpeed call takes effect on the
            // next read.
            if(!NumUtil.isEquals(audioEngine.getSpeed(), speed)) {
                audioEngine.setSpeed(speed);
            }
            if(!NumUtil.isEquals(audioEngine.getPitch(), pitch)) {
                audioEngine.setPitch(pitch);
            }

            long startTime = convertTime(timeMs, speed);
            // Both ends are converted at the current speed and subtracted, so the length stays
            // consistent with any offset convertTime applies to the start.
            long length = convertTime(timeMs + durationMs, speed) - startTime;
            return audioEngine.getPcmData(startTime, length);
        }
    }

    @Override
    @KeepOriginal
    public long getOriginLength() {
        return originLength;
    }

    /**
     * Snapshots fields and the engine's request parameters into a draft bean, converting each
     * effect to its draft form; loadFromDraft reads the same fields back.
     */
    @Override
    public HAEDataAsset convertToDraft() {
        HAEDataAsset dataAsset = new HAEDataAsset();
        dataAsset.setType(101);
        dataAsset.setUri(uri);
        dataAsset.setCloudId(cloudId);
        dataAsset.setStartTime(startTime);
        dataAsset.setEndTime(endTime);
        dataAsset.setTrimIn(trimIn);
        dataAsset.setTrimOut(trimOut);
        dataAsset.setVolume(volume);
        SmartLog.d("HVEAudioAsset", "convertToDraft");
        // The asset's own list object is handed over here.
        dataAsset.setFootPrintList(footPrintList);
        dataAsset.setSpeed(speed, pitch);
        dataAsset.setVoiceType(voiceType);
        dataAsset.setSoundType(soundType);
        dataAsset.setRequestParas(audioEngine.getRequestParas());
        dataAsset.setAudioName(audioName);
        dataAsset.setFadeInTime(fadeInTimeMs);
        dataAsset.setMuteState(muteState);
        dataAsset.setFadeOutTime(fadeOutTimeMs);
        dataAsset.setOrientationPoint(orientationPoint);
        dataAsset.setReduceNoice(reduceNoise);
        ArrayList<HAEDataEffect> effectList = new ArrayList<>();
        for (HAEEffect effect : effects) {
            effectList.add(effect.convertToDraft());
        }
        dataAsset.setEffectList(effectList);
        return dataAsset;
    }

    /**
     * Returns an empty string when there is no engine.
     */
    @KeepOriginal
    public String getThumbNailRequestId() {
        if (audioEngine == null) {
            return "";
        }
        return audioEngine.createThumbnailRequestId();
    }

    /**
     * Clamps each fade to the clip length and sends it with the speed-converted clip bounds; with
     * start 0 and end 3000, a requested fade-in of 5000 becomes 3000. It does not update the fade
     * fields.
     */
    @KeepOriginal
    public void setFadeEffect(int timeMsIn, int timeMsOut) {
        long duration = getEndTime() - getStartTime();
        int newTimeMsIn = timeMsIn > duration ? (int) duration : timeMsIn;
        int newTimeMsOut = timeMsOut > duration ? (int) duration : timeMsOut;
        long convertStartTime = convertTime(getStartTime(), speed);
        long convertEndTime = convertTime(getEndTime(), speed);
        Log.d("HVEAudioAsset", "mStartTime is  " + getStartTime() + ",mEndTime is "
                + getEndTime() + "convertStartTime is " + convertStartTime + ", convertEndTime is " + convertEndTime);
        audioEngine.setEffectParams(newTimeMsIn, newTimeMsOut, convertStartTime, convertEndTime);
    }

    @KeepOriginal
    public void setAudioList(CopyOnWriteArrayList<HAEAudioVolumeObject> audioList) {
        // Stores a copy, so later changes to the caller's list do not reach this asset.
        this.audioList = new CopyOnWriteArrayList<>(audioList);
    }

    @KeepOriginal
    public void setFootPrintList(List<Float> footPrintList) {
        this.footPrintList = new ArrayList<>(footPrintList);
    }

    /**
     * The first argument is the speed value despite its name; both values are only stored until
     * readPcm applies them.
     */
    @KeepOriginal
    public void setSpeed(float timeMs, float p) {
        speed = timeMs;
        pitch = p;
    }

    @KeepOriginal
    public float getVolume() {
        return volume;
    }

    @KeepOriginal
    public CopyOnWriteArrayList<HAEAudioVolumeObject> getAudioList() {
        return audioList;
    }

    @KeepOriginal
    public List<Float> getFootPrintList() {
        return footPrintList;
    }

    @KeepOriginal
    public float getSpeed() {
        return speed;
    }

    /**
     * The format getters return 0 when there is no engine.
     */
    @KeepOriginal
    public int getSampleRate() {
        return audioEngine != null ? audioEngine.getSampleRate() : 0;
    }

    @KeepOriginal
    public int getBitDepth() {
        return audioEngine != null ? audioEngine.getBitDepth() : 0;
    }

    @KeepOriginal
    public int getChannelCount() {
        return audioEngine != null ? audioEngine.getChannelCount() : 0;
    }

    @KeepOriginal
    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    @KeepOriginal
    public String getAudioName() {
        return audioName;
    }

    @KeepOriginal
    public float getSoundType() {
        return soundType;
    }

    @KeepOriginal
    public VoiceTypeCommon getVoiceType() {
        return voiceType;
    }

    @KeepOriginal
    public void setFadeInTimeMs(int fadeInTimeMs) {
        this.fadeInTimeMs = fadeInTimeMs;
    }

    @KeepOriginal
    public int getFadeInTimeMs() {
        return fadeInTimeMs;
    }

    @KeepOriginal
    public void setFadeOutTimeMs(int fadeOutTimeMs) {
        this.fadeOutTimeMs = fadeOutTimeMs;
    }

    @KeepOriginal
    public int getFadeOutTimeMs() {
        return fadeOutTimeMs;
    }

    @KeepOriginal
    public boolean getMuteState() {
        return muteState;
    }

    @KeepOriginal
    public float getPitch() {
        return pitch;
    }

    /**
     * Stores the flag and passes it to the engine at once.
     */
    @KeepOriginal
    public void reduceNoise(boolean denoise) {
        this.reduceNoise = denoise;
        audioEngine.setNoiseReduction(denoise);
    }

    @KeepOriginal
    public boolean isReduceNoise() {
        return reduceNoise;
    }

    @Override
    public String toString() {
        return "HAEAudioAsset{" +
                "audioName='" + audioName + '\'' +
                ", volume=" + volume +
                ", mSpeed=" + speed +
                ", fadeInTimeMs=" + fadeInTimeMs +
                ", fadeOutTimeMs=" + fadeOutTimeMs +
                ", mStartTime=" + startTime +
                ", mTrimIn=" + trimIn +
                ", mTrimOut=" + trimOut +
                ", mLaneIndex=" + laneIndex +
                '}';
    }

    /**
     * Returns false when there is no engine; otherwise returns the engine's result for that
     * request id.
     */
    @KeepOriginal
    public boolean interruptThumbnailGet(String thumbnailRequestId) {
        if (audioEngine == null) {
            SmartLog.e("HVEAudioAsset", "Audio engine is null");
            return false;
        }
        return audioEngine.interruptThumbnail(thumbnailRequestId);
    }

    /**
     * The request parameter methods call the engine with no null check, unlike the thumbnail
     * methods.
     */
    @KeepOriginal
    public void setRequestParas(RequestParas requestParas) {
        audioEngine.setRequestParas(requestParas);
    }

    @KeepOriginal
    public RequestParas getRequestParas() {
        return audioEngine.getRequestParas();
    }

    @KeepOriginal
    public void cancelRequestParas() {
        audioEngine.cancelRequestParas2();
    }

    /**
     * Stores the point first, so isSpaceRender becomes true even if the engine is never told. The
     * engine gets the model path and point only when the manager reports a non-empty model file
     * path.
     */
    public void setOrientationPoint(OrientationPoint info) {
        this.orientationPoint = info;
        SpaceRenderModel model = new SpaceRenderModel();
        if (this.localModelManager == null) {
            this.localModelManager = new LocalModelManager(model);
        }
        String path = localModelManager.getModelFilePath();
        if (!TextUtils.isEmpty(path)) {
            audioEngine.setSpaceRender(path, info);
        }
    }

    @KeepOriginal
    public boolean isSpaceRender() {
        return orientationPoint != null;
    }

    public OrientationPoint getOrientationPoint() {
        return orientationPoint;
    }

    /**
     * Assigns the draft's fields, rebuilds effects, and then replays settings into the engine in
     * order. Effects are appended to the current list, and any option set EffectFactory cannot
     * build is skipped.
     */
    public void loadFromDraft(HAEDataAsset dataAsset) {
        this.uri = dataAsset.getUri();
        this.startTime = dataAsset.getStartTime();
        this.endTime = dataAsset.getEndTime();
        this.trimIn = dataAsset.getTrimIn();
        this.trimOut = dataAsset.getTrimOut();
        this.cloudId = dataAsset.getCloudId();
        this.volume = dataAsset.getVolume();
        SmartLog.d("HVEAudioAsset", "loadFromDraft");
        this.footPrintList = dataAsset.getFootPrintList();
        this.speed = dataAsset.getSpeed();
        this.pitch = dataAsset.getPitch();
        this.soundType = dataAsset.getSoundType();
        this.voiceType = dataAsset.getVoiceType();
        this.audioName = dataAsset.getAudioName();
        this.fadeInTimeMs = dataAsset.getFadeInTime();
        this.fadeOutTimeMs = dataAsset.getFadeOutTime();
        this.muteState = dataAsset.getMuteState();
        this.orientationPoint = dataAsset.getOrientationPoint();
        this.reduceNoise = dataAsset.reduceNoice();
        this.audioEngine.setNoiseReduction(this.reduceNoise);
        for (HAEDataEffect effect : dataAsset.getEffectList()) {
            HAEEffect haeEffect = EffectFactory.create(effect.getOptions());
            if (haeEffect != null) {
                haeEffect.loadFromDraft(effect);
                effects.add(haeEffect);
            }
        }
        // Request parameters are only overwritten when the draft has them; otherwise the engine
        // keeps its current ones.
        if (dataAsset.getRequestParas() != null) {
            this.audioEngine.setRequestParas(dataAsset.getRequestParas());
        }
        setVolumeImpl(volume);
        SmartLog.d("HVEAudioAsset", "setParamsFromDraft");
        // Must come after the start, end and speed assignments above, because setFadeEffect reads
        // them to clamp and convert the fade range.
        setFadeEffect(fadeInTimeMs, fadeOutTimeMs);
        setMuteState(this.muteState);
        // Re-runs the model lookup, so a draft with spatial rendering renders again when the model
        // file is present.
        setOrientationPoint(orientationPoint);
        setSpeed(speed, pitch);
        this.changeSoundType(soundType);
        this.changeVoiceType(voiceType);
    }
}
