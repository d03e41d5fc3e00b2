/*
 * Implements TabDataTimeStampDao by wrapping the insert and the lookup in callables that
 * CoroutinesRoom.execute runs as suspending calls, returning the coroutine result object. The
 * insert goes through the shared insert adapter in a transaction. The lookup binds the tab id and
 * reads at most one row.
 */
package app.homepage.db;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;


public final class TabTimeStampDao implements TabDataTimeStampDao {
  public final RoomDatabase database;

  public final TabTimeStampInsertAdapter insertAdapter;

  public TabTimeStampDao(@NonNull RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new TabTimeStampInsertAdapter(database);
  }

  @Override
  public Object insert(TabDataTimeStampDbo entry, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    final Callable<kotlin.Unit> _remTimeStampModelEntryce = new InsertTimeStampCallable(TabTimeStampDao.this, entry);
    // The true flag asks Room to run the callable in a transaction.
    return CoroutinesRoom.execute(database, true, _remTimeStampModelEntryce, continuation);
  }

  @Override
  public Object getTabDataTimeStampById(String idTab,
      kotlin.coroutines.Continuation<? super TabDataTimeStampDbo> continuation) {
    final String type = "SELECT * FROM TabDataTimeStamp WHERE ? = idTab LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(type, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since NULL = idTab is never true in SQL, the lookup then finds no row
    // and yields null.
    if (idTab == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idTab);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    final Callable<TabDataTimeStampDbo> _remTimeStampModelEntryce = new QueryTimeStampCallable(TabTimeStampDao.this, _statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _remTimeStampModelEntryce, continuation);
  }
}
