/*
 * Renders the cover's rows with CoverAdapter in a RecyclerView and reads the bound views. The
 * first two tests load stories the way the cover does. A CMSRenderViewModel gets a selected team
 * whose carousel URL points at a served file, plus placeholder rows in mainItems, and
 * loadNewsStories fills the stories row. The adapter then takes the items of the resulting
 * CmsRender state. The third test submits a tennis row directly.
 */
package app.home.adapter

import app.newsdetail.FootballApi
import analytics.AnalyticsTracker
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.remote.CapiContentApi
import api.remote.StoriesApi
import app.cms.render.CMSRenderViewModel
import app.config2.AppConfig
import app.data.CarouselStoriesBo
import app.data.SectionSubItemBo
import app.data.repository.RemoteDataSourceImpl
import app.feed.items.FeedItem
import app.menu.MenuRepository
import app.news4.NewsNavigator
import app.oembed.NewsCoverDataSourceImpl
import app.render3.CmsRenderState
import app.setup.BaseApplication
import app.sport.model.TennisScore
import app.sport.model.TennisSetScoreBO
import app.tracking.TrackingSession
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import data.service.FootballService
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

/** The cover's rows: the served stories fill the stories row, and a news row shows its headline. */
@RunWith(RobolectricTestRunner::class)
class CoverAdapterTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    /**
     * A proxy whose every call returns null. Calls to methods with primitive return types would
     * throw when the null is unboxed.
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bindsTheServedStoriesAndANewsRow() {
        // The second story is null, and the carousel shows only the two real ones.
        File(data, "stories.example/carousel/home.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"data":"home","stories":[{"id":"s1","title":"La previa"},null,{"id":"s2","title":"El vestuario"}]}""")
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val retrofit = Retrofit.Builder().baseUrl("https://content-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build()
        val pages = NewsCoverDataSourceImpl(retrofit.create(CapiContentApi::class.java), retrofit.create(StoriesApi::class.java),
            object : app.fetch.StringFetcher { override suspend fun fetch(url: String) = url })
        val store = app.sessionStore
        // No SubSectionVO is passed; the stories come from selectedTeam set below.
        val viewModel = CMSRenderViewModel.Factory(AnalyticsTracker(TrackingSession(store, AppConfig()), store),
            RemoteDataSourceImpl(pages, app.editionSettings, none<FootballService>()), none<NewsNavigator>(), store,
            null, none<MenuRepository>(), Dispatchers.IO, none<FootballApi>()).create(CMSRenderViewModel::class.java)
        // The CarouselStoriesBo carries the area title Historias, the link text Ver más and the
        // URL of the served carousel file.
        viewModel.selectedTeam = SectionSubItemBo("0-1", "portada", "Portada", null, null, 0, "", null, "", null,
            emptyList(), emptyList(), emptyList(), emptyList(), null, emptyList(), emptyList(),
            listOf(CarouselStoriesBo(0, 0, 10, "portada", "Historias", "Ver más", "https://stories.example/carousel/home.json", "", "")))
        // The CarouselStoriesTemp placeholder marks where the stories row goes, and the NormalNew
        // is a news row after it.
        viewModel.mainItems += listOf(FeedItem.CarouselStoriesTemp(),
            FeedItem.NewArticle.NormalNew("1", "", false, "El derbi", "Fútbol", "https://sportsnews.example/n1.html", null, 0, true, null, ""))
        // loadNewsStories is suspending, so it runs blocking on Dispatchers.IO. Idling the main
        // looper afterwards runs whatever the load posted.
        runBlocking(Dispatchers.IO) { viewModel.loadNewsStories() }
        idle()

        // The click callback is a no-op in this test.
        val adapter = CoverAdapter(store) {}
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // The parent FrameLayout gives the list layout params of 1080 by 1920.
        FrameLayout(app).addView(list, 1080, 1920)
        // The cast fails unless the load published a CmsRender state.
        adapter.submitList((viewModel.uiState.value as CmsRenderState.CmsRender).items)
        // Two rounds of idling, measuring and laying out: the outer rows bind first, then the
        // nested stories list lays out its own items.
        repeat(2) { idle(); list.measure(1080, 1920); list.layout(0, 0, 1080, 1920) }

        val stories = list.getChildAt(0).findViewById<RecyclerView>(R.id.row__news__stories_carousel__list)
        // Titles are read from the nested carousel's children in order.
        val titles = (0 until stories.childCount).map { stories.getChildAt(it).findViewById<TextView>(R.id.stories_title).text.toString() }
        assertEquals(listOf("La previa", "El vestuario"), titles)
        // The area header shows the carousel title in upper case.
        assertEquals("HISTORIAS", list.getChildAt(0).findViewById<TextView>(R.id.stories_area_header).text.toString())
        // Row 1 is the NormalNew, showing its title.
        assertEquals("El derbi", list.getChildAt(1).findViewById<TextView>(R.id.title_text).text.toString())
    }

    @Test
    fun aTappedStoryOpensItsPlayerLinkWithTheAppsMark() {
        // The story carries url_player, the link that a tap opens.
        File(data, "stories.example/carousel/home.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"data":"home","stories":[{"id":"s1","title":"La previa","url_player":"https://stories.example/player/?id=s1"}]}""")
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val retrofit = Retrofit.Builder().baseUrl("https://content-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build()
        val pages = NewsCoverDataSourceImpl(retrofit.create(CapiContentApi::class.java), retrofit.create(StoriesApi::class.java),
            object : app.fetch.StringFetcher { override suspend fun fetch(url: String) = url })
        val store = app.sessionStore
        val viewModel = CMSRenderViewModel.Factory(AnalyticsTracker(TrackingSession(store, AppConfig()), store),
            RemoteDataSourceImpl(pages, app.editionSettings, none<FootballService>()), none<NewsNavigator>(), store,
            null, none<MenuRepository>(), Dispatchers.IO, none<FootballApi>()).create(CMSRenderViewModel::class.java)
        viewModel.selectedTeam = SectionSubItemBo("0-1", "portada", "Portada", null, null, 0, "", null, "", null,
            emptyList(), emptyList(), emptyList(), emptyList(), null, emptyList(), emptyList(),
            listOf(CarouselStoriesBo(0, 0, 10, "portada", "Historias", "Ver más", "https://stories.example/carousel/home.json", "", "")))
        viewModel.mainItems += listOf(FeedItem.CarouselStoriesTemp())
        runBlocking(Dispatchers.IO) { viewModel.loadNewsStories() }
        idle()
        val adapter = CoverAdapter(store) {}
        // The list lives in an activity so that the intent a tap starts is recorded on that
        // activity's shadow.
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        FrameLayout(activity).addView(list, 1080, 1920)
        adapter.submitList((viewModel.uiState.value as CmsRenderState.CmsRender).items)
        repeat(2) { idle(); list.measure(1080, 1920); list.layout(0, 0, 1080, 1920) }

        // Taps the first story in the carousel.
        list.getChildAt(0).findViewById<RecyclerView>(R.id.row__news__stories_carousel__list).getChildAt(0).performClick()

        // The opened data URI is the player link with int=stories-app added, joined with & after
        // the link's own query.
        assertEquals("https://stories.example/player/?id=s1&int=stories-app", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aLiveTennisMatchWithNoGamesYetShowsDashesForItsSets() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val adapter = CoverAdapter(app.sessionStore) {}
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        FrameLayout(app).addView(list, 1080, 1920)
        // A match in its first set with no games yet: the parser gives every set two nulls.
        val noGames = TennisSetScoreBO(null, null)
        // All five sets carry the null scores, and the row is submitted without any view model.
        adapter.submitList(listOf(FeedItem.TennisMatchNewOnlive("t1", "Alcaraz", "Sinner", 3, null,
            TennisScore(noGames, noGames, noGames, noGames, noGames), null, null, "0", "0", "", true,
            "https://sportsnews.example/t1.html", "tenis", "", "", null)))
        repeat(2) { idle(); list.measure(1080, 1920); list.layout(0, 0, 1080, 1920) }

        val row = list.getChildAt(0)
        // A set with no games shows - for both players.
        assertEquals("-", row.findViewById<TextView>(R.id.tv_set_1_local).text.toString())
        assertEquals("-", row.findViewById<TextView>(R.id.tv_set_1_visitor).text.toString())
    }
}
