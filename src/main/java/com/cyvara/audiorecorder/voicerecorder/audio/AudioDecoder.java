/*
 * Produces either file metadata or a stream of 16-bit PCM events for an AudioDecodingListener.
 * readWavHeader walks RIFF chunks by hand, and its result chooses the WAV branch of readRecordInfo
 * and the direct-read path of decode. Any other file goes through MediaExtractor, and for metadata
 * it can fall back to MediaMetadataRetriever for the duration alone. Both decode paths call
 * onStartDecode, then onDecode and onProcessingProgress for each chunk, and finally onFinishDecode
 * unless the listener reports a cancel. emit is shared by both paths and thins frames in place
 * before it hands them on.
 */
package com.cyvara.audiorecorder.voicerecorder.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Locale;

/**
 * Reads audio files. WAV headers and 16-bit PCM are parsed directly; other formats go through
 * MediaExtractor and MediaCodec.
 */
public class AudioDecoder {

    /**
     * Waveform slot length: one amplitude per 40 ms, for recordings and decoded files alike.
     */
    public static final int SLOT_MS = 40;

    /**
     * PCM layout of a WAV file: format tag, channels, sample rate, bits, data offset and length.
     */
    public static class WavHeader {
        public int format;
        public int channelCount;
        public int sampleRate;
        public int bitsPerSample;
        /**
         * Byte position just past the data chunk header, where the first sample starts.
         */
        public long dataOffset;
        /**
         * Clamped to the bytes that are really in the file, so reading dataLength bytes from
         * dataOffset never runs past the end.
         */
        public long dataLength;

        /**
         * Example: 44100 Hz, 2 channels and 16 bits give 176400 bytes per second, so 1764000 data
         * bytes come to 10000000 us. Any zero field gives 0 rather than a division by zero.
         */
        public long durationUs() {
            long byteRate = (long) sampleRate * channelCount * bitsPerSample / 8;
            return byteRate == 0 ? 0 : dataLength * 1000000L / byteRate;
        }
    }

    /**
     * Returns null when the file is not a RIFF/WAVE file with fmt and data chunks.
     */
    public static WavHeader readWavHeader(File file) {
        // The first 12 bytes must be "RIFF", a 4-byte size that is not used, and "WAVE".
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] b = new byte[12];
            if (in.read(b) < 12 || !"RIFF".equals(new String(b, 0, 4)) || !"WAVE".equals(new String(b, 8, 4))) {
                return null;
            }
            WavHeader h = new WavHeader();
            byte[] chunk = new byte[8];
            // Each chunk starts with an 8-byte header, a 4-byte id and a size. When fewer than 8
            // bytes remain the loop ends and the method returns null.
            while (in.read(chunk) == 8) {
                String id = new String(chunk, 0, 4);
                // The size is an unsigned little-endian 32-bit value. Masking with 0xFFFFFFFFL
                // keeps sizes of 2^31 and above positive.
                long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
                if ("fmt ".equals(id)) {
                    // Only the standard 16 bytes of fmt are read: format tag at offset 0, channels
                    // at 2, sample rate at 4, bits per sample at 14. Any longer tail is skipped by
                    // the seek below.
                    byte[] f = new byte[16];
                    in.readFully(f);
                    ByteBuffer fb = ByteBuffer.wrap(f).order(ByteOrder.LITTLE_ENDIAN);
                    h.format = fb.getShort(0) & 0xFFFF;
                    h.channelCount = fb.getShort(2);
                    h.sampleRate = fb.getInt(4);
                    h.bitsPerSample = fb.getShort(14);
                    // Odd-sized chunks are followed by one pad byte, which size & 1 adds. Without
                    // it the next chunk id would be read one byte off.
                    in.seek(in.getFilePointer() + size - 16 + (size & 1));
                } else if ("data".equals(id)) {
                    h.dataOffset = in.getFilePointer();
                    // A header never rewritten (size 0) still has its samples up to the end.
                    long rest = in.length() - h.dataOffset;
                    // Example: a header left at size 0, with 88200 bytes after the header, gives
                    // dataLength 88200. A declared size larger than the rest is cut down in the
                    // same way.
                    h.dataLength = size == 0 || size > rest ? rest : size;
                    // fmt has to come before data. Otherwise channelCount is still 0 and the file
                    // counts as not WAV.
                    return h.channelCount > 0 && h.sampleRate > 0 ? h : null;
                } else {
                    // Any other chunk is skipped whole, with its pad byte.
                    in.seek(in.getFilePointer() + size + (size & 1));
                }
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return null;
    }

