/*
 * Decides whether the caller of one phone number counts as a favourite contact, based on the last
 * seven days of the call log. updateFavorite first applies a throttle of at most one hit per 300
 * minutes, plus a cool-down once two hits have been shown. It then reads the log rows for the
 * number into outgoing and incoming lists, counts calls per contact name, and stores the first
 * name that reaches five outgoing and five incoming calls in candidate. The shown timestamp, shown
 * count and timeout flag are persisted through the settings object from configs.e(), so the
 * throttle spans instances. After a true result, getCandidate returns the holder that was found.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FavoriteCallDetector {
    public final Configs configs;
    public final Context context;
    /**
     * Every query is filtered to this exact number, so the lists hold only its calls and the names
     * logged for it.
     */
    public final String number;
    /**
     * Working copy of the persisted favourite count, reloaded from settings on each evaluation
     * that passes the time check.
     */
    public int shownCount;
    /**
     * Stays null until a favourite is found and is not cleared by later runs, so after a false
     * result it can still hold an earlier hit.
     */
    public CallLogHolder candidate = null;

    /**
     * Refilled by each evaluation. outgoingCalls also receives missed and rejected rows.
     */
    public final ArrayList<CallLogHolder> incomingCalls;
    public final ArrayList<CallLogHolder> outgoingCalls;

    {
        this.outgoingCalls = new ArrayList<>();
        this.incomingCalls = new ArrayList<>();
    }

    public FavoriteCallDetector(Context context, String number) {
        this.context = context;
        this.number = number;
        this.configs = CalldoradoApplication.r(context).a;
    }

    public final CallLogHolder getCandidate() {
        return candidate;
    }

    public final boolean updateFavorite() {
        // lastShown is the time of the last hit written below; a zero or negative value skips the
        // throttle. Example: a hit four hours ago gives 240 minutes, which is at most 300, so the
        // call returns false. A hit seven hours ago gives 420, and evaluation goes on.
        long lastShown = configs.e().s;
        if (lastShown > 0L) {
            long now = Calendar.getInstance().getTimeInMillis();
            Calendar.getInstance().getTimeInMillis();
            // nothing new within five hours of the last shown favourite
            if ((now - lastShown) / 60000 <= 300L) {
                return false;
            }
        }
        // The lists are cleared because the same instance can be evaluated again; without this,
        // earlier rows would be counted twice.
        ArrayList<CallLogHolder> calls = this.outgoingCalls;
        if (calls != null) {
            calls.clear();
        }
        if ((calls = this.incomingCalls) != null) {
            calls.clear();
        }
        String[] projection = new String[]{"_id", "name", "date", "type"};
        String[] selectionArgs = new String[3];
        Calendar calendar = Calendar.getInstance();
        String nowMillis = String.valueOf(calendar.getTimeInMillis());
        // Field 6 is Calendar.DAY_OF_YEAR, so the calendar moves back seven days. The query then
        // takes rows from that moment up to now, newest first.
        calendar.add(6, -7);
        String weekAgoMillis = String.valueOf(calendar.getTimeInMillis());
        AppLogger.i("t98", "fromDate = ".concat(nowMillis).concat("toDate = ").concat(weekAgoMillis));
        selectionArgs[0] = weekAgoMillis;
        selectionArgs[1] = nowMillis;
        selectionArgs[2] = this.number;
        Cursor cursor = this.context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, "date BETWEEN ? AND ? AND number = ?", selectionArgs, "date DESC");
        // A null cursor leaves both lists empty. Unless the timeout path returns first, that fails
        // the five-and-five check below and ends in a reset count and false.
        if (cursor != null) {
            AppLogger.i("t98", "Cursor not null");
            int dateIndex = cursor.getColumnIndex("date");
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            if (cursor.moveToFirst()) {
                do {
                    // Type 1 (incoming) becomes 1 and type 2 (outgoing) becomes 2. Types 3
                    // (missed) and 5 (rejected) become 3, and anything else becomes 0, which is
                    // dropped below.
                    int type = cursor.getInt(typeIndex);
                    int callType;
                    if (type == 1) {
                        callType = 1;
                    } else if (type == 2) {
                        callType = 2;
                    } else if (type == 3 || type == 5) {
                        callType = 3;
                    } else {
                        callType = 0;
                    }
                    String name = cursor.getString(nameIndex);
                    // A null name becomes empty so the counting loops skip it through the isEmpty
                    // check.
                    if (name == null) {
                        name = "";
                    }
                    CallLogHolder holder = new CallLogHolder();
                    holder.name = name;
                    holder.number = this.number;
                    holder.date = cursor.getLong(dateIndex);
                    AppLogger.log("t98", "cardCallLogHolder=" + holder.toString());
                    if (callType == 2 || callType == 3) {
                        this.outgoingCalls.add(holder);
                        continue;
                    }
                    if (callType != 1) continue;
                    this.incomingCalls.add(holder);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        AppLogger.i("t98", "outgoingCalls size = " + this.outgoingCalls.size());
        AppLogger.i("t98", "incomingCalls size = " + this.incomingCalls.size());
        this.shownCount = this.configs.e().t;
        NumberLogHelper.appendAndLog(new StringBuilder("shownCount = "), this.shownCount, "t98");
        // Two or more shown hits start the timeout; the flag is persisted so later runs see it.
        if (this.shownCount >= 2) {
            com.calldorado.configs.h78 settings = this.configs.e();
            settings.u = true;
            settings.s("favoriteTimeout", Boolean.TRUE, true, false);
        }
        // While in timeout, each run lowers the count by one and returns false, and at zero the
        // flag is cleared. Example: a persisted count of 2 sets the flag and drops to 1 in the
        // same run. The next run drops it to 0, clears the flag and still returns false, and the
        // run after that evaluates normally.
        if (this.configs.e().u) {
            AppLogger.i("t98", "Timeout ");
            --this.shownCount;
            NumberLogHelper.appendAndLog(new StringBuilder("shownCount in timeout = "), this.shownCount, "t98");
            if (this.shownCount == 0) {
                com.calldorado.configs.h78 settings = this.configs.e();
                settings.u = false;
                settings.s("favoriteTimeout", Boolean.FALSE, true, false);
            }
            com.calldorado.configs.h78 settings = this.configs.e();
            settings.t = this.shownCount;
            settings.s("favouriteCount", settings.t, true, false);
            return false;
        }
        HashMap<String, Integer> outgoingCounts = new HashMap<>();
        HashMap<String, Integer> incomingCounts = new HashMap<>();
        ArrayList<String> frequentNames = new ArrayList<>();
        ArrayList<String> bannedNames = new ArrayList<>();
        boolean found = false;
        // Both lists need at least five rows; otherwise no name can reach five calls in each, and
        // the search is skipped.
        if (this.incomingCalls.size() >= 5 && this.outgoingCalls.size() >= 5) {
            for (CallLogHolder holder : this.outgoingCalls) {
                // contacts called within the last hour are excluded
                if (holder.date > 0L && (long) (((int) Calendar.getInstance().getTimeInMillis() - (int) holder.date) / 60000) <= 60L) {
                    TextLogHelper.appendAndLog(new StringBuilder(" Banned = "), holder.name, "t98");
                    if (!bannedNames.contains(holder.name)) {
                        if (frequentNames.contains(holder.name)) {
                            frequentNames.remove(holder.name);
                        }
                        if (outgoingCounts.containsKey(holder.name)) {
                            outgoingCounts.remove(holder.name);
                        }
                        bannedNames.add(holder.name);
                    }
                    continue;
                }
                String name = holder.name;
                // The count starts at 1 on a name's first row. Reaching exactly 5 adds the name to
                // frequentNames once; later rows raise the count without adding it again.
                if (name != null && !name.isEmpty() && !bannedNames.contains(holder.name)) {
                    if (outgoingCounts.containsKey(holder.name)) {
                        int count = outgoingCounts.get(holder.name) + 1;
                        outgoingCounts.put(holder.name, count);
                        if (count == 5) {
                            frequentNames.add(holder.name);
                        }
                        continue;
                    }
                    outgoingCounts.put(holder.name, 1);
                }
            }
            if (frequentNames.size() > 0) {
                // Only names with five counted outgoing calls are tallied here. The first name to
                // reach five incoming calls becomes candidate, the current time is stored as the
                // shown timestamp, and the count is raised by one and persisted. found stops later
                // names from replacing it.
                for (CallLogHolder holder : this.incomingCalls) {
                    String name = holder.name;
                    if (name == null || name.isEmpty() || !frequentNames.contains(holder.name)) continue;
                    if (incomingCounts.containsKey(holder.name)) {
                        int count = incomingCounts.get(holder.name) + 1;
                        incomingCounts.put(holder.name, count);
                        if (!found && count == 5) {
                            this.candidate = holder;
                            com.calldorado.configs.h78 settings = this.configs.e();
                            settings.s = Calendar.getInstance().getTimeInMillis();
                            settings.s("favouriteTimestamp", settings.s, true, false);
                            com.calldorado.configs.h78 countSettings = this.configs.e();
                            int newCount = this.shownCount + 1;
                            this.shownCount = newCount;
                            countSettings.t = newCount;
                            countSettings.s("favouriteCount", newCount, true, false);
                            found = true;
                        }
                        continue;
                    }
                    incomingCounts.put(holder.name, 1);
                }
            }
        }
        // A run without a hit resets the persisted count to 0. The timeout at two is therefore
        // reached only through hits in consecutive runs that get this far.
        if (!found) {
            com.calldorado.configs.h78 settings = this.configs.e();
            settings.t = 0;
            settings.s("favouriteCount", 0, true, false);
        }
        return found;
    }
}
