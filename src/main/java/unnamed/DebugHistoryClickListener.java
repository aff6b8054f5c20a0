/*
 * Handles three debug actions on the fpf screen that read or change the stored history, chosen by
 * the type code given at construction. Every branch ends by reloading the full list through
 * HistoryUtil.b and handing it to y0, so the shown list matches the database after the action.
 * Type 0 only reads. Type 1 clears the history database. Any other type inserts one random test
 * entry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ui.debug_dialog_items.debug_fragments.fpf;
import com.calldorado.util.history.HistoryDAO;
import com.calldorado.util.history.HistoryDataBase;
import com.calldorado.util.history.HistoryList;
import com.calldorado.util.history.HistoryModel;
import com.calldorado.util.history.HistoryUtil;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class DebugHistoryClickListener implements View.OnClickListener {
    public final int type;
    public final fpf fragment;

    public DebugHistoryClickListener(fpf fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        fpf fragment = this.fragment;
        switch (type) {
            case 0:
                HistoryList historyList = HistoryUtil.b(fragment.Y);
                // The count is logged under the tag fpf before the list is passed to y0.
                AppLogger.i("fpf", "getAllEventsButton: list " + historyList.size());
                fragment.y0(historyList);
                return;
            case 1:
                // clearAllTables removes the rows of every table in the database returned by z(),
                // not just a single table.
                CalldoradoApplication.r(fragment.Y).z().clearAllTables();
                fragment.y0(HistoryUtil.b(fragment.Y));
                return;
            default:
                Context context = fragment.Y;
                // The first random value, 0 to 999, serves as both the entry id and the last part
                // of the second version string. For example, 42 gives id 42 and 1.0.42. The second
                // value, 0 to 9999, ends the 5.9.77. string.
                int nextInt = ThreadLocalRandom.current().nextInt(0, 1000);
                int nextInt2 = ThreadLocalRandom.current().nextInt(0, 10000);
                long entryId = nextInt;
                HistoryModel model = new HistoryModel(UUID.randomUUID().toString(), StringUtils2.concat("5.9.77.", nextInt2), StringUtils2.concat("1.0.", nextInt), entryId, 29, 17, CalldoradoApplication.r(context).j(), System.currentTimeMillis());
                HistoryDataBase dataBase = CalldoradoApplication.r(context).z();
                boolean inserted;
                // An entry counts as existing when b returns the same id. With only 1000 possible
                // ids, repeated clicks can hit a duplicate, and then nothing is written and the
                // toast shows false.
                if (dataBase.a().b(entryId) == entryId) {
                    AppLogger.i("HistoryUtil", "save, entry already exists!");
                    inserted = false;
                } else {
                    AppLogger.i("HistoryUtil", "saving history " + model.toString());
                    HistoryDAO dao = dataBase.a();
                    inserted = true;
                    dao.a(model);
                }
                Toast.makeText(fragment.Y, "Inserted with success = " + inserted, Toast.LENGTH_SHORT).show();
                fragment.y0(HistoryUtil.b(fragment.Y));
                return;
        }
    }
}