    public static RecordInfo readInfo(File file) {
        return readRecordInfo(file);
    }

    /**
     * Name, format (extension), duration in microseconds, size, sample rate, channels and bit rate
     * of a file. Values that cannot be read are 0.
     */
    public static RecordInfo readRecordInfo(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is lowercased, and is "" when there is no dot or the only dot is the first
        // character. In those cases the whole name is kept as the name.
        String format = dot > 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        long duration = 0;
        int sampleRate = 0;
        int channelCount = 0;
        int bitrate = 0;
        WavHeader wav = readWavHeader(file);
        if (wav != null) {
            duration = wav.durationUs();
            sampleRate = wav.sampleRate;
            channelCount = wav.channelCount;
            // Bits per second. Example: 44100 Hz, stereo, 16 bits gives 1411200.
            bitrate = sampleRate * channelCount * wav.bitsPerSample;
        } else {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(file.getAbsolutePath());
                // audioFormat also selects the track, which only matters when decoding.
                MediaFormat f = audioFormat(extractor);
                if (f != null) {
                    duration = f.containsKey(MediaFormat.KEY_DURATION) ? f.getLong(MediaFormat.KEY_DURATION) : 0;
                    // getInteger throws when a key is missing, and that sends the method to the
                    // readDuration fallback.
                    sampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channelCount = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    bitrate = f.containsKey(MediaFormat.KEY_BIT_RATE) ? f.getInteger(MediaFormat.KEY_BIT_RATE) : 0;
                }
            } catch (Exception e) {
                // Only the duration can be recovered here; sample rate and channels keep what was
                // read before the failure.
                duration = readDuration(file);
            } finally {
                extractor.release();
            }
        }
        // Average bit rate taken from the file size. Example: 1000000 bytes over 10000000 us gives
        // 800000 bits per second.
        if (bitrate == 0 && duration > 0) {
            bitrate = (int) (file.length() * 8 * 1000000L / duration);
        }
        return new RecordInfo(dot > 0 ? name.substring(0, dot) : name, format, duration, file.length(),
                file.getAbsolutePath(), file.lastModified(), sampleRate, channelCount, bitrate, false);
    }

    /**
     * The metadata duration is a decimal string in milliseconds and is returned in microseconds. A
     * missing or unreadable value gives 0.
     */
    private static long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) * 1000;
        } catch (Exception e) {
            return 0;
        } finally {
            // A failure while releasing is swallowed so that it cannot replace the value being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Picks the first track whose MIME type starts with "audio/" and selects it, because
     * readSampleData only returns data from selected tracks. Returns null when no such track
     * exists.
     */
    private static MediaFormat audioFormat(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            String mime = f.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                return f;
            }
        }
        return null;
    }

    /**
     * Decodes the whole file on the calling thread. Only every frameStep-th PCM frame is passed
     * on (1 passes all), and onStartDecode reports the sample rate divided by it. Failures go to
     * listener.onError and are not thrown.
     */
    public void decode(File file, AudioDecodingListener listener, int frameStep) {
        // A step of 0 or below is treated as 1, which passes every frame.
        int step = Math.max(1, frameStep);
        try {
            WavHeader wav = readWavHeader(file);
            // Only PCM with tag 1 and 16 bits is read raw. Float, 8-bit and 24-bit WAV go through
            // the codec path.
            if (wav != null && wav.format == 1 && wav.bitsPerSample == 16) {
                decodeWav(file, wav, listener, step);
            } else {
                decodeCodec(file, listener, step);
            }
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    private void decodeWav(File file, WavHeader wav, AudioDecodingListener listener, int step) throws IOException {
        // The rate is divided so that listeners see the rate of the frames that are actually
        // emitted, for example 44100 / 4 = 11025.
        listener.onStartDecode(wav.durationUs(), wav.channelCount, wav.sampleRate / step);
        int frameBytes = 2 * wav.channelCount;
        // The buffer holds 4096 whole frames, which is 16384 bytes for stereo.
        byte[] bytes = new byte[frameBytes * 4096];
        short[] samples = new short[bytes.length / 2];
        long done = 0;
        int percent = -1;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(wav.dataOffset);
            while (done < wav.dataLength && !listener.isCanceled()) {
                // want is rounded down to whole frames so every block holds complete frames.
                // Example: stereo with 10 bytes left reads 8, then 2 remain, want is 0 and the
                // loop breaks, dropping the partial frame.
                int want = (int) Math.min(bytes.length, (wav.dataLength - done) / frameBytes * frameBytes);
                if (want <= 0) {
                    break;
                }
                in.readFully(bytes, 0, want);
                done += want;
                ByteBuffer.wrap(bytes, 0, want).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples, 0, want / 2);
                emit(samples, want / 2, wav.channelCount, step, listener);
                // Progress is reported only when the whole percentage changes.
                int p = (int) (done * 100 / wav.dataLength);
                if (p != percent) {
                    percent = p;
                    listener.onProcessingProgress(p);
                }
            }
        }
        // A cancelled decode gets no finish event.
        if (!listener.isCanceled()) {
            listener.onFinishDecode();
        }
    }

    private void decodeCodec(File file, AudioDecodingListener listener, int step) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(file.getAbsolutePath());
            MediaFormat format = audioFormat(extractor);
            if (format == null) {
                throw new IOException("No audio track in " + file);
            }
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            // The decoder is chosen by the MIME type of the selected track.
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean started = false;
            int percent = -1;
            int idle = 0;
            // Each pass feeds at most one input buffer and polls one output buffer, each waiting
            // up to 10000 us (10 ms).
            while (!listener.isCanceled()) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        // A negative size means the extractor has no samples left. One empty
                        // buffer is queued with the end-of-stream flag, and after that no more
                        // input is fed.
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                // Empty polls are counted only once input is done, because && stops before ++idle
                // otherwise. Any output buffer resets the count to 0. About 100 empty 10 ms polls
                // in a row raise an error.
                if (out == MediaCodec.INFO_TRY_AGAIN_LATER && inputDone && ++idle > 100) {
                    throw new IOException("Decoder gave no end of stream for " + file);
                } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat f = codec.getOutputFormat();
                    channelCount = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    sampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                } else if (out >= 0) {
                    idle = 0;
                    if (!started) {
                        started = true;
                        listener.onStartDecode(durationUs, channelCount, sampleRate / step);
                    }
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    // The decoder output is read as 16-bit samples in native byte order.
                    ShortBuffer pcm = buffer.order(ByteOrder.nativeOrder()).asShortBuffer();
                    // The samples are copied out before releaseOutputBuffer, since the codec may
                    // reuse that buffer once it is released.
                    short[] samples = new short[pcm.remaining()];
                    pcm.get(samples);
                    codec.releaseOutputBuffer(out, false);
                    emit(samples, samples.length, channelCount, step, listener);
                    // Progress comes from the presentation time and is capped at 100. It stays 0
                    // when the duration is unknown.
                    int p = durationUs > 0 ? (int) Math.min(100, info.presentationTimeUs * 100 / durationUs) : 0;
                    if (p != percent) {
                        percent = p;
                        listener.onProcessingProgress(p);
                    }
                    // The samples in the end-of-stream buffer are emitted before onFinishDecode.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        listener.onFinishDecode();
                        break;
                    }
                }
            }
        } finally {
            // Codec and extractor are released on every exit, including cancel and error.
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    /**
     * Keeps frames 0, step, 2*step and so on. Example: mono, n 10, step 3 keeps frames 0, 3, 6 and
     * 9, so 4 samples go on.
     */
    private static void emit(short[] samples, int n, int channelCount, int step, AudioDecodingListener listener) {
        if (step > 1) {
            int k = 0;
            // Frame counting restarts at 0 with every buffer, so the stride is measured from the
            // start of each buffer.
            for (int frame = 0; frame < n / channelCount; frame += step) {
                for (int ch = 0; ch < channelCount; ch++) {
                    // Compacting in place is safe because the write index k never passes the read
                    // index.
                    samples[k++] = samples[frame * channelCount + ch];
                }
            }
            n = k;
        }
        listener.onDecode(samples, n);
    }
}
