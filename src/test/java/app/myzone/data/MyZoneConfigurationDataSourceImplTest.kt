/*
 * Saves two configuration items through MyZoneConfigurationDataSourceImpl into an in-memory Room
 * database. It then reads them back by key, by type and by sport id. One helper builds every item,
 * and its alert and event tags derive from the key, so each lookup has a predictable expected
 * value.
 */
package app.myzone.data

import androidx.room.Room
import app.model5.EventTag
import app.model5.ListUpdate
import app.model5.MyZoneConfigurationItem
import app.model5.Priorities
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.sdosproject.data.AppRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My zone keeps its configuration in Room: what is saved comes back by key, by type and by sport. */
@RunWith(RobolectricTestRunner::class)
class MyZoneConfigurationDataSourceImplTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    private val source = MyZoneConfigurationDataSourceImpl(database.myZoneConfigurationDao())

    @After
    fun close() = database.close()

    /**
     * Each item gets one news priority tagged N01 plus the key, and one GOAL event tagged goal_
     * plus the key. For madrid that gives N01madrid and goal_madrid.
     */
    private fun item(key: String, type: MyZoneConfigurationTypeBo, id: String?) = MyZoneConfigurationItem(
        key, "Name $key", null, key, "rss/$key", type, id, "1", null,
        listOf(ListUpdate.AlertGroup(listOf(Priorities("low", listOf("N01$key"))))),
        listOf(ListUpdate.EventGroup(listOf(EventTag("GOAL", "goal_$key"))))
    )

    @Test
    fun savedItemsComeBackWithTheirTypeAndAlerts() = runBlocking {
        source.saveConfiguration(listOf(item("football", MyZoneConfigurationTypeBo.SPORT, "1"),
            item("madrid", MyZoneConfigurationTypeBo.TEAM, "7")))

        val team = source.fetchTeam("madrid")!!
        assertEquals(MyZoneConfigurationTypeBo.TEAM, team.type)
        assertEquals(listOf("N01madrid"), team.alertsNews.single().priorities.single().tags)
        assertEquals("goal_madrid", team.alertsSports.single().events.single().tag)
        assertEquals(listOf("madrid"), source.fetchConfigurationByType(MyZoneConfigurationTypeBo.TEAM).map { it.key })
        // fetchSection takes an id and returns the item's name, so id 1 gives the SPORT item
        // football. Id 7 belongs to the TEAM item, yet gives null.
        assertEquals("Name football", source.fetchSection("1"))
        assertEquals(2, source.fetchConfiguration().size)
        assertNull(source.fetchTeam("none"))
        assertNull(source.fetchSection("7"))
    }
}
