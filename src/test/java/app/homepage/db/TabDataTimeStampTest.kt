/*
 * Runs TabDataTimeStampLocalDataSourceImpl against a fresh in-memory Room database. Stamps are
 * written with sendAudioEvent and read back per tab key with fetchAudio. Main-thread queries are
 * allowed so the suspending calls can run under runBlocking on the test thread. Each test instance
 * gets its own database, which is closed afterwards.
 */
package app.homepage.db

import androidx.room.Room
import app.data.TabDataTimeStampBo
import es.braratra.sdosproject.data.AppRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cover tabs' last-update stamps, kept in the app's Room database for pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class TabDataTimeStampTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    private val stamps = TabDataTimeStampLocalDataSourceImpl(database.tabDataTimeStampDao())

    @After
    fun close() = database.close()

    @Test
    fun aTabKeepsItsLastStamp() = runBlocking {
        // There are two writes for the same key, and the later stamp, 250, is the one read back,
        // so a save for an existing tab replaces its stamp rather than adding a second one.
        stamps.sendAudioEvent(TabDataTimeStampBo("portada", 100L))
        stamps.sendAudioEvent(TabDataTimeStampBo("portada", 250L))
        stamps.sendAudioEvent(TabDataTimeStampBo("videos", 7L))

        assertEquals(250L, stamps.fetchAudio("portada")!!.timeStamp)
        assertEquals(7L, stamps.fetchAudio("videos")!!.timeStamp)
    }

    @Test
    fun aTabNeverStampedHasNone() = runBlocking {
        assertNull(stamps.fetchAudio("portada"))
    }
}
