/*
 * Each test inflates a fresh promo pill bound to an optional link and taps its image. It then
 * reads the host activity's shadow for a started intent and reads the store for the session mark.
 * The store sits on the activity's private session preferences, so the holder and the assertions
 * see the same state within one test.
 */
package app.ui.holders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.interop.PreferencesStore
import app.share.KeyValueStore
import app.share.UserDataStore
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cover's promo pill: a tap opens its link in a custom tab and marks the session; a pill with no link does nothing. */
@RunWith(RobolectricTestRunner::class)
class PromoPillViewHolderTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val store: KeyValueStore =
        UserDataStore(PreferencesStore(activity.getSharedPreferences("session", Context.MODE_PRIVATE)))

    /**
     * Inflating against a throwaway FrameLayout with attachToRoot false gives the row its layout
     * params without adding it to any parent. bind receives the store and the activity the tap
     * needs.
     */
    private fun pill(url: String?): PromoPillViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.row_promo_pill, FrameLayout(activity), false)
        return PromoPillViewHolder(view).apply { bind(url, null, null, null, store, activity) }
    }

    @Test
    fun tapOpensTheLinkAndMarksTheSession() {
        pill("https://promo.example/offer").pillImage.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://promo.example/offer", started.dataString)
        assertEquals("LAST_TRACK", store.session)
    }

    @Test
    fun tapWithoutLinkOpensNothing() {
        pill(null).pillImage.performClick()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(store.session)
    }
}
