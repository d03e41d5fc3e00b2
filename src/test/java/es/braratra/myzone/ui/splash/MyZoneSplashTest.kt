/*
 * Tests the my-zone entry flow on a navigation graph host. The controller is moved to the my-zone
 * destination, the splash is added to the host by hand, and the test checks what the splash shows
 * or where it navigates. Anonymous users get sign-in and register buttons that start
 * LoginActivity. A session kind of "email", or a login through LoginActivity against a served
 * account, leads to the logged splash. A configuration marked complete sends the splash straight
 * to the home. Whether a ".posted" file exists, and what it holds, tells whether the preferences
 * were reset.
 */
package es.braratra.myzone.ui.splash

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.setup.BaseApplication
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragmentDirections
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.configuration.complete.MyZoneConfigurationCompleteFragment
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The my-zone entry: its tab opens the splash, which offers an anonymous user to sign in and leads a signed-in one on. */
@RunWith(RobolectricTestRunner::class)
class MyZoneSplashTest : ServedMyZoneTest() {

    /**
     * A getter, so each use reads the current BaseApplication.instance.
     */
    private val app get() = BaseApplication.instance

    /**
     * Every test starts with team-3 served as the user's interest; the signed-in test expects it
     * to be dropped.
     */
    @Before
    fun serveTheUsersInterest() = serveInterests(interest("team-3", "Real Club", "RC", 0))

    @Test
    fun theTabOpensTheSplashWhichOffersAnAnonymousUserToSignIn() {
        val (activity, navController) = graphHost()
        navController.navigate(CommentsDisqusFragmentDirections.mainGoToMyzoneMain())
        assertEquals(R.id.myzone_main, navController.currentDestination!!.id)
        val splash = MyZoneSplashFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, splash).commitNow()
        val buttons = splash.requireView().findViewById<View>(R.id.my_zone_splash_buttons)
        // The buttons appear asynchronously, so the test waits before clicking them.
        idleUntil { buttons.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, buttons.visibility)

        splash.requireView().findViewById<View>(R.id.my_zone_splash_login).performClick()
        // nextStartedActivity consumes the intent, so the read after the register click returns
        // the register intent.
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Defaults are chosen so that an absent extra fails: true here, false for the register
        // check below.
        assertFalse(login.getBooleanExtra(LoginActivity.EXTRA_REGISTER, true))
        splash.requireView().findViewById<View>(R.id.my_zone_splash_register).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra(LoginActivity.EXTRA_REGISTER, false))
        // No session: the user's preferences are left as they are.
        assertFalse(File(data, "$preferences.posted").exists())
    }

    @Test
    fun aSignedInUserGoesThroughTheLoggedSplashToTheConfigurationOrTheHome() {
        // Setting the session kind to "email" is what makes this user signed in for the rest of
        // the test.
        app.sessionStore.kind = "email"
        val (activity, navController) = graphHost()
        navController.navigate(CommentsDisqusFragmentDirections.mainGoToMyzoneMain())
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, MyZoneSplashFragment()).commitNow()
        // The preferences are started anew, so there are no interests: the logged splash follows.
        idleUntil { navController.currentDestination!!.id == R.id.myzone_logged_splash }
        assertEquals(R.id.myzone_logged_splash, navController.currentDestination!!.id)
        // The first post does not carry the served team-3, so the preferences were sent anew and
        // not copied from the served ones.
        assertFalse(File(data, "$preferences.posted").readLines().first().contains("team-3"))

        val logged = MyZoneSplashLoggedFragment()
        // The logged splash is also added by hand, replacing the first splash in the host.
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, logged).commitNow()
        idleUntil { logged.binding.content.group.visibility == View.GONE }
        assertEquals(View.GONE, logged.binding.content.group.visibility)
        // One button opens the configuration, the other starts my zone.
        logged.binding.content.firstButton.performClick()
        // This navigation is checked with no wait, so it must happen during the click.
        assertEquals(R.id.myzone_preferences, navController.currentDestination!!.id)
        // Popping returns to the logged splash, so its second button can be clicked.
        navController.popBackStack()
        logged.binding.content.secondButton.performClick()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_home }
        assertEquals(R.id.myzone_home, navController.currentDestination!!.id)
        // Neither splash stays behind it.
        navController.popBackStack()
        // Popping from the home lands on cover, so neither splash destination is left on the back
        // stack.
        assertEquals(R.id.cover, navController.currentDestination!!.id)
    }

    @Test
    fun aUserSignedInThroughTheLoginIsSignedInForMyZone() {
        // The account file sits under the accounts path and is named after the email. The login
        // below must use the same email and password.
        File(data, "service.example/app/accounts").apply { mkdirs() }.resolve("reader@news.example.json").writeText(
            """{"password":"secret123","activated":true,"content":{"id":"u42","email1":"reader@news.example",
            "name":"Ana","last_name1":"Ruiz","born_date":"1990-01-01","token_firebase":"tok-42","nickname":"anar"}}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.email_input).setText("reader@news.example")
        login.findViewById<EditText>(R.id.password_input).setText("secret123")
        login.findViewById<View>(R.id.login_button).performClick()
        // The login activity finishes once sign-in completes, and only then is the splash opened.
        idleUntil { login.isFinishing }

        val (activity, navController) = graphHost()
        navController.navigate(CommentsDisqusFragmentDirections.mainGoToMyzoneMain())
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, MyZoneSplashFragment()).commitNow()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_logged_splash }
        assertEquals(R.id.myzone_logged_splash, navController.currentDestination!!.id)
    }

    @Test
    fun completingTheConfigurationLeadsTheEntryToTheHome() {
        val (activity, navController) = graphHost()
        // Navigates by action id straight to the completion screen.
        navController.navigate(R.id.goToCompleted)
        val complete = MyZoneConfigurationCompleteFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, complete).commitNow()
        complete.requireView().findViewById<View>(R.id.my_zone_complete_button).performClick()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_main }
        assertEquals(R.id.myzone_main, navController.currentDestination!!.id)
        // Completing stores MYZONE_ALREADY_CONFIGURED as true, which the splash below depends on.
        assertTrue(app.sessionStore.getBoolean("MYZONE_ALREADY_CONFIGURED"))

        val splash: Fragment = MyZoneSplashFragment()
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, splash).commitNow()
        // Checked with no wait: the splash moves to the home within commitNow.
        assertEquals(R.id.myzone_home, navController.currentDestination!!.id)
        // No post, so an already configured user's preferences are left untouched.
        assertFalse(File(data, "$preferences.posted").exists())
    }
}
