/*
 * Runs MyZoneDataSourceImpl against two Retrofit APIs, one per preferences host. Both are built
 * with Moshi and routed by ServerRedirect to the StandInServer, which answers from files in a
 * temporary folder. Moshi has polymorphic adapters keyed on each alert's name field, so news and
 * sports alerts decode to their own subtypes. The tests read a business unit and write it back,
 * and map an edition configuration into items with toMyZoneConfigModel. They also check that a
 * missing or incomplete business unit yields Result.Failure(Unit).
 */
package app.myzone2

import app.util2.Result
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import common.toMyZoneConfigModel
import data.remote.api.BusinessUnitApi
import data.remote.api.ConfigurationApi
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.data.remote.models.BusinessUnitDto
import es.braratra.myzone.data.remote.models.MyZoneAlertsDto
import es.braratra.myzone.data.remote.models.MyZoneConfigurationDto
import es.braratra.myzone.data.remote.models.MyZoneServicesDataAlertDto
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import retrofit2.converter.moshi.MoshiConverterFactory

/** The user's my-zone preferences are read from and stored on the preferences API (stand-in server). */
@RunWith(RobolectricTestRunner::class)
class MyZoneDataSourceImplTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var source: MyZoneDataSourceImpl

    // As app.di.data.DataModule and app.network3.ServiceFactory build their clients: "name" picks the alert subtype.
    private fun <T> api(host: String, type: Class<T>): T {
        // The polymorphic factories are added before KotlinJsonAdapterFactory, so Moshi consults
        // them first for the two alert base types.
        val moshi = Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(MyZoneServicesDataAlertDto::class.java, "name")
                .withSubtype(MyZoneServicesDataAlertDto.MyZoneServicesDataAlertNewsDto::class.java, "news")
                .withSubtype(MyZoneServicesDataAlertDto.MyZoneServicesDataAlertSportsDto::class.java, "sports"))
            .add(PolymorphicJsonAdapterFactory.of(MyZoneAlertsDto::class.java, "name")
                .withSubtype(MyZoneAlertsDto.MyZoneAlertNewsDto::class.java, "news")
                .withSubtype(MyZoneAlertsDto.MyZoneAlertSportsDto::class.java, "sports"))
            .add(KotlinJsonAdapterFactory()).build()
        // The host becomes the first folder of the served file's path, which is how serve lays out
        // answers below.
        return pw.Retrofit.Builder().baseUrl("https://$host/").client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
    }

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The configuration API and the business unit API sit on different hosts, so each served
        // file must go under the matching host folder.
        source = MyZoneDataSourceImpl(api("api.preferences.example", ConfigurationApi::class.java),
            api("api.preferences.newsdesk.example", BusinessUnitApi::class.java))
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun serve(path: String, json: String) = File(data, path).apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * The unit has one edition with one team interest and one notification service, whose alerts
     * list a sports alert followed by a news alert.
     */
    private val unit = """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es","name":"España","domain":"https://news.example",
        "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0}],
        "services":[{"name":"notifications","active":true,"data":[{"key":"team-3","name":"Real Club","value":"real-club","topics":["APP"],
          "alerts":[{"name":"sports","idCompetition":1,"competitionType":"team","matchesAndTeams":["3"]},{"name":"news","importance":"High"}]}]}]}]}"""

    @Test
    fun readsTheServedBusinessUnitAndStoresItBack() {
        serve("api.preferences.newsdesk.example/preferences/v1/users/businessunits/diarioas", unit)

        // The cast holds only when the read succeeds, so a failure would throw ClassCastException
        // here instead of failing an assertion.
        val read = runBlocking { source.getUserPreferencesBussinesUnitsByBu("diarioas") } as Result.Success<BusinessUnitDto>
        val edition = read.value.editions!!.single()
        assertEquals("Real Club", edition.interests.single().name)
        assertEquals(3, edition.interests.single().data!!.id)
        val alerts = edition.services.single().data.single().alerts
        // The sports alert decodes to the sports subtype, and the news alert keeps its importance,
        // which shows that the name field chose each subtype.
        assertTrue(alerts[0] is MyZoneServicesDataAlertDto.MyZoneServicesDataAlertSportsDto)
        assertEquals("High", (alerts[1] as MyZoneServicesDataAlertDto.MyZoneServicesDataAlertNewsDto).importance)

        // The business unit goes back under its own code, as MyZoneRepositoryImp sends it.
        assertTrue(runBlocking { source.putUserPreferencesBussinesUnitsByBu(read.value) } is Result.Success)
        val stored = File(data, "api.preferences.newsdesk.example/preferences/v1/users/businessunits/diarioas.posted").readText()
        assertTrue(stored, stored.contains("\"businessUnit\":\"diarioas\"") && stored.contains("\"name\":\"sports\""))
    }

    @Test
    fun theEditionConfigurationBecomesItemsWithTheirAlerts() {
        // Edition es is served at the configuration host's root, under that edition code.
        serve("api.preferences.example/es", """{"items":[{"key":"team-3","name":"Real Club","alias":null,"normalizedName":"real-club",
            "rss":"/rss/team-3","type":"team","id":"3","sportId":"1","image":null,
            "alerts":[{"name":"news","priorities":[{"priority":"High","tags":["t3-high"]}]},{"name":"sports","events":[{"code":"GOAL","tag":"t3-goal"}]}]}]}""")

        val read = runBlocking { source.getMyObdeDorHome("es") } as Result.Success<MyZoneConfigurationDto>
        // toMyZoneConfigModel turns the type string team into TEAM and splits the alerts by name
        // into news priorities and sports events.
        val item = read.value.toMyZoneConfigModel().myZoneTypes.single()
        assertEquals(MyZoneConfigurationTypeBo.TEAM, item.type)
        assertEquals(listOf("t3-high"), item.alertsNews.single().priorities.single().tags)
        assertEquals("t3-goal", item.alertsSports.single().events.single().tag)
    }

    @Test
    fun aMissingBusinessUnitOrAnUnreadableOneIsAFailure() {
        // Nothing is served yet, so the first read fails. Once served, a body holding only uid
        // also fails.
        assertEquals(Result.Failure(Unit), runBlocking { source.getUserPreferencesBussinesUnitsByBu("diarioas") })
        serve("api.preferences.newsdesk.example/preferences/v1/users/businessunits/diarioas", """{"uid":"u-1"}""")
        assertEquals(Result.Failure(Unit), runBlocking { source.getUserPreferencesBussinesUnitsByBu("diarioas") })
    }
}
