/*
 * Stops the given player when a MediaPlayer finishes playback; every mode value leads to the same
 * stop call.
 */
package unnamed

import android.media.MediaPlayer
import com.cyvara.audiorecorder.voicerecorder.audio.player.AudioPlayerNew

class AudioCompletionListener(private val player: AudioPlayerNew, private val mode: Int) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        when (mode) {
            0 -> player.stop()
            else -> player.stop()
        }
    }
}
