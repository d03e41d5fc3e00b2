package es.braratra.sdosproject.login_register.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.setup.BaseApplication
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.gson.JsonParser
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * Google sign-in: the login and register forms' Google button opens the SDK's sign-in screen, whose
 * answer (handed in here as the SDK gives it: the account in the result intent) signs in the
 * account the account service holds for that e-mail, or, from the register form, opens the profile
 * step of a new account, whose save stores the new social user and signs it in. An account with no e-mail shows
 * the social message step.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val accounts = File(data, "service.example/app/accounts")
    private lateinit var server: StandInServer

    @Before
    fun start() {
        accounts.mkdirs()
        File(accounts, "fan@news.example.json").writeText(
            """{"password":"","activated":true,"content":{"id":"u8","email1":"fan@news.example",
            "name":"Eva","last_name1":"Gil","born_date":"1990-01-01","nickname":"evag","token_firebase":"tok-8","snuserid":"g-8","rs":"2"}}""")
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
        ServedMyZoneTest.signOut()
    }

    private val session get() = (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore

    /** Opens the login (or register) form as a user does, clicks its Google button and answers the SDK's sign-in screen with the account (the SDK's JSON form). */
    private fun signInWithGoogle(register: Boolean, account: String): LoginActivity {
        val activity = openLogin(data, register)
        activity.findViewById<View>(R.id.google_button).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account)))
        return activity
    }

    private fun account(email: String?) = """{"id":"g-8","tokenId":"g-token",${email?.let { "\"email\":\"$it\"," } ?: ""}
        "givenName":"Eva","familyName":"Gil","expirationTime":"${Long.MAX_VALUE / 1000}","obfuscatedIdentifier":"g-8","grantedScopes":["email","profile"]}"""

    @Test
    fun aGoogleAccountTheServiceHoldsSignsIn() {
        val activity = signInWithGoogle(register = false, account("fan@news.example"))
        waitFor { activity.isFinishing }
        assertTrue(activity.shown().toString(), activity.isFinishing)
        assertEquals("u8", session.getUserId())
        assertEquals("fan@news.example", session.email)
        assertEquals("tok-8", session.token)
    }

    @Test
    fun aGoogleAccountWithNoEmailShowsTheSocialMessageStep() {
        val activity = signInWithGoogle(register = false, account(null))
        ShadowLooper.idleMainLooper()
        assertEquals(3, (activity.shown() as LoginMsgFragment).messageType)
        assertNull(session.email)
    }

    @Test
    fun aGoogleRegistrationCompletesItsProfileAndStoresTheNewUser() {
        val activity = signInWithGoogle(register = true, account("new@news.example"))
        waitFor { activity.shown() is IncompleteProfileFragment }
        assertEquals("Eva", activity.findViewById<EditText>(R.id.first_name_input).text.toString())
        activity.findViewById<EditText>(R.id.last_name_input).setText("Sanz")
        activity.findViewById<EditText>(R.id.birthday_input).setText("1988-11-30")
        activity.findViewById<CheckBox>(R.id.conditions_check).isChecked = true
        activity.findViewById<View>(R.id.submit_button).performClick()
        waitFor { activity.shown() is LoginMsgFragment }
        assertTrue(activity.shown() is LoginMsgFragment)
        val content = JsonParser.parseString(File(accounts, "new@news.example.json").readText()).asJsonObject.getAsJsonObject("content")
        assertEquals("Eva", content.get("name").asString)
        assertEquals("Sanz", content.get("last_name1").asString)
        assertEquals("1988-11-30", content.get("born_date").asString)
        assertEquals("g-8", content.get("snuserid").asString)
        assertEquals("2", content.get("rs").asString)
        assertEquals("new@news.example", session.email)
        // The new user signs in: the service's id and name reach the session.
        assertEquals(content.get("id").asString, session.getUserId())
        assertEquals("Eva", session.getUserName())
    }
}
