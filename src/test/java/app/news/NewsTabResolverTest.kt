/*
 * Runs NewsTabResolver on a news feed fetched through SportsApiProvider's WebServices, which is
 * built over RetrofitProvider and OkHttpClientFactory. The feed comes from a home.json file
 * written under the temp directory before each test. The tab's type and format decide how the
 * resolver maps the feed. The tests check the view type each mapping gives the four news, the
 * image and caption taken from multimedia, and the ad and section-marker rows placed by the tab's
 * counters. They also check that unsupported types or formats give no rows. Author images come
 * from a fetcher that appends .png to the author URL.
 */
package app.news

import android.content.Context
import app.fetch.StringFetcher
import app.interop.PreferencesStore
import app.les.model.OkHttpClientFactory
import app.newsdetail.model.NewsAdItem
import app.newsdetail.model.NewsCounter
import app.newsdetail.model.NewsVO
import app.newsdetail.model.SectionMarker
import app.share.UserDataStore
import app.sport.model.SportsApiProvider
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import es.braratra.sdosproject.data.dto.news.NewsDTO
import es.braratra.sdosproject.data.vo.news.TabVO
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.CacheConfig
import network.RetrofitProvider
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** A tab's served news feed, read through the network component's web services and mapped by the tab's strategy. */
@RunWith(RobolectricTestRunner::class)
class NewsTabResolverTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A UserDataStore over the app's AS shared preferences; the same store goes to the resolver
     * and to every buildItems call.
     */
    private val store = UserDataStore(PreferencesStore(context.getSharedPreferences("AS", Context.MODE_PRIVATE)))
    private val authors = object : StringFetcher { override suspend fun fetch(url: String) = "$url.png" }
    private val resolver = NewsTabResolver(FrontpageStrategy(authors), OpinionStrategy(authors), store)

    @Before
    fun start() {
        server = StandInServer.start(data)
        // Four news: 1 is FEATURED with a video, a captioned photo and its own titleFront; 2 is an
        // OPINION column; 3 is in reportajes; 4 is a plain item with a comments URL.
        File(data, "news.example/feeds/home.json").apply { parentFile.mkdirs() }.writeText("""
            {"timeStamp": 1700000000, "items": [
              {"id": "1", "author": "https://news.example/a/2", "title": "Lead", "titleFront": "Lead front", "section": "futbol", "newsFormat": "FEATURED",
               "media": {"video": {"url": "https://video.example/1.mp4"}},
               "multimedia": {"photos": {"items": [{"mainImage": {"url": "https://img.example/1.jpg", "caption": "Goal"}}]}}},
              {"id": "2", "title": "Column", "section": "opinion", "newsFormat": "OPINION", "author": "https://news.example/a/1"},
              {"id": "3", "author": "https://news.example/a/3", "title": "Report", "section": "reportajes"},
              {"id": "4", "author": "https://news.example/a/4", "title": "Plain", "section": "futbol", "commentsUrl": "https://news.example/comments/c123"}
            ]}""")
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The tab's feed as the program reads it: SportsApiProvider's web services over RetrofitProvider's client. */
    private fun feed(): NewsDTO {
        // The pass-through interceptor leaves requests unchanged, and DoubleCheck.provider has
        // RetrofitProvider reuse one client from the factory.
        val client = OkHttpClientFactory(CacheConfig(), InstanceFactory.create(context), InstanceFactory.create(Interceptor { it.proceed(it.request()) }))
        val retrofit = RetrofitProvider(CacheConfig(), DoubleCheck.provider(client), InstanceFactory.create(Gson()))
        val services = SportsApiProvider(3, CacheConfig(), retrofit).get() as api.WebServices
        // getNews is a suspend call, so runBlocking waits for the parsed NewsDTO.
        return runBlocking { services.getNews("https://news.example/feeds/home.json") }
    }

    /**
     * Sets only the title, type and format, the fields these tests vary.
     */
    private fun tab(type: String?, format: String?) = TabVO().apply { title = "Home"; this.type = type; this.format = format }

    @Test
    fun aServedFrontPageIsMappedByTheFrontpageStrategy() {
        val news = feed()
        val items = resolver.buildItems(tab("cms", "frontpage"), news, store, authors).map { it as NewsVO }

        assertEquals(1700000000L, news.timeStamp)
        // Item 1 shows its own titleFront; the others, which have none, show their title.
        assertEquals(listOf("Lead front", "Column", "Report", "Plain"), items.map { it.titleFront })
        // With this fixture the frontpage mapping gives the video item a first-level video row,
        // the opinion item an opinion row and the reportajes item a reports row. The remaining
        // item gets a second-level image row.
        assertEquals(listOf(NewsViewTypeEnum.FIRST_LEVEL_VIDEO_NEWS, NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS_FRONTPAGE,
            NewsViewTypeEnum.NEWS_REPORTS, NewsViewTypeEnum.SECOND_LEVEL_IMAGE_NEWS), items.map { it.viewType })
        // Image URL and caption come from the first photo's mainImage under multimedia.
        assertEquals("https://img.example/1.jpg", items[0].imageUrl)
        assertEquals("Goal", items[0].imageCaption)
    }

    @Test
    fun aTabsAdAndSectionMarkerCountersPlaceTheirRowsAmongItsNews() {
        val tab = tab("cms", "frontpage").apply {
            sectionName = "Portada"
            adCounters = listOf(NewsCounter(0, 2, 2, 1))
            sectionMarkerCounters = listOf(NewsCounter(0, 3, 2, 1))
        }
        val items = resolver.buildItems(tab, feed(), store, authors)

        // With these counters the ad row falls after the second news and the marker after the
        // third, and the marker takes the tab's sectionName, Portada.
        assertEquals(listOf("Lead front", "Column", "ad", "Report", "Portada", "Plain"),
            items.map { if (it is NewsVO) it.titleFront else if (it is NewsAdItem) "ad" else (it as SectionMarker).sectionName })
    }

    @Test
    fun theTabsTypeAndFormatPickTheStrategy() {
        val news = feed()
        // The uppercase RSS and capitalised Opinion are still recognised: the first news becomes a
        // first-level opinion row and the rest second-level opinion rows.
        assertEquals(listOf(NewsViewTypeEnum.FIRST_LEVEL_OPINION_NEWS, NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS,
            NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS, NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS),
            resolver.buildItems(tab("RSS", "Opinion"), news, store, authors).map { (it as NewsVO).viewType })
        // An rss news tab gives a video row first and image rows after, with no opinion or reports
        // rows.
        assertEquals(listOf(NewsViewTypeEnum.FIRST_LEVEL_VIDEO_NEWS, NewsViewTypeEnum.SECOND_LEVEL_IMAGE_NEWS,
            NewsViewTypeEnum.SECOND_LEVEL_IMAGE_NEWS, NewsViewTypeEnum.SECOND_LEVEL_IMAGE_NEWS),
            resolver.buildItems(tab("rss", "news"), news, store, authors).map { (it as NewsVO).viewType })
        // In the videos format item 4 becomes an ASTV_NEWS row.
        assertEquals(NewsViewTypeEnum.ASTV_NEWS, (resolver.buildItems(tab("cms", "videos"), news, store, authors)[3] as NewsVO).viewType)
        // Only rss and cms tabs are mapped, and only the formats the resolver names.
        assertEquals(0, resolver.buildItems(tab("web", "frontpage"), news, store, authors).size)
        // A null format gives an empty list rather than failing.
        assertEquals(0, resolver.buildItems(tab("cms", null), news, store, authors).size)
    }
}
