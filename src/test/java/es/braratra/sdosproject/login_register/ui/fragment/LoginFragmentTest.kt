/*
 * Runs the login screen under Robolectric against a StandInServer that serves files from a
 * temporary directory; each test's accounts are JSON files under a host path in that directory,
 * written before the server starts. The shared logIn helper fills the form, clicks login and pumps
 * the main looper until the activity finishes or the fragment's error dialog exists. The
 * assertions then read the application's session store. The forgot-password test goes through
 * openLogin instead, which copies the start resources into the same directory, and it reads the
 * mails file kept beside the accounts.
 */
package es.braratra.sdosproject.login_register.ui.fragment

import android.widget.EditText
import app.setup.BaseApplication
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * E-mail login: the form's button sends e-mail and password to the account service; the account's
 * answer is stored as the user's session and the login screen closes, a wrong password keeps the
 * session empty and shows the not-registered dialog. The forgotten-password button sends the
 * recovery mail to the typed e-mail, once the form's check passes.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own empty
     * directory.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Account files are found by e-mail: the file name is the address plus .json, which the
        // plus-sign test also relies on. Beside the content that becomes the session sit the
        // password and the activated flag.
        val accounts = File(data, "service.example/app/accounts").apply { mkdirs() }
        File(accounts, "reader@news.example.json").writeText(
            """{"password":"secret123","activated":true,"content":{"id":"u42","email1":"reader@news.example",
            "name":"Ana","last_name1":"Ruiz","born_date":"1990-01-01","token_firebase":"tok-42","nickname":"anar"}}""")
        // Started only after the account file is written.
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
        // Clears any login left by a successful logIn, so the next test's session checks start
        // with no user.
        ServedMyZoneTest.signOut()
    }

    companion object {
        /** Logs in as the served reader@news.example with [password] on the login screen [intent] opens. */
        fun logIn(password: String, intent: android.content.Intent? = null): LoginActivity {
            // setup() drives the activity through create, start and resume, so the form views
            // exist before they are filled; a null intent builds the default launch intent.
            val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            activity.findViewById<EditText>(R.id.email_input).setText("reader@news.example")
            activity.findViewById<EditText>(R.id.password_input).setText(password)
            activity.findViewById<android.view.View>(R.id.login_button).performClick()
            // Read after the click, only to poll its errorDialog below.
            val login = activity.supportFragmentManager.findFragmentById(R.id.login_container) as LoginFragment
            // The login answer arrives off the main thread, so the loop runs the looper's queued
            // work, checks, and sleeps 50 ms, for at most 100 rounds (about 5 s). It stops once
            // the activity is finishing, which means success, or once reading errorDialog no
            // longer throws, which means the failure dialog has been set.
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper()
                if (activity.isFinishing || runCatching { login.errorDialog }.isSuccess) break
                Thread.sleep(50)
            }
            // Returns even when neither condition was met, and the caller's assertions then fail.
            return activity
        }
    }

    @Test
    fun theForgottenPasswordButtonSendsTheRecoveryMailToTheTypedEmail() {
        // Reaches the login the way a user does, through the splash, the edition picker and the
        // main menu.
        val activity = openLogin(data)
        val email = activity.findViewById<EditText>(R.id.email_input)
        // The e-mail is still empty, so this click fails the form check and sets the field error
        // instead of sending anything.
        activity.findViewById<android.view.View>(R.id.forgot_password_button).performClick()
        assertEquals(activity.getString(R.string.login_error_email_not_correct), email.error)
        email.setText("reader@news.example")
        activity.findViewById<android.view.View>(R.id.forgot_password_button).performClick()
        // waitFor gives up silently after its rounds; if the step never opened, the next line
        // fails on a null shown().
        waitFor { activity.shown() is EmailSentFragment }
        assertEquals("reader@news.example", activity.shown()!!.requireArguments().getString("email"))
        // One line per mail action: the action name, then the address. A single line proves that
        // the first, invalid click sent nothing.
        assertEquals("sendMailRecoverPwd reader@news.example\n", File(data, "service.example/app/accounts/mails").readText())
    }

    /**
     * A getter, so each read goes to the application's current session store, the one the login
     * writes to.
     */
    private val session get() = (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore

    @Test
    fun theServedAccountBecomesTheSessionAndStartsThePersonalZone() {
        val activity = logIn("secret123")
        // A finishing activity is the success signal that logIn waits for.
        assertTrue(activity.isFinishing)
        // The id, e-mail and token come from the served content's id, email1 and token_firebase
        // fields.
        assertEquals("u42", session.getUserId())
        assertEquals("reader@news.example", session.email)
        assertEquals("tok-42", session.token)
        // The INIT_MY_ZONE broadcast goes to the app's own receiver.
        val app = RuntimeEnvironment.getApplication()
        // single fails unless exactly one broadcast with this action was sent during the login.
        val sent = org.robolectric.Shadows.shadowOf(app).broadcastIntents.single { it.action == "es.braratra.nordetor.INIT_MY_ZONE" }
        // Resolving the sent intent through the package manager checks that exactly this receiver
        // is registered for the action.
        assertEquals(listOf(es.braratra.sdosproject.ui.InitializeMyZoneBroadcast::class.java.name),
            app.packageManager.queryBroadcastReceivers(sent, 0).map { it.activityInfo.name })
    }

    @Test
    fun anEmailWithAPlusSignLogsInAsItsAccount() {
        // The file name keeps the plus sign, so this account is found only if the e-mail reaches
        // the service exactly as typed.
        File(data, "service.example/app/accounts/reader+liga@news.example.json").writeText(
            """{"password":"secret123","activated":true,"content":{"id":"u43","email1":"reader+liga@news.example",
            "name":"Ana","last_name1":"Ruiz","born_date":"1990-01-01","token_firebase":"tok-43","nickname":"anar"}}""")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email_input).setText("reader+liga@news.example")
        activity.findViewById<EditText>(R.id.password_input).setText("secret123")
        activity.findViewById<android.view.View>(R.id.login_button).performClick()
        waitFor { activity.isFinishing }
        assertEquals("u43", session.getUserId())
    }

    @Test
    fun aWrongPasswordLeavesNoSessionAndShowsTheDialog() {
        // The served password is secret123, so this attempt is refused.
        val activity = logIn("wrong")
        assertFalse(activity.isFinishing)
        // errorDialog throws if it was never set, so this line also checks that the dialog was
        // created.
        assertTrue((activity.supportFragmentManager.findFragmentById(R.id.login_container) as LoginFragment).errorDialog.isShowing)
        assertNull(session.email)
    }
}
