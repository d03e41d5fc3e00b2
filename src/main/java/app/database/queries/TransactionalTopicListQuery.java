/*
 * Maps rows to Topics the same way as a plain list query, but the whole read runs inside a
 * database transaction. Column positions are found by name, each row becomes a Topic with its two
 * alert columns turned into lists by Converters, and the rows are returned in cursor order as a
 * list that is empty when no rows match. Cleanup is nested: the cursor is closed and the query
 * released first, and the transaction ends last.
 */
package app.database.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.Topic;
import es.braratra.sdosproject.data.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionalTopicListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final MyZoneConfigurationDaoImpl dao;

    public TransactionalTopicListQuery(MyZoneConfigurationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        RoomDatabase database = this.dao.database;
        // The transaction begins before the query runs, so the read happens inside it; the outer
        // finally always calls endTransaction to pair with this call.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.query, false, null);
            try {
                // A missing column throws here, which skips setTransactionSuccessful, so the
                // transaction ends without being marked successful.
                int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int aliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
                int normalizedNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedName");
                int rssIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rss");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int sportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sportId");
                int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                int alertsNewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alertsNews");
                int alertsSportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alertsSport");
                // Capacity equals the row count, so an empty result yields an empty list rather
                // than null.
                ArrayList result = new ArrayList(cursor.getCount());
                // Each pass maps the current row; with no rows the loop never runs.
                while (cursor.moveToNext()) {
                    String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String alias = cursor.isNull(aliasIndex) ? null : cursor.getString(aliasIndex);
                    String normalizedName = cursor.isNull(normalizedNameIndex) ? null : cursor.getString(normalizedNameIndex);
                    String rss = cursor.isNull(rssIndex) ? null : cursor.getString(rssIndex);
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String sportId = cursor.isNull(sportIdIndex) ? null : cursor.getString(sportIdIndex);
                    String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                    String alertsNews = cursor.isNull(alertsNewsIndex) ? null : cursor.getString(alertsNewsIndex);
                    List alertsNewsList = Converters.stringToNewsAlerts(alertsNews);
                    String alertsSport = cursor.isNull(alertsSportIndex) ? null : cursor.getString(alertsSportIndex);
                    List alertsSportList = Converters.stringToSportAlerts(alertsSport);
                    result.add(new Topic(key, name, alias, normalizedName, rss, type, id, sportId, image, alertsNewsList, alertsSportList));
                }
                // This line is reached only after every row has been mapped; an exception from any
                // row or converter skips it.
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                this.query.release();
            }
        } finally {
            // This runs after the inner finally has closed the cursor and released the query, so
            // both are done before the transaction ends.
            database.endTransaction();
        }
    }

}
