// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

/** An audio file handed to the editor: its path and the name to show. */
public class AudioInfo implements Parcelable {
    /**
     * Fixed at construction; the display name may stay null until setAudioName is called.
     */
    private final String audioPath;
    private String audioName;

    public AudioInfo(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * Reads in the same order writeToParcel writes, path then name; changing one order without the
     * other swaps the fields.
     */
    protected AudioInfo(Parcel in) {
        audioPath = in.readString();
        audioName = in.readString();
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audioPath);
        dest.writeString(audioName);
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances, one at a time or as
     * arrays.
     */
    public static final Creator<AudioInfo> CREATOR = new Creator<AudioInfo>() {
        @Override
        public AudioInfo createFromParcel(Parcel in) {
            return new AudioInfo(in);
        }

        @Override
        public AudioInfo[] newArray(int size) {
            return new AudioInfo[size];
        }
    };
}
