package es.braratra.menu.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import config.FeatureFlags
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragmentTest
import es.braratra.settings.ui.SettingActivity
import es.braratra.splash.ui.StartTest
import es.braratra.sdosproject.ui.MainActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The menu tab shows the edition's served sections; a partner row opens its page, the user row the login
 * (the profile, under the user's name, after a login), the settings control the settings;
 * a site row opens its page, or the site's small cover when it has no link.
 */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own data directory and
     * server.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() {
        server.stop()
        // Clears the signed-in user that the login test leaves behind, so the user row of a later
        // test opens the login again.
        ServedMyZoneTest.signOut()
    }

    /**
     * The group names decide the list a row lands in: main goes to menu_main and partners goes to
     * menu_partners.
     */
    private val navigation = """[{"id": 7, "title": "Menú", "key": "menu", "sections": [
          {"group": "main", "items": [{"id": 13, "title": "Motor", "url": "https://news.example/motor"}]},
          {"group": "partners", "items": [{"id": 20, "title": "Tienda", "url": "https://shop.example/"}]}]}]"""

    /** The list [id] of [activity]'s menu, once the menu is loaded, laid out. */
    private fun shownList(activity: AppCompatActivity, id: Int): RecyclerView {
        // The first idle runs any posted work before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(id)
        // Polls up to 100 times with 50 ms sleeps, about five seconds, until the adapter is set.
        // After that the list is returned either way and the caller's assertions decide.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(50)
        }
        // measure(0, 0) uses an unspecified spec. The 1000 by 1000 layout makes the RecyclerView
        // create the child views that getChildAt reads.
        return list.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
    }

    /** The menu of [edition], whose served navigation is [navigation], on its own. */
    private fun menu(edition: String): AppCompatActivity {
        // Each test uses its own edition name, so the navigation that is read is the one set here.
        BaseApplication.instance.sessionStore.put(edition, "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("navigation_$edition" to navigation))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when shownList looks
        // them up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MenuFragment()).commitNow()
        return activity
    }

    @Test
    fun theMenuShowsTheServedSectionsAndOpensThem() {
        val activity = menu("menu-tab")
        val partners = shownList(activity, R.id.menu_partners)
        // This list is not polled. It relies on the wait for the partners list, since both lists
        // come from the same served navigation.
        val main = activity.findViewById<RecyclerView>(R.id.menu_main).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        assertEquals("Motor", main.getChildAt(0).findViewById<TextView>(R.id.label).text.toString())
        val shop = partners.getChildAt(0)
        assertEquals("Tienda", shop.findViewById<TextView>(R.id.item_name).text.toString())

        // A partner row opens its url as an ACTION_VIEW intent.
        shop.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://shop.example/", page.dataString)
        // No user is signed in here, so the user row opens LoginActivity.
        activity.findViewById<TextView>(R.id.menu_user).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSiteRowOpensItsPageOrWithNoLinkTheSitesSmallCover() {
        BaseApplication.instance.sessionStore.put("menu-sites", "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("navigation_menu-sites" to """[{"id": 7, "title": "Menú", "key": "menu", "sections": [
            {"group": "main", "items": [{"id": 13, "title": "Motor", "url": "https://news.example/motor"}]},
            {"group": "sites", "items": [{"id": 30, "title": "Radio", "url": "https://radio.example/"}, {"id": 31, "title": "Ciclismo"}]}]}]"""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The nav host's controller is read later to find where the linkless site row led.
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu
        val sites = shownList(activity, R.id.menu_sites)
        assertEquals("Radio", sites.getChildAt(0).findViewById<TextView>(R.id.item_name).text.toString())

        // Clearing earlier starts makes nextStartedActivity the one started by the click.
        shadowOf(activity).clearNextStartedActivities()
        sites.getChildAt(0).performClick()
        assertEquals("https://radio.example/", shadowOf(activity).nextStartedActivity.dataString)
        // The second site row, Ciclismo, has no url, so it navigates inside the app instead of
        // starting an activity.
        sites.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.small_cover, navController.currentDestination!!.id)
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals("Ciclismo", args.getString("KEY_TITLE"))
        // 7 is the served navigation's id and 31 the linkless item's id.
        assertEquals("7-1-31", args.getString("TAB_ID"))
    }

    @Test
    fun afterALoginTheUsersRowShowsTheUsersNameAndOpensTheProfile() {
        val activity = StartTest.startMain(data)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.menu
        shownList(activity, R.id.menu_main)
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<TextView>(R.id.menu_user).performClick()
        // Logs in from the intent the user row started, and expects the login activity to finish.
        assertTrue(LoginFragmentTest.logIn("secret123", shadowOf(activity).nextStartedActivity).isFinishing)

        // Leaving and reselecting the menu tab shows the menu anew, so it reads the user now
        // signed in.
        tabs.selectedItemId = R.id.cover
        tabs.selectedItemId = R.id.menu
        shownList(activity, R.id.menu_main)
        val user = activity.findViewById<TextView>(R.id.menu_user)
        assertEquals("Ana", user.text.toString())
        user.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, profile.component!!.className)
        // After a login the row still opens LoginActivity, but with EXTRA_REGISTER set to true.
        assertEquals(true, profile.getBooleanExtra(LoginActivity.EXTRA_REGISTER, false))
    }

    @Test
    fun theSettingsControlOpensTheSettings() {
        val activity = StartTest.startMain(data)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu
        shownList(activity, R.id.menu_main)
        shadowOf(activity).clearNextStartedActivities()
        // The earlier clear makes the settings start the only one recorded.
        activity.findViewById<View>(R.id.menu_settings).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
