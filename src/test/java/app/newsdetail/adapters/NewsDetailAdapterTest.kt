/*
 * Checks that NewsDetailAdapter renders an article's body blocks and turns taps into
 * NewsDetailAction values. servedBody writes an article answer into the server's data directory,
 * then builds the API, data source, repository and DetailViewModel chain. It waits on the main
 * looper until the view model reports it has loaded, and returns the content of the last
 * PdfsLoaded state. show binds blocks in a RecyclerView inside a running activity, forces a
 * fixed-size layout so rows exist, and flattens the view tree; tap and clicks reach the adapter,
 * whose callback appends each action to actions.
 */
package app.newsdetail.adapters

import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.remote.NewsDetailApi
import app.ads.AdLogger
import app.article.Alignment
import app.article.ContentBlock
import app.detail.DetailViewModel
import app.detail.state.DetailState
import app.interop.PreferencesStore
import app.oembed.NewsDetailDataSourceImpl
import app.share.UserDataStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import injection2.SummaryRepositoryProvider
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/** The article detail's body rows: the blocks of a served article bound by NewsDetailAdapter. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailAdapterTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own directory, action list
     * and store, and answers written by one test never reach another.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private val url = "https://sportsnews.news.example/futbol/n1.html"
    /**
     * The adapter's callback fills this in order, and tests compare the whole list, so an extra or
     * reordered action fails them.
     */
    private val actions = ArrayList<NewsDetailAction>()
    private val store = UserDataStore(PreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("AS", 0)))

    @Before
    fun start() {
        // Requests made before this would find no server; it is stopped again after each test.
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The body blocks the detail's view model reads from the served article. */
    private fun servedBody(more: String = ""): List<ContentBlock> {
        // The file name carries the "?uri=" query with the article address, so the answer is tied
        // to the exact uri the view model asks for. The more text is spliced after the photo
        // inside the elements array, so it must begin with a comma, as the third test's does.
        File(data, "content-api.example/app/assets/?uri=$url").apply { parentFile!!.mkdirs() }.writeText(
            """{"newsId":"n1","elementType":"asset","headlines":{"title":"El derbi"},"newsProperties":{"noAppVersion":"false"},"comments":{"id":"c9","type":"bradato","display":false},
            "taxonomy":{"siteStructure":{"section":"futbol"}},"contents":[{"type":"body","elements":[
            {"elementType":"elementParagraph","tag":"p","html":"<p>Hola mundo</p>","style":"center"},
            {"elementType":"elementPhoto","photo":{"author":"Ana","agency":"EFE","info":{"uri":"https://img.example/1.jpg","width":640.0,"height":360.0}}}$more]}]}""")
        // Labels not registered here decode to UNKNOWN instead of failing the whole answer.
        val elements = PolymorphicJsonAdapterFactory.of(NewsElementDTO::class.java, "elementType")
            .withSubtype(NewsElementDTO.ElementParagraphDTO::class.java, "elementParagraph")
            .withSubtype(NewsElementDTO.ElementPhotoDTO::class.java, "elementPhoto")
            .withSubtype(NewsElementDTO.InsetExtensionDTO::class.java, "insetExtension")
            .withSubtype(NewsElementDTO.VideoExtension::class.java, "videoExtension")
            .withDefaultValue(NewsElementDTO.UnknownElementDTO.UNKNOWN)
        val newsApi = Retrofit.Builder().baseUrl("https://content-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(elements).add(KotlinJsonAdapterFactory()).build()))
            .build().create(NewsDetailApi::class.java)
        // This fetcher returns the address it is given, so nothing outside the served answer is
        // read.
        val articles = NewsDetailDataSourceImpl(newsApi, object : app.fetch.StringFetcher { override suspend fun fetch(url: String) = url })
        // Only the first of the eleven providers is real. Each of the others yields a proxy that
        // throws UnsupportedOperationException naming the method on any call, so a path that
        // reaches them fails visibly.
        val api = SummaryRepositoryProvider(javax.inject.Provider { articles }, unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused()).get()
        val vm = DetailViewModel(api, store, url, null)
        val states = ArrayList<DetailState>()
        vm.detailState.observeForever { states.add(it) }
        vm.loadContent(RuntimeEnvironment.getApplication(), false)
        // Polls for at most ten seconds: each pass runs pending main-looper work, then sleeps 20
        // ms so the request on another thread can finish and post back. If the deadline passes
        // without a PdfsLoaded state, last() below throws.
        val end = System.currentTimeMillis() + 10_000
        while (vm.loaded.value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return states.filterIsInstance<DetailState.PdfsLoaded>().last().content
    }

    /** Binds the blocks in a laid-out list, as the detail screen shows them, and returns its views. */
    private fun show(blocks: List<ContentBlock>): List<View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // submitList gets a mutable copy of the blocks; every action the adapter reports goes into
        // actions.
        list.adapter = NewsDetailAdapter({ actions.add(it) }, AdLogger(store), store).apply { submitList(blocks.toMutableList()) }
        // Runs the main-looper work posted by submitList before measuring, so the rows exist at
        // layout.
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed 1080 by 4000 pixel size leaves room to create and bind every row of these short
        // bodies; rows beyond that height would not be bound, and their views would be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val views = ArrayList<View>()
        // Depth-first, parent before children, starting with the list, so text views come in row
        // order.
        fun collect(v: View) {
            views.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(list)
        return views
    }

    @Test
    fun aServedArticlesParagraphAndPhotoAreShownInTheirRows() {
        val views = show(servedBody())

        // Only visible, non-empty trimmed texts count. The paragraph's HTML renders as "Hola
        // mundo", and the photo row shows author and agency as "Ana EFE".
        val texts = views.filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString().trim() }
        assertEquals(listOf("Hola mundo", "Ana EFE"), texts.filter { it.isNotEmpty() })
        val photo = views.filterIsInstance<ImageView>().single()
        assertEquals(es.eltavia.prisacom.`as`.R.id.iv_news_image, photo.id)

        // Clicking the photo must report a gallery opened at position 0, the first image.
        photo.performClick()
        val gallery = (actions.single() as NewsDetailAction.GalleryAction).images
        assertEquals(0, gallery.position)
    }

    @Test
    fun aTappedLinkInAParagraphOpensItsTagOrItsAddress() {
        val tag = "https://sportsnews.news.example/tag/real_madrid/a"
        val page = "https://sportsnews.news.example/futbol/n2.html"
        val paragraph = show(listOf(ContentBlock.ParagraphVO("0", Alignment.CENTER, """<a href="$tag">Madrid</a> y <a href="$page">otra noticia</a>""")))
            .filterIsInstance<TextView>().single()

        tap(paragraph, "Madrid")
        tap(paragraph, "otra noticia")

        // The address …/tag/real_madrid/a is expected as a TagAction with id real_madrid_a and
        // name Real madrid, while the article address comes back unchanged in a UrlAction, in tap
        // order.
        assertEquals(listOf(NewsDetailAction.TagAction("real_madrid_a", "Real madrid"), NewsDetailAction.UrlAction(page)), actions)
    }

    @Test
    fun aServedArticlesQuoteVideoAndParagraphLinkAreShownInTheirRows() {
        val page = "https://sportsnews.news.example/futbol/n2.html"
        val video = "https://www.youtube.com/watch?v=abc"
        // Appends three elements at positions 2, 3 and 4, after the paragraph and photo from
        // servedBody.
        val body = servedBody(""",{"elementType":"elementParagraph","tag":"p","html":"<p>Lee <a href=\"$page\">otra noticia</a></p>"},
            {"elementType":"insetExtension","title":"Ganaremos","subtitle":"Ana","source":"center"},
            {"elementType":"videoExtension","video":{"externalUrl":"$video"}}""")

        // Block ids follow body position, so the quote is "3" and the embed is "4". The inset's
        // source "center" becomes Alignment.CENTER, and the video's externalUrl becomes the
        // embedded address.
        assertEquals(listOf(ContentBlock.QuotationVO("3", "Ganaremos", "Ana", Alignment.CENTER), ContentBlock.EmbeddedVO("4", video)), body.drop(3))
        val texts = show(body).filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }
        // The quote row's title and subtitle are the last two visible texts; their order is not
        // checked.
        assertEquals(setOf("Ganaremos", "Ana"), texts.map { it.text.toString() }.takeLast(2).toSet())
        val paragraph = texts.single { it.text.contains("otra noticia") }.text as Spanned
        assertEquals(listOf(page), paragraph.getSpans(0, paragraph.length, URLSpan::class.java).map { it.url })
    }

    /** A finger lifted on the middle of that text of the view. */
    private fun tap(view: TextView, text: String) {
        // Aims at the middle character of the rendered text, not the HTML source.
        val offset = view.text.indexOf(text) + text.length / 2
        val layout = view.layout
        val line = layout.getLineForOffset(offset)
        // Layout positions are relative to the text area, so the view's total padding is added; y
        // is the vertical middle of the line.
        val x = layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val now = SystemClock.uptimeMillis()
        // A down and then an up at the same point and time go straight to the movement method,
        // which acts on the link at the up.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, x, y, 0)
            view.movementMethod.onTouchEvent(view, view.text as Spannable, event)
            event.recycle()
        }
    }

    /**
     * Makes a provider whose object implements T through a dynamic proxy and throws on any call;
     * Proxy accepts only interfaces, so T must be one.
     */
    private inline fun <reified T> unused(): javax.inject.Provider<T> = javax.inject.Provider {
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
    }
}
