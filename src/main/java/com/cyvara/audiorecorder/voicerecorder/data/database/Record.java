/*
 * Holds one recording row as it moves between the repository, the records and trash tables, and
 * the presenters. Serializable, so a record can be passed as a single object. Everything except
 * path and bookmark is fixed at construction, so changing another field means building a new
 * Record. LocalRepositoryImpl does exactly this, copying every getter into the constructor, when
 * it moves a row to or from the trash. Times are longs set from System.currentTimeMillis where
 * this code sets them.
 */
package com.cyvara.audiorecorder.voicerecorder.data.database;

import java.io.Serializable;

/**
 * One recording row. Duration is in microseconds; amps holds the waveform; listTime holds the
 * time labels joined with ", ".
 */
public class Record implements Serializable {
    /**
     * -1 marks a record that has no database row yet, as the no-argument constructor and
     * insertEmptyFile use before insertion.
     */
    private int id;
    private String name;
    private long duration;
    private long created;
    private long added;
    /**
     * LocalRepositoryImpl writes Long.MAX_VALUE here for live rows and the trashing time for rows
     * in the trash.
     */
    private long removed;
    private String path;
    private String format;
    private long size;
    private int sampleRate;
    private int channelCount;
    private int bitrate;
    private boolean bookmarked;
    private boolean waveformProcessed;
    /**
     * Stored and returned as the same array. There is no copy, so changes made by a caller show up
     * in this record.
     */
    private int[] amps;
    private String listTime;

    /**
     * Blank record: id -1, empty strings, zero numbers, not bookmarked, an empty waveform and an
     * empty listTime.
     */
    public Record() {
        this(-1, "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, false, false, new int[0]);
    }

    /**
     * Same as the full constructor with listTime set to "".
     */
    public Record(int id, String name, long duration, long created, long added, long removed,
                  String path, String format, long size, int sampleRate, int channelCount,
                  int bitrate, boolean bookmarked, boolean waveformProcessed, int[] amps) {
        this(id, name, duration, created, added, removed, path, format, size, sampleRate,
                channelCount, bitrate, bookmarked, waveformProcessed, amps, "");
    }

    public Record(int id, String name, long duration, long created, long added, long removed,
                  String path, String format, long size, int sampleRate, int channelCount,
                  int bitrate, boolean bookmarked, boolean waveformProcessed, int[] amps,
                  String listTime) {
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.created = created;
        this.added = added;
        this.removed = removed;
        this.path = path;
        this.format = format;
        this.size = size;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
        this.bookmarked = bookmarked;
        this.waveformProcessed = waveformProcessed;
        this.amps = amps;
        this.listTime = listTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * For example, name "memo" with format "m4a" gives "memo.m4a". An empty format gives "memo."
     * with a trailing dot.
     */
    public String getNameWithExtension() {
        return name + "." + format;
    }

    public long getDuration() {
        return duration;
    }

    public long getCreated() {
        return created;
    }

    public long getAdded() {
        return added;
    }

    public long getRemoved() {
        return removed;
    }

    public String getPath() {
        return path;
    }

    /**
     * One of only two setters. LocalRepositoryImpl.setBookmark uses the other, changing the
     * bookmark and then writing the same object back with updateItem.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getFormat() {
        return format;
    }

    public long getSize() {
        return size;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getBitrate() {
        return bitrate;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmark(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public boolean isWaveformProcessed() {
        return waveformProcessed;
    }

    public int[] getAmps() {
        return amps;
    }

    public String getListTime() {
        return listTime;
    }

    @Override
    public String toString() {
        // Leaves out created, added, removed and amps, so a log line never prints a whole
        // waveform.
        return "Record{id=" + id + ", name='" + name + "', duration=" + duration + ", path='" + path
                + "', format='" + format + "', size=" + size + ", sampleRate=" + sampleRate
                + ", channelCount=" + channelCount + ", bitrate=" + bitrate + ", bookmarked="
                + bookmarked + ", waveformProcessed=" + waveformProcessed + ", listTime='"
                + listTime + "'}";
    }
}
