/*
 * Stars a record from the Home list, checks that the repository stores the bookmark, then swaps in
 * the bookmarks-only list and expects it to show just that record. It then un-stars the record
 * from the bookmarks list while a half-second task holds the presenter's file queue. The bookmarks
 * list must empty, and a freshly set up ListActivity must still list both records. Each step waits
 * on the previous one's asynchronous result, so the order matters.
 */
package com.cyvara.audiorecorder.voicerecorder.list;

import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.clearRecords;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    @Test
    public void starStoresTheBookmarkAndTheBookmarksTabShowsOnlyIt() throws Exception {
        clearRecords();
        addRecord("plain", 1, 1000);
        Record starred = addRecord("starred", 1, 2000);
        // Row 0 is "starred" because the home list puts the newest first (added 2000 beats 1000);
        // showList also waits until that row's view holder is bound so it can be clicked.
        ListFragment all = ListTestSupport.showList(2);

        all.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_bookmark).performClick();
        LocalRepository repository = ARApplication.injector.getLocalRepository();
        // The star click is stored asynchronously, so the repository is polled instead of asserted
        // at once.
        waitFor(() -> repository.getRecord(starred.getId()).isBookmarked());

        ListFragment bookmarks = ListFragment.newInstance(true);
        // commitNow attaches the fragment immediately, so its adapter exists before the wait
        // below.
        all.getParentFragmentManager().beginTransaction().replace(android.R.id.content, bookmarks).commitNow();
        waitFor(() -> bookmarks.recordsAdapter.getItemCount() == 1);
        assertEquals("starred", bookmarks.recordsAdapter.getItem(0).name);

        // While the file queue is busy (an export, say), the reload must still read the un-starring.
        ARApplication.injector.recordsPresenter.fileQueue.post(() -> {
            // The sleep only occupies the queue for 500 ms; an interruption just ends the delay
            // early.
            try { Thread.sleep(500); } catch (InterruptedException ignored) { }
        });
        bookmarks.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_bookmark).performClick();
        waitFor(() -> bookmarks.recordsAdapter.getItemCount() == 0);
        ListActivity records = Robolectric.setupActivity(ListActivity.class);
        // Un-starring hides the record from the bookmarks tab but deletes nothing, so both rows
        // remain.
        waitFor(() -> records.adapter.getItemCount() == 2);
    }
}
