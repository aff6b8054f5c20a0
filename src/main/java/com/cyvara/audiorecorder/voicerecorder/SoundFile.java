/*
 * Loads an audio file through AudioDecoder into one in-memory PCM array, derives a gain per
 * waveform frame for drawing, and writes a chosen frame range back out. create runs read, whose
 * Collector receives the decoder callbacks: onStartDecode sets the format and presizes the array,
 * onDecode appends, and onProcessingProgress lets the caller cancel. writeFile copies the range
 * out, tries encodeAac followed by writeMp4, and otherwise writes WAV with WavRecorder's header.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecodingListener;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.WavRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A whole audio file decoded to interleaved 16-bit PCM for trimming. frameCount counts PCM frames
 * (one sample per channel); the waveform works in frames of SAMPLES_PER_FRAME PCM frames, with
 * one gain each. writeFile saves a range of those frames as WAV, or as AAC in an MP4 (m4a) file.
 */
public class SoundFile {

    /**
     * One waveform frame spans 1024 PCM frames, the same length as an AAC-LC frame, so writeMp4
     * gives every encoded sample that one duration.
     */
    public static final int SAMPLES_PER_FRAME = 1024;

    public interface ProgressListener {
        /**
         * Returns false to cancel loading.
         */
        boolean reportProgress(double fractionComplete);
    }

    public ShortBuffer samples;
    public int sampleRate;
    public int channelCount;
    /**
     * frameCount is the sample count divided by channelCount; numFrames is the ceiling of
     * frameCount / 1024; frameGains has one entry per waveform frame.
     */
    public int frameCount;
    public int numFrames;
    public int[] frameGains;

    /**
     * Returns null for a name without an extension or when loading was cancelled.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        // A name whose only dot is its first character, such as ".m4a", counts as having no
        // extension.
        if (file.getName().lastIndexOf('.') <= 0) {
            return null;
        }
        SoundFile soundFile = new SoundFile();
        return soundFile.read(file, listener) ? soundFile : null;
    }

    private boolean read(File file, ProgressListener progress) throws IOException {
        Collector collector = new Collector(progress);
        new AudioDecoder().decode(file, collector, 1);
        // Decoder errors are stored in the Collector rather than thrown from the callback, and
        // they are rethrown here as IOException once decode returns.
        if (collector.error != null) {
            throw new IOException(collector.error);
        }
        // channelCount stays 0 when onStartDecode never came, and it is the divisor below, so such
        // a decode is treated like a cancel.
        if (collector.canceled || channelCount == 0) {
            return false;
        }
        samples = ShortBuffer.wrap(collector.data, 0, collector.size);
        frameCount = collector.size / channelCount;
        // Ceiling division: 1 s of 44100 Hz stereo gives size 88200, frameCount 44100 and
        // numFrames (44100 + 1023) / 1024 = 44, and the last frame holds only 68 PCM frames.
        numFrames = (frameCount + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        frameGains = new int[numFrames];
        short[] data = collector.data;
        for (int f = 0; f < numFrames; f++) {
            int from = f * SAMPLES_PER_FRAME * channelCount;
            int to = Math.min(collector.size, from + SAMPLES_PER_FRAME * channelCount);
            double sum = 0;
            for (int i = from; i < to; i++) {
                sum += (double) data[i] * data[i];
            }
            // RMS of every interleaved sample in the frame, with the channels mixed; the squares
            // are summed as double because 2048 squares of up to 32768 squared would overflow an
            // int.
            frameGains[f] = (int) Math.sqrt(sum / Math.max(1, to - from));
        }
        return true;
    }

    /**
     * An inner class because it writes SoundFile's channelCount and sampleRate directly; data
     * grows as needed and size counts the shorts filled so far.
     */
    private class Collector implements AudioDecodingListener {
        final ProgressListener progress;
        short[] data = new short[1 << 16];
        int size;
        boolean canceled;
        Exception error;

