/*
 * Checks paging on the home list. Fifty-five records are added with a growing value, and the
 * newest must head the list. Scrolling must load the remaining records and end with the oldest.
 * Removing the fragment must clear the view held by the shared records presenter.
 */
package com.cyvara.audiorecorder.voicerecorder.list;

import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.clearRecords;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListRecordsTest {
    @Test
    public void homeTabListsNewestFirstAndLoadsTheNextPageOnScroll() throws Exception {
        clearRecords();
        // The third argument rises from 1000 to 1054, so the last record added, rec54, holds the
        // largest value.
        for (int i = 0; i < 55; i++) addRecord("rec" + i, 1, 1000L + i);
        ListFragment fragment = ListTestSupport.showList(50);
        assertEquals("rec54", fragment.recordsAdapter.getItem(0).name);

        // A scroll far past the end reaches the bottom of the first page, which is what brings in
        // the next five records.
        fragment.recyclerView.scrollBy(0, 100_000);
        waitFor(() -> fragment.recordsAdapter.getItemCount() == 55);
        // The oldest record, rec0, must end up at index 54, the last of the 55.
        assertEquals("rec0", fragment.recordsAdapter.getItem(54).name);

        // Leaving the list lets the shared presenter go.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNull(ARApplication.injector.recordsPresenter.view);
    }
}
