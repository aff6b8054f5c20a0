/*
 * Parcelable description of a media file: name, path, Uri, size, MIME type, add time, index,
 * duration, width, height and position, plus type, content and category strings. Only those first
 * eleven fields go through a Parcel, so an object rebuilt from one has type and the later strings
 * at null or 0. equals compares every field, while hashCode covers only the eleven parcelled ones,
 * which still gives equal objects the same hash.
 */
package com.huawei.hms.audioeditor.ui.common.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MediaData implements Parcelable {
    /**
     * Parcelable requires this static CREATOR to rebuild instances; MediaDataCreator supplies it.
     */
    public static final Creator<MediaData> CREATOR = new MediaDataCreator();
    private String name;
    // 资源路径
    private String path;
    private Uri uri;
    // size
    private long size;
    // 返回文件的MineType，例如：image/png
    private String mimeType;

    //音视频的 添加时间
    private long addTime;
    private int index;

    // 音视频播放时长，默认为0
    private long duration = 0;

    // 分辨率的宽和高
    private int width;
    private int height;

    // 排列位置
    private int position;

    private int type;

    private String contentName;
    private String contentId;
    private String localPath;
    private String localZipPath;
    private String downloadUrl;
    private String updateTime;
    private String categoryId;
    private String categoryName;

    public MediaData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    public MediaData(Parcel in) {
        name = in.readString();
        path = in.readString();
        // Uri's class loader is passed so readParcelable can resolve the Uri class.
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        mimeType = in.readString();
        addTime = in.readLong();
        index = in.readInt();
        position = in.readInt();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means an instance of a subclass never equals a
        // plain MediaData.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MediaData mediaData = (MediaData) o;
        // Primitives are compared with ==, and objects with Objects.equals, so a null field
        // matches only another null.
        return size == mediaData.size && addTime == mediaData.addTime && index == mediaData.index
            && duration == mediaData.duration && width == mediaData.width && height == mediaData.height
            && position == mediaData.position && type == mediaData.type
            && Objects.equals(name, mediaData.name) && Objects.equals(path, mediaData.path)
            && Objects.equals(uri, mediaData.uri) && Objects.equals(mimeType, mediaData.mimeType)
            && Objects.equals(contentName, mediaData.contentName)
            && Objects.equals(contentId, mediaData.contentId)
            && Objects.equals(localPath, mediaData.localPath)
            && Objects.equals(localZipPath, mediaData.localZipPath)
            && Objects.equals(downloadUrl, mediaData.downloadUrl)
            && Objects.equals(updateTime, mediaData.updateTime)
            && Objects.equals(categoryId, mediaData.categoryId)
            && Objects.equals(categoryName, mediaData.categoryName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, path, uri, size, mimeType, addTime, index, duration, width, height, position);
    }

    @Override
    public String toString() {
        return "MediaData{" + "name='"
            + name + '\'' + ", path='"
            + path + '\'' + ", uri=" + uri + ", size=" + size + ", mimeType='"
            + mimeType + '\'' + ", addTime=" + addTime + ", index=" + index + ", duration=" + duration
            + ", width=" + width + ", height=" + height + ", position=" + position + ", type="
            + type + ", contentName='" + contentName + '\'' + ", contentId='" + contentId + '\''
            + ", localPath='" + localPath + '\'' + ", localZipPath='" + localZipPath + '\''
            + ", downloadUrl='" + downloadUrl + '\'' + ", updateTime='" + updateTime + '\''
            + ", categoryId='" + categoryId + '\'' + ", categoryName='" + categoryName + '\'' + '}';
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        // flags is passed on so the Uri writes itself with the same parcelable flags.
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeString(mimeType);
        dest.writeLong(addTime);
        dest.writeInt(index);
        dest.writeInt(position);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