        Collector(ProgressListener progress) {
            this.progress = progress;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void onStartDecode(long durationUs, int channels, int rate) {
            channelCount = channels;
            sampleRate = rate;
            // Expected shorts are duration × rate × channels: 3 s at 44100 Hz stereo gives 264600,
            // so the array becomes 264600 + 88200 (one spare second) and is not grown by copying.
            // Results of Integer.MAX_VALUE / 2 or more keep the starting 65536.
            long expected = durationUs * rate / 1000000L * channels;
            if (expected > data.length && expected < Integer.MAX_VALUE / 2) {
                data = new short[(int) expected + rate * channels];
            }
        }

        @Override
        public void onDecode(short[] pcm, int count) {
            if (size + count > data.length) {
                // Grows to at least double the size, so copying stays amortized linear; a chunk
                // bigger than that gets exactly the room it needs.
                data = java.util.Arrays.copyOf(data, Math.max(size + count, data.length * 2));
            }
            System.arraycopy(pcm, 0, data, size, count);
            size += count;
        }

        @Override
        public void onProcessingProgress(int percent) {
            if (progress != null && !progress.reportProgress(percent / 100.0)) {
                canceled = true;
            }
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channelCount;
    }

    /**
     * Writes numFrames waveform frames from startFrame. A ".wav" name gets WAV; any other gets AAC
     * in MP4, or WAV when no AAC encoder is available.
     */
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        int total = frameCount * channelCount;
        // Frame indices are scaled to interleaved shorts and clamped to the data. For example,
        // startFrame 10 and numFrames 5 in stereo give from 20480 and to 30720, and a range past
        // the end is cut short or comes out empty instead of throwing.
        int from = Math.max(0, Math.min(total, startFrame * SAMPLES_PER_FRAME * channelCount));
        int to = Math.max(from, Math.min(total, from + numFrames * SAMPLES_PER_FRAME * channelCount));
        short[] pcm = new short[to - from];
        // The duplicate shares the samples but has its own position, so the position of samples is
        // left unchanged.
        ShortBuffer source = samples.duplicate();
        source.position(from);
        source.get(pcm);
        if (!out.getName().toLowerCase(Locale.ROOT).endsWith(".wav")) {
            List<byte[]> aac = new ArrayList<>();
            byte[] config;
            // Any encoder failure, checked or runtime, drops through to the WAV branch, so a name
            // not ending in .wav can still receive WAV data.
            try {
                config = encodeAac(pcm, aac);
            } catch (IOException | RuntimeException e) {
                config = null;
            }
            if (config != null) {
                writeMp4(out, config, aac);
                return;
            }
        }
        try (OutputStream os = new FileOutputStream(out)) {
            // The header gets the data length in bytes, two per 16-bit sample, and the samples
            // follow in little-endian order.
            os.write(WavRecorder.wavHeader(sampleRate, channelCount, 16, pcm.length * 2L));
            ByteBuffer bytes = ByteBuffer.allocate(pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            bytes.asShortBuffer().put(pcm);
            os.write(bytes.array());
        }
    }

    /**
     * Encodes to AAC-LC frames of 1024 PCM frames; returns the AudioSpecificConfig.
     */
    private byte[] encodeAac(short[] pcm, List<byte[]> frames) throws IOException {
        String mime = MediaFormat.MIMETYPE_AUDIO_AAC;
        MediaFormat format = MediaFormat.createAudioFormat(mime, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // 64 kbit/s per channel; writeMp4 writes the same figure into the esds bitrate fields.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channelCount);
        MediaCodec codec = MediaCodec.createEncoderByType(mime);
        byte[] config = null;
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int pos = 0;
            boolean inputDone = false;
            int idle = 0;
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(in);
                        buffer.clear();
                        // Fills whole PCM frames only: the buffer's capacity in shorts is rounded
                        // down to a multiple of channelCount and capped at what remains.
                        int n = Math.min(buffer.remaining() / 2 / channelCount * channelCount, pcm.length - pos);
                        buffer.order(ByteOrder.nativeOrder()).asShortBuffer().put(pcm, pos, n);
                        // The timestamp comes from the PCM frames already queued: pos 88200 in
                        // stereo at 44100 Hz is 44100 frames, so 1000000 µs.
                        long timeUs = (long) (pos / channelCount) * 1000000L / sampleRate;
                        pos += n;
                        // The buffer that takes the last samples carries END_OF_STREAM; with empty
                        // input, the very first buffer queues zero bytes with that flag.
                        inputDone = pos >= pcm.length;
                        codec.queueInputBuffer(in, 0, n * 2, timeUs, inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                // Once all input is queued, 100 empty 10 ms waits in a row end the loop with an
                // error. Any output buffer resets the count, and other info codes neither add to
                // it nor reset it.
                if (out == MediaCodec.INFO_TRY_AGAIN_LATER && inputDone && ++idle > 100) {
                    throw new IOException("Encoder gave no end of stream");
                }
                if (out >= 0) {
                    idle = 0;
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    byte[] frame = new byte[info.size];
                    buffer.position(info.offset);
                    buffer.get(frame);
                    codec.releaseOutputBuffer(out, false);
                    // The codec-config buffer holds the AudioSpecificConfig and is kept apart from
                    // the audio; empty buffers, such as a bare end-of-stream, are dropped.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        config = frame;
                    } else if (frame.length > 0) {
                        frames.add(frame);
                    }
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            codec.release();
        }
        // When the encoder sent no config buffer, one is built from sampleRate and channelCount.
        return config != null ? config : audioSpecificConfig();
    }

    private byte[] audioSpecificConfig() {
        // The MPEG-4 sampling-frequency table: sampleRate's position in it is the index, and a
        // rate not in the table falls back to index 4 (44100).
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        int index = 4;
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                index = i;
            }
        }
        // Packs object type 2 (AAC-LC, 5 bits), the frequency index (4 bits) and the channel
        // configuration (4 bits) into 16 bits. For example, 44100 Hz stereo gives 0x1000 | 0x200 |
        // 0x10 = 0x1210, which is the bytes 0x12 0x10.
        int asc = (2 << 11) | (index << 7) | (channelCount << 3);
        return new byte[]{(byte) (asc >> 8), (byte) asc};
    }

