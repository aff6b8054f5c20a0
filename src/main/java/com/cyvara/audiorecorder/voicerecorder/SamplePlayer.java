/*
 * Plays 16-bit PCM samples from a SoundFile through a streaming AudioTrack, starting at a chosen
 * frame and reporting when the end is reached. The constructor sizes a reusable short array and
 * the track. It then arms a notification marker on the last frame, whose callback stops playback
 * and notifies the completion listener. play() starts a background thread that copies chunks from
 * the shared sample buffer into the track until the end, or until stop() clears the playing flag.
 * stop() waits for that thread before flushing, and seekTo() stops, moves the start frame and
 * marker, and resumes only if audio was playing.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class SamplePlayer {
    /**
     * Positions in this buffer count shorts, not frames, so a frame index is multiplied by
     * channelCount before it is used as a position.
     */
    public final ShortBuffer sampleBuffer;
    public final int frameCount;
    public final AudioTrack track;
    public final int sampleRate;
    /**
     * Reusable chunk array that is written to the track on each loop pass; its length also sets
     * the track's buffer size in bytes.
     */
    public final short[] samples;
    public final int channelCount;

    public interface OnCompletionListener {
        void onCompletion();
    }

    /**
     * Cleared by stop() so the feeding thread leaves its loop; the thread checks it once per
     * chunk.
     */
    public boolean playing;
    /**
     * Frame where the next play() starts; only the constructor and seekTo() change it, and the
     * feeding thread never advances it.
     */
    public int currentFrame;
    public OnCompletionListener completionListener;
    public Thread playThread;

    public SamplePlayer(SoundFile soundFile) {
        sampleBuffer = soundFile.samples == null ? null : soundFile.samples;
        sampleRate = soundFile.sampleRate;
        channelCount = soundFile.channelCount;
        frameCount = soundFile.frameCount;
        currentFrame = 0;

        int minSize = AudioTrack.getMinBufferSize(
                sampleRate,
                channelCount == 1 ?
                        AudioFormat.CHANNEL_OUT_MONO :
                        AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);

        // Buffer at least one second of 16-bit audio
        int desiredSize = sampleRate * channelCount * 2;
        // For example, 44100 Hz stereo gives 44100*2*2 = 176400 bytes, so samples holds 88200
        // shorts unless the platform minimum is larger.
        int bufferSize = minSize < desiredSize ? desiredSize : minSize;

        samples = new short[bufferSize / 2];

        track = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                channelCount == 1 ?
                        AudioFormat.CHANNEL_OUT_MONO :
                        AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                samples.length * 2,
                AudioTrack.MODE_STREAM);

        // The marker counts frames played since the track was last flushed, so it sits one frame
        // before the end of the audio that will be written.
        track.setNotificationMarkerPosition(frameCount - 1);
        track.setPlaybackPositionUpdateListener(
                new AudioTrack.OnPlaybackPositionUpdateListener() {
                    public void onMarkerReached(AudioTrack track) {
                        stop();
                        if (completionListener != null) {
                            completionListener.onCompletion();
                        }
                    }
                    public void onPeriodicNotification(AudioTrack track) {
                    }
        });

        playThread = null;
        playing = true;
        completionListener = null;
    }

    public final boolean isPlaying() {
        // Reads the track's own state rather than the playing flag, so this is false while the
        // track is paused or stopped.
        return track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    public final void seekTo(int millis) {
        boolean wasPlaying = isPlaying();
        stop();
        // Converts milliseconds to frames: at 44100 Hz, 1500 ms gives 44.1 * 1500 = 66150. Values
        // past the end clamp to frameCount.
        currentFrame = (int)(sampleRate / 1000.0 * millis);
        if (currentFrame > frameCount)
            currentFrame = frameCount;
        // After a seek only frameCount - currentFrame frames are written, so the end marker moves
        // back by the same amount.
        track.setNotificationMarkerPosition(frameCount - 1 - currentFrame);
        if (wasPlaying) {
            play();
        }
    }

    public final void play() {
        if (isPlaying()) {
            return;
        }

        playing = true;
        // Drops any data left in the track so that output starts at currentFrame.
        track.flush();
        track.play();

        playThread = new Thread() {
            public void run() {
                // The start frame is read when the thread runs; the position and the end are both
                // in shorts, that is frames times channels.
                int startFrame = currentFrame;
                ((Buffer) sampleBuffer).position(startFrame * channelCount);
                int endPosition = frameCount * channelCount;
                while (sampleBuffer.position() < endPosition) {
                    if (!playing) {
                        break;
                    }
                    int left = endPosition - sampleBuffer.position();
                    if (left < samples.length) {
                        // Clear the rest of the samples array, since we're
                        // playing the last buffer.
                        for (int i = left; i < samples.length; ++i) {
                            samples[i] = 0;
                        }
                        sampleBuffer.get(samples, 0, left);
                    } else {
                        sampleBuffer.get(samples);
                    }
                    // The full array is always written, so the last chunk is padded with the zeros
                    // set above.
                    track.write(samples, 0, samples.length);
                }
            }
        };
        playThread.start();
    }

    public final void stop() {
        boolean wasPlaying = isPlaying();
        // A paused track is also torn down, so a later play() starts from a flushed state.
        if (wasPlaying || (track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED)) {
            // The flag is cleared before the join so the feeding thread can exit its loop;
            // otherwise the join could wait for the rest of the file.
            playing = false;
            track.pause();
            track.stop();
            if (playThread != null) {
                try {
                    // An interrupt is ignored, and the thread reference is dropped in either case.
                    playThread.join();
                } catch (InterruptedException e) {
                }
                playThread = null;
            }
            track.flush();
        }
    }
}
