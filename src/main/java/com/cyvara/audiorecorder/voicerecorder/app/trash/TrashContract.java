/*
 * Defines the trash screen's MVP contract: View holds the display callbacks the presenter drives,
 * UserActionsListener holds the actions the screen requests, and CallBack carries a single
 * completion signal.
 */
package com.cyvara.audiorecorder.voicerecorder.app.trash;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrashCallBack;

public interface TrashContract {

    interface View extends Contract.View {

        void showRecords(List<RecordItem> records);

        /**
         * The argument is a record id; TrashActivity looks rows up by id, not by list index.
         */
        void onRecordRemoved(int recordId);

        void showEmptyState();

        void hideEmptyState();

        void showRecordInfo(
                RecordInfo record);

        void removeRecordAt(int recordId);

        void exitMultiSelectMode();

        /**
         * Restored, deleted and item-removed events all forward to onRecordRemoved, so an
         * implementing view handles every removal by id in one method.
         */
        default void onRecordRestored(int recordId) { onRecordRemoved(recordId); }

        default void onRecordDeleted(int recordId) { onRecordRemoved(recordId); }

        default void onItemRemoved(int recordId) { onRecordRemoved(recordId); }
    }

    interface UserActionsListener extends Contract.UserActionsListener<View> {

        void restoreRecord(int recordId);

        void openRecordInfo(RecordInfo record);

        void deleteRecordForever(int recordId, String path);

        /**
         * The lists are raw ArrayLists, so the element type is not fixed here; TrashPresenter
         * passes them unchanged to RecordListTask along with the callback.
         */
        void deleteRecords(ArrayList recordsToDelete, TrashCallBack trashCallBack);

        void restoreRecords(ArrayList recordsToRestore, TrashCallBack trashCallBack);


    }

    interface CallBack {
        void onComplete();
    }

}
