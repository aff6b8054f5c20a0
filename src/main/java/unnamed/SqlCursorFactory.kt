/*
 * Creates cursors for SQLiteDatabase queries in one of two ways, chosen by kind. For kind 0,
 * target must be a SupportSQLiteQuery; for any other kind, it must be a four-argument function, or
 * the cast throws.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import kotlin.jvm.functions.Function4

// Kind 0 binds the arguments of a SupportSQLiteQuery; any other kind delegates to a cursor-building function.
class SqlCursorFactory(val target: Any?, val kind: Int) : SQLiteDatabase.CursorFactory {

    @Suppress("UNCHECKED_CAST")
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor? {
        when (kind) {
            0 -> {
                val supportQuery = target as SupportSQLiteQuery
                // Arguments are bound into the framework query before the cursor wraps it; a null
                // query throws here.
                supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val function = target as Function4<Any?, Any?, Any?, Any?, Any?>
                // The function receives the four arguments in newCursor's order, and its result is
                // cast to a nullable Cursor.
                return function.invoke(database, driver, editTable, query) as Cursor?
            }
        }
    }
}
