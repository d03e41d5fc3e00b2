/*
 * Room row for the TabDataTimeStamp table, holding one timestamp per tab id.
 */
package app.homepage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TabDataTimeStamp")
internal data class TabDataTimeStampDbo(
    @PrimaryKey
    val idTab: String,
    val timeStamp: Long
)
