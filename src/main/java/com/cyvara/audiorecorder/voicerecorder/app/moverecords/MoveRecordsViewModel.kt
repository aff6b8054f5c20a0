/*
 * Keeps the move-records screen's state in two StateFlows, one for the screen and one for the play
 * panel, and sends one-shot events through a shared flow. setUpCallbacks has to run before
 * anything else. It posts the loading task and connects the player and recorder callbacks, and
 * those callbacks then write the state. Background tasks read the state and write it back through
 * setPlayPanelState and setScreenState. Play/pause clicks go to the player directly, or to a
 * posted task when nothing is playing.
 */
package com.cyvara.audiorecorder.voicerecorder.app.moverecords

import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorder
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderCallback
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsMapper
import com.cyvara.audiorecorder.voicerecorder.audio.player.AudioPlayerNew
import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerContractNew
import com.cyvara.audiorecorder.voicerecorder.data.FileRepository
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl
import com.cyvara.audiorecorder.voicerecorder.data.Prefs
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepositoryImpl
import com.cyvara.audiorecorder.voicerecorder.data.database.Record
import com.cyvara.audiorecorder.voicerecorder.exception.AppException
import com.cyvara.audiorecorder.voicerecorder.exception.ErrorParser

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.MoveRecordsTask2

@ExperimentalCoroutinesApi
class MoveRecordsViewModel(
    loadingTasks: BackgroundQueue,
    localRepository: LocalRepositoryImpl,
    fileRepository: FileRepositoryImpl,
    settingsMapper: SettingsMapper,
    audioPlayer: AudioPlayerNew,
    appRecorder: AppRecorderImpl,
    prefs: PrefsImpl
) {

    val backgroundQueue: BackgroundQueue = loadingTasks
    val localRepository: LocalRepository = localRepository
    val fileRepository: FileRepository = fileRepository
    val settingsMapper: SettingsMapper = settingsMapper
    val player: PlayerContractNew.Player = audioPlayer
    val appRecorder: AppRecorder = appRecorder
    val prefs: Prefs = prefs

    /**
     * Main-dispatcher scope used only by emitEvent, so events are emitted on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val _screenState = MutableStateFlow(MoveRecordsScreenState())
    val screenState: StateFlow<MoveRecordsScreenState> = _screenState

    private val _playPanelState = MutableStateFlow(MoveRecordsPlayPanelState())
    val playPanelState: StateFlow<MoveRecordsPlayPanelState> = _playPanelState

    /**
     * No replay or buffer, so an event emitted while nothing collects eventsFlow is lost rather
     * than delivered later.
     */
    private val _events = MutableSharedFlow<MoveRecordsEvent>()
    val eventsFlow = _events

    private var progressEnabled = true

    /**
     * emit is a suspend function, so each event is launched in its own coroutine and the caller
     * never blocks.
     */
    fun emitEvent(event: MoveRecordsEvent) {
        scope.launch { _events.emit(event) }
    }

    fun setUpCallbacks() {
        // needLoading is raised before task 0 is posted, so the screen shows loading until state
        // set by the task clears it.
        _screenState.value = _screenState.value.copy(needLoading = true)

        backgroundQueue.post(MoveRecordsTask2(this, 0))

        player.setPlayerCallback(object : PlayerContractNew.PlayerCallback {
            override fun onPlaying() {
                _screenState.value = _screenState.value.copy(
                    playState = PlayState.PLAYING,
                    animatePlayPanel = true
                )
                // The service gets the file path from the play panel state, so that state must be
                // filled before playback starts.
                emitEvent(MoveRecordsEvent.StartPlaybackService(_playPanelState.value.filePath))
            }

            override fun onPaused() {
                _screenState.value =
                    _screenState.value.copy(playState = PlayState.PAUSED)
            }

            override fun onStopped() {
                _screenState.value = _screenState.value.copy(
                    playState = PlayState.IDLE
                )

                // Only progress and position are cleared, so filePath and duration stay and the
                // panel can be played again.
                _playPanelState.value =
                    _playPanelState.value.copy(progress = 0, position = 0L)
            }

            override fun onError(throwable: AppException) {
                Timber.d(throwable)

                // reset state
                _screenState.value = _screenState.value.copy(
                    playState = PlayState.IDLE,
                    animatePlayPanel = false,
                    currentPlayingItem = -1,
                    currentPlayingId = -1
                )

                emitEvent(
                    MoveRecordsEvent.ShowError(ErrorParser.parse(throwable))
                )
            }

            override fun onPlayProgress(progress: Long) {
                updateProgress(progress)
            }

            override fun onSeek(position: Long) {
                //no-op
            }
        })
        appRecorder.setCallback(object : AppRecorderCallback {
            override fun onRecordingStarted() {
            }

            override fun onRecordingPaused() {
            }

            override fun onRecordingProgress(elapsedMillis: Long, amplitude: Int) {
            }

            override fun onFileCreated(file: File) {
            }

            // Of the recorder callbacks, only save and error change state, and both just return
            // playState to IDLE.
            override fun onRecordingSaved(file: File, rec: Record) {
                _screenState.value = _screenState.value.copy(
                    playState = PlayState.IDLE
                )
            }

            override fun onError(e: AppException) {
                _screenState.value = _screenState.value.copy(
                    playState = PlayState.IDLE
                )
            }

        })
    }

    fun setPlayPanelState(state: MoveRecordsPlayPanelState) {
        _playPanelState.value = state
    }

    fun setScreenState(state: MoveRecordsScreenState) {
        _screenState.value = state
    }

    /**
     * Turns a position into parts per thousand of duration: position 30000 with duration 120000
     * gives 1000*30000/120000 = 250. The duration check prevents a division by zero, and the
     * product is computed in Long before the cast to Int.
     */
    fun updateProgress(progress: Long) {
        if (_playPanelState.value.duration > 0 && progressEnabled) {
            setPlayPanelState(
                _playPanelState.value.copy(
                    progress = ((1000 * progress) / _playPanelState.value.duration).toInt(),
                    position = progress
                )
            )
        }
    }

    /**
     * IDLE posts task 2 instead of calling the player, so starting playback goes through the
     * background queue; any other state is ignored.
     */
    fun onPlayPauseClick() {
        when (_screenState.value.playState) {
            PlayState.IDLE -> backgroundQueue.post(MoveRecordsTask2(this, 2))
            PlayState.PLAYING -> player.pause()
            PlayState.PAUSED -> player.resume()
            else -> {}
        }
    }

    /**
     * The player is stopped and the panel reset only when playback is active. The selection and
     * animation flags are cleared in every case.
     */
    fun stopPlayback() {
        if (_screenState.value.playState == PlayState.PLAYING ||
            _screenState.value.playState == PlayState.PAUSED
        ) {
            player.stop()
            setPlayPanelState(MoveRecordsPlayPanelState())
        }

        _screenState.value =
            _screenState.value.copy(
                animatePlayPanel = false,
                currentPlayingItem = -1,
                currentPlayingId = -1
            )
    }
}
