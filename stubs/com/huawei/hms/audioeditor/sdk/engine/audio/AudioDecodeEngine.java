// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the format of a file. Uncompressed 16-bit WAV is read directly (PCM too); for other files
 * only the format is probed and no PCM is produced (no decoder here).
 */
public class AudioDecodeEngine {
    private final String path;
    private int sampleRate;
    private int channelCount;
    private int bitDepth;
    private long durationUs;
    private String mime;
    private long dataOffset = -1;
    private long dataLength;
    private float speed = 1f;
    private RandomAccessFile wav;

    public AudioDecodeEngine(String path) {
        this.path = path;
    }

    public boolean prepare() {
        try {
            if (readWavHeader()) {
                return true;
            }
        } catch (IOException e) {
            dataOffset = -1;
        }
        MediaExtractor ex = new MediaExtractor();
        try {
            ex.setDataSource(path);
            for (int i = 0; i < ex.getTrackCount(); i++) {
                MediaFormat f = ex.getTrackFormat(i);
                String m = f.getString(MediaFormat.KEY_MIME);
                if (m != null && m.startsWith("audio/")) {
                    mime = m;
                    sampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channelCount = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    bitDepth = 16;
                    durationUs = f.containsKey(MediaFormat.KEY_DURATION) ? f.getLong(MediaFormat.KEY_DURATION) : 0;
                    return true;
                }
            }
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            ex.release();
        }
        return false;
    }

    private boolean readWavHeader() throws IOException {
        RandomAccessFile f = new RandomAccessFile(path, "r");
        byte[] head = new byte[12];
        if (f.read(head) != 12 || !new String(head, 0, 4, "US-ASCII").equals("RIFF")
            || !new String(head, 8, 4, "US-ASCII").equals("WAVE")) {
            f.close();
            return false;
        }
        byte[] chunk = new byte[8];
        while (f.read(chunk) == 8) {
            String id = new String(chunk, 0, 4, "US-ASCII");
            long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
            if (id.equals("fmt ")) {
                byte[] fmt = new byte[(int) size];
                f.readFully(fmt);
                ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                channelCount = b.getShort(2);
                sampleRate = b.getInt(4);
                bitDepth = b.getShort(14);
            } else if (id.equals("data")) {
                dataOffset = f.getFilePointer();
                dataLength = Math.min(size, f.length() - dataOffset);
                break;
            } else {
                f.seek(f.getFilePointer() + size + (size & 1));
            }
        }
        if (dataOffset < 0 || sampleRate <= 0 || channelCount <= 0 || bitDepth <= 0) {
            f.close();
            return false;
        }
        mime = "audio/raw";
        durationUs = dataLength * 1000000L / ((long) sampleRate * channelCount * bitDepth / 8);
        wav = f;
        return true;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public String getMime() {
        return mime;
    }

    /** Duration in microseconds. */
    public long getDurationTime() {
        return durationUs;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void seekTo(long timeMs) {
    }

    /** PCM of the source from timeMs for durationUs; empty when nothing can be read. */
    public synchronized byte[] getPcmDataUseCache(long timeMs, long durationUs) {
        if (wav == null || timeMs < 0 || durationUs <= 0) {
            return new byte[0];
        }
        int frame = channelCount * bitDepth / 8;
        long from = timeMs * sampleRate / 1000 * frame;
        long len = durationUs * sampleRate / 1000000 * frame;
        len = Math.min(len, dataLength - from);
        if (len <= 0) {
            return new byte[0];
        }
        try {
            byte[] out = new byte[(int) len];
            wav.seek(dataOffset + from);
            wav.readFully(out);
            return out;
        } catch (IOException e) {
            return new byte[0];
        }
    }

    public synchronized void done() {
        if (wav != null) {
            try {
                wav.close();
            } catch (IOException ignored) {
                // closing a read-only file
            }
            wav = null;
        }
    }
}
