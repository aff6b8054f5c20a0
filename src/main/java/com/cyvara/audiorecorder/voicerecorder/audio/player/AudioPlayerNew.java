/*
 * Manages one MediaPlayer through the IDLE, PLAYING and PAUSED values of d, and sends each change
 * to every callback in b. play builds a new player for a new path, pause and resume reuse the
 * current one, and stop or any failure releases it back to IDLE. Positions are kept in two fields:
 * g while playing, seekPosition while paused or idle. Callbacks are iterated over a copy of b, so
 * one that removes itself during an event does not break the loop.
 */
package com.cyvara.audiorecorder.voicerecorder.audio.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cyvara.audiorecorder.voicerecorder.exception.PlayerInitException;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioCompletionListener;
import unnamed.SwitchRunnable;

/**
 * Plays one file at a time with MediaPlayer c. While playing, SwitchRunnable code 25 reports
 * progress g to the callbacks in b every 27 ms through handler h. State d is a PlayerState.
 */
public class AudioPlayerNew implements PlayerContractNew.Player {

    public final List<PlayerContractNew.PlayerCallback> b = new ArrayList<>();
    public MediaPlayer c;
    public PlayerState d = PlayerState.IDLE;
    public long g;
    public final Handler h = new Handler(Looper.getMainLooper());
    public String path;
    public long seekPosition;
    public float speed = 1f;

    @Override
    public void addPlayerCallback(PlayerContractNew.PlayerCallback callback) {
        // Null and duplicate callbacks are ignored, so a screen that registers twice still gets
        // each event once.
        if (callback != null && !b.contains(callback)) {
            b.add(callback);
        }
    }

    @Override
    public boolean removePlayerCallback(PlayerContractNew.PlayerCallback callback) {
        return b.remove(callback);
    }

    @Override
    public void play(String path) {
        if (path == null) {
            return;
        }
        // The same path while paused resumes where it stopped. The same path while playing is a
        // no-op.
        if (path.equals(this.path) && d == PlayerState.PAUSED) {
            resume();
            return;
        }
        if (path.equals(this.path) && d == PlayerState.PLAYING) {
            return;
        }
        // A seek made while idle is used as the start, so seek(5000) after stop makes the next
        // play start at 5000 ms. Switching away from a file that is playing or paused starts the
        // new file at 0.
        long start = d == PlayerState.IDLE ? seekPosition : 0;
        // Releasing before the new player is built drops the old player and any pending tick.
        release();
        this.path = path;
        try {
            MediaPlayer player = new MediaPlayer();
            c = player;
            player.setDataSource(path);
            player.prepare();
            player.setOnCompletionListener(new AudioCompletionListener(this, 0));
            if (start > 0) {
                player.seekTo((int) start);
            }
            player.start();
            d = PlayerState.PLAYING;
            g = start;
            // Cleared so a stored offset is used only once.
            seekPosition = 0;
            applySpeed();
        } catch (Exception e) {
            Log.e("AudioPlayerNew", "play " + path, e);
            release();
            for (PlayerContractNew.PlayerCallback cb : new ArrayList<>(b)) {
                cb.a(new PlayerInitException());
            }
            return;
        }
        for (PlayerContractNew.PlayerCallback cb : new ArrayList<>(b)) {
            cb.onStartPlay();
        }
        h.postDelayed(new SwitchRunnable(this, 25), 27);
    }

    @Override
    public void pause() {
        if (d != PlayerState.PLAYING) {
            return;
        }
        // The pending tick is removed so progress stops. The position is saved into seekPosition,
        // which getPlayPosition returns while paused.
        h.removeCallbacksAndMessages(null);
        c.pause();
        seekPosition = c.getCurrentPosition();
        d = PlayerState.PAUSED;
        for (PlayerContractNew.PlayerCallback cb : new ArrayList<>(b)) {
            cb.onPausePlay();
        }
    }

    @Override
    public void resume() {
        if (d != PlayerState.PAUSED) {
            return;
        }
        // The same MediaPlayer continues from its pause point. The speed is applied again because
        // applySpeed skipped it while paused.
        c.start();
        d = PlayerState.PLAYING;
        applySpeed();
        for (PlayerContractNew.PlayerCallback cb : new ArrayList<>(b)) {
            cb.onStartPlay();
        }
        h.postDelayed(new SwitchRunnable(this, 25), 27);
    }

    @Override
    public void stop() {
        // When no player is held, nothing is released and no callback is sent.
        if (c == null) {
            return;
        }
        release();
        seekPosition = 0;
        g = 0;
        for (PlayerContractNew.PlayerCallback cb : new ArrayList<>(b)) {
            cb.onStopPlay();
        }
    }

    /**
     * Removes every queued message on h, sets IDLE and frees the player. path and seekPosition are
     * left as they are.
     */
    private void release() {
        h.removeCallbacksAndMessages(null);
        if (c != null) {
            c.release();
            c = null;
        }
        d = PlayerState.IDLE;
    }

    @Override
    public void seek(long mills) {
        // Negative times become 0. Both fields are set so getPlayPosition shows the new time in
        // any state, and callbacks hear about it even with no player loaded.
        long position = Math.max(0, mills);
        seekPosition = position;
        g = position;
        if (c != null) {
            c.seekTo((int) position);
        }
        for (PlayerContractNew.PlayerCallback cb : new ArrayList<>(b)) {
            cb.onSeek(position);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // A value of 0 or below falls back to 1. The new speed reaches the player only at the next
        // applySpeed, play or resume.
        this.speed = speed > 0 ? speed : 1f;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void applySpeed() {
        // Setting params on a paused player would start it, so only a playing one is changed.
        if (c != null && d == PlayerState.PLAYING) {
            try {
                c.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (RuntimeException e) {
                Log.e("AudioPlayerNew", "speed", e);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return d == PlayerState.PLAYING;
    }

    @Override
    public boolean isPaused() {
        return d == PlayerState.PAUSED;
    }

    @Override
    public long getPlayPosition() {
        return d == PlayerState.PLAYING ? g : seekPosition;
    }
}
