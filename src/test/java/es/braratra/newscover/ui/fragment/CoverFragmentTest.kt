package es.braratra.newscover.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.sdosproject.ui.MainActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The main screen starts on the home cover, whose first tab shows the served front page. */
@RunWith(RobolectricTestRunner::class)
class CoverFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theMainScreenOpensOnTheCoverWithTheServedFrontPage() {
        (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore.put("es", "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("navigation_es" to """[{"id": 0, "title": "Portada", "key": "home", "type": "cover",
            "tabs": [{"id": 1, "title": "Inicio", "section": "home", "url": "https://content-api.example/pages/home",
                      "viewType": "frontpage", "dataType": "cms"}]}]"""))
        File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText(
            """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[
               {"type":"asset","uri":{"url":"https://sportsnews.example/n1.html"},"headlines":{"title":"El derbi"},"additionalProperties":{"type":"noticia"}}]}]}]}""")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var headline: TextView? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            headline = find(activity.window.decorView, "El derbi")
            if (headline != null) break
            Thread.sleep(50)
        }
        assertNotNull(headline)
    }
}
