/*
 * Loads an article through DetailViewModel against files served from the temp directory and checks
 * the DetailState values it posts. start assembles the repository by hand: a Moshi NewsDetailApi
 * for the article, a comments data source for threads, and a SummaryRepositoryProvider that
 * receives both along with throwing providers for everything else. serve and article write the
 * article JSON. load runs the view model until it reports loaded and collects every state.
 * shownTexts renders header rows to read what they display.
 */
package app.detail

import org.robolectric.RuntimeEnvironment
import api.remote.NewsDetailApi
import app.article.Alignment
import app.article.CommentItem
import app.article.ContentBlock
import app.article.HeaderItem
import app.article.NewsPagerItem
import app.bradato.api.BradatoApi
import app.detail.state.DetailState
import app.newsdetail.FootballApi
import app.interop.PreferencesStore
import app.share.UserDataStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import injection2.ApiServiceProvider
import injection2.SummaryRepositoryProvider
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import network.ServerRedirect
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.newsdetail.adapters.NewDetailHeaderAdapter
import org.robolectric.Robolectric
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer
import summarydatasource.remote.BradatoSummaryDataSource
import app.oembed.NewsDetailDataSourceImpl

/** The article detail's view model reads a served article through the detail repository and publishes its rows. */
@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var api: FootballApi
    private val url = "https://sportsnews.news.example/futbol/n1.html"

    @Before
    fun start() {
        server = StandInServer.start(data)
        // Elements are decoded by their elementType. Paragraphs, photos and bradatoExtension
        // panels get their own classes, and any other type decodes to UNKNOWN instead of failing
        // the whole article.
        val elements = PolymorphicJsonAdapterFactory.of(NewsElementDTO::class.java, "elementType")
            .withSubtype(NewsElementDTO.ElementParagraphDTO::class.java, "elementParagraph")
            .withSubtype(NewsElementDTO.ElementPhotoDTO::class.java, "elementPhoto")
            .withSubtype(NewsElementDTO.BradatoExtension::class.java, "bradatoExtension")
            .withDefaultValue(NewsElementDTO.UnknownElementDTO.UNKNOWN)
        // The polymorphic factory is added before KotlinJsonAdapterFactory because Moshi asks
        // factories in the order they were added. NewsElementDTO is therefore handled by it rather
        // than by reflection.
        val newsApi = Retrofit.Builder().baseUrl("https://content-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(elements).add(KotlinJsonAdapterFactory()).build()))
            .build().create(NewsDetailApi::class.java)
        // The StringFetcher answers each fetch with the URL it was given.
        val articles = NewsDetailDataSourceImpl(newsApi, object : app.fetch.StringFetcher { override suspend fun fetch(url: String) = url })
        // The interceptor passes every request on unchanged, and the provider's result is cast to
        // pw.Retrofit.
        val retrofit = ApiServiceProvider(javax.inject.Provider<Interceptor> { Interceptor { it.proceed(it.request()) } }, 1).get() as pw.Retrofit
        // The threads data source is built from a BradatoApi created on that client; the comment
        // threads the tests write are read through it.
        val threads = ApiServiceProvider(javax.inject.Provider { retrofit.create(BradatoApi::class.java) }, 0).get() as BradatoSummaryDataSource
        // Only the article and thread providers are real. The others come from unused, so any call
        // that reaches them throws UnsupportedOperationException naming the method.
        api = SummaryRepositoryProvider(javax.inject.Provider { articles }, unused(), unused(), unused(), unused(), unused(), unused(),
            javax.inject.Provider { threads }, unused(), unused(), unused()).get()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The query string is part of the file name, so the file matches the request for assets with
     * that uri.
     */
    private fun serve(uri: String, json: String) =
        File(data, "content-api.example/app/assets/?uri=$uri").apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * comments defaults to a hidden bradato thread. more is spliced into the elements array after
     * the photo, so it must start with a comma.
     */
    private fun article(comments: String = """{"id":"c9","type":"bradato","display":false}""", more: String = "") = """{"newsId":"n1","elementType":"asset",
        "headlines":{"title":"El derbi","subtitle":"Crónica"},"newsProperties":{"noAppVersion":"false"},"comments":$comments,
        "taxonomy":{"siteStructure":{"section":"futbol"},"tags":[{"name":"liga"}]},
        "contents":[{"type":"body","elements":[
            {"elementType":"elementParagraph","tag":"p","html":"<p>Hola mundo</p>","style":"center"},
            {"elementType":"elementPhoto","photo":{"info":{"uri":"https://img.example/1.jpg","width":640.0}}}$more]}]}"""

    /** Loads the article as the detail does, and returns every state it posted. */
    private fun load(pagerItem: NewsPagerItem? = null): Pair<DetailViewModel, List<DetailState>> {
        // The preferences file AS is opened in mode 0, private to the app.
        val store = UserDataStore(PreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("AS", 0)))
        val vm = DetailViewModel(api, store, url, pagerItem)
        val states = ArrayList<DetailState>()
        // observeForever records every posted state in order, not only the last one.
        vm.detailState.observeForever { states.add(it) }
        vm.loadContent(RuntimeEnvironment.getApplication(), false)
        // Polls for up to ten seconds until loaded turns true, idling the main looper between 20
        // ms sleeps so posted work runs. If loaded never turns true, the loop ends at the deadline
        // and the states collected so far are returned.
        val end = System.currentTimeMillis() + 10_000
        while (vm.loaded.value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Twenty more rounds, about 400 ms, let states posted after loaded still reach the list.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return vm to states
    }

    @Test
    fun aServedArticleIsShownWithItsTitleAndBody() {
        serve(url, article())

        val (vm, states) = load()

        // The last ContentLoaded holds the header rows, with the title row first and carrying the
        // taxonomy's section.
        val header = states.filterIsInstance<DetailState.ContentLoaded>().last().content
        assertEquals(HeaderItem.Title(title = "El derbi", section = "futbol"), header.first())
        // Once rendered, the section text comes before the title.
        assertEquals(listOf("futbol", "El derbi"), shownTexts(header).take(2))
        val body = states.filterIsInstance<DetailState.PdfsLoaded>().last().content
        // The first paragraph gets id 0, the style center maps to Alignment.CENTER, and the html
        // is kept as served.
        assertEquals(ContentBlock.ParagraphVO("0", Alignment.CENTER, "<p>Hola mundo</p>"), body[0])
        assertEquals("https://img.example/1.jpg", (body[1] as ContentBlock.Photo).uri)
        // Tags come from the names in taxonomy.tags, and the comments analytics take the headline
        // title.
        assertEquals(listOf("liga"), vm.tags)
        assertEquals("El derbi", vm.commentsAnalytics!!.newsTitle)
    }

    @Test
    fun anUnservedArticleFallsBackToThePagerItem() {
        // No file is served for url, so the header is built from the pager item alone: its title
        // and section in a single Title row.
        val (_, states) = load(NewsPagerItem(url, null, "futbol", "", false, "Titular de portada", listOf("liga")))

        val header = states.filterIsInstance<DetailState.ContentLoaded>().last().content
        assertEquals(listOf(HeaderItem.Title(title = "Titular de portada", section = "futbol")), header)
    }

    @Test
    fun anUnservedArticleWithoutPagerItemStaysLoading() {
        // With neither a served article nor a pager item, no content state follows and the last
        // state is still Loading.
        val (_, states) = load()

        assertEquals(DetailState.Loading, states.last())
    }

    @Test
    fun theCommentsButtonCountsTheServedThread() {
        // display true makes the comments thread count, and its id c9 names the thread file
        // written below.
        serve(url, article("""{"id":"c9","type":"bradato","display":true}"""))
        File(data, "mobile.news.example/app/threads/c9.json").apply { parentFile.mkdirs() }.writeText(
            """{"numMessages":3,"messages":[],"threadProfiles":{},"userProfiles":{}}""")

        val (vm, states) = load()

        val comments = states.filterIsInstance<DetailState.SectionsLoaded>().last().content
        // The comments section holds only the button, whose count is the thread's numMessages, 3;
        // the view model keeps the same total.
        assertEquals(3, (comments.single() as CommentItem.CommentsButton).numComments)
        assertEquals(3, vm.totalComments)
    }

    @Test
    fun theChroniclePanelIsReadIntoTheBody() {
        // A bradatoExtension element follows the photo, and its panel is read from the thread file
        // ev-7.json.
        serve(url, article(more = """,{"elementType":"bradatoExtension","ids":["live-7"],"entries":["7"]}"""))
        File(data, "mobile.news.example/app/threads/ev-7.json").apply { parentFile.mkdirs() }.writeText(
            """{"numMessages":1,"messages":[{"idMsg":"m1","idMsgReply":"ev-7","userOrigin":"u1",
               "tsMessage":1700000000,"deleted":0,"content":"<p>Gol de Ana</p>"}],
             "threadProfiles":{"_m1":{"numAnswers":{}}},"userProfiles":{"u1":{"name":"Ana"}}}""")

        val (_, states) = load()

        val body = states.filterIsInstance<DetailState.PdfsLoaded>().last().content
        // drop(2) skips the article's paragraph and photo. The message becomes a separator, then a
        // centred paragraph with its html tags removed, then a date block carrying tsMessage.
        assertEquals(listOf(ContentBlock.SeparatorVO("-2-0"), ContentBlock.ParagraphVO("-2-0", Alignment.CENTER, "Gol de Ana"),
            ContentBlock.BradatoDateVO("-2-1", 1700000000L)), body.drop(2))
    }

    /** The texts the detail's header rows show for these items, top to bottom. */
    private fun shownTexts(header: List<HeaderItem>): List<String> {
        // Header rows bind only in an attached, laid-out RecyclerView, so a bare activity hosts
        // it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // The two adapter callbacks are no-ops; only the bound text is read.
        list.adapter = NewDetailHeaderAdapter({}, {}).apply { submitList(header) }
        shadowOf(Looper.getMainLooper()).idle()
        // Exact specs of 1080 by 4000 give the header rows room to be laid out and bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val texts = ArrayList<String>()
        // Walks depth-first in child order and collects the text of each visible, non-empty
        // TextView. Only the view's own visibility is checked.
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) texts.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(list)
        return texts
    }

    private inline fun <reified T> unused(): javax.inject.Provider<T> = javax.inject.Provider {
        // A provider whose object throws on any call, naming the method, so an unexpected use of a
        // dependency fails the test at once.
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
    }
}
