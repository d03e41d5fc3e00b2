/*
 * Row of the MyZoneConfiguration table, keyed by the unique key column. Alias, id, sportId and
 * image may be null, and the two section lists hold the nested news and sport alert settings.
 */
package app.myzone.data2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MyZoneConfiguration")
data class MyZoneConfigurationItemDbo(
    @PrimaryKey val key: String,
    val name: String,
    val alias: String?,
    val normalizedName: String,
    val rss: String,
    val type: String,
    val id: String?,
    val sportId: String?,
    val image: String?,
    val alertsNews: List<ConfigurationSection.PrioritiesSection>,
    val alertsSport: List<ConfigurationSection.EventsSection>,
)
