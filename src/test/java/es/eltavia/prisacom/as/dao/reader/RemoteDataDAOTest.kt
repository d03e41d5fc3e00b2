/*
 * Serves the whole chain of plists the start reads. First comes a fixed index, config-android.xml,
 * which lists the URL of each further file. Then come config.plist with the menu and statuses, the
 * ads file and the alerts file. load starts the refresh and waits for the listener's answer, after
 * which the test checks the GeneralSettings the DAO built and the push tags it set. With nothing
 * served, the same load reports failure.
 */
package es.eltavia.prisacom.`as`.dao.reader

import com.urbanairship.push.PushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's start: the remote plist config and the files it names are read and applied. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataDAOTest : LegacyStandInTest() {

    /**
     * Holds only a name and a url, unlike the base class's menu entries, which also carry id,
     * viewType and availability.
     */
    private fun section(name: String, url: String) =
        "<dict><key>name</key><string>$name</string><key>url</key><string>http://media.example/legacy/$url</string></dict>"

    /** Loads the config through the DAO as the front page does; true when the listeners heard success. */
    private fun load(): Boolean? {
        // Stays null if neither callback fires within await's ten seconds.
        var result: Boolean? = null
        val dao = RemoteDataDAO.getInstance(context)
        dao.addListener(object : RemoteDataDAO.RemoteDataDAOListener {
            override fun onSuccessRemoteconfig() { result = true }
            override fun onFailureRemoteconfig() { result = false }
            override fun onReadRemote() {}
        })
        // The callbacks arrive through the main looper, which await runs.
        dao.refreshDatabaseWithNewResults()
        await { result != null }
        return result
    }

    @Test
    fun theServedConfigGivesTheMenuAndSwitchesOnTheMandatoryAlert() {
        val stamp = "<key>timestamp</key><date>2026-01-01T00:00:00Z</date>"
        // The index names five files, but templates.plist is never written, and the test still
        // expects success.
        val files = listOf("config", "configOverride", "configPubli", "configAlertas", "templates")
        // Besides the version numbers, the index carries tagAlertas, which is expected to appear
        // among the push tags.
        servePlist(
            "media.example/apps/movil/config/v1.x/v1.2/android/config-android.xml",
            "<dict><key>generalSettings</key><dict><key>version</key><dict><key>vesionCode</key><string>12</string>" +
                "<key>minVersionAskUpdate</key><string>10</string><key>minVersionForceUpdate</key><string>9</string>" +
                "<key>tagAlertas</key><string>as_general</string></dict>" +
                files.joinToString("") { "<key>$it</key><dict><key>url</key><string>http://media.example/legacy/$it.plist</string>$stamp</dict>" } +
                "</dict></dict>"
        )
        // Status code 7 has a football text and a basketball text. The menu group noticias lists
        // Portada, then Fútbol.
        servePlist(
            "media.example/legacy/config.plist",
            "<dict><key>generalSettings</key><dict><key>videogoles</key><dict><key>token</key><string>videogoles</string><key>geobloqueo</key><false/><key>hosts</key><dict/></dict>" +
                "<key>urlprefixes</key><dict/><key>status</key><dict><key>7</key><string>Finalizado</string></dict>" +
                "<key>status_basket</key><dict><key>7</key><string>Final</string></dict></dict><key>group_positions</key><array><string>noticias</string></array>" +
                "<key>menu</key><dict><key>noticias</key><array>${section("Portada", "home.json")}${section("Fútbol", "futbol.json")}</array></dict></dict>"
        )
        servePlist("media.example/legacy/configOverride.plist", "<dict/>")
        servePlist("media.example/legacy/configPubli.plist", "<dict><key>prefix</key><string>sports</string></dict>")
        // One alert, ultima_hora, marked mandatory.
        servePlist(
            "media.example/legacy/configAlertas.plist",
            "<dict><key>conf_notificaciones_informativas</key><array><dict><key>ultima_hora</key><array>" +
                "<dict><key>text</key><string>Última hora</string><key>tag</key><string>ultima_hora</string>" +
                "<key>mandatory</key><true/></dict></array></dict></array></dict>"
        )

        assertEquals(true, load())
        val settings = RemoteDataDAO.getInstance(context).generalSettings
        assertEquals(listOf("Portada", "Fútbol"), settings.config.groups[0].sections.map { it.name })
        // The default section is the first one in the group.
        assertEquals("Portada", settings.config.defaultSettings.name)
        // The served prefix sports is kept with a leading slash, as /sports.
        assertEquals("/sports", settings.adsSettings.prefix)
        assertEquals("ultima_hora", settings.alertSettings.blockNews.notis.single().tag)
        assertEquals("Finalizado" to "Final", RemoteDataDAO.getInstance(context).getStatus("7") to RemoteDataDAO.getInstance(context).getStatusBasket("7"))
        // Both the mandatory alert's tag and the index's tagAlertas end up as push tags.
        assertTrue(PushManager.shared().tags.containsAll(listOf("ultima_hora", "as_general")))
    }

    @Test
    fun withoutAServedConfigNorAStoredOneTheLoadFails() {
        // No index is served to this test's data folder, so the load reports failure.
        assertEquals(false, load())
    }
}
