/*
 * Implements the MyZoneConfiguration DAO directly on Room's low-level API. An insertion adapter
 * binds each item's eleven columns into an INSERT OR REPLACE statement, and three query methods
 * read cursor rows back into MyZoneConfigurationItemDbo objects. Every method wraps its work in a
 * Callable passed to CoroutinesRoom.execute, so the caller suspends until that Callable completes.
 * getAll, getByKey and replaceAll open an explicit transaction around their work; getByType and
 * getNameBySportAndType do not. Alert lists are written as Gson JSON and read back through the
 * Converters instance, so the two must agree on the text format.
 */
package app.database.queries

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import es.braratra.sdosproject.data.Converters
import java.util.concurrent.Callable
import app.myzone.data2.ConfigurationSection
import app.myzone.data2.MyZoneConfigurationItemDbo

/**
 * Takes the RoomDatabase that it reads and writes. Every statement and transaction in this class
 * goes through __db.
 */
@Suppress("UNCHECKED_CAST")
public class MyZoneConfigurationDaoImpl(
  public val __db: RoomDatabase,
) : MyZoneConfigurationDao {
  /**
   * Insert helper used by replaceAll. Room prepares the statement from createQuery, then calls
   * bind and executes the statement once for each item.
   */
  public val __insertionAdapterOfMyZoneConfigurationItemDbo: EntityInsertionAdapter<MyZoneConfigurationItemDbo> =
      object : EntityInsertionAdapter<MyZoneConfigurationItemDbo>(__db) {
    // INSERT OR REPLACE deletes any existing row that clashes on a unique or primary key and then
    // inserts the new row, so a duplicate overwrites instead of failing. This column order fixes
    // bind indexes 1 to 11 below.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `MyZoneConfiguration` (`key`,`name`,`alias`,`normalizedName`,`rss`,`type`,`id`,`sportId`,`image`,`alertsNews`,`alertsSport`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // Binds one entity's fields to the placeholders in column order. A null string field becomes
    // SQL NULL, not an empty string. On read, some of those NULLs come back as "" and others as
    // null, depending on the column.
    protected override fun bind(statement: SupportSQLiteStatement,
        entity: MyZoneConfigurationItemDbo) {
      if (entity.key == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, entity.key)
      }
      if (entity.name == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, entity.name)
      }
      if (entity.alias == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.alias)
      }
      if (entity.normalizedName == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, entity.normalizedName)
      }
      if (entity.rss == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, entity.rss)
      }
      if (entity.type == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, entity.type)
      }
      if (entity.id == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, entity.id)
      }
      if (entity.sportId == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, entity.sportId)
      }
      if (entity.image == null) {
        statement.bindNull(9)
      } else {
        statement.bindString(9, entity.image)
      }
      // The two alert lists are never bound as NULL. Gson always returns a string, and a null list
      // becomes the text null, so columns 10 and 11 always hold JSON text.
      val _tmp: String = Gson().toJson(entity.alertsNews)
      statement.bindString(10, _tmp)
      val _tmp_1: String = Gson().toJson(entity.alertsSport)
      statement.bindString(11, _tmp_1)
    }
  }

  /**
   * Parses the alertsNews and alertsSport JSON columns on every read path. The write path
   * serialises with Gson in bind instead.
   */
  public val __converters: Converters = Converters()

  /**
   * Runs with the transaction flag set, so the whole batch is written inside one transaction.
   */
  public override suspend fun replaceAll(items: ArrayList<MyZoneConfigurationItemDbo>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Beginning the transaction before the insert makes the batch atomic. If any row throws,
      // endTransaction runs without setTransactionSuccessful, and every row of this batch is
      // rolled back.
      __db.beginTransaction()
      try {
        // Inserts the items in list order. If two items clash on a unique key, only the later one
        // stays stored. An empty list writes nothing.
        __insertionAdapterOfMyZoneConfigurationItemDbo.insert(items)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Looks up a single name column value. Both "no matching row" and "the row's name is NULL"
   * return null, so a caller cannot tell the two cases apart.
   */
  public override suspend fun getNameBySportAndType(sportId: String, type: String?): String? {
    val _sql: String = "SELECT name FROM MyZoneConfiguration WHERE ? = id AND ? = type"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // sportId is non-null, so it is always bound as a string. Index 1 is the placeholder compared
    // with id.
    _statement.bindString(_argIndex, sportId)
    _argIndex = 2
    // A null type is bound as NULL. Because "? = type" is then never true, the method returns
    // null.
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    // The signal lets cancellation of the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction, unlike getAll and getByKey.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when reading
          // throws.
          _cursor.close()
          _statement.release()
        }
      }

      // Also releases the statement when this Callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the first row whose key column equals the given key, or null. A null key matches no
   * row, so it returns null.
   */
  public override suspend fun getByKey(key: String?): MyZoneConfigurationItemDbo? {
    val _sql: String = "SELECT * FROM MyZoneConfiguration WHERE ? = `key` LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (key == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, key)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The true flag, together with the explicit beginTransaction below, runs the read inside a
    // transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<MyZoneConfigurationItemDbo?> {
      public override fun call(): MyZoneConfigurationItemDbo? {
        __db.beginTransaction()
        try {
          // The cursor is opened inside the transaction, and it is closed in the inner finally
          // before the outer finally ends the transaction.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _result: MyZoneConfigurationItemDbo?
            val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfAlias: Int = getColumnIndexOrThrow(_cursor, "alias")
            val _cursorIndexOfNormalizedName: Int = getColumnIndexOrThrow(_cursor,
                "normalizedName")
            val _cursorIndexOfRss: Int = getColumnIndexOrThrow(_cursor, "rss")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSportId: Int = getColumnIndexOrThrow(_cursor, "sportId")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _cursorIndexOfAlertsNews: Int = getColumnIndexOrThrow(_cursor,
                "alertsNews")
            val _cursorIndexOfAlertsSport: Int = getColumnIndexOrThrow(_cursor,
                "alertsSport")
            // moveToFirst is false when LIMIT 1 found no row, which gives the null result.
            if (_cursor.moveToFirst()) {
              val _tmpKey: String
              if (_cursor.isNull(_cursorIndexOfKey)) {
                // A NULL key, name, type, id or image is read as "", because the entity takes
                // non-null strings for those fields.
                _tmpKey = ""
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey)
              }
              val _tmpName: String
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = ""
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              // alias and sportId stay null when the column is NULL. normalizedName and rss are
              // read as nullable here and turned into "" by orEmpty when the entity is built.
              val _tmpAlias: String?
              if (_cursor.isNull(_cursorIndexOfAlias)) {
                _tmpAlias = null
              } else {
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias)
              }
              val _tmpNormalizedName: String?
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName)
              }
              val _tmpRss: String?
              if (_cursor.isNull(_cursorIndexOfRss)) {
                _tmpRss = null
              } else {
                _tmpRss = _cursor.getString(_cursorIndexOfRss)
              }
              val _tmpType: String
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = ""
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType)
              }
              val _tmpId: String
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = ""
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId)
              }
              val _tmpSportId: String?
              if (_cursor.isNull(_cursorIndexOfSportId)) {
                _tmpSportId = null
              } else {
                _tmpSportId = _cursor.getString(_cursorIndexOfSportId)
              }
              val _tmpImage: String
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = ""
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage)
              }
              // A NULL alerts column is passed on as null, so the Converters method decides which
              // list a missing value becomes.
              val _tmpAlertsNews: List<ConfigurationSection.PrioritiesSection>
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfAlertsNews)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAlertsNews)
              }
              _tmpAlertsNews = __converters.stringToNewsAlertList(_tmp)
              val _tmpAlertsSport: List<ConfigurationSection.EventsSection>
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfAlertsSport)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAlertsSport)
              }
              _tmpAlertsSport = __converters.stringToSportAlertList(_tmp_1)
              // Example: a row with key "k1", alias NULL, rss NULL and sportId NULL builds an
              // entity with key "k1", alias null, rss "" and sportId null.
              _result = MyZoneConfigurationItemDbo(_tmpKey,_tmpName,_tmpAlias,_tmpNormalizedName.orEmpty(),_tmpRss.orEmpty(),_tmpType,_tmpId,_tmpSportId,_tmpImage,_tmpAlertsNews,_tmpAlertsSport)
            } else {
              _result = null
            }
            // The transaction is marked successful only after mapping succeeds. If mapping throws,
            // endTransaction ends it without success, and because the query only reads, nothing is
            // lost.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns every row whose type column equals the given type. A null type matches nothing and
   * gives an empty list.
   */
  public override suspend fun getByType(type: String?): MutableList<MyZoneConfigurationItemDbo> {
    val _sql: String = "SELECT * FROM MyZoneConfiguration WHERE ? = type"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs without a transaction, so the rows are read with a single cursor query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<MutableList<MyZoneConfigurationItemDbo>> {
      public override fun call(): MutableList<MyZoneConfigurationItemDbo> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAlias: Int = getColumnIndexOrThrow(_cursor, "alias")
          val _cursorIndexOfNormalizedName: Int = getColumnIndexOrThrow(_cursor,
              "normalizedName")
          val _cursorIndexOfRss: Int = getColumnIndexOrThrow(_cursor, "rss")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSportId: Int = getColumnIndexOrThrow(_cursor, "sportId")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfAlertsNews: Int = getColumnIndexOrThrow(_cursor,
              "alertsNews")
          val _cursorIndexOfAlertsSport: Int = getColumnIndexOrThrow(_cursor,
              "alertsSport")
          // The list is pre-sized to the cursor's row count. Adding the rows therefore never grows
          // the list, and an empty result allocates an empty list.
          val _result: MutableList<MyZoneConfigurationItemDbo> = ArrayList<MyZoneConfigurationItemDbo>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          // With no rows, the loop is skipped and an empty list, never null, is returned.
          while (_cursor.moveToNext()) {
            val _item: MyZoneConfigurationItemDbo
            val _tmpKey: String
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = ""
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey)
            }
            val _tmpName: String
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = ""
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpAlias: String?
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias)
            }
            val _tmpNormalizedName: String?
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName)
            }
            val _tmpRss: String?
            if (_cursor.isNull(_cursorIndexOfRss)) {
              _tmpRss = null
            } else {
              _tmpRss = _cursor.getString(_cursorIndexOfRss)
            }
            val _tmpType: String
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = ""
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpId: String
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = ""
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpSportId: String?
            if (_cursor.isNull(_cursorIndexOfSportId)) {
              _tmpSportId = null
            } else {
              _tmpSportId = _cursor.getString(_cursorIndexOfSportId)
            }
            val _tmpImage: String
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = ""
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpAlertsNews: List<ConfigurationSection.PrioritiesSection>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAlertsNews)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAlertsNews)
            }
            _tmpAlertsNews = __converters.stringToNewsAlertList(_tmp)
            val _tmpAlertsSport: List<ConfigurationSection.EventsSection>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfAlertsSport)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAlertsSport)
            }
            _tmpAlertsSport = __converters.stringToSportAlertList(_tmp_1)
            // Builds each item with the same defaults as getByKey: "" for a NULL key, name, type,
            // id or image, and "" via orEmpty for normalizedName and rss.
            _item = MyZoneConfigurationItemDbo(_tmpKey,_tmpName,_tmpAlias,_tmpNormalizedName.orEmpty(),_tmpRss.orEmpty(),_tmpType,_tmpId,_tmpSportId,_tmpImage,_tmpAlertsNews,_tmpAlertsSport)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reads the whole table inside one transaction and returns every row mapped to an entity. An
   * empty table returns an empty list.
   */
  public override suspend fun getAll(): MutableList<MyZoneConfigurationItemDbo> {
    val _sql: String = "SELECT * FROM MyZoneConfiguration"
    // The query has no placeholders, so the statement is acquired with zero arguments and nothing
    // is bound.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<MutableList<MyZoneConfigurationItemDbo>> {
      public override fun call(): MutableList<MyZoneConfigurationItemDbo> {
        // All rows are read within this one transaction. It is marked successful only after every
        // row has been mapped.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfAlias: Int = getColumnIndexOrThrow(_cursor, "alias")
            val _cursorIndexOfNormalizedName: Int = getColumnIndexOrThrow(_cursor,
                "normalizedName")
            val _cursorIndexOfRss: Int = getColumnIndexOrThrow(_cursor, "rss")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSportId: Int = getColumnIndexOrThrow(_cursor, "sportId")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _cursorIndexOfAlertsNews: Int = getColumnIndexOrThrow(_cursor,
                "alertsNews")
            val _cursorIndexOfAlertsSport: Int = getColumnIndexOrThrow(_cursor,
                "alertsSport")
            val _result: MutableList<MyZoneConfigurationItemDbo> = ArrayList<MyZoneConfigurationItemDbo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: MyZoneConfigurationItemDbo
              val _tmpKey: String
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = ""
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey)
              }
              val _tmpName: String
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = ""
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpAlias: String?
              if (_cursor.isNull(_cursorIndexOfAlias)) {
                _tmpAlias = null
              } else {
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias)
              }
              val _tmpNormalizedName: String?
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName)
              }
              val _tmpRss: String?
              if (_cursor.isNull(_cursorIndexOfRss)) {
                _tmpRss = null
              } else {
                _tmpRss = _cursor.getString(_cursorIndexOfRss)
              }
              val _tmpType: String
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = ""
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType)
              }
              val _tmpId: String
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = ""
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId)
              }
              val _tmpSportId: String?
              if (_cursor.isNull(_cursorIndexOfSportId)) {
                _tmpSportId = null
              } else {
                _tmpSportId = _cursor.getString(_cursorIndexOfSportId)
              }
              val _tmpImage: String
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = ""
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage)
              }
              val _tmpAlertsNews: List<ConfigurationSection.PrioritiesSection>
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfAlertsNews)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAlertsNews)
              }
              _tmpAlertsNews = __converters.stringToNewsAlertList(_tmp)
              val _tmpAlertsSport: List<ConfigurationSection.EventsSection>
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfAlertsSport)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAlertsSport)
              }
              _tmpAlertsSport = __converters.stringToSportAlertList(_tmp_1)
              _item = MyZoneConfigurationItemDbo(_tmpKey,_tmpName,_tmpAlias,_tmpNormalizedName.orEmpty(),_tmpRss.orEmpty(),_tmpType,_tmpId,_tmpSportId,_tmpImage,_tmpAlertsNews,_tmpAlertsSport)
              _result.add(_item)
            }
            // Reached only when every row mapped without an exception. Otherwise the transaction
            // ends unmarked in the outer finally.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
