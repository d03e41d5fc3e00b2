package es.braratra.sdosproject.login_register.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.setup.BaseApplication
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.login.LoginClient
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import java.util.Collections
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.UserPath

/**
 * Facebook sign-in: the form's Facebook button opens the SDK's login for the profile and e-mail;
 * the SDK's answer (its login result, then the Graph "me" profile, both handed in here as the SDK
 * would give them) signs in the account the account service holds for that e-mail, and a profile
 * with no e-mail shows the social message step instead. From the register form, a profile whose
 * e-mail the service already holds is refused with the already-registered dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FacebookLoginTest.HeldGraphRequests::class])
class FacebookLoginTest {

    /** Holds each Graph request the SDK would send, so that no Facebook host is called. */
    @Implements(className = "com.facebook.GraphRequest\$Companion", isInAndroidSdk = false)
    class HeldGraphRequests {
        /**
         * Every request in the batch is added to the shared held list and answered at once with an
         * error response, so the SDK's batch call returns without a network call; the app's
         * callback is completed later by the test.
         */
        @Implementation
        fun executeBatchAndWait(requests: GraphRequestBatch): List<GraphResponse> {
            held.addAll(requests)
            return requests.map { GraphResponse(it, null, FacebookRequestError(0, "held", "held")) }
        }
    }

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        val accounts = File(data, "service.example/app/accounts").apply { mkdirs() }
        // The account has an empty password, and its snuserid fb-7 matches the token's user id.
        // The session is later checked against its id u7 and token_firebase tok-7.
        File(accounts, "fan@news.example.json").writeText(
            """{"password":"","activated":true,"content":{"id":"u7","email1":"fan@news.example",
            "name":"Eva","last_name1":"Gil","born_date":"1990-01-01","nickname":"evag","token_firebase":"tok-7","snuserid":"fb-7","rs":"1"}}""")
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
        ServedMyZoneTest.signOut()
        // held lives in the companion and is shared by every test, so it is emptied after each
        // one.
        held.clear()
    }

    private val session get() = (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore

    private fun signInWithFacebook(profile: String, register: Boolean = false): LoginActivity {
        // register true opens the registration form and false the login form, which decides
        // whether a held e-mail signs in or is refused.
        val intent = LoginActivity.getCallingIntent(RuntimeEnvironment.getApplication(), register)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.facebook_button).performClick()
        // The SDK starts FacebookActivity for a result; the shadow captures that intent so that a
        // result can be injected.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        @Suppress("DEPRECATION")
        val request = started.intent.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(com.facebook.login.LoginFragment.EXTRA_REQUEST)!!
        // containsAll is used, so the app may ask for more permissions than these two.
        assertTrue(request.permissions.containsAll(setOf("public_profile", "email")))
        // The SDK's login screen answers with the user's access token.
        val token = AccessToken("fb-token", request.applicationId, "fb-7", request.permissions, null, null,
            AccessTokenSource.WEB_VIEW, null, null, null)
        // receiveResult delivers the result to the activity as if the SDK's screen had closed,
        // with the token result under the key the SDK reads.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        var me: GraphRequest? = null
        // The app's "me" request may be recorded only after a delay, so this polls up to 100
        // times, 50 ms apart. The filter on the "me" path and e-mail fields skips any other
        // request that reaches held.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            // The block synchronizes on held because synchronizedList guards single calls but not
            // the iteration inside lastOrNull.
            me = synchronized(held) { held.lastOrNull { it.graphPath == "me" && it.parameters.getString("fields")?.contains("email") == true } }
            if (me != null) break
            Thread.sleep(50)
        }
        // The recorded request must carry the token from the injected login result.
        assertEquals("fb-token", me!!.accessToken!!.token)
        // Graph's answer to the presenter's "me" request.
        me.callback!!.onCompleted(GraphResponse(me, null, profile, JSONObject(profile)))
        // The fragment shown before the profile is handled is kept, so the loop below can tell
        // when the flow moves on.
        val login = activity.supportFragmentManager.findFragmentById(R.id.login_container)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            // Stops when the activity is finishing after a sign-in, or when the container holds a
            // different fragment, such as the message or profile step.
            if (activity.isFinishing || activity.supportFragmentManager.findFragmentById(R.id.login_container) !== login) break
            // Reading registeredDialog throws until it is set, so runCatching turns "the dialog
            // exists" into a success check.
            if ((login as? RegisterFragment)?.let { runCatching { it.registeredDialog }.isSuccess } == true) break
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun theFacebookProfileSignsInTheServedAccount() {
        val activity = signInWithFacebook("""{"id":"fb-7","name":"Eva Gil","first_name":"Eva","last_name":"Gil","email":"fan@news.example"}""")
        // The shown fragment serves as the failure message, so a failure names where the flow
        // stopped.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.login_container).toString(), activity.isFinishing)
        assertEquals("u7", session.getUserId())
        assertEquals("fan@news.example", session.email)
        assertEquals("tok-7", session.token)
    }

    @Test
    fun aProfileWithNoEmailShowsTheSocialMessageStep() {
        val activity = signInWithFacebook("""{"id":"fb-7","name":"Eva Gil","first_name":"Eva","last_name":"Gil"}""")
        val shown = activity.supportFragmentManager.findFragmentById(R.id.login_container) as LoginMsgFragment
        // The no-e-mail profile is expected to give message type 3, and the session has no e-mail.
        assertEquals(3, shown.messageType)
        assertNull(session.email)
    }

    @Test
    fun anIncompleteAccountsMessageStepKeepsItsMessageAndAccountWhenTheActivityIsRecreated() {
        // The account is rewritten without born_date before sign-in, and the flow is then expected
        // to show message type 1, the incomplete-account step.
        File(data, "service.example/app/accounts/fan@news.example.json").writeText(
            """{"password":"","activated":true,"content":{"id":"u7","email1":"fan@news.example",
            "name":"Eva","last_name1":"Gil","nickname":"evag","token_firebase":"tok-7","snuserid":"fb-7","rs":"1"}}""")
        val activity = signInWithFacebook("""{"id":"fb-7","name":"Eva Gil","first_name":"Eva","last_name":"Gil","email":"fan@news.example"}""")
        assertEquals(1, (activity.supportFragmentManager.findFragmentById(R.id.login_container) as LoginMsgFragment).messageType)

        // The checks that follow run on the activity returned by turn: the message text and the
        // loginResult e-mail must still be there.
        val recreated = UserPath.turn(activity)
        val shown = recreated.supportFragmentManager.findFragmentById(R.id.login_container) as LoginMsgFragment
        assertEquals(recreated.getString(R.string.account_msg_incomplete), recreated.findViewById<TextView>(R.id.login_msg_text).text.toString())
        assertEquals("fan@news.example", shown.loginResult!!.email)
    }

    @Test
    fun aFacebookRegistrationWithAHeldEmailShowsTheAlreadyRegisteredDialog() {
        val activity = signInWithFacebook("""{"id":"fb-7","name":"Eva Gil","first_name":"Eva","last_name":"Gil","email":"fan@news.example"}""", register = true)
        val register = activity.supportFragmentManager.findFragmentById(R.id.login_container) as RegisterFragment
        // A held e-mail in register mode shows the already-registered dialog and leaves the
        // session without an e-mail.
        assertTrue(register.registeredDialog.isShowing)
        assertNull(session.email)
    }

    @Test
    fun aFacebookRegistrationWithANewEmailFillsTheProfileWithTheFirstName() {
        val activity = signInWithFacebook("""{"id":"fb-8","name":"Ana Ruiz","first_name":"Ana","last_name":"Ruiz","email":"new@news.example"}""", register = true)
        // A new e-mail in register mode opens the profile step, with Graph's first_name in the
        // first-name field.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.login_container) is IncompleteProfileFragment)
        assertEquals("Ana", activity.findViewById<EditText>(R.id.first_name_input).text.toString())
    }

    companion object {
        /**
         * The list sits in the companion so that the shadow, which Robolectric instantiates
         * itself, and the tests share one list; the synchronized wrapper guards appends from the
         * shadow.
         */
        val held: MutableList<GraphRequest> = Collections.synchronizedList(ArrayList())
    }
}
