/*
 * Stores news items in a single SQLite table in the database file "cdonewsdb". getInstance creates
 * one process-wide helper on first use. insertNews writes a whole list inside one transaction and
 * then closes the connection. onCreate defines the table the first time the database is opened.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class NewsDatabaseHelper extends SQLiteOpenHelper {

    public NewsDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                               int version) {
        super(context, name, factory, version);
    }

    public static NewsDatabaseHelper instance;

    /**
     * The method is synchronized, so concurrent first calls still build only one helper. The
     * Context from the first call is the one kept; later arguments are ignored.
     */
    public static synchronized NewsDatabaseHelper getInstance(Context context) {
        if (instance == null) instance = new NewsDatabaseHelper(context, "cdonewsdb", null, 1);
        return instance;
    }

    public final void insertNews(List<NewsItem> newsList) {
        Boolean success = Boolean.TRUE;
        SQLiteDatabase db = getWritableDatabase();
        // If the loop throws an SQLException, setTransactionSuccessful is skipped and
        // endTransaction in finally rolls back the rows written so far; otherwise all rows are
        // committed together.
        db.beginTransaction();
        try {
            // An empty list inserts nothing and still commits an empty transaction.
            for (NewsItem newsItem : newsList) {
                ContentValues values = new ContentValues();
                values.put("news_title", newsItem.title);
                values.put("news_description", newsItem.description);
                values.put("news_date", newsItem.date);
                values.put("news_link", newsItem.link);
                values.put("news_publisher", newsItem.publisher);

                db.insert("tbl_news", null, values);
            }
            db.setTransactionSuccessful();

        } catch (SQLException ex) {
            success = Boolean.FALSE;
            AppLogger.i("NewsCardDBHelper", "sql ex " + ex);
        } finally {
            db.endTransaction();
        }

        // The connection is closed after every call, so the next call reopens it through
        // getWritableDatabase.
        db.close();
        success.booleanValue();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_news (news_title TEXT, news_description INTEGER, news_publisher TEXT, news_date TEXT, news_link TEXT)");
    }

    /**
     * getInstance always passes version 1, and with this empty body a raised version would leave
     * the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
