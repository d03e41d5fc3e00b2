/*
 * Inserts a list of items through the DAO's insertion adapter inside one database transaction and
 * returns Kotlin's Unit as the call's result.
 */
package app.database.queries;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable {
    public final List items;
    public final MyZoneConfigurationDaoImpl dao;

    public InsertAllCallable(MyZoneConfigurationDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    @NonNull
    public final Object call() {
        MyZoneConfigurationDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert(this.items);
            // The inserts commit only if this line is reached; if insert throws, it is skipped and
            // endTransaction ends the batch without success, so no partial list is stored.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
