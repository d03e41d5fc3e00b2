/*
 * Checks that the e-paper sign-in screen, with an origin put in the application's session store,
 * hands over at once to LoginActivity with that origin, an empty product and the vertical-cover
 * navigation type, and finishes itself.
 */
package es.braratra.obvotor.ui.login

import app.setup.BaseApplication
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The e-paper's sign-in hands over to the login screen with the session's origin and product, and closes. */
@RunWith(RobolectricTestRunner::class)
class ObvoTorLoginActivityTest {

    @Test
    fun theEpaperLoginOpensTheLoginScreen() {
        BaseApplication.instance.sessionStore.put("kiosk", "ORIGIN")
        // setup() runs create, start and resume, so a hand-off made during start-up is already
        // recorded on the activity's shadow when it returns.
        val activity = Robolectric.buildActivity(ObvoTorLoginActivity::class.java).setup().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("kiosk", next.getStringExtra("originExtra"))
        assertEquals("", next.getStringExtra("prodExtra"))
        assertEquals("portadilla vertical", next.getStringExtra("typeNavigationExtra"))
        assertTrue(activity.isFinishing)
    }
}
