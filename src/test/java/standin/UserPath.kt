package standin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.edition_selector.ui.JalteNexActivity
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.ui.StartTest
import es.eltavia.prisacom.`as`.R
import java.io.File
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper

/**
 * A user's way in (StartTest.startFromLauncher): the splash reads the served config, the edition is picked in the
 * edition picker, and the main screen it starts opens on the cover, whose front page the test serves; then the views
 * the user sees and taps, found by their text.
 */
object UserPath {

    /** The cover of the served edition: one section whose tab is the front page content-api.example/pages/home. */
    private const val NAVIGATION = """[{"id": 0, "title": "Portada", "key": "home", "type": "cover",
        "tabs": [{"id": 1, "title": "Inicio", "section": "home", "url": "https://content-api.example/pages/home",
                  "viewType": "frontpage", "dataType": "cms"}]}]"""

    /** The general config the other tests read (its provider keeps the first it reads). */
    private const val GENERAL = """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
        "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""

    /** Serves the front page holding [rows] (the page's contents) and the config, launches the splash and picks México. */
    fun startMain(data: File, rows: String): MainActivity {
        serve(data, "content-api.example/pages/home",
            """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[$rows]}]}]}""")
        return StartTest.startFromLauncher(data, "navigation_es-mx" to NAVIGATION, "general" to GENERAL)
    }

    /** Serves [text] at [path] (HOST/PATH) of the stand-in server's data folder. */
    fun serve(data: File, path: String, text: String) = File(data, path).apply { parentFile!!.mkdirs() }.writeText(text)

    /** A front-page row: the article at [url] titled [title], with its [elements]. */
    fun row(url: String, title: String, elements: String = "") = """{"type":"asset","readerMode":true,"uri":{"url":"$url"},
        "headlines":{"title":"$title"},"additionalProperties":{"type":"noticia"},"elements":[$elements]}"""

    /** The app's article at [url]: its title, a paragraph and the [extra] fields (each followed by a comma). */
    fun article(data: File, url: String, title: String, extra: String = "") = serve(data, "content-api.example/app/assets/?uri=$url",
        """{"newsId":"n1","elementType":"asset","headlines":{"title":"$title"},"newsProperties":{"noAppVersion":"false"},$extra
        "taxonomy":{"siteStructure":{"section":"futbol"}},"contents":[{"type":"body","elements":[{"elementType":"elementParagraph","tag":"p","html":"<p>Hola</p>"}]}]}""")

    /** Runs the main looper until [get] gives something (the app's background work answers meanwhile). */
    fun <T> next(get: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }

    /** The shown text view whose text is [text]. */
    fun find(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString().trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] in [activity]: the nearest view around it that takes taps. */
    fun tap(activity: android.app.Activity, text: String) {
        var view: View = next { find(activity.window.decorView, text) }
        while (clickable(view) == null) view = view.parent as View
        clickable(view)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun clickable(view: View): View? = when {
        view.isShown && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /** The activity [from] started last, built as Android would start it. */
    fun <T : android.app.Activity> started(from: android.app.Activity, type: Class<T>): T {
        val intent: Intent = next { shadowOf(from).nextStartedActivity }
        check(intent.component!!.className == type.name) { "started ${intent.component!!.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The screen turned: [activity] recreated by its controller, as Robolectric's recreate posts it. */
    fun <T : android.app.Activity> turn(activity: T): T {
        activity.recreate()
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        @Suppress("UNCHECKED_CAST")
        return next { (controller.get() as T).takeIf { it !== activity } }
    }
}
