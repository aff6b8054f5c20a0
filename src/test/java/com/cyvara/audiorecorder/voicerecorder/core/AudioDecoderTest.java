/*
 * Checks AudioDecoder.readRecordInfo against WAV files assembled byte by byte and against an M4A
 * resource whose extractor metadata is registered by hand. For WAV the expected duration and bit
 * rate follow from the fmt fields and the data actually present, even when the header's sizes are
 * zero. For M4A the duration comes from the extractor and the bit rate from the file size. In
 * every case the name is the file name without its extension and the format is the extension in
 * lower case.
 */
package com.cyvara.audiorecorder.voicerecorder.core;

import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;

import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/** A record's info (name, format, duration, size, sample rate, channels, bit rate) read from its file. */
@RunWith(RobolectricTestRunner.class)
public class AudioDecoderTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private static ByteBuffer le(int size) {
        // Little-endian, the byte order of RIFF fields.
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** RIFF/WAVE with a fmt chunk of fmtSize bytes, optional chunks before data, and the data size written. */
    private File wav(String name, int rate, int channels, int fmtSize, byte[] extra, int writtenSize, int dataBytes)
            throws Exception {
        // The buffer holds 8 header bytes plus fmtSize, but only 16 bytes of fields are put, so
        // with fmtSize 18 the last two bytes stay zero, an extension size of 0.
        ByteBuffer fmt = le(8 + fmtSize).put("fmt ".getBytes()).putInt(fmtSize).putShort((short) 1)
                .putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes());
        // The RIFF size is written as 0, so readRecordInfo cannot depend on it.
        out.write(le(4).putInt(0).array());
        out.write("WAVE".getBytes());
        out.write(fmt.array());
        out.write(extra);
        // writtenSize is the data chunk's declared size and dataBytes the zeros actually appended;
        // the two may differ.
        out.write(le(8).put("data".getBytes()).putInt(writtenSize).array());
        out.write(new byte[dataBytes]);
        File file = new File(dir.getRoot(), name);
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    private static void assertInfo(RecordInfo info, String name, String format, long duration, long size,
                                   int rate, int channels, int bitrate) {
        assertEquals(name, info.name);
        assertEquals(format, info.format);
        assertEquals(duration, info.duration);
        assertEquals(size, info.size);
        assertEquals(rate, info.sampleRate);
        assertEquals(channels, info.channelCount);
        assertEquals(bitrate, info.bitrate);
    }

    @Test
    public void wavInfoComesFromItsHeader() throws Exception {
        File file = wav("Lecture.wav", 16000, 2, 16, new byte[0], 32000, 32000);
        // 16 kHz stereo 16-bit is 64000 bytes per second, so 32000 data bytes last 0.5 s = 500_000
        // µs; bit rate 16000 * 2 * 16 = 512000; size is the 44-byte header plus data.
        assertInfo(AudioDecoder.readRecordInfo(file), "Lecture", "wav", 500_000, 44 + 32000, 16000, 2, 512000);
    }

    /** fmt with its extension size field, a LIST chunk before data, and a data size never rewritten (0). */
    @Test
    public void wavHeaderOfAnUnfinishedRecordingStillGivesItsLength() throws Exception {
        // A LIST chunk declaring 5 payload bytes, written with one padding byte: 8 + 5 + 1 = 14.
        byte[] list = le(14).put("LIST".getBytes()).putInt(5).put("INFOx".getBytes()).array();
        File file = wav("Cut.wav", 8000, 1, 18, list, 0, 8000);
        // The declared data size is 0, so the length comes from the 8000 bytes present: 8 kHz mono
        // 16-bit is 16000 bytes per second, giving 0.5 s, and bit rate 8000 * 16 = 128000.
        assertInfo(AudioDecoder.readRecordInfo(file), "Cut", "wav", 500_000, file.length(), 8000, 1, 128000);
    }

    @Test
    public void m4aInfoComesFromTheExtractorAndBitRateFromTheSize() throws Exception {
        // The upper-case extension checks that the format is reported in lower case.
        File file = new File(dir.getRoot(), "Tone.M4A");
        try (InputStream in = getClass().getResourceAsStream("/core/tone.m4a")) {
            Files.copy(in, file.toPath());
        }
        // What the device's extractor reports for this file: 8 kHz mono AAC, 1 s, no bit rate.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        // The registered track is what Robolectric's extractor reports for this path.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()), format, new byte[0]);
        // With a duration of exactly 1 s, the bits per second equal the whole file's bits, size *
        // 8.
        assertInfo(AudioDecoder.readRecordInfo(file), "Tone", "m4a", 1_000_000, file.length(), 8000, 1,
                (int) (file.length() * 8));
    }
}
