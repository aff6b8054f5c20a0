// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import java.util.ArrayList;
import java.util.List;

/** Draft form of an audio asset (saved as JSON). */
public class HAEDataAsset {
    private int type;
    private String uri;
    private String cloudId;
    private String audioName;
    private long startTime;
    private long endTime;
    private long trimIn;
    private long trimOut;
    private float volume = 1f;
    private float speed = 1f;
    private float pitch = 1f;
    private float soundType;
    private VoiceTypeCommon voiceType = VoiceTypeCommon.NORMAL;
    private int fadeInTime;
    private int fadeOutTime;
    private boolean muteState;
    private boolean reduceNoice;
    private OrientationPoint orientationPoint;
    private RequestParas requestParas;
    private List<Float> footPrintList = new ArrayList<>();
    private ArrayList<HAEDataEffect> effectList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        return speed;
    }

    public float getPitch() {
        return pitch;
    }

    public void setSpeed(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    public float getSoundType() {
        return soundType;
    }

    public void setSoundType(float soundType) {
        this.soundType = soundType;
    }

    public VoiceTypeCommon getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(VoiceTypeCommon voiceType) {
        this.voiceType = voiceType;
    }

    public int getFadeInTime() {
        return fadeInTime;
    }

    public void setFadeInTime(int fadeInTime) {
        this.fadeInTime = fadeInTime;
    }

    public int getFadeOutTime() {
        return fadeOutTime;
    }

    public void setFadeOutTime(int fadeOutTime) {
        this.fadeOutTime = fadeOutTime;
    }

    public boolean getMuteState() {
        return muteState;
    }

    public void setMuteState(boolean muteState) {
        this.muteState = muteState;
    }

    public boolean reduceNoice() {
        return reduceNoice;
    }

    public void setReduceNoice(boolean reduceNoice) {
        this.reduceNoice = reduceNoice;
    }

    public OrientationPoint getOrientationPoint() {
        return orientationPoint;
    }

    public void setOrientationPoint(OrientationPoint orientationPoint) {
        this.orientationPoint = orientationPoint;
    }

    public RequestParas getRequestParas() {
        return requestParas;
    }

    public void setRequestParas(RequestParas requestParas) {
        this.requestParas = requestParas;
    }

    public List<Float> getFootPrintList() {
        return footPrintList == null ? new ArrayList<>() : footPrintList;
    }

    public void setFootPrintList(List<Float> footPrintList) {
        this.footPrintList = footPrintList == null ? null : new ArrayList<>(footPrintList);
    }

    public ArrayList<HAEDataEffect> getEffectList() {
        return effectList == null ? new ArrayList<>() : effectList;
    }

    public void setEffectList(ArrayList<HAEDataEffect> effectList) {
        this.effectList = effectList;
    }
}
