/*
 * Checks how TrackingDataBuilder.buildTrackingParams derives the previous-page value from the list
 * a UserDataStore keeps under PAGES_TRACKED. The store sits on the application's session shared
 * preferences. The first test writes the list directly. The second fills it through three
 * TrackingSession.trackPage calls and then also checks the list kept under TYPE_PAGES_TRACKED.
 */
package app.tracking

import android.content.Context
import androidx.compose.runtime.e_2
import app.config2.AppConfig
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

    /**
     * The same preferences file is used for direct writes and for the TrackingSession in the
     * second test, so both sides see one list.
     */
    private val store = UserDataStore(PreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)))

    @Test
    fun previousPageIsTheSecondTrackedPageOrEmpty() {
        store.putObject(arrayListOf("portada", "futbol", "motor"), "PAGES_TRACKED")
        // Entry 1 of a three-page list is futbol, and that is what the builder reports.
        assertEquals("futbol", TrackingDataBuilder.buildTrackingParams(store)["nordetor.paginanterior"])

        store.putObject(arrayListOf("portada"), "PAGES_TRACKED")
        // A one-entry list has no entry 1; the builder then reports an empty string, not null.
        assertEquals("", TrackingDataBuilder.buildTrackingParams(store)["nordetor.paginanterior"])
    }

    @Test
    fun afterThreePagesThePreviousPageIsTheLastOneTracked() {
        // Since the builder reports entry 1 of PAGES_TRACKED, the result motor means the three
        // calls leave the last page tracked at that index, not the first one.
        val session = TrackingSession(store, AppConfig())
        listOf("portada" to "portada", "futbol" to "seccion", "motor" to "articulo").forEach { (page, type) ->
            session.trackPage(hashMapOf("nordetor.nombredelapagina" to page, "nordetor.tipodecontenido" to type),
                false, RuntimeEnvironment.getApplication())
        }
        // Pages tracked in order portada, futbol, motor: the reported value is motor.
        assertEquals("motor", TrackingDataBuilder.buildTrackingParams(store)["nordetor.paginanterior"])
        // Index 1 of the type list holds articulo, the content type passed with motor, so types
        // line up with pages by position.
        assertEquals("articulo", (e_2.a(store, "TYPE_PAGES_TRACKED") as List<*>)[1])
    }
}
