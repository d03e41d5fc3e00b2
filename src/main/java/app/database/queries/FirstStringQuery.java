/*
 * Reads a single String from a prepared Room query: the first column of the first row, or null if
 * the result is empty or that cell is SQL NULL.
 */
package app.database.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstStringQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final MyZoneConfigurationDaoImpl dao;

    public FirstStringQuery(MyZoneConfigurationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        RoomDatabase database = this.dao.database;
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            String string = (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
            return string;
        } finally {
            cursor.close();
            // Runs in finally, so the query is released even when reading throws; the query object
            // must not be used after this point.
            this.query.release();
        }
    }
}
