/*
 * Builds a CMSRenderViewModel for a front-page sub-section over real Retrofit clients, lets it
 * load a page the test writes into the temp directory, and checks the rows it publishes.
 * ServerRedirect lets the clients' requests reach the server started on that directory in start,
 * which answers with the file at host/path, and stop shuts that server down after each test.
 * render drives the load and polls until a CmsRender state appears.
 */
package app.cms.render

import app.newsdetail.FootballApi
import analytics.AnalyticsTracker
import android.os.Looper
import api.remote.CapiContentApi
import api.remote.StoriesApi
import app.config2.AppConfig
import app.data.repository.RemoteDataSourceImpl
import app.feed.items.FeedItem
import app.menu.MenuRepository
import app.model.SubSectionType
import app.news4.NewsNavigator
import app.oembed.NewsCoverDataSourceImpl
import app.render3.CmsRenderState
import app.setup.BaseApplication
import app.tracking.TrackingSession
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import data.service.FootballService
import es.braratra.value.vo.SubSectionVO
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/** A CMS tab's page: the served cover becomes the rows the tab shows. */
@RunWith(RobolectricTestRunner::class)
class CMSRenderViewModelTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    /**
     * A dynamic proxy for interface T whose every call returns null. It fills dependencies the
     * load must not call. A call to a method with a primitive return type would throw
     * NullPointerException when the null is unboxed.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun render(url: String): CmsRenderState? {
        // The application supplies the session store and edition settings that the tracker and
        // data source use.
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Moshi with KotlinJsonAdapterFactory decodes the served JSON into Kotlin classes by
        // reflection, and requests to content-api.example pass through ServerRedirect.
        val retrofit = Retrofit.Builder().baseUrl("https://content-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build()
        // The StringFetcher answers each fetch with the URL it was given, without making any
        // request.
        val pages = NewsCoverDataSourceImpl(retrofit.create(CapiContentApi::class.java), retrofit.create(StoriesApi::class.java),
            object : app.fetch.StringFetcher { override suspend fun fetch(url: String) = url })
        val store = app.sessionStore
        // The SubSectionVO names the page to load: url is the path under the base URL, typed
        // FRONTPAGE. The menu, navigator and football dependencies are null proxies.
        val viewModel = CMSRenderViewModel.Factory(AnalyticsTracker(TrackingSession(store, AppConfig()), store),
            RemoteDataSourceImpl(pages, app.editionSettings, none<FootballService>()), none<NewsNavigator>(), store,
            SubSectionVO("portada", "Portada", url, SubSectionType.FRONTPAGE), none<MenuRepository>(), Dispatchers.IO, none<FootballApi>())
            .create(CMSRenderViewModel::class.java)
        viewModel.loadCover(false)
        // The load runs on Dispatchers.IO, while main-looper tasks run only when idled. The loop
        // therefore alternates idling with 50 ms sleeps and gives up after 100 rounds, about five
        // seconds.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.uiState.value
            // Only a CmsRender state ends the wait early; any other state keeps the polling going.
            if (state is CmsRenderState.CmsRender) return state
            Thread.sleep(50)
        }
        // On timeout the last state is returned as it is, so a caller's cast to CmsRender fails
        // with ClassCastException instead of hanging.
        return viewModel.uiState.value
    }

    @Test
    fun theServedPageBecomesRows() {
        // The file path is the host plus the path the page is requested at. The JSON holds one
        // area with a header and one group with a single asset.
        File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText(
            """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[
               {"type":"asset","uri":{"url":"https://sportsnews.example/n1.html"},"headlines":{"title":"El derbi"},"additionalProperties":{"type":"noticia"}}]}]}]}""")

        val rows = (render("pages/home") as CmsRenderState.CmsRender).items

        // The area header becomes the first row, a SectionNew with its title. The group's asset
        // becomes the BigNew after it and keeps its headline and URL.
        assertEquals("Lo último", (rows[0] as FeedItem.SectionNew).title)
        val news = rows[1] as FeedItem.NewArticle.BigNew
        assertEquals("El derbi" to "https://sportsnews.example/n1.html", news.title to news.uri)
    }
}
