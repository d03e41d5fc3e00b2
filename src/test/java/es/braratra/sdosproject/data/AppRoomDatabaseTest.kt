/*
 * Builds a file-backed Room database on the Robolectric application before each test and closes it
 * after each one, then exercises the my-zone configuration DAO and the author lookup against it.
 * fallbackToDestructiveMigration lets a schema mismatch drop and recreate the tables instead of
 * failing. The topic helper builds rows that carry one priorities section and one events section,
 * so the nested alert lists can be checked after a round trip. Rows are written through replaceAll
 * or raw SQL and read back through the DAO queries and AuthorRepository.
 */
package es.braratra.sdosproject.data

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.author.AuthorRepository
import app.myzone.data2.ConfigurationSection
import app.myzone.data2.EventDbo
import app.myzone.data2.MyZoneConfigurationItemDbo
import app.myzone.data2.PrioritiesDbo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room queries that my zone and the article authors run, on the app's own database. */
@RunWith(RobolectricTestRunner::class)
class AppRoomDatabaseTest {

    private lateinit var database: AppRoomDatabase

    @Before
    fun open() {
        val context: Context = RuntimeEnvironment.getApplication()
        database = Room.databaseBuilder(context, AppRoomDatabase::class.java, "RoomDatabase.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun close() = database.close()

    /**
     * The arguments follow the entity's constructor order. The name defaults to "name <key>", its
     * lowercase form fills the next field, and the id argument together with the type is what
     * getNameBySportAndType matches, as with "10" and "team" below.
     */
    private fun topic(key: String, type: String, id: String?, name: String = "name $key") = MyZoneConfigurationItemDbo(
        key, name, null, name.lowercase(), "rss/$key", type, id, "1", null,
        listOf(ConfigurationSection.PrioritiesSection(listOf(PrioritiesDbo("high", listOf("goal", "red"))))),
        listOf(ConfigurationSection.EventsSection(listOf(EventDbo("G", "goal_tag")))),
    )

    @Test
    fun myZoneTopicsAreStoredReplacedAndReadBackWithTheirAlerts() = runBlocking {
        val dao = database.myZoneConfigurationDao()
        // The second replaceAll holds only t1, yet c1 survives, as the count of 2 shows: rows with
        // the same key are replaced, and the table is not cleared.
        dao.replaceAll(arrayListOf(topic("t1", "team", "10"), topic("c1", "competition", "20")))
        dao.replaceAll(arrayListOf(topic("t1", "team", "10", name = "Renamed")))

        val all = dao.getAll()
        assertEquals(2, all.size)
        val stored = dao.getByKey("t1")!!
        assertEquals("Renamed", stored.name)
        // Both nested lists come back equal after storage, so the converted sections round-trip.
        assertEquals(listOf("goal", "red"), stored.alertsNews.single().priorities.single().tags)
        assertEquals("goal_tag", stored.alertsSport.single().events.single().tag)
        assertEquals(listOf("c1"), dao.getByType("competition").map { it.key })
        assertEquals("Renamed", dao.getNameBySportAndType("10", "team"))
    }

    @Test
    fun missingRowsGiveNullOrEmpty() = runBlocking {
        val dao = database.myZoneConfigurationDao()
        dao.replaceAll(arrayListOf(topic("t1", "team", "10")))
        assertNull(dao.getByKey("nope"))
        // A null type finds no row even though t1 has id 10, so null does not act as a wildcard in
        // this query.
        assertNull(dao.getNameBySportAndType("10", null))
        assertEquals(emptyList<String>(), dao.getByType("player").map { it.key })
    }

    @Test
    fun authorLogoIsReadThroughTheRepository() = runBlocking {
        // The author row is inserted with raw SQL, so only the read path is exercised. The
        // repository gets null as its second argument and must still return the logo URL of row 7.
        database.openHelper.writableDatabase.execSQL("INSERT INTO Authors (id, name, url) VALUES (7, 'Ana', 'https://img.example/ana.png')")
        assertEquals("https://img.example/ana.png", AuthorRepository(database.authorDao(), null).fetch("7"))
    }
}
