/*
 * Carries a target, a Serializable payload and a kind, and on run casts both to the types that
 * kind expects before updating the recording UI. Kinds 0 and 2 finish an import: they stop the
 * player, show the record's waveform from its start with its name and duration, and clear the
 * progress indicators. Kind 2 also resets all flags. Kind 1 shows an import error, kind 3 sets
 * text on the activity, and kind 4 shows a new record's name. Any other kind refreshes the view
 * from a loaded record, including play progress. A payload or target of the wrong type makes run
 * throw ClassCastException.
 */
package com.cyvara.audiorecorder.voicerecorder.app.recording;

import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerContractNew;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.exception.CantCreateFileException;
import com.cyvara.audiorecorder.voicerecorder.exception.ErrorParser;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;

import java.io.Serializable;

public final class PresenterRunnable implements Runnable {
    public final Object target;
    public final Serializable content;
    public final int kind;

    public PresenterRunnable(Object target, Serializable content,
                             int kind) {
        this.kind = kind;
        this.target = target;
        this.content = content;
    }

    @Override
    public final void run() {
        // The kind selects both the type of the target and the action performed.
        switch (kind) {
            case 0:
                RecordingPresenter.ImportResultNotifierRunnable importResultNotifierRunnable = (RecordingPresenter.ImportResultNotifierRunnable) target;
                // Kind 0 needs a Record payload, and its owner presenter supplies the player, view
                // and duration.
                Record record = (Record) content;

                if (importResultNotifierRunnable.owner.view != null) {
                    // Playback is stopped first, and the waveform is then drawn with position 0,
                    // so the imported record appears from its start.
                    importResultNotifierRunnable.owner.player.stop();
                    importResultNotifierRunnable.owner.view.showWaveForm(record.getAmps(),
                            importResultNotifierRunnable.owner.duration,
                            0);
                    importResultNotifierRunnable.owner.view.showName(record.getName());
                    importResultNotifierRunnable.owner.view
                            .showDuration(TimeUtils.formatDuration(importResultNotifierRunnable.owner.duration / 1000));
                    importResultNotifierRunnable.owner.view.hideProgress();
                    importResultNotifierRunnable.owner.view.hideImportProgress();
                    importResultNotifierRunnable.owner.view.showOptionsMenu();
                    // The record's sample rate, size and format are handed back to the presenter,
                    // which builds the information shown for the record.
                    importResultNotifierRunnable.owner.showRecordInformation(record.getSampleRate(), record.getSize(), record.getFormat());
                }
                break;
            case 1:
                RecordingPresenter.ImportResultNotifierRunnable importResultNotifierRunnable1 = (RecordingPresenter.ImportResultNotifierRunnable) target;
                // Kind 1 needs a CantCreateFileException payload, which ErrorParser turns into the
                // form showError accepts.
                CantCreateFileException error = (CantCreateFileException) content;

                if (importResultNotifierRunnable1.owner.view != null) {
                    importResultNotifierRunnable1.owner.view.showError(ErrorParser.parseException(error));
                }
                break;
            case 2:
                RecordingPresenter.ImportAudioNotifierRunnable importResultNotifierRunnable2 = (RecordingPresenter.ImportAudioNotifierRunnable) target;
                Record record2 = (Record) content;

                if (importResultNotifierRunnable2.owner.view != null) {
                    importResultNotifierRunnable2.owner.player.stop();
                    importResultNotifierRunnable2.owner.view.showWaveForm(record2.getAmps(),
                            importResultNotifierRunnable2.owner.duration,
                            0);
                    importResultNotifierRunnable2.owner.view.showName(record2.getName());
                    // This call to resetAllFlag is the only step that kind 2 adds to the kind 0
                    // sequence.
                    importResultNotifierRunnable2.owner.view.resetAllFlag();
                    importResultNotifierRunnable2.owner.view
                            .showDuration(TimeUtils.formatDuration(importResultNotifierRunnable2.owner.duration / 1000));
                    importResultNotifierRunnable2.owner.view.hideProgress();
                    importResultNotifierRunnable2.owner.view.hideImportProgress();
                    importResultNotifierRunnable2.owner.view.showOptionsMenu();
                    importResultNotifierRunnable2.owner.showRecordInformation(record2.getSampleRate(), record2.getSize(), record2.getFormat());
                }
                break;
            case 3:
                RecordingActivity stateRunnable = (RecordingActivity) target;
                String stateMessage = (String) content;
                // Kind 3 has no null check: the target must be a live activity, and the String
                // payload replaces its description text.
                stateRunnable.mIsOnThisAppDescription.setText(stateMessage);
                break;
            case 4:
                RecordingPresenter presenter = (RecordingPresenter) target;
                String name = (String) content;
                // Kind 4 takes the new record's name as a String payload and shows it only while a
                // view is bound.
                if (presenter.view != null) {
                    presenter.view.hideProgress();
                    presenter.view.showName(name);
                    presenter.view.showNewRecord();
                }
                break;
            default:
                RecordingPresenter stampedLockRunnable = (RecordingPresenter) target;
                Record record1 = (Record) content;

                if (stampedLockRunnable.view != null) {
                    // Any kind above 4 refreshes the view for a loaded record, and the waveform
                    // position depends on whether the player is running.
                    PlayerContractNew.Player localPlayer = stampedLockRunnable.player;
                    if (localPlayer.isPlaying()) {
                        long viewDuration = stampedLockRunnable.duration / 1000;
                        // This guard keeps the progress division below from dividing by zero. When
                        // duration is under 1000, viewDuration is 0 and a playing record gets no
                        // progress or waveform update here.
                        if (viewDuration > 0) {
                            long time = localPlayer.getPlayPosition();
                            // Progress is time * 1000 / viewDuration, narrowed to int. For
                            // example, time 3 with viewDuration 12 gives 3000 / 12 = 250.
                            stampedLockRunnable.view.onPlayProgress(time, (int) (time * 1000 / viewDuration), viewDuration);
                            stampedLockRunnable.view.showWaveForm(record1.getAmps(), stampedLockRunnable.duration, time);
                        }
                    } else {
                        // When nothing is playing, the waveform is shown from position 0.
                        stampedLockRunnable.view.showWaveForm(record1.getAmps(), stampedLockRunnable.duration, 0);
                    }

                    stampedLockRunnable.view.showName(record1.getName());
                    stampedLockRunnable.view.showDuration(TimeUtils.formatDuration(stampedLockRunnable.duration / 1000));
                    // A null label list is replaced with an empty string, so showListLabel never
                    // receives null from here.
                    stampedLockRunnable.view.showListLabel((record1.getListTime() == null) ? "" : record1.getListTime());
                    stampedLockRunnable.view.showOptionsMenu();
                    stampedLockRunnable.view.hideProgress();

                    stampedLockRunnable.showRecordInformation(record1.getSampleRate(), record1.getSize(), record1.getFormat());
                }
                break;
        }
    }
}
