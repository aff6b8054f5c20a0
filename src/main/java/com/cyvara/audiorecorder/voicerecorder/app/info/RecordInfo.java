/*
 * Carries one audio file's details as a Serializable value, so the whole object can travel in an
 * Intent extra. Every field is fixed by the constructor except inDatabase, which starts false and
 * is set to true by the browser's import. Because one instance can be shared, that change is seen
 * by every holder of it.
 */
package com.cyvara.audiorecorder.voicerecorder.app.info;

import java.io.Serializable;

/**
 * What the info screen shows about one audio file. Duration is in microseconds; path and location
 * hold the same absolute path.
 */
public class RecordInfo implements Serializable {
    public final String name;
    public final String format;
    public final long duration;
    public final long size;
    public final String path;
    public final String location;
    public final long created;
    public final int sampleRate;
    public final int channelCount;
    public final int bitrate;
    public final boolean inTrash;
    public boolean inDatabase;

    public RecordInfo(String name, String format, long duration, long size, String path,
                      long created, int sampleRate, int channelCount, int bitrate,
                      boolean inTrash) {
        this.name = name;
        this.format = format;
        this.duration = duration;
        this.size = size;
        this.path = path;
        this.location = path;
        this.created = created;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
        this.inTrash = inTrash;
    }
}
