/*
 * Tracks one instrument of a sound separation job: the instrument, source and output paths, a
 * description, a file key, a selection flag and a progress status. Identity rests on the
 * instrument alone, so beans differing only in paths or status compare equal and collapse into one
 * entry in hash sets and maps. When Gson builds the object, the instrument is read from the JSON
 * key "id". Status starts at STATUS_UN_EXTRACT and afterwards holds whatever setStatus is given.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.google.gson.annotations.SerializedName;
import com.huawei.hms.audioeditor.common.network.http.ability.component.json.JsonBean;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.Serializable;
import java.util.Objects;

/**
 * 分声信息
 */
@KeepOriginal
public class SeparationBean extends JsonBean implements Serializable {
    /**
     * Status values 0 to 3, matching the meanings listed on the status field; setStatus does not
     * check that a value falls in this range.
     */
    public static final int STATUS_UN_EXTRACT = 0;

    public static final int STATUS_EXTRACT_ING = 1;

    public static final int STATUS_EXTRACT_SUCCESS = 2;

    public static final int STATUS_EXTRACT_FAIL = 3;

    public static final long serialVersionUID = 2529988574554085312L;

    /**
     * 乐器类型
     */
    @SerializedName("id")
    public String instrument;

    /**
     * 分离结果音频的路径
     */
    public String outAudioPath;

    /**
     * 源音频的路径
     */
    public String inAudioPath;

    /**
     * 描述
     */
    public String desc;

    public String fileKey;

    /**
     * 0:未分离</br>
     * 1:正在分离中</br>
     * 2:分离成功</br>
     * 3:分离失败
     */
    public int status = STATUS_UN_EXTRACT;

    public boolean isChecked;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so an instance of a subclass never equals a plain
        // SeparationBean.
        if (o == null || SeparationBean.class != o.getClass()) {
            return false;
        }
        SeparationBean that = (SeparationBean) o;
        // Only the instrument is compared; two beans whose instruments are both null are equal.
        return Objects.equals(instrument, that.instrument);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal beans always share a hash
        // code.
        return Objects.hash(instrument);
    }

    @Override
    public String toString() {
        return "DivideBean{" + "fileKey='" + fileKey + '\'' + ", instrument='" + instrument + '\'' + ", outAudioPath='" + outAudioPath + '\''
            + ", inAudioPath='" + inAudioPath + '\'' + ", desc='" + desc + '\'' + ", isChecked=" + isChecked + ", status=" + status + '}';
    }

    public String getDesc() {
        return desc;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getInAudioPath() {
        return inAudioPath;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getOutAudioPath() {
        return outAudioPath;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setInAudioPath(String inAudioPath) {
        this.inAudioPath = inAudioPath;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setOutAudioPath(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
