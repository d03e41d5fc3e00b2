package es.braratra.myzone

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import es.braratra.edition_selector.ui.JalteNexActivity
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedFragment
import es.braratra.myzone.ui.configuration.preferences.MyObdeDorFragment
import es.braratra.myzone.ui.configuration.search.MyZoneSearchFragment
import es.braratra.myzone.ui.configuration.advancedoptions.MyZoneAdvancedOptionsFragment
import es.braratra.myzone.ui.configuration.complete.MyZoneConfigurationCompleteFragment
import es.braratra.myzone.ui.home.MyZoneHomeFragment
import es.braratra.myzone.ui.splash.MyZoneSplashLoggedFragment
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.ui.SplashActivity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.Navigator.Extras
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.GeneralConfigProviderImpl
import app.setup.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import config.FeatureFlags
import es.braratra.myzone.ui.configuration.modify_config.MyZoneModifyConfigFragment
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import splash.viewmodel.ItemCache
import standin.StandInServer

/** The stand-in server the my-zone screens' tests serve their data on, and the texts a view shows. */
abstract class ServedMyZoneTest {

    protected val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(data)
    }

    @After
    fun stopServer() {
        server.stop()
        signOut()
        forgetGeneralConfig()
    }

    companion object {
        /** Signs the sign-in stand-in's user out (the login signs one in), so that no test finds another's. */
        @JvmStatic
        fun signOut() = FirebaseAuth::class.java.getDeclaredField("currentUser").run {
            isAccessible = true
            set(FirebaseAuth.getInstance(), null)
        }

        /** Drops the general config GeneralConfigProviderImpl keeps, as a new process has read none. */
        @JvmStatic
        fun forgetGeneralConfig() = GeneralConfigProviderImpl::class.java.getDeclaredField("cachedConfig").run {
            isAccessible = true
            set(GeneralConfigProviderImpl, null)
        }
    }

    protected fun serve(path: String, json: String) = File(data, path).apply { parentFile!!.mkdirs() }.writeText(json)

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts [view] shows once the main looper is idle and it is laid out 1080 pixels wide. */
    protected fun shown(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 4000)
        return texts(view)
    }

    /** The graph's destinations, recorded without their screens. */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }

    @Navigator.Name("dialog")
    class Dialogs : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }

    protected val preferences = "api.preferences.newsdesk.example/preferences/v1/users/businessunits/diarioas"

    /** The two editions every test sets: the editions provider keeps the first it reads. */
    protected val editions = """{"editions":[{"id":"es","title":"España","name":"Spain","code":"es-ES","domain":"news.example"},{"id":"es-mx","title":"México","name":"Mexico","code":"es-MX","domain":"mx.news.example"}]}"""

    /** The Spanish edition chosen, and the user's served preferences holding these interests and services' data (JSON objects). */
    protected fun serveInterests(vararg interests: String, services: String = "") {
        FeatureFlags.config.setValues(mapOf(
            "editions" to editions))
        BaseApplication.instance.sessionStore.put("es", "selected_edition_id")
        serve(preferences, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[${interests.joinToString(",")}],"services":[{"name":"notifications","active":true,"data":[$services]}]}]}""")
    }

    protected fun interest(key: String, name: String, alias: String, order: Int) = """{"key":"$key","name":"$name","alias":"$alias",
        "normalizedName":"$key","active":true,"type":"team","category":"futbol","data":{"id":${key.substringAfter('-')}},"order":$order}"""

    /** Runs the main looper (laying out [list], if given) until [condition] holds, or five seconds pass. */
    protected fun idleUntil(list: View? = null, condition: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list?.layout(0, 0, 1080, 4000)
            if (condition()) return
            Thread.sleep(20)
        }
    }

    protected fun team(key: String, name: String, alias: String) = """{"key":"$key","name":"$name","alias":"$alias","normalizedName":"$key",
        "rss":"/rss/$key","type":"team","id":"$key","sportId":"1","image":"https://img.example/$key.png",
        "alerts":[{"name":"news","priorities":[{"priority":"low","tags":["N01-$key","N10-$key"]}]},{"name":"sports","events":[{"code":"GOAL","tag":"$key-goal"}]}]}"""

    /** The modify screen of the user's interests (action homeToModify) over [graphHost], once its list shows [rows] rows. */
    protected fun modifyScreen(rows: Int): Triple<AppCompatActivity, NavController, MyZoneModifyConfigFragment> {
        val (activity, navController) = graphHost()
        navController.navigate(R.id.homeToModify)
        val modify = MyZoneModifyConfigFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, modify).commitNow()
        val list = modify.requireView().findViewById<RecyclerView>(R.id.modify_list)
        idleUntil(list) { list.childCount == rows }
        return Triple(activity, navController, modify)
    }

    /** Serves the remote config the splash reads: the two editions and [values] (each a JSON text). */
    protected fun serveConfig(vararg values: Pair<String, String>) =
        serve("sportsnews.example/apps/movil/config/config-5.2.1.js2", "config(${Gson().toJson(mapOf("editions" to editions, *values))});")

    /** A first run from the launcher: the splash reads the served config, the picker's España opens the main screen. */
    protected fun launchMain(): Pair<MainActivity, NavController> {
        // A new process: no config read yet.
        FeatureFlags.config.setValues(emptyMap())
        forgetGeneralConfig()
        val read = ItemCache.items
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var picker: android.content.Intent? = null
        idleUntil { shadowOf(BaseApplication.instance).nextStartedActivity.also { picker = it } != null }
        // The user reads the picker while the splash reads my zone.
        idleUntil { ItemCache.items !== read }
        val editions = Robolectric.buildActivity(JalteNexActivity::class.java, picker).setup().get()
        editions.findViewById<ListView>(R.id.edition_list).performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(editions).nextStartedActivity).setup().get()
        return main to (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /** The newest screen of type [T] the main screen's nav host shows. */
    protected inline fun <reified T : Fragment> MainActivity.showing(): T? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * The my-zone tab of [main]: its login signs the account stand-in's reader in; the tab, opened again, leads
     * the signed-in user with no interests to the logged splash, whose configuration button opens the overview.
     */
    protected fun signInToPreferences(main: MainActivity): MyObdeDorFragment {
        File(data, "service.example/app/accounts").apply { mkdirs() }.resolve("reader@news.example.json").writeText(
            """{"password":"secret123","activated":true,"content":{"id":"u42","email1":"reader@news.example",
            "name":"Ana","last_name1":"Ruiz","born_date":"1990-01-01","token_firebase":"tok-42","nickname":"anar"}}""")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.myzone_main
        idleUntil { main.findViewById<View>(R.id.my_zone_splash_buttons)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.my_zone_splash_login).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        login.findViewById<EditText>(R.id.email_input).setText("reader@news.example")
        login.findViewById<EditText>(R.id.password_input).setText("secret123")
        login.findViewById<View>(R.id.login_button).performClick()
        idleUntil { login.isFinishing }
        tabs.selectedItemId = R.id.cover
        tabs.selectedItemId = R.id.myzone_main
        idleUntil { main.showing<MyZoneSplashLoggedFragment>()?.isResumed == true }
        main.showing<MyZoneSplashLoggedFragment>()!!.binding.content.firstButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.showing()!!
    }

    /** The home of a user who configured my zone: signed in, [alias] added from the featured teams, the overview finished. */
    protected fun configuredHome(main: MainActivity, alias: String): MyZoneHomeFragment {
        finishOverview(main, alias)
        main.showing<MyZoneConfigurationCompleteFragment>()!!.requireView().findViewById<View>(R.id.my_zone_complete_button).performClick()
        idleUntil { main.showing<MyZoneHomeFragment>()?.isResumed == true }
        return main.showing()!!
    }

    /** Signed in, [alias] added from the featured teams, the overview finished: the completed screen shows. */
    protected fun finishOverview(main: MainActivity, alias: String) {
        addFeatured(main, signInToPreferences(main), alias)
        idleUntil { main.showing<MyZoneAdvancedOptionsFragment>()?.isResumed == true }
        // Back from the options sheet and the featured teams to the overview, whose finish leads through the completed screen.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.showing<MyObdeDorFragment>()?.let { it.isResumed && it.viewModel.selectedInterests.isNotEmpty() } == true }
        main.showing<MyObdeDorFragment>()!!.requireView().findViewById<View>(R.id.my_zone_preferences_finish).performClick()
        idleUntil { main.showing<MyZoneConfigurationCompleteFragment>()?.isResumed == true }
    }

    /** A first run's data: the config with the featured teams, a user with no interests, the catalogue's teams. */
    protected fun serveTeams() {
        // The general config the other tests share, with the edition's maximum of interests.
        serveConfig("featured" to """{"es":{"team":["team-5"]}}""", "general" to """{"common":{"updateLiveScores":30,"maxInterests":10,
            "checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%","urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}""")
        serve(preferences, """{"uid":"u42","businessUnit":"diarioas","editions":[]}""")
        serve("static.example/apps/datos/buscador/buscador.js",
            """{"items":[${team("team-3", "Real Club", "RC")},${team("team-5", "Other CF", "OCF")},${team("team-9", "Far United", "FU")}]}""")
    }

    /** The overview's teams row opens the featured teams: their row that shows [alias]. */
    protected fun featuredRow(main: MainActivity, overview: MyObdeDorFragment, alias: String): View {
        val types = overview.binding.list
        idleUntil(types) { types.childCount > 0 }
        types.getChildAt(0).findViewById<View>(R.id.second_panel).performClick()
        idleUntil { main.showing<MyZoneFeaturedFragment>()?.isResumed == true }
        val list = main.showing<MyZoneFeaturedFragment>()!!.binding.rvFeatureds
        idleUntil(list) { texts(list).contains(alias) }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(alias) }
    }

    /** The overview's teams row opens the featured teams, whose add button adds the one shown as [alias]. */
    protected fun addFeatured(main: MainActivity, overview: MyObdeDorFragment, alias: String) =
        featuredRow(main, overview, alias).findViewById<View>(R.id.img_add).performClick()

    /** The overview's search bar opens the search, where [query] finds the team shown as [alias], which is checked. */
    protected fun addSearched(main: MainActivity, overview: MyObdeDorFragment, query: String, alias: String): MyZoneSearchFragment {
        overview.binding.searchBar.input.performClick()
        idleUntil { main.showing<MyZoneSearchFragment>()?.viewModel?.items?.isNotEmpty() == true }
        val search = main.showing<MyZoneSearchFragment>()!!
        val list = search.binding.recyclerView
        search.binding.searchLayout.searchInput.setText(query)
        idleUntil(list) { texts(list).contains(alias) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(alias) }.findViewById<View>(R.id.img_add).performClick()
        return search
    }


    /** An activity whose nav host runs the app's graph on the recorded navigators. */
    protected fun graphHost(): Pair<AppCompatActivity, NavController> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.setContentView(host)
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, navController)
        return activity to navController
    }
}
