/*
 * Room data-access implementation that looks up an author's url by id as a suspending query. fetch
 * binds the id into a pooled statement with one parameter and wraps the cursor read in a Callable.
 * It hands that Callable to CoroutinesRoom, which runs it and resumes the caller with the string
 * or with null. The nested insertion adapter supplies an insert-or-replace statement for the
 * Authors table.
 */
package app.author;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AuthorDaoImpl implements AuthorDao {

    public final RoomDatabase database;

    public AuthorDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        new AuthorInsertionAdapter(database);
    }

    @Override
    public final Object fetch(String authorId, Continuation<? super String> continuation) {
        // LIMIT 1 means at most one row is read, and only its first column, url, is used.
        final String sql = "SELECT url FROM Authors WHERE ? = id LIMIT 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int itemIndex = 1;
        // A null id binds SQL NULL, and NULL = id is never true in SQLite, so the query finds no
        // row and fetch yields null.
        if (authorId == null) {
            statement.bindNull(itemIndex);
        } else {
            statement.bindString(itemIndex, authorId);
        }

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        Callable<String> callable = new Callable<String>() {
            @Override
            @Nullable
            public String call() {
                String url = null;

                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // When no row matches, url stays null; a matching row whose url column is NULL
                    // also yields null.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            url = null;
                        } else {
                            url = cursor.getString(0);
                        }
                    }
                    return url;
                } finally {
                    // Closing the cursor and releasing the statement in finally returns the pooled
                    // query even when the read fails. Because of this, the callable can run only
                    // once.
                    cursor.close();
                    statement.release();
                }
            }
        };
        // false runs the read outside a transaction. The returned Object follows the Kotlin
        // suspend convention: it is either the result or a suspension marker.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    public static final class AuthorInsertionAdapter extends EntityInsertionAdapter<AuthorDbo> {
        public AuthorInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        @NonNull
        public final String createQuery() {
            // OR REPLACE makes a row that conflicts on a unique constraint replace the existing
            // row instead of aborting the insert.
            return "INSERT OR REPLACE INTO `Authors` (`id`,`name`,`url`) VALUES (?,?,?)";
        }

        // All three columns are always bound as NULL
        @Override
        public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull AuthorDbo value) {
            statement.bindNull(1);
            statement.bindNull(2);
            statement.bindNull(3);
        }
    }
}
