/*
 * Opens LoginActivity from a plain host activity and checks which form fragment it puts in its
 * login container. openLogin builds the intent through newIntent and reads it back from the host's
 * started activities to check its target and extras. It then builds LoginActivity with that same
 * intent. The tests cover the login form's fields, its e-mail and password checks, its link to
 * registration, and the register flag of getCallingIntent, which opens the registration form
 * directly.
 */
package es.braratra.sdosproject.login_register.ui.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment
import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Sign-in from the menu: the intent the navigators build opens LoginActivity on the login form. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private fun openLogin(): LoginActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // newIntent's arguments end up as extras: "CABASAPP" under originExtra and "REGAPP" under
        // prodExtra, as checked below.
        host.startActivity(LoginActivity.newIntent(host, false, "CABASAPP", "REGAPP", ""))
        // Robolectric does not launch the target activity; the shadow only records the intent, so
        // it can be inspected and then replayed.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertEquals("CABASAPP", intent.getStringExtra("originExtra"))
        assertEquals("REGAPP", intent.getStringExtra("prodExtra"))
        // setup() takes the activity through create, start and resume, so the login fragment is
        // attached before the tests look it up.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    @Test
    fun theNavigatorOpensTheLoginForm() {
        val activity = openLogin()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.login_container)
        assertTrue(shown is LoginFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.email_input).visibility)
    }

    @Test
    fun aWrongEmailOrAnEmptyPasswordIsRefusedAndRegisterIsReachable() {
        val activity = openLogin()
        val login = activity.supportFragmentManager.findFragmentById(R.id.login_container) as LoginFragment
        val email = activity.findViewById<EditText>(R.id.email_input)
        email.setText("not-an-email")
        assertFalse(login.isEmailValid())
        // isEmailValid does more than return false: it also sets the field's error text to the
        // not-correct message.
        assertEquals(activity.getString(R.string.login_error_email_not_correct), email.error)
        email.setText("reader@news.example")
        assertTrue(login.isEmailValid())
        // The password field was never filled, so the empty password is refused.
        assertFalse(login.isPasswordValid())

        activity.findViewById<View>(R.id.register_button).performClick()
        // Fragment transactions that use commit run later on the main looper, so the looper is
        // idled before the container is read.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.login_container) is RegisterFragment)
    }

    @Test
    fun aRegisterIntentOpensTheRegistrationForm() {
        // Passing true asks for the registration form. This host activity is never set up, because
        // it is only used as a context.
        val intent = LoginActivity.getCallingIntent(Robolectric.buildActivity(Activity::class.java).get(), true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.login_container) is RegisterFragment)
    }
}
