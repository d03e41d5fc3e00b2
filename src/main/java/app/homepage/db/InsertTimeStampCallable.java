/*
 * Inserts one timestamp row inside a database transaction and returns Unit so it can run as a
 * coroutine body.
 */
package app.homepage.db;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;


public final class InsertTimeStampCallable implements Callable<kotlin.Unit> {
  public final TabTimeStampDao dao;

  public final TabDataTimeStampDbo entry;

  public InsertTimeStampCallable(TabTimeStampDao dao, TabDataTimeStampDbo entry) {
    this.dao = dao;
    this.entry = entry;
  }

  @Override
  @NonNull
  public kotlin.Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(entry);
      // Marks success before endTransaction so the insert commits. If insert throws,
      // endTransaction rolls it back.
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
