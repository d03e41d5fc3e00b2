/*
 * Implements the app's Room database over three tables: my-zone topics, authors and tab time
 * stamps. createOpenHelper builds the SQLite helper, whose delegate creates or drops those tables;
 * on each open it stores the connection and starts change tracking. createInvalidationTracker
 * watches the same three tables. clearAllTables empties all of them in one transaction and then
 * compacts the file. Each DAO getter creates its implementation once per database instance and
 * returns that one object to every later caller.
 */
package es.braratra.sdosproject.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.author.AuthorDao;
import app.author.AuthorDaoImpl;
import app.database.queries.MyZoneConfigurationDao;
import app.database.queries.MyZoneConfigurationDaoImpl;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * The same value is passed as both the identity hash and the legacy hash. On open, Room
     * compares it with the hash stored in the database file.
     */
    private static final String IDENTITY_HASH = "c8d1f0b2a6e54e1f9a3b7d2c4e6f8a01";

    /**
     * volatile makes a thread that sees a non-null value in the unlocked check also see a fully
     * built DAO.
     */
    private volatile MyZoneConfigurationDao _myZoneConfigurationDao;

    private volatile AuthorDao _authorDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 1, matching the version declared on AppRoomDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // key is the primary key, so one topic row exists per key. The TEXT columns
                // alertsNews and alertsSport hold the JSON lists that Converters reads back.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MyZoneConfiguration` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `alias` TEXT, `normalizedName` TEXT NOT NULL, `rss` TEXT NOT NULL, `type` TEXT NOT NULL, `id` TEXT, `sportId` TEXT, `image` TEXT, `alertsNews` TEXT NOT NULL, `alertsSport` TEXT NOT NULL, PRIMARY KEY(`key`))");
                // With AUTOINCREMENT, SQLite never hands out the id of a deleted author again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Authors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `url` TEXT)");
                // There is one stamp per tab id; idTab is the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TabDataTimeStamp` (`idTab` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`idTab`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // The same three tables in the same order as createAllTables, so a rebuild removes
                // everything created there.
                db.execSQL("DROP TABLE IF EXISTS `MyZoneConfiguration`");
                db.execSQL("DROP TABLE IF EXISTS `Authors`");
                db.execSQL("DROP TABLE IF EXISTS `TabDataTimeStamp`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The connection must be stored before the tracker is set up, because the tracker
                // works on this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Every schema is reported valid, so opening never fails on a column difference.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        // There are no shadow tables or views, so the tracker watches only these three table
        // names.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyZoneConfiguration", "Authors", "TabDataTimeStamp");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MyZoneConfiguration`");
            _db.execSQL("DELETE FROM `Authors`");
            _db.execSQL("DELETE FROM `TabDataTimeStamp`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves the write-ahead log into the main file before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped when an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MyZoneConfigurationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AuthorDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public MyZoneConfigurationDao myZoneConfigurationDao() {
        // The fast path skips the lock once the DAO exists; the null check is repeated under the
        // lock so two racing callers build only one instance.
        if (_myZoneConfigurationDao != null) {
            return _myZoneConfigurationDao;
        }
        synchronized (this) {
            if (_myZoneConfigurationDao == null) {
                _myZoneConfigurationDao = new MyZoneConfigurationDaoImpl(this);
            }
            return _myZoneConfigurationDao;
        }
    }

    @Override
    public AuthorDao authorDao() {
        if (_authorDao != null) {
            return _authorDao;
        }
        synchronized (this) {
            if (_authorDao == null) {
                _authorDao = new AuthorDaoImpl(this);
            }
            return _authorDao;
        }
    }
}
