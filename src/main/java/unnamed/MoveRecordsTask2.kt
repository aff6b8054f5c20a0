/*
 * Runs one of three jobs on a MoveRecordsViewModel, chosen by mode. Mode 0 loads the records
 * stored under the public directory, puts counts, folder and the item list into screen state, and
 * restores the play panel and play state from the player, recorder and saved active record. Mode 1
 * emits a MoveAllRecords event carrying the ids of those records, and any other mode loads the
 * record named by lastPlayingId into the play panel and starts playback. Every update copies the
 * latest state value, so each step keeps the fields set before it.
 */
package unnamed

import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsEvent
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsItem
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsViewModel
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.PlayState

class MoveRecordsTask2(private val viewModel: MoveRecordsViewModel, private val mode: Int) :
    Runnable {


    override fun run() {
        when (mode) {

            // Load the records of the public folder and restore the player state
            0 -> {

                // The public directory's absolute path is the key that selects which records
                // belong to this screen.
                val folderPath = viewModel.fileRepository.publicDir.absolutePath

                val records = viewModel.localRepository.findRecordsByPath(folderPath)


                val currentState = viewModel.screenState.value

                viewModel.setScreenState(
                    currentState.copy(
                        recordTotalCount = records.size,
                        hasRecords = records.isNotEmpty(),
                        isEmptyStateVisible = records.isEmpty(),
                        folder = viewModel.fileRepository.publicDir.absolutePath
                    )
                )

                val lastPlayedId = viewModel.prefs.activeRecord

                val playerManager = viewModel.player

                // A negative saved id means no remembered record, and the panel is only restored
                // while the player is playing or paused.
                if (lastPlayedId.toInt() > -1 && (playerManager.isPlaying() || playerManager.isPaused())) {
                    // Stays -1 when the record is not in this folder; if the id appears more than
                    // once, the last match wins.
                    var index = -1
                    records.forEachIndexed { i, record ->
                        if (record.id == lastPlayedId.toInt()) {
                            index = i
                        }
                    }

                    // Looked up by id separately, so the panel is still filled when the record
                    // lies outside the listed folder and index is -1.
                    val playedRecord =
                        viewModel.localRepository.getRecord(lastPlayedId.toInt())

                    if (playedRecord != null) {
                        // IDLE here is only a default; the when block below replaces it if the
                        // recorder or player is active.
                        viewModel.setScreenState(
                            viewModel.screenState.value.copy(
                                playState = PlayState.IDLE,
                                lastPlayingId = lastPlayedId.toInt(),
                                lastPlayingIndex = index
                            )
                        )
                        viewModel.setPlayPanelState(
                            viewModel.playPanelState.value.copy(
                                filePath = playedRecord.path,
                                title = playedRecord.name,
                                duration = (playedRecord.duration / 1000),
                                amps = playedRecord.amps
                            )
                        )
                    }
                }

                when {
                    // Recording is checked first so it wins over playing or paused; with none
                    // active, playState keeps its earlier value.
                    viewModel.appRecorder.isRecording() -> {
                        viewModel.setScreenState(
                            viewModel.screenState.value.copy(
                                playState = PlayState.RECORDING
                            )
                        )
                    }

                    playerManager.isPlaying() -> {
                        viewModel.setScreenState(
                            viewModel.screenState.value.copy(
                                playState = PlayState.PLAYING,
                                isSeekBarEnable = true
                            )
                        )
                    }

                    playerManager.isPaused() -> {
                        // The pause position is read first and fed to updateProgress after the
                        // state change, so progress reflects where playback stopped.
                        val pausedPosition = playerManager.getPausePosition()
                        viewModel.setScreenState(
                            viewModel.screenState.value.copy(
                                playState = PlayState.PAUSED,
                                isSeekBarEnable = true
                            )
                        )
                        viewModel.updateProgress(pausedPosition)
                    }

                    else -> {}
                }
                // Known formats show size, display name and sample rate joined by ", "; other
                // formats show the raw format string in the middle.
                val finalRecords = records.map {
                    MoveRecordsItem(
                        id = it.id,
                        name = it.name,
                        // Known formats get a display name, others show the raw format
                        info = when (it.format) {
                            "3gp", "m4a", "wav", "3gpp" -> "${viewModel.settingsMapper.formatSize((it.size))}, ${
                                viewModel.settingsMapper.formatName(
                                    it.format
                                )
                            }, ${viewModel.settingsMapper.formatSampleRate(it.sampleRate)}"

                            else -> "${viewModel.settingsMapper.formatSize(it.size)}, " + "${it.format}, ${
                                viewModel.settingsMapper.formatSampleRate(
                                    it.sampleRate
                                )
                            }, "
                        }
                    )
                }

                viewModel.setScreenState(
                    viewModel.screenState.value.copy(
                        records = finalRecords
                    )
                )

                // isLoading is cleared only after the item list is in place, in a separate update.
                viewModel.setScreenState(
                    viewModel.screenState.value.copy(
                        isLoading = false
                    )
                )

            }

            // Move every record of the public folder
            1 -> {
                // The records are queried again, and this mode only emits their ids; moving them
                // is left to whoever handles the event.
                val folderPath = viewModel.fileRepository.publicDir.absolutePath
                val allRecords =
                    viewModel.localRepository.findRecordsByPath(folderPath)

                val allRecordIds = allRecords.map { it.id }
                viewModel.emitEvent(MoveRecordsEvent.MoveAllRecords(allRecordIds))

            }

            // Load the last playing record into the play panel and the player
            else -> {


                // Uses the id stored by mode 0; if the record is missing or has no path, neither
                // the panel nor the player is touched.
                val recordId = viewModel.screenState.value.lastPlayingId
                val record = viewModel.localRepository.getRecord(recordId)
                if (record != null && record.path != null) {
                    viewModel.setPlayPanelState(
                        viewModel.playPanelState.value.copy(
                            title = record.name,
                            duration = record.duration / 1000,
                            amps = record.amps,
                            filePath = record.path
                        )
                    )
                    // The panel is filled before playback starts, so it already shows the record
                    // being played.
                    viewModel.player.play(record.path)
                }


            }
        }


    }


}
