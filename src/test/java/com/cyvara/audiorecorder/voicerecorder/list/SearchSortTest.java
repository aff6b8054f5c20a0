/*
 * Tests the search field and sort dialog of ListActivity against three records whose names differ
 * in case. setUp fills the store and waits until the adapter holds all three before each test
 * acts, and results are compared as the adapter's list of names in order.
 */
package com.cyvara.audiorecorder.voicerecorder.list;

import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.clearRecords;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchSortTest {
    private ListActivity activity;

    @Before
    public void setUp() throws Exception {
        clearRecords();
        // The names are chosen so "meet" matches two of them in different case and alphabetical
        // order differs from the order they were added.
        addRecord("Meeting notes", 3, 1000);
        addRecord("lecture", 1, 2000);
        addRecord("Budget meeting", 2, 3000);
        activity = Robolectric.setupActivity(ListActivity.class);
        waitFor(() -> activity.adapter.getItemCount() == 3);
    }

    /**
     * Collects names in adapter order, from position 0 up to getItemCount() - 1.
     */
    private static List<String> names(RecordsAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItem(i).name);
        return names;
    }

    /**
     * "meet" must match "Meeting notes" and "Budget meeting" but not "lecture", with "Budget
     * meeting" listed first; clearing the text must bring all three back.
     */
    @Test
    public void searchFiltersByNameIgnoringCase() {
        ((EditText) activity.findViewById(R.id.txt_search)).setText("meet");
        waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals(List.of("Budget meeting", "Meeting notes"), names(activity.adapter));

        ((EditText) activity.findViewById(R.id.txt_search)).setText("");
        waitFor(() -> activity.adapter.getItemCount() == 3);
    }

    @Test
    public void sortDialogReordersTheList() {
        activity.findViewById(R.id.btn_sort).performClick();
        // Showing the dialog fragment is asynchronous, so its tag is polled before the dialog is
        // fetched.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Single Choice Dialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Single Choice Dialog")).getDialog();

        // Picks the third choice, position 2; the final check expects it to give name order
        // ignoring case: "Budget meeting", "lecture", "Meeting notes".
        dialog.getListView().performItemClick(null, 2, 2);
        // The positive button must carry a label before it is clicked.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().length() > 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> names(activity.adapter).equals(List.of("Budget meeting", "lecture", "Meeting notes")));
    }
}
