/*
 * Gives subclasses row-level access to one table in the records database: insert, update, delete,
 * lookup by id, listing and counts. All instances share a single static SQLiteOpenHelper. Every
 * operation maps between Record objects and ContentValues or Cursors through toValues and
 * fromCursor, whose column names must match COLUMNS.
 */
package com.cyvara.audiorecorder.voicerecorder.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Record rows in one table of the app database. The records and trash tables share the columns;
 * amps are stored as a BLOB of big-endian ints.
 */
public abstract class DataSource {
    /**
     * This column list is appended to CREATE TABLE for both records and trash, so a row can move
     * between them with the same values. fromCursor reads every one of these columns by name.
     */
    public static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
            + "duration INTEGER, created INTEGER, added INTEGER, removed INTEGER, path TEXT, "
            + "format TEXT, size INTEGER, sample_rate INTEGER, channel_count INTEGER, "
            + "bitrate INTEGER, bookmark INTEGER, waveform_processed INTEGER, data BLOB, "
            + "list_time TEXT)";
    /**
     * Created once, with the application context of the first subclass built, and then reused, so
     * every table goes through the same helper.
     */
    private static Helper helper;
    public final String table;

    protected DataSource(Context context, String table) {
        synchronized (DataSource.class) {
            if (helper == null) {
                helper = new Helper(context.getApplicationContext());
            }
        }
        this.table = table;
    }

    static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // This is version 1 of records.db; onCreate runs only when the file does not yet
            // exist.
            super(context, "records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE records " + COLUMNS);
            db.execSQL("CREATE TABLE trash " + COLUMNS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public SQLiteDatabase getDatabase() {
        // SQLiteOpenHelper opens the database on first use and returns the same open instance
        // afterwards.
        return helper.getWritableDatabase();
    }

    /**
     * Inserts the record. With keepId the record's own id is used (a record moving between
     * tables); otherwise the table picks one. Returns the stored row, or null on failure.
     */
    public Record insertItem(Record record, boolean keepId) {
        ContentValues values = toValues(record);
        if (keepId) {
            // If the record's id is already taken in this table, insert returns -1 and the method
            // yields null.
            values.put("_id", record.getId());
        }
        long id = getDatabase().insert(table, null, values);
        // The row is read back by its new id, so the caller gets the values as stored, including
        // an id chosen by the table.
        return id < 0 ? null : getItem((int) id);
    }

    public boolean updateItem(Record record) {
        // Returns true only when a row with this id existed; a record not yet inserted updates
        // nothing and gives false.
        return getDatabase().update(table, toValues(record), "_id = ?",
                new String[]{String.valueOf(record.getId())}) > 0;
    }

    public boolean deleteItem(int id) {
        return getDatabase().delete(table, "_id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    public Record getItem(int id) {
        List<Record> list = query("_id = ?", new String[]{String.valueOf(id)}, null, null);
        // Returns null when no row has that id.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Record> getAll() {
        // Newest added first; rows with equal added times come in no set order.
        return query(null, null, "added DESC", null);
    }

    public int getCount() {
        try (Cursor c = getDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public List<Integer> getIds() {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = getDatabase().query(table, new String[]{"_id"}, null, null, null, null,
                null)) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    public List<Record> query(String where, String[] args, String orderBy, String limit) {
        List<Record> list = new ArrayList<>();
        // A null column list selects every column, which fromCursor needs.
        try (Cursor c = getDatabase().query(table, null, where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        }
        return list;
    }

    public static ContentValues toValues(Record r) {
        ContentValues v = new ContentValues();
        v.put("name", r.getName());
        v.put("duration", r.getDuration());
        v.put("created", r.getCreated());
        v.put("added", r.getAdded());
        v.put("removed", r.getRemoved());
        v.put("path", r.getPath());
        v.put("format", r.getFormat());
        v.put("size", r.getSize());
        v.put("sample_rate", r.getSampleRate());
        v.put("channel_count", r.getChannelCount());
        v.put("bitrate", r.getBitrate());
        // Booleans are kept as 1 or 0, and fromCursor treats any nonzero value as true.
        v.put("bookmark", r.isBookmarked() ? 1 : 0);
        v.put("waveform_processed", r.isWaveformProcessed() ? 1 : 0);
        v.put("data", toBytes(r.getAmps()));
        v.put("list_time", r.getListTime());
        return v;
    }

    public static Record fromCursor(Cursor c) {
        return new Record(c.getInt(c.getColumnIndexOrThrow("_id")),
                c.getString(c.getColumnIndexOrThrow("name")),
                c.getLong(c.getColumnIndexOrThrow("duration")),
                c.getLong(c.getColumnIndexOrThrow("created")),
                c.getLong(c.getColumnIndexOrThrow("added")),
                c.getLong(c.getColumnIndexOrThrow("removed")),
                c.getString(c.getColumnIndexOrThrow("path")),
                c.getString(c.getColumnIndexOrThrow("format")),
                c.getLong(c.getColumnIndexOrThrow("size")),
                c.getInt(c.getColumnIndexOrThrow("sample_rate")),
                c.getInt(c.getColumnIndexOrThrow("channel_count")),
                c.getInt(c.getColumnIndexOrThrow("bitrate")),
                c.getInt(c.getColumnIndexOrThrow("bookmark")) != 0,
                c.getInt(c.getColumnIndexOrThrow("waveform_processed")) != 0,
                toInts(c.getBlob(c.getColumnIndexOrThrow("data"))),
                c.getString(c.getColumnIndexOrThrow("list_time")));
    }

    public static byte[] toBytes(int[] amps) {
        if (amps == null) {
            // A null amps array is stored as an empty BLOB, so it reads back as an empty array,
            // not null.
            return new byte[0];
        }
        // ByteBuffer is big-endian by default: amps {1, 256} become 00 00 00 01 00 00 01 00.
        ByteBuffer buffer = ByteBuffer.allocate(amps.length * 4);
        buffer.asIntBuffer().put(amps);
        return buffer.array();
    }

    public static int[] toInts(byte[] bytes) {
        if (bytes == null) {
            // A NULL data column reads as an empty array.
            return new int[0];
        }
        // Integer division drops a partial trailing int: 10 bytes give 2 values and the last 2
        // bytes are ignored.
        int[] amps = new int[bytes.length / 4];
        ByteBuffer.wrap(bytes).asIntBuffer().get(amps);
        return amps;
    }
}
