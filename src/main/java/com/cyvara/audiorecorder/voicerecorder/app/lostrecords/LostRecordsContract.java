// Contract of the lost-records screen: records whose files are gone.
package com.cyvara.audiorecorder.voicerecorder.app.lostrecords;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;

import java.util.ArrayList;

public interface LostRecordsContract {

    interface View extends Contract.View {
        void showEmptyList();

        void hideEmptyList();

        void showRecords(ArrayList<RecordItem> records);

        /**
         * The id is RecordItem.id; the activity removes the matching row and shows the empty view
         * when none remain.
         */
        void onRecordDeleted(int id);

        /** All confirmed records were removed. */
        void onAllRecordsDeleted();
    }

    interface UserActionsListener extends Contract.UserActionsListener<View> {
        /**
         * onRecordsConfirmed takes a whole list at once, while deleteRecord takes a single record.
         */
        void onRecordsConfirmed(ArrayList<RecordItem> records);

        void deleteRecord(RecordItem record);
    }
}
