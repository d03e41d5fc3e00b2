package es.eltavia.prisacom.`as`.dao.reader

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nordetor.google_ads.ads.PBSDFPAdDAO
import es.eltavia.prisacom.`as`.R
import es.eltavia.prisacom.`as`.activities.home.FrontPageActivity
import es.eltavia.prisacom.`as`.dao.model.ads.AdsSettings
import es.eltavia.prisacom.`as`.dao.model.alert.ConfigAlert
import es.eltavia.prisacom.`as`.dao.model.general.ConfigSettings
import es.eltavia.prisacom.`as`.dao.model.general.GeneralSettings
import es.eltavia.prisacom.`as`.dao.model.general.Group
import es.eltavia.prisacom.`as`.dao.model.general.Section
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Base of the older generation's data-layer tests: a stand-in server on a fresh data folder, and
 * the DAO singletons dropped so that each test's application context is the one they keep.
 */
abstract class LegacyStandInTest {

    protected val data: File = Files.createTempDirectory("standin").toFile()
    protected lateinit var server: StandInServer
    protected val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        listOf(RemoteDataDAO::class.java, RemoteHomeNewsDAO::class.java, DatabaseDAO::class.java, NotificationsDAO::class.java,
            OpinionDAO::class.java, RankingsDAO::class.java, RemoteResultsDAO::class.java, AttrapoDAO::class.java,
            NewsDAO::class.java, RemoteTagDAO::class.java, RemoteVideosDAO::class.java, RemoteGalleryDAO::class.java, RemoteResultsDetailDAO::class.java)
            .forEach { it.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) }
        PBSDFPAdDAO::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    protected fun section(id: String, type: String, name: String, url: String) = Section().apply {
        setId(id); setType(type); setName(name); setUrl(url); setAvailable(true)
    }

    /** What the config plists' load hands the DAO: one menu group with the given sections (the first the default), the prefixes, the alerts. */
    protected fun config(vararg sections: Section, alerts: ConfigAlert? = null) {
        val config = ConfigSettings().apply {
            prefixUrls = hashMapOf("dataServiceURLPrefix" to "http://media.example/legacy/", "dataURLPrefix" to "https://sportsdaily.example/datos/")
            groups = arrayListOf(Group().apply { setName("Secciones"); setSections(arrayListOf(*sections)) })
        }
        RemoteDataDAO.getInstance(context).onLoadSuccessfulExecute(GeneralSettings().apply {
            setConfig(config); adsSettings = AdsSettings().apply { prefix = "sports" }; alertSettings = alerts
        })
    }

    protected fun servePlist(path: String, body: String) =
        serve(path, """<?xml version="1.0" encoding="UTF-8"?><plist version="1.0">$body</plist>""")

    /** A menu entry of the served config.plist; [subsections] are more entries. */
    protected fun plistSection(id: String, type: String, name: String, url: String, subsections: String = "") =
        "<dict><key>id</key><string>$id</string><key>viewType</key><string>$type</string><key>name</key><string>$name</string>" +
            "<key>url</key><string>$url</string><key>available</key><true/>" +
            (if (subsections.isEmpty()) "" else "<key>subsections</key><array>$subsections</array>") + "</dict>"

    /** The config plists the front page's start reads from the server: one menu group of [sections] (the first the default), the prefixes, the ads. */
    protected fun serveConfig(vararg sections: String) {
        val files = listOf("config", "configOverride", "configPubli", "configAlertas", "templates")
        servePlist("media.example/apps/movil/config/v1.x/v1.2/android/config-android.xml", "<dict><key>generalSettings</key><dict><key>version</key><dict><key>vesionCode</key><string>12</string>" +
            "<key>minVersionAskUpdate</key><string>10</string><key>minVersionForceUpdate</key><string>9</string></dict>" +
            files.joinToString("") { "<key>$it</key><dict><key>url</key><string>http://media.example/legacy/$it.plist</string><key>timestamp</key><date>2026-01-01T00:00:00Z</date></dict>" } +
            "</dict></dict>")
        servePlist("media.example/legacy/config.plist", "<dict><key>generalSettings</key><dict><key>videogoles</key><dict><key>token</key><string>videogoles</string><key>geobloqueo</key><false/><key>hosts</key><dict/></dict>" +
            "<key>urlprefixes</key><dict><key>dataServiceURLPrefix</key><string>http://media.example/legacy/</string>" +
            "<key>dataURLPrefix</key><string>https://sportsdaily.example/datos/</string></dict></dict>" +
            "<key>group_positions</key><array><string>Secciones</string></array><key>menu</key><dict><key>Secciones</key><array>${sections.joinToString("")}</array></dict></dict>")
        servePlist("media.example/legacy/configOverride.plist", "<dict/>")
        servePlist("media.example/legacy/configPubli.plist", "<dict><key>prefix</key><string>sports</string></dict>")
        servePlist("media.example/legacy/configAlertas.plist", "<dict/>")
    }

    /** The front page started by its intent, once the config's load has answered and its default section is attached. */
    protected fun frontPage(): FrontPageActivity = Robolectric.buildActivity(FrontPageActivity::class.java).setup().get().also {
        await { it.supportFragmentManager.findFragmentById(R.id.section_fragment) != null }
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun serve(path: String, body: String) = File(data, path).apply { parentFile!!.mkdirs() }.writeText(body)

    /** Runs the main looper until done() holds: the AsyncTasks post their results there. */
    protected fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
