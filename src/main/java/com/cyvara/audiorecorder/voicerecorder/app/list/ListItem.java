package com.cyvara.audiorecorder.voicerecorder.app.list;

import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Represents a single record item with metadata such as name, path, duration, and timestamps.
 */
public class ListItem implements Serializable {
    // Type constants
    protected static final int TYPE_DATE = 3;
    protected static final int TYPE_HEADER = 2;
    /**
     * The formatted times are computed once in the constructor and never follow later changes.
     */
    public final String addedTime;
    public final String createTime;
    public final String durationStr;
    public final int bitrate;
    public final String path;
    public final String description;
    // Metadata fields
    public final int type;
    public final String avatarUrl;
    /**
     * Null for header and date items. toString then prints "null".
     */
    public final int[] amps;
    public final long id;
    // Basic properties
    public final String name;
    public final String format;
    // Playback metadata
    public final long duration;
    public final long size;
    public final int sampleRate;
    public final long created;
    public final long added;
    public final int channelCount;
    /**
     * The only mutable field, so bookmark state can change without rebuilding the item.
     */
    public boolean bookmarked;

    /**
     * Full constructor for a single record item.
     *
     * @param id           Unique record ID
     * @param type         Type of list item (date/header)
     * @param name         Display name of the record
     * @param format       File format
     * @param description  description
     * @param duration     Duration in milliseconds
     * @param size         Size
     * @param created      Timestamp when the record was created
     * @param added        Timestamp when the record was added
     * @param path         Absolute file path
     * @param sampleRate   Sample rate
     * @param channelCount Number of audio channels
     * @param bitrate      Bitrate
     * @param bookmarked   Whether the item is bookmarked
     * @param amps         Waveform data points
     */
    public ListItem(long id, int type, String name, String format, String description,
                    long duration, long size, long created, long added, String path,
                    int sampleRate, int channelCount, int bitrate, boolean bookmarked,
                    int[] amps) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.format = format;
        this.description = description;
        this.created = created;
        this.createTime = TimeUtils.formatDateTime(created);
        this.added = added;
        this.addedTime = TimeUtils.formatDateTime(added);
        this.duration = duration;
        this.size = size;
        // Milliseconds are truncated to whole seconds before formatting, e.g. 61999 ms becomes 61
        // s.
        this.durationStr = TimeUtils.formatDuration(duration / 1000);
        this.path = path;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
        this.bookmarked = bookmarked;
        // Always empty; no constructor argument sets it.
        this.avatarUrl = "";
        this.amps = amps;
    }

    /**
     * Creates a list item representing a group header.
     */
    public static ListItem headerItem() {
        // Header rows carry id -1, zeros and empty strings, so they never match a real record's
        // id.
        return new ListItem(
                -1, TYPE_HEADER, "HEADER", "", "",
                0, 0, 0, 0, "", 0, 0, 0, false, null
        );
    }

    /**
     * Creates a list item representing a date section header.
     *
     * @param timestamp The date represented by the item
     */
    public static ListItem dateHeader(long timestamp) {
        // The date is stored in added, not created. addedTime therefore holds the formatted date,
        // while createTime formats 0.
        return new ListItem(
                -1, TYPE_DATE, "DATE", "", "",
                0, 0, 0, timestamp, "", 0, 0, 0, false, null
        );
    }

    @Override
    public final String toString() {
        // Includes every amplitude, so the output grows with the waveform length.
        return "ListItem{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", format='" + format + '\'' +
                ", path='" + path + '\'' +
                ", description='" + description + '\'' +
                ", durationStr='" + durationStr + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                ", sampleRate=" + sampleRate +
                ", channelCount=" + channelCount +
                ", bitrate=" + bitrate +
                ", created=" + created +
                ", added=" + added +
                ", addedTime='" + addedTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", bookmarked=" + bookmarked +
                ", avatar_url='" + avatarUrl + '\'' +
                ", amps=" + Arrays.toString(amps) +
                '}';
    }
}
