/*
 * Runs a prepared single-row query and maps its first row to a TabDataTimeStampDbo, returning null
 * when no row matches.
 */
package app.homepage.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class QueryTimeStampCallable implements Callable<TabDataTimeStampDbo> {
    public final TabTimeStampDao dao;

    public final RoomSQLiteQuery query;

    public QueryTimeStampCallable(TabTimeStampDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @Nullable
    public TabDataTimeStampDbo call() {
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Looks columns up by name, throwing IllegalArgumentException if the result lacks
            // idTab or timeStamp.
            final int _cursorIndexOfIdTab = CursorUtil.getColumnIndexOrThrow(_cursor, "idTab");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final TabDataTimeStampDbo _result;
            // Only the first row is read; the query also uses LIMIT 1.
            if (_cursor.moveToFirst()) {
                final String _tmpIdTab;
                if (_cursor.isNull(_cursorIndexOfIdTab)) {
                    _tmpIdTab = null;
                } else {
                    _tmpIdTab = _cursor.getString(_cursorIndexOfIdTab);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _result = new TabDataTimeStampDbo(_tmpIdTab, _tmpTimeStamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both success and failure. The cursor is closed and the query is released
            // back to Room's shared pool, so neither may be used after call returns.
            _cursor.close();
            query.release();
        }
    }
}
