package app.tracking

import android.content.Context
import app.interop.PreferencesStore
import app.share.UserDataStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every tracked page reports the page before it: the second entry of the session's PAGES_TRACKED. */
@RunWith(RobolectricTestRunner::class)
class TrackingDataBuilderTest {

    private val store = UserDataStore(PreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)))

    @Test
    fun previousPageIsTheSecondTrackedPageOrEmpty() {
        store.putObject(arrayListOf("portada", "futbol", "motor"), "PAGES_TRACKED")
        assertEquals("futbol", TrackingDataBuilder.buildTrackingParams(store)["nordetor.paginanterior"])

        store.putObject(arrayListOf("portada"), "PAGES_TRACKED")
        assertEquals("", TrackingDataBuilder.buildTrackingParams(store)["nordetor.paginanterior"])
    }
}
