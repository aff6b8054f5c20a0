/*
 * Defines the contract between the choose-file screen and its presenter. View lists the callbacks
 * the presenter uses to push loaded pages, list changes, playback state, progress and errors to
 * the screen. UserActionsListener is the presenter side, typed to this View.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListItem;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.util.ArrayList;
import java.util.List;

public interface ChooseFileContact {

    interface View extends Contract.View {

        void onPlayerStateChanged(int id);

        void showRecords(int type, ArrayList<ListItem> items);

        void appendRecords(int type, ArrayList<ListItem> items);

        void onItemChanged(int position);

        void onRecordsEmpty();

        void showWaveForm(int[] ofv, long start, long end);

        void showPlaybackIdle();

        void showPlaybackStarted();

        void showRecordsLoaded();

        void showRecordsLostMessage(List<Record> items);

        void decodeRecord(int position);

        void showPlayPause();

        void showPlayStop();

        /**
         * PlayerCallback passes a scaled value computed from the played milliseconds and the
         * record's duration, followed by the raw milliseconds.
         */
        void showPlayProgress(int mask, long total);

        void resetPlayer();

        void showDuration(String formattedTime);

        void onPermissionGranted();

        void onLoadStarted();

        void onLoadFinished();

        void hideRefreshing();

        void showMessage(String message);

        /** A further page of records, loaded while scrolling. */
        default void updateRecordsList(List<Record> records, int order) {
            // Always appends with type 0, so the page gets its own date headers before insertion;
            // the order value is not used here. Progress is hidden and onLoadFinished is signalled
            // only after the items are in the adapter.
            appendRecords(0, com.cyvara.audiorecorder.voicerecorder.Mapper.toListItems(records));
            hideProgress();
            onLoadFinished();
        }

        default void onListUpdated() {
        }

    }

    interface Callback {

    }

    interface UserActionsListener extends Contract.UserActionsListener<View> {


    }
}
