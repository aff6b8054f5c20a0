// A record as the trash and lost-records lists show it (duration in microseconds).
package com.cyvara.audiorecorder.voicerecorder.app.lostrecords;

public class RecordItem {
    public final int id;
    public final String name, format, path;
    public final long duration, size, added;
    public final int sampleRate, channelCount, bitrate;

    /**
     * The constructor order differs from the field order: path comes after size, and added comes
     * after path. duration, size and added are all long, so swapped arguments still compile.
     */
    public RecordItem(int id, String name, String format, long duration, long size, String path,
                      long added, int sampleRate, int channelCount, int bitrate) {
        this.id = id;
        this.name = name;
        this.format = format;
        this.duration = duration;
        this.size = size;
        this.path = path;
        this.added = added;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
    }
}