    /**
     * ftyp, moov (one AAC track, all frames in one chunk) and mdat.
     */
    private void writeMp4(File out, byte[] config, List<byte[]> frames) throws IOException {
        int count = frames.size();
        // Each AAC frame counts as 1024 PCM frames, so 100 frames at 44100 Hz give 102400 samples
        // and a duration of 102400 × 1000 / 44100 = 2321 ms in mvhd and tkhd.
        long samplesTotal = (long) count * SAMPLES_PER_FRAME;
        int dataSize = 0;
        for (byte[] f : frames) {
            dataSize += f.length;
        }
        Atom ftyp = new Atom("ftyp");
        ftyp.setData(bytes("M4A ", 0, "M4A ", "mp42", "isom"));

        Atom mvhd = new Atom("mvhd", 0);
        ByteBuffer b = ByteBuffer.allocate(96);
        // mvhd: creation and modification times 0, timescale 1000 so durations are in
        // milliseconds, then rate 1.0, volume 1.0, reserved bytes, the unity matrix, 24 predefined
        // bytes and next track ID 2.
        b.putInt(0).putInt(0).putInt(1000).putInt((int) (samplesTotal * 1000 / sampleRate));
        b.putInt(0x00010000).putShort((short) 0x0100).position(b.position() + 10);
        putMatrix(b);
        b.position(b.position() + 24);
        b.putInt(2);
        mvhd.setData(b.array());

        Atom tkhd = new Atom("tkhd", 7);
        b = ByteBuffer.allocate(80);
        // tkhd: times 0, track ID 1, duration in the 1000 timescale of mvhd, then reserved, layer
        // and group skipped, volume 1.0, the matrix, and width and height left 0 for audio.
        b.putInt(0).putInt(0).putInt(1).putInt(0).putInt((int) (samplesTotal * 1000 / sampleRate));
        b.position(b.position() + 12);
        b.putShort((short) 0x0100).putShort((short) 0);
        putMatrix(b);
        tkhd.setData(b.array());

        Atom mdhd = new Atom("mdhd", 0);
        b = ByteBuffer.allocate(20);
        // mdhd uses the sample rate as its timescale, so its duration is simply the PCM frame
        // count.
        b.putInt(0).putInt(0).putInt(sampleRate).putInt((int) samplesTotal).putShort((short) 0x55C4);
        mdhd.setData(b.array());

        Atom hdlr = new Atom("hdlr", 0);
        ByteArrayOutputStream h = new ByteArrayOutputStream();
        h.write(new byte[4]);
        h.write("soun".getBytes());
        h.write(new byte[12]);
        h.write("SoundHandler\0".getBytes());
        hdlr.setData(h.toByteArray());

        Atom smhd = new Atom("smhd", 0);
        smhd.setData(new byte[4]);
        Atom dref = new Atom("dref", 0);
        dref.setData(concat(ByteBuffer.allocate(4).putInt(1).array(), new Atom("url ", 1).toBytes()));
        Atom dinf = new Atom("dinf");
        dinf.addChild(dref);

        Atom esds = new Atom("esds", 0);
        ByteBuffer e = ByteBuffer.allocate(25 + config.length);
        // Each esds descriptor is a tag byte and a one-byte length: ES (3) with ES ID 1; decoder
        // config (4) with object type 0x40, audio stream type, a 3-byte buffer size and max and
        // average bitrate; decoder info (5) holding the config; and SL config (6) with the value
        // 2. The length is 23 + config.length = 3 + (2 + 15 + config.length) + 3.
        e.put((byte) 3).put((byte) (23 + config.length)).putShort((short) 1).put((byte) 0);
        e.put((byte) 4).put((byte) (15 + config.length)).put((byte) 0x40).put((byte) 0x15);
        e.put((byte) 0).putShort((short) 0x1800).putInt(64000 * channelCount).putInt(64000 * channelCount);
        e.put((byte) 5).put((byte) config.length).put(config);
        e.put((byte) 6).put((byte) 1).put((byte) 2);
        esds.setData(e.array());
        ByteBuffer m = ByteBuffer.allocate(28);
        // mp4a entry: a size placeholder, the type, 6 reserved bytes, data reference index 1, 8
        // reserved bytes, the channel count and 16-bit sample size, then 4 reserved bytes and the
        // rate in 16.16 fixed point, followed by esds.
        m.putInt(0).put("mp4a".getBytes()).position(14);
        m.putShort((short) 1).position(24);
        m.putShort((short) channelCount).putShort((short) 16);
        byte[] mp4a = concat(m.array(), ByteBuffer.allocate(8).putInt(0).putInt(sampleRate << 16).array(), esds.toBytes());
        // The entry size is known only after concat, so it is written over the first four bytes
        // here.
        ByteBuffer.wrap(mp4a).putInt(mp4a.length);
        Atom stsd = new Atom("stsd", 0);
        stsd.setData(concat(ByteBuffer.allocate(4).putInt(1).array(), mp4a));

        Atom stts = new Atom("stts", 0);
        stts.setData(ByteBuffer.allocate(12).putInt(1).putInt(count).putInt(SAMPLES_PER_FRAME).array());
        Atom stsc = new Atom("stsc", 0);
        // One stsc entry: from chunk 1 on, each chunk holds count samples with description 1,
        // which puts all frames in one chunk.
        stsc.setData(ByteBuffer.allocate(16).putInt(1).putInt(1).putInt(count).putInt(1).array());
        Atom stsz = new Atom("stsz", 0);
        // A sample size of 0 means the sizes vary, so one 4-byte size per frame follows.
        b = ByteBuffer.allocate(8 + 4 * count).putInt(0).putInt(count);
        for (byte[] f : frames) {
            b.putInt(f.length);
        }
        stsz.setData(b.array());
        Atom stco = new Atom("stco", 0);
        // A placeholder of the final length, so the moov size used below already includes it.
        stco.setData(new byte[8]);

        Atom stbl = new Atom("stbl");
        stbl.addChild(stsd);
        stbl.addChild(stts);
        stbl.addChild(stsc);
        stbl.addChild(stsz);
        stbl.addChild(stco);
        Atom minf = new Atom("minf");
        minf.addChild(smhd);
        minf.addChild(dinf);
        minf.addChild(stbl);
        Atom mdia = new Atom("mdia");
        mdia.addChild(mdhd);
        mdia.addChild(hdlr);
        mdia.addChild(minf);
        Atom trak = new Atom("trak");
        trak.addChild(tkhd);
        trak.addChild(mdia);
        Atom moov = new Atom("moov");
        moov.addChild(mvhd);
        moov.addChild(trak);
        // The chunk offset has a fixed size, so it can be filled in once the sizes are known.
        stco.setData(ByteBuffer.allocate(8).putInt(1).putInt(ftyp.size + moov.size + 8).array());

        // Written in the order the chunk offset assumes: ftyp, moov, the 8-byte mdat header, then
        // the frames back to back.
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(ftyp.toBytes());
            os.write(moov.toBytes());
            os.write(ByteBuffer.allocate(8).putInt(8 + dataSize).put("mdat".getBytes()).array());
            for (byte[] f : frames) {
                os.write(f);
            }
        }
    }

    private static void putMatrix(ByteBuffer b) {
        b.putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0)
                .putInt(0x40000000);
    }

    private static byte[] bytes(String major, int minor, String... brands) {
        ByteBuffer b = ByteBuffer.allocate(8 + 4 * brands.length);
        b.put(major.getBytes()).putInt(minor);
        for (String brand : brands) {
            b.put(brand.getBytes());
        }
        return b.array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
