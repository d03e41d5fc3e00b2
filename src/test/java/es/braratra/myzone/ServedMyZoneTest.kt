package es.braratra.myzone

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.Navigator.Extras
import androidx.recyclerview.widget.RecyclerView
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
    }

    companion object {
        /** Signs the sign-in stand-in's user out (the login signs one in), so that no test finds another's. */
        @JvmStatic
        fun signOut() = FirebaseAuth::class.java.getDeclaredField("currentUser").run {
            isAccessible = true
            set(FirebaseAuth.getInstance(), null)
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
