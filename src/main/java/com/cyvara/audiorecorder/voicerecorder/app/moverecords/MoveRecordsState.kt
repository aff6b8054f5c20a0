// States, items and one-off events of the move-records screen (public to private storage).
package com.cyvara.audiorecorder.voicerecorder.app.moverecords

import java.io.File

/**
 * Only one value describes the panel at a time, and MoveRecordsScreenState starts at IDLE.
 */
enum class PlayState { IDLE, PLAYING, PAUSED, RECORDING }

/**
 * info is the row's second text line; MoveRecordsAdapter shows it in dateText below name.
 */
data class MoveRecordsItem(val id: Int, val name: String, val info: String)

/**
 * A fresh state has isLoading true and no records, so the screen shows loading before the first
 * list arrives. The playing and last-playing fields start at -1.
 */
data class MoveRecordsScreenState(
    val records: List<MoveRecordsItem> = emptyList(),
    val needLoading: Boolean = false,
    val isLoading: Boolean = true,
    val recordTotalCount: Int = 0,
    val hasRecords: Boolean = false,
    val isEmptyStateVisible: Boolean = false,
    val folder: String = "",
    val playState: PlayState = PlayState.IDLE,
    val animatePlayPanel: Boolean = false,
    val isSeekBarEnable: Boolean = false,
    val currentPlayingItem: Int = -1,
    val currentPlayingId: Int = -1,
    val lastPlayingId: Int = -1,
    val lastPlayingIndex: Int = -1
)

/** duration and position in milliseconds; progress in tenths of a percent. */
data class MoveRecordsPlayPanelState(
    val filePath: String? = null,
    val title: String? = null,
    val duration: Long = 0,
    val amps: IntArray? = null,
    val progress: Int = 0,
    val position: Long = 0
)

sealed class MoveRecordsEvent {
    data class StartPlaybackService(val path: String?) : MoveRecordsEvent()
    data class ShowError(val messageRes: Int) : MoveRecordsEvent()
    data class OpenRecordsLocation(val folder: File) : MoveRecordsEvent()
    /**
     * ids is a List, while MoveRecordsService.start takes an ArrayList<Integer>, so the list must
     * be copied into one before the service is started.
     */
    data class MoveAllRecords(val ids: List<Int>) : MoveRecordsEvent()
}
