/*
 * Supplies the SQL and argument binding Room uses to insert TabDataTimeStampDbo rows.
 */
package app.homepage.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabTimeStampInsertAdapter extends EntityInsertionAdapter<TabDataTimeStampDbo> {
  public TabTimeStampInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE deletes any row that would break a uniqueness constraint, such as one with the
    // same primary key, before inserting. Repeated inserts therefore overwrite rather than fail.
    return "INSERT OR REPLACE INTO `TabDataTimeStamp` (`idTab`,`timeStamp`) VALUES (?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement, @NonNull TabDataTimeStampDbo entry) {
    if (entry.getIdTab() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entry.getIdTab());
    }
    statement.bindLong(2, entry.getTimeStamp());
  }
}
