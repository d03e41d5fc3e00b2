/*
 * Opens the onboarding from the intent AppNavigator.close() records on a bare host activity,
 * clicks one of its buttons, and reads the next start from the application's shadow. Signing in
 * and registering both go to LoginActivity, told apart by its register flag, and signing in also
 * stores the origin tags in the session store. The close button only finishes.
 */
package es.braratra.onboarding.ui.activity

import androidx.appcompat.app.AppCompatActivity
import app.navigation6.AppNavigator
import app.setup.BaseApplication
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding's invitation: sign in or register through the login screen, with the onboarding's origin, or go on. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * The test application, whose shadow and session store the assertions read.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    /** The onboarding as AppNavigator.close() opens it, with [id] clicked. */
    private fun click(id: Int): OnboardingActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The onboarding is reached through the navigator's own intent, so the test covers the
        // extras close() puts on it.
        AppNavigator(host).close()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)
        // The click happens right after setup, while the onboarding is resumed.
        return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get().apply { findViewById<android.view.View>(id).performClick() }
    }

    @Test
    fun signingInOpensTheLoginWithTheOnboardingsOrigin() {
        val onboarding = click(R.id.onboarding_login)

        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The default passed is true, so reading false shows the extra was set to false.
        assertEquals(false, login.getBooleanExtra(LoginActivity.EXTRA_REGISTER, true))
        assertEquals("REGONB", login.getStringExtra("originExtra"))
        assertEquals("ONBOARDING", login.getStringExtra("prodExtra"))
        // The origin tags are kept in the session store under the keys the login reads.
        assertEquals("REGONB", app.sessionStore.getString("PROD"))
        assertEquals("ONBOARDING", app.sessionStore.getString("ORIGIN"))
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun registeringOpensTheRegisterFormAndNotNowOpensNothing() {
        click(R.id.onboarding_register)
        // Here the default is false, so true shows the register form was asked for.
        assertEquals(true, shadowOf(app).nextStartedActivity.getBooleanExtra(LoginActivity.EXTRA_REGISTER, false))

        // The register intent was already taken at the line above, so a null here means the close
        // button started nothing.
        assertTrue(click(R.id.onboarding_close).isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
