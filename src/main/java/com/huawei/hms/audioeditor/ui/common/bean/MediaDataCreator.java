// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a MediaData back from a parcel. */
public class MediaDataCreator implements Parcelable.Creator<MediaData> {
    @Override
    public MediaData createFromParcel(Parcel in) {
        // Delegates to MediaData's parcel constructor, which has to read the values in the same
        // order MediaData wrote them.
        return new MediaData(in);
    }

    @Override
    public MediaData[] newArray(int size) {
        // Returns an array of nulls for the framework to fill.
        return new MediaData[size];
    }
}
