/*
 * Room DAO that writes and reads one timestamp row per tab id, as suspend calls.
 */
package app.homepage.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface TabDataTimeStampDao {
    /**
     * REPLACE overwrites the row for an idTab that already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: TabDataTimeStampDbo)

    @Query("SELECT * FROM TabDataTimeStamp WHERE :idTab = idTab LIMIT 1")
    suspend fun getTabDataTimeStampById(idTab: String): TabDataTimeStampDbo?
}
