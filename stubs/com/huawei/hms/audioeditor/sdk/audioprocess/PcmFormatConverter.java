// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.audioprocess;

/** 16-bit little-endian PCM bytes to samples and back. */
public class PcmFormatConverter {
    public short[] bytesToShorts(byte[] bytes) {
        short[] out = new short[bytes.length / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return out;
    }

    public byte[] shortsToBytes(short[] shorts) {
        byte[] out = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            out[2 * i] = (byte) shorts[i];
            out[2 * i + 1] = (byte) (shorts[i] >> 8);
        }
        return out;
    }
}
