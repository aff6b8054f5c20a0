/*
 * Runs one of three jobs selected by kind, reusing four generic fields. Kinds 0 and 1 push a
 * freshly loaded record list into a presenter's view and, when a record is current, restore its
 * playback display. Kind 0 targets ChooseFilePresenter and kind 1 RecordsPresenter, with the same
 * order of steps. Any other kind runs one upload attempt through an Uploader for a
 * TransportContext and always finishes by running the callback stored in extra.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvara.audiorecorder.voicerecorder.Mapper;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFilePresenter;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerContractNew;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;
import java.util.Objects;

public final class ListUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Passed as the first argument of showRecords for kinds 0 and 1. For the upload kind it is the
     * attempt number given to the uploader and, plus one, to the WorkScheduler.
     */
    public final int count;
    public final Object extra;

    /**
     * Expected types: target is a ChooseFilePresenter, RecordsPresenter or Uploader; payload is a
     * List of Record or a TransportContext; extra is the current Record, which may be null, or a
     * non-null Runnable.
     */
    public ListUpdateRunnable(Object target, Object payload, int count, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.count = count;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        int count = this.count;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ChooseFilePresenter chooseFilePresenter = (ChooseFilePresenter) target;
                List records = (List) payload;
                Record currentPlayedRecord = (Record) extra;
                // A null view means nothing is shown and the runnable returns without touching the
                // player.
                if (chooseFilePresenter.view != null) {
                    chooseFilePresenter.view.showRecords(count, Mapper.toListItems(records));
                    chooseFilePresenter.view.onPlayerStateChanged(records.size());
                    PlayerContractNew.Player player = chooseFilePresenter.player;
                    boolean isPlaying = true;
                    // Playback display is restored only when the player is paused or playing and a
                    // current record was supplied; otherwise only the list and the closing calls
                    // below run.
                    if (player.isPaused() || player.isPlaying()) {
                        if (currentPlayedRecord != null) {
                            if (player.isPaused()) {
                                // Integer division: a duration of 120000 gives max 120, and a
                                // position of 60 then gives progress 1000*60/120 = 500. Any
                                // duration under 1000 gives max 0, so the guard skips progress and
                                // waveform instead of dividing by zero.
                                long max = currentPlayedRecord.getDuration() / 1000;
                                if (max > 0) {
                                    long position = player.getPosition();
                                    chooseFilePresenter.view.showPlayProgress((int) ((1000 * position) / max), position);
                                    chooseFilePresenter.view.showWaveForm(currentPlayedRecord.getAmps(), currentPlayedRecord.getDuration(), position);
                                }
                            } else {
                                // A player that is playing and not paused gets the waveform drawn
                                // from position 0 rather than from its current position.
                                chooseFilePresenter.view.showWaveForm(currentPlayedRecord.getAmps(), currentPlayedRecord.getDuration(), 0L);
                            }
                            chooseFilePresenter.view.showDuration(TimeUtils.formatDuration(currentPlayedRecord.getDuration() / 1000));
                            chooseFilePresenter.view.showMessage(currentPlayedRecord.getName());
                            if (currentPlayedRecord.isBookmarked()) {
                                chooseFilePresenter.view.hideRefreshing();
                            } else {
                                chooseFilePresenter.view.onPermissionGranted();
                            }
                            // This block is only reached while the player is paused or playing, so
                            // the flag turns false only if the player state changed between the
                            // two checks.
                            if (!player.isPlaying() && !player.isPaused()) {
                                isPlaying = false;
                            }
                            if (isPlaying) {
                                chooseFilePresenter.view.onItemChanged(currentPlayedRecord.getId());
                            }
                        }
                    }
                    // These three calls run whether or not the playback block ran; onLoadFinished
                    // is added only for an empty list.
                    chooseFilePresenter.view.hideProgress();
                    chooseFilePresenter.view.onRecordsEmpty();
                    chooseFilePresenter.view.onPermissionGranted();
                    if (records.size() == 0) {
                        chooseFilePresenter.view.onLoadFinished();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RecordsPresenter recordsPresenter = (RecordsPresenter) target;
                List recordList = (List) payload;
                Record currentRecord = (Record) extra;
                if (recordsPresenter.view != null) {
                    recordsPresenter.view.showRecords(count, Mapper.toListItems(recordList));
                    recordsPresenter.view.showRecordsCount(recordList.size());
                    PlayerContractNew.Player recordsPlayer = recordsPresenter.player;
                    boolean recordsPlayerActive = true;
                    if (recordsPlayer.isPaused() || recordsPlayer.isPlaying()) {
                        if (currentRecord != null) {
                            // Same paused/playing split and zero-duration guard as kind 0, with
                            // results sent to the records view instead.
                            if (recordsPlayer.isPaused()) {
                                long durationSeconds = currentRecord.getDuration() / 1000;
                                if (durationSeconds > 0) {
                                    long playPosition = recordsPlayer.getPosition();
                                    recordsPresenter.view.showPlayProgress((int) ((1000 * playPosition) / durationSeconds), playPosition);
                                    recordsPresenter.view.showWaveForm(currentRecord.getAmps(), currentRecord.getDuration(), playPosition);
                                }
                            } else {
                                recordsPresenter.view.showWaveForm(currentRecord.getAmps(), currentRecord.getDuration(), 0L);
                            }
                            recordsPresenter.view.showDuration(TimeUtils.formatDuration(currentRecord.getDuration() / 1000));
                            recordsPresenter.view.showRecordName(currentRecord.getName());
                            if (currentRecord.isBookmarked()) {
                                recordsPresenter.view.showBookmarked();
                            } else {
                                recordsPresenter.view.hideBookmarked();
                            }
                            if (!recordsPlayer.isPlaying() && !recordsPlayer.isPaused()) {
                                recordsPlayerActive = false;
                            }
                            if (recordsPlayerActive) {
                                recordsPresenter.view.showActiveRecord(currentRecord.getId());
                            }
                        }
                    }
                    recordsPresenter.view.hideProgress();
                    recordsPresenter.view.onRecordsLoaded();
                    recordsPresenter.view.hideBookmarked();
                    // showEmptyList follows only when the loaded list has no items.
                    if (recordList.size() == 0) {
                        recordsPresenter.view.showEmptyList();
                        return;
                    }
                    return;
                }
                return;
            default:
                Uploader uploader = (Uploader) target;
                TransportContext transportContext = (TransportContext) payload;
                Runnable callback = (Runnable) extra;
                SynchronizationGuard synchronizationGuard = uploader.f;
                try {
                    EventStore eventStore = uploader.c;
                    // A null event store throws NullPointerException here, before the guard is
                    // used; the finally block still runs the callback.
                    Objects.requireNonNull(eventStore);
                    synchronizationGuard.a(new androidx.core.view.inputmethod.a_2(eventStore, 29));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    // No active network, or one that is not connected, sends the step through the
                    // guard with a CallbackAdapter holding count, uploader and context, and skips
                    // uploader.a.
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                        synchronizationGuard.a(new CallbackAdapter(count, uploader, transportContext));
                        return;
                    }
                    uploader.a(transportContext, count);
                    return;
                } catch (SynchronizationException e) {
                    WorkScheduler workScheduler = uploader.d;
                    workScheduler.a(transportContext, count + 1);
                    return;
                } finally {
                    // Runs on every exit path: after the offline branch, after uploader.a, after
                    // rescheduling, and before any other exception propagates.
                    callback.run();
                }
        }
    }
}
