package es.braratra.sdosproject.login_register.ui.fragment

import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import es.braratra.edition_selector.ui.JalteNexActivity
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.ui.SplashActivity
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * Registration by e-mail: the form creates the account on the account service and goes on to the
 * activation mail step; an e-mail the service already holds is refused with the already-registered
 * dialog (a social registration's profile step: GoogleSignInTest).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    /**
     * Registrations should add "<email>.json" files here, plus a mails file listing the mails
     * sent.
     */
    private val accounts = File(data, "service.example/app/accounts")
    private lateinit var server: StandInServer

    @Before
    fun start() {
        accounts.mkdirs()
        // This address already holds an account, which the refusal test registers again.
        File(accounts, "reader@news.example.json").writeText(
            """{"password":"secret123","activated":true,"content":{"email1":"reader@news.example","name":"Ana"}}""")
        server = StandInServer.start(data)
    }

    @After
    fun stop() = server.stop()

    private fun openRegister(): LoginActivity {
        // The true flag opens the activity on its register step; the second test's cast of shown()
        // to RegisterFragment depends on it.
        val intent = LoginActivity.getCallingIntent(RuntimeEnvironment.getApplication(), true)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * Every field except the e-mail and the conditions box has a fixed value, and privacy is
     * always ticked, so accept alone decides whether the conditions are accepted.
     */
    private fun LoginActivity.fill(email: String, accept: Boolean) {
        findViewById<EditText>(R.id.first_name_input).setText("Luis")
        findViewById<EditText>(R.id.last_name_input).setText("Gil")
        findViewById<EditText>(R.id.email_input).setText(email)
        findViewById<EditText>(R.id.password_input).setText("pass1234")
        findViewById<EditText>(R.id.birthday_input).setText("1995-04-02")
        findViewById<CheckBox>(R.id.privacy_check).isChecked = true
        findViewById<CheckBox>(R.id.conditions_check).isChecked = accept
        findViewById<android.view.View>(R.id.submit_button).performClick()
    }

    /**
     * Throws if the file is missing, so calling it also asserts that the account was stored.
     */
    private fun account(email: String) = JsonParser.parseString(File(accounts, "$email.json").readText()).asJsonObject

    @Test
    fun aNewAccountIsStoredAndItsActivationMailStepOpens() {
        val activity = openRegister()
        activity.fill("new@news.example", accept = true)
        waitFor { activity.shown() is EmailSentFragment }
        val sent = activity.shown() as EmailSentFragment
        // The activation step is opened with emailSentTo set to 2 and with the typed address.
        assertEquals(2, sent.requireArguments().getInt("emailSentTo"))
        assertEquals("new@news.example", sent.requireArguments().getString("email"))
        // The new account is stored as not yet activated, with the typed password, and with name,
        // surname and birth date under the service's field names in content.
        val stored = account("new@news.example")
        assertEquals("pass1234", stored.get("password").asString)
        assertFalse(stored.get("activated").asBoolean)
        val content = stored.getAsJsonObject("content")
        assertEquals("Luis", content.get("name").asString)
        assertEquals("Gil", content.get("last_name1").asString)
        assertEquals("1995-04-02", content.get("born_date").asString)
        // Exactly one activation mail was sent, to the new address.
        assertEquals("sendMailActivate new@news.example\n", File(accounts, "mails").readText())
    }

    @Test
    fun aTakenEmailIsRefusedAndConditionsNotAcceptedSendNothing() {
        val activity = openRegister()
        // Taken before any submit, because after the dialog's button the container holds a
        // LoginFragment instead.
        val register = activity.shown() as RegisterFragment
        activity.fill("other@news.example", accept = false)
        // One looper run is enough for the form check; with the conditions unticked, no account
        // file appears.
        ShadowLooper.idleMainLooper()
        assertFalse(File(accounts, "other@news.example.json").exists())

        // Same activity and fragment: the form is filled again with the taken address.
        activity.fill("reader@news.example", accept = true)
        // registeredDialog throws until it is set; getOrDefault(false) treats that as not shown
        // yet.
        waitFor { runCatching { register.registeredDialog.isShowing }.getOrDefault(false) }
        assertTrue(register.registeredDialog.isShowing)
        // The stored account still has its own password, so the refused registration overwrote
        // nothing.
        assertEquals("secret123", account("reader@news.example").get("password").asString)
        // The dialog's positive button leads back to the login step.
        register.registeredDialog.findViewById<android.view.View>(R.id.error_dialog_positive_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.shown() is LoginFragment)
    }
}

/** The login step shown (the login forms' tests). */
internal fun LoginActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.login_container)

/**
 * Runs the main looper and then checks done, up to 100 times with 50 ms sleeps in between (about 5
 * s). On timeout it returns without failing, and the caller's assertions then fail.
 */
internal fun waitFor(done: () -> Boolean) {
    for (i in 0 until 100) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(50)
    }
}

/**
 * The login as a user opens it: the launcher reads the config served in [data], the picker's first
 * edition opens the main screen, whose menu tab's user row opens the login (or, to [register], the
 * my-zone tab's register button).
 */
internal fun openLogin(data: File, register: Boolean = false): LoginActivity {
    // Copies the start files into data; overwrite lets them replace same-named files a test wrote
    // first.
    File("src/test/resources/standin/start").copyRecursively(data, overwrite = true)
    val app = RuntimeEnvironment.getApplication()
    // Waits until an activity start is recorded, on the application when from is null or else on
    // from, and returns that intent. nextStartedActivity removes the intent as it reads it, and !!
    // throws if nothing started in time.
    fun next(from: android.app.Activity?): android.content.Intent {
        var started: android.content.Intent? = null
        waitFor { started = if (from == null) shadowOf(app).nextStartedActivity else shadowOf(from).nextStartedActivity; started != null }
        return started!!
    }
    // The splash starts the picker through the application, hence next(null).
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    val picker = Robolectric.buildActivity(JalteNexActivity::class.java, next(null)).setup().get()
    // Position 0 chooses the picker's first edition.
    picker.findViewById<android.widget.ListView>(R.id.edition_list).performItemClick(null, 0, 0)
    val main = Robolectric.buildActivity(MainActivity::class.java, next(picker)).setup().get()
    // Switches the main screen to the menu tab, or to the my-zone tab when registering.
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = if (register) R.id.myzone_main else R.id.menu
    val row = if (register) R.id.my_zone_splash_register else R.id.menu_user
    // The row may only be ready after the tab's data loads, so this waits until it is shown and
    // has a click listener.
    waitFor { main.findViewById<android.view.View>(row)?.run { isShown && hasOnClickListeners() } == true }
    main.findViewById<android.view.View>(row).performClick()
    return Robolectric.buildActivity(LoginActivity::class.java, next(main)).setup().get()
}
