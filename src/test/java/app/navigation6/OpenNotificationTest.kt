package app.navigation6

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.sdosproject.ui.MainActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** An opened notification (MatchNavigator.openNotification) starts the main screen on its served article. */
@RunWith(RobolectricTestRunner::class)
class OpenNotificationTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)
    private val url = "https://sportsnews.news.example/futbol/alerta.html"

    @After
    fun stop() = server.stop()

    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString().trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theNotificationsArticleOpensInTheMainScreen() {
        File(data, "content-api.example/app/assets/?uri=$url").apply { parentFile!!.mkdirs() }.writeText(
            """{"newsId":"a1","elementType":"asset","headlines":{"title":"Gol en el derbi"},"newsProperties":{"noAppVersion":"false"},
            "taxonomy":{"siteStructure":{"section":"futbol"}},"contents":[{"type":"body","elements":[{"elementType":"elementParagraph","tag":"p","html":"<p>Minuto 90</p>"}]}]}""")
        BaseApplication.instance.sessionStore.put("es", "selected_edition_id")
        FeatureFlags.config.setValues(emptyMap())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        MatchNavigator(host).openNotification(url)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        var shown: TextView? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            shown = find(main.window.decorView, "Minuto 90") ?: run { Thread.sleep(50); null }
            if (shown != null) break
        }
        assertNotNull(shown)
        assertNotNull(find(main.window.decorView, "Gol en el derbi"))
    }
}
