/*
 * Room DAO for the MyZoneConfiguration table: it reads every row, the rows of one type, the first
 * row for a key, or one name by id and type, and it writes a batch in which conflicting rows
 * replace the existing ones.
 */
package app.database.queries

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.myzone.data2.MyZoneConfigurationItemDbo

@Dao
interface MyZoneConfigurationDao {
    @Query("SELECT * FROM MyZoneConfiguration")
    @Transaction
    suspend fun getAll(): MutableList<MyZoneConfigurationItemDbo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun replaceAll(items: ArrayList<MyZoneConfigurationItemDbo>)

    /**
     * The sportId argument is compared with the id column, not with sportId. A null type never
     * matches, because SQL equality with NULL is never true.
     */
    @Query("SELECT name FROM MyZoneConfiguration WHERE :sportId = id AND :type = type")
    suspend fun getNameBySportAndType(sportId: String, type: String?): String?

    @Query("SELECT * FROM MyZoneConfiguration WHERE :type = type")
    suspend fun getByType(type: String?): MutableList<MyZoneConfigurationItemDbo>

    @Transaction
    @Query("SELECT * FROM MyZoneConfiguration WHERE :key = `key` LIMIT 1")
    suspend fun getByKey(key: String?): MyZoneConfigurationItemDbo?
}
