/*
 * Checks the session store built on a PreferencesStore over one SharedPreferences file. Values
 * written by one store are read back by a new store over the same file. clear() drops the user's
 * id and name but keeps LAST_ALERTS_ENABLED, and afterwards the push channel holds the
 * breaking-news tag.
 */
package app.share

import android.content.Context
import app.interop.PreferencesStore
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The session store: values outlive the instance through SharedPreferences; logout clears the user. */
@RunWith(RobolectricTestRunner::class)
class UserDataStoreTest {

    /**
     * Every store in a test wraps this same "session" file, which is why the second store can see
     * the first store's writes.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)

    private fun store(): KeyValueStore = UserDataStore(PreferencesStore(preferences))

    @Test
    fun valuesAreSavedAndReadBackByANewStore() {
        val first = store()
        first.setUserId("u-1")
        first.put(true, "ALERTS_ENABLED")
        first.put(Date(1_700_000_000_000L), "LAST_LOGIN")
        // A new store reads null for this key, so the test expects putObject values not to be
        // visible to another store.
        first.putObject("only in memory", "TRANSIENT")

        val second = store()
        assertEquals("u-1", second.getUserId())
        assertTrue(second.getBoolean("ALERTS_ENABLED"))
        assertEquals(Date(1_700_000_000_000L), second.getObject(Date::class.java as Class<Any>, "LAST_LOGIN"))
        assertNull(second.getString("TRANSIENT"))
        // Unset keys read as false for booleans and as "" for the nickname.
        assertFalse(second.getBoolean("NEVER_SET"))
        assertEquals("", second.getNickname())
    }

    @Test
    fun clearForgetsTheUserAndKeepsTheBreakingNewsTag() {
        val session = store()
        session.setUserId("u-1")
        session.setUserName("Ana")
        session.put(true, "LAST_ALERTS_ENABLED")

        // After clear, the user id reads null and the user name reads "".
        session.clear()

        assertNull(session.getUserId())
        assertEquals("", session.getUserName())
        assertTrue(session.getBoolean("LAST_ALERTS_ENABLED"))
        assertTrue(UAirship.shared().channel.tags.contains("AS_INF_GEN_ALL_ALL_NOT"))
    }
}
