/*
 * Runs a prepared query inside a transaction and maps at most the first result row to a Topic,
 * returning null when the result is empty. Column positions are looked up by name once, then each
 * of the eleven columns is read as a String or null, and the two alert columns are passed through
 * Converters to become lists. The cursor is closed and the query released before the transaction
 * ends, whether or not reading succeeds.
 */
package app.database.queries;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.Topic;
import es.braratra.sdosproject.data.Converters;

import java.util.List;
import java.util.concurrent.Callable;

public final class SingleTopicQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final MyZoneConfigurationDaoImpl dao;

    public SingleTopicQuery(MyZoneConfigurationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @Nullable
    public final Object call() {
        RoomDatabase database = this.dao.database;
        // The transaction is opened before the query runs and is marked successful only after the
        // row has been mapped, so an exception during mapping ends it without success.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.query, false, null);
            try {
                // getColumnIndexOrThrow throws if any expected column is missing from the result,
                // before any row is read.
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
                Topic topic = null;
                // Only the first row is used; extra rows are ignored, and an empty cursor leaves
                // topic null.
                if (cursor.moveToFirst()) {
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
                    // The stored alert text, which may be null, is handed to Converters to build
                    // the list that Topic takes.
                    List alertsNewsList = Converters.stringToNewsAlerts(alertsNews);
                    String alertsSport = cursor.isNull(alertsSportIndex) ? null : cursor.getString(alertsSportIndex);
                    topic = new Topic(key, name, alias, normalizedName, rss, type, id, sportId, image, alertsNewsList, Converters.stringToSportAlerts(alertsSport));
                }
                database.setTransactionSuccessful();
                return topic;
            } finally {
                cursor.close();
                this.query.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
