/*
 * Changes the speed of 16-bit PCM through a native library loaded when the class initializes, then
 * regroups the output into fixed-size frames. The constructor derives the frame size from
 * AudioSpeedParameters and creates a native handle, and applySpeed clamps and forwards the speed.
 * processPcm downmixes stereo to mono, runs adjustShorts, duplicates the mono result back to
 * stereo, and passes the bytes to processFrames. processFrames fills fortyMsBytes and queues every
 * completed frame, and takeOutput hands back at most one queued frame per call. stateLock
 * serializes processPcm, applySpeed, adjustShorts and release, which closes the handle.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.audioprocess.AudioProcessor;
import com.huawei.hms.audioeditor.sdk.audioprocess.PcmFormatConverter;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

public class VariableSpeed extends AudioProcessor {

    static {
        System.loadLibrary("VariableSpeed");
    }
    /**
     * Guards nativeHandle, speed, outPutSize and, through processPcm, the frame-assembly state.
     */
    public final Object stateLock = new Object();

    @KeepOriginal
    private native int adjustAudio(long handle, short[] inPcm, int inLength, short[] outPcm);

    @KeepOriginal
    private native long generateHandle(int sampleRate);

    @KeepOriginal
    private native int closeHandle(long handle);

    @KeepOriginal
    private native void setSpeed(long handle, float speed);

    /**
     * 0 means no handle; every native call is skipped while it stays 0.
     */
    public long nativeHandle = 0;

    /**
     * Number of bytes already filled in fortyMsBytes, that is, a partial frame carried over
     * between calls.
     */
    public int fortyMsLength = 0;

    /**
     * Keeps this initial value only when the constructor receives null parameters.
     */
    public int fortyMsSize = 7056;

    public byte[] fortyMsBytes = new byte[fortyMsSize];

    public PcmFormatConverter mFormatConversion;

    public float speed = 1.0f;

    /**
     * Completed frames waiting for takeOutput; each entry is a clone, so later writes to
     * fortyMsBytes do not change it.
     */
    public LinkedBlockingQueue<byte[]> fortyMsQueue = new LinkedBlockingQueue<>();

    /**
     * Output buffer capacity in shorts; it only grows, staying at the largest size needed so far.
     */
    public int outPutSize = 0;

    public int sampleRate;

    public int channelCount;

    public int bitRate;

    /**
     * Frame bytes equal bitRate/8 × channels, and the frame size is sampleRate × frame bytes × 40
     * / 1000, rounded up to a whole frame. For example, 1013 Hz with 4-byte frames gives 162,
     * which is rounded up to 164.
     */
    public VariableSpeed(AudioSpeedParameters parameters){
        if (parameters != null) {
            sampleRate = parameters.getSampleRate();
            nativeHandle = generateHandle(sampleRate);
            if (nativeHandle == 0) {
                SmartLog.w("Audio-VariableSpeed", "failed to create mHandle");
            }
            channelCount = parameters.getChannel();
            bitRate = parameters.getBitRate();
            int mSizeOfEachFrame = bitRate / 8 * channelCount;
            fortyMsSize = sampleRate * mSizeOfEachFrame * 40 / 1000;
            // 对齐到整帧大小
            if (fortyMsSize % mSizeOfEachFrame != 0) {
                fortyMsSize = fortyMsSize + mSizeOfEachFrame - fortyMsSize % mSizeOfEachFrame;
            }
            fortyMsBytes = new byte[fortyMsSize];
        }
        // The converter is created even without parameters; nativeHandle then stays 0, so
        // processing yields only empty output.
        mFormatConversion = new PcmFormatConverter();
    }

    /**
     * 设置变速，速度限制在0.1到10之间
     *
     * @param speed 改变的速度 <1 使语音编长
     */
    public void applySpeed(float speed) {
        synchronized (stateLock) {
            if (nativeHandle == 0) {
                SmartLog.w("Audio-VariableSpeed", "mHandle is null");
                return;
            }
            // Out-of-range values are clamped, so 0.05 becomes 0.1 and 12 becomes 10; with no
            // handle, the speed field stays at its old value.
            if (speed < 0.1f) {
                speed = 0.1f;
            }
            if (speed > 10.0f) {
                speed = 10.0f;
            }
            this.speed = speed;
            setSpeed(nativeHandle, speed);
        }
    }

    /**
     * 变速处理pcm数据，按40ms帧输出
     *
     * @param pcm 输入pcm数据
     * @return 处理后的一帧数据，没有可用数据时为空数组
     */
    public byte[] processPcm(byte[] pcm) {
        // Null or empty input is returned as it is, not replaced by an empty array.
        if (pcm == null || pcm.length == 0) {
            SmartLog.d("Audio-VariableSpeed", "inPcm is Empty!");
            return pcm;
        }
        synchronized (stateLock) {
            short[] samples = mFormatConversion.bytesToShorts(pcm);
            // Pairs are averaged in int arithmetic, so there is no overflow, and the result is
            // truncated toward zero; for example 3 and 4 give 3. An odd trailing sample is
            // dropped.
            if (channelCount == 2) { // 双通道，短数组转换为单通道
                if (samples.length > 0) {
                    short[] samplesOneChannel = new short[samples.length / 2];
                    for (int i = 0, j = 0; i < samples.length / 2; i++, j += 2) {
                        samplesOneChannel[i] = (short) ((samples[j] + samples[j+1]) / 2);
                    }
                    samples = samplesOneChannel;
                } else {
                    samples = new short[0];
                }
            }
            // 本次需要构建的目标数据大小至少是 samples.length / speed。此处预留一下浮动数量的目标buffer。
            outPutSize = Math.max((int) Math.ceil(samples.length / speed) * 2 + 256, outPutSize);
            short[] outSamples = new short[outPutSize];
            int real = adjustShorts(samples, samples.length, outSamples);
            SmartLog.d("Audio-VariableSpeed", "process input(" + samples.length + ") under speed(" + speed + "), got output(" + real + "/" + outPutSize + ")");
            // When the native call produces nothing, for instance while it buffers, a frame queued
            // earlier can still be returned.
            if (real > 0) {
                samples = Arrays.copyOf(outSamples, real);
                // Each mono sample is written to both channels, so the stereo output carries
                // identical left and right.
                if (channelCount == 2) { // 单通道，短数组转换为双通道
                    if (samples != null && samples.length > 0) {
                        short[] samplesTwo = new short[samples.length * 2];
                        for (int i = 0, j = 0; i < samples.length; i++, j += 2) {
                            samplesTwo[j] = samples[i];
                            samplesTwo[j+1] = samples[i];
                        }
                        samples = samplesTwo;
                    } else {
                        samples = new short[0];
                    }
                }
                return processFrames(mFormatConversion.shortsToBytes(samples));
            } else {
                return takeOutput();
            }
        }
    }

    /**
     * Returns the number of shorts written to outPcm, or 0 for empty arrays or a missing handle.
     */
    public final int adjustShorts(short[] inPcm, int inLength, short[] outPcm) {
        if (inPcm == null || inPcm.length == 0) {
            SmartLog.w("Audio-VariableSpeed", "ajustAudioJ in_pcm == null");
            return 0;
        }
        if (outPcm == null || outPcm.length == 0) {
            SmartLog.w("Audio-VariableSpeed", "ajustAudioJ out_pcm == null");
            return 0;
        }
        synchronized (stateLock) {
            if (nativeHandle == 0) {
                SmartLog.w("Audio-VariableSpeed", "mHandle is null");
                return 0;
            }
            return adjustAudio(nativeHandle, inPcm, inLength, outPcm);
        }
    }

    /**
     * After the first call the handle is 0 and the converter is null; a second call only logs.
     */
    @Override
    public void release() {
        synchronized (stateLock) {
            if (nativeHandle == 0) {
                SmartLog.w("Audio-VariableSpeed", "mHandle is null");
                return;
            }
            closeHandle(nativeHandle);
            nativeHandle = 0;
            mFormatConversion = null;
        }
    }

    /**
     * Splits the bytes into fortyMsSize frames and carries any remainder forward. For example,
     * with size 7680, carry 2000 and input 10000, 5680 bytes complete and queue one frame, no
     * further whole frame fits in the remaining 4320, and those 4320 bytes become the new carry.
     */
    public final byte[] processFrames(byte[] byteTemp) {
        if (byteTemp.length > fortyMsSize) {
            com.appsflyer.internal.models.a_2.q(new StringBuilder("byteTemp.length > mSizeOfFortyMs, byteTemp.length is ")
                .append(byteTemp.length).append(" mIncreaseSizeOfmFortyMsBytes is "), fortyMsLength, "Audio-VariableSpeed");
            int tempOffSet = 0;
            int lastLength = byteTemp.length; // 重新修改byteTemp长度为剩余长度，避免传递给数组越界

            if (fortyMsLength > 0) {
                // 先装满整帧
                int restBytesOf40 = fortyMsBytes.length - fortyMsLength;
                System.arraycopy(byteTemp, 0, fortyMsBytes, fortyMsLength, restBytesOf40);

                // Cloning, and then allocating a fresh array, keeps queued frames from sharing
                // storage with the buffer being filled.
                fortyMsQueue.offer(fortyMsBytes.clone());

                tempOffSet = tempOffSet + restBytesOf40;

                lastLength = byteTemp.length - restBytesOf40;
                fortyMsBytes = new byte[fortyMsSize];

                fortyMsLength = 0;
            }
            // 将整帧直接入队列 写入queue队列
            int countOfFortyMs = lastLength / fortyMsSize;

            SmartLog.d("Audio-VariableSpeed", "countOfFortyMs is " + countOfFortyMs);

            for (int i = 0; i < countOfFortyMs; i++) {
                System.arraycopy(byteTemp, tempOffSet, fortyMsBytes, 0, fortyMsSize);
                fortyMsQueue.offer(fortyMsBytes.clone());
                tempOffSet = tempOffSet + fortyMsSize;
            }
            // 将剩余装入fortyMsBytes
            int restBytesInByteTemp = byteTemp.length - tempOffSet;
            fortyMsLength = restBytesInByteTemp;
            if (restBytesInByteTemp > 0) {
                System.arraycopy(byteTemp, tempOffSet, fortyMsBytes, 0, restBytesInByteTemp);
            }

            return takeOutput();
        } else {
            com.appsflyer.internal.models.a_2.q(new StringBuilder("byteTemp.length < mSizeOfFortyMs, byteTemp.length is ")
                .append(byteTemp.length).append(" mIncreaseSizeOfmFortyMsBytes is "), fortyMsLength, "Audio-VariableSpeed");
            // 看能否在加上byteTemp的长度后小于mSizeOfFortyMs
            if (fortyMsBytes.length - fortyMsLength > byteTemp.length) {
                System.arraycopy(byteTemp, 0, fortyMsBytes, fortyMsLength, byteTemp.length);
                fortyMsLength = fortyMsLength + byteTemp.length;
            } else if (fortyMsBytes.length - fortyMsLength == byteTemp.length) {
                System.arraycopy(byteTemp, 0, fortyMsBytes, fortyMsLength, byteTemp.length);
                fortyMsLength = fortyMsLength + byteTemp.length;
                // 写入队列
                fortyMsQueue.offer(fortyMsBytes.clone());
                fortyMsBytes = new byte[fortyMsSize];
                fortyMsLength = 0;

                com.appsflyer.internal.models.a_2.q(new StringBuilder("one assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:"),
                    fortyMsLength, "Audio-VariableSpeed");
            } else {
                // 先填充满fortyMsBytes,填充完后添加到队列，然后建新数组，剩余部分又放入新数组
                // 1. 填充满fortyMsBytes
                int restBytesOf40 = fortyMsBytes.length - fortyMsLength;
                SmartLog.d("Audio-VariableSpeed", "restBytesOf40 is " + restBytesOf40);

                System.arraycopy(byteTemp, 0, fortyMsBytes, fortyMsLength, restBytesOf40);

                // 2. 添加到队列
                fortyMsQueue.offer(fortyMsBytes.clone());
                // 3. 新建array ，放入剩余部分
                fortyMsBytes = new byte[fortyMsSize];
                System.arraycopy(byteTemp, restBytesOf40, fortyMsBytes, 0, byteTemp.length - restBytesOf40);
                fortyMsLength = byteTemp.length - restBytesOf40;
                if (fortyMsLength > 0) {
                    System.arraycopy(byteTemp, restBytesOf40, fortyMsBytes, 0, fortyMsLength);
                }
            }

            return takeOutput();
        }
    }

    /**
     * Returns one frame per call even when several were queued, so surplus frames come out on
     * later calls; when the queue is empty it returns an empty array, not null.
     */
    public final byte[] takeOutput() {
        if (!fortyMsQueue.isEmpty()) {
            return fortyMsQueue.poll();
        } else {
            return new byte[0];
        }
    }
}
