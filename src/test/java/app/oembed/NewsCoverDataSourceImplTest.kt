/*
 * Checks NewsCoverDataSourceImpl against served content answers, taking the first value of each
 * returned flow. Tag pages come through fetchBanner, pages through fetchFilteredList, video
 * carousels through fetchCategory and stories through fetchProduct. One Retrofit instance with the
 * polymorphic element adapter backs both CapiContentApi and StoriesApi. A StringFetcher that
 * prefixes "logo:" shows which values passed through it. Elements with unregistered labels, such
 * as "poll", decode to UNKNOWN and are dropped from the mapped results.
 */
package app.oembed

import api.remote.CapiContentApi
import api.remote.StoriesApi
import app.fetch.StringFetcher
import app.sports.model.ArticleType
import app.sports.model.CmsElementBO
import app.sports.model.Element
import app.sports.model.Video
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import domain.ElementType
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.file.Files
import kotlinx.coroutines.flow.first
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/** The cover's tag pages and video carousels come from the content service and are mapped to the cover's models. */
@RunWith(RobolectricTestRunner::class)
class NewsCoverDataSourceImplTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var source: NewsCoverDataSourceImpl

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The element labels app.network4.NewsApiProvider registers for the subtypes these answers hold.
        val elements = PolymorphicJsonAdapterFactory.of(NewsElementDTO::class.java, "elementType")
            .withSubtype(NewsElementDTO.ElementPhotoDTO::class.java, "elementPhoto")
            .withSubtype(NewsElementDTO.ElementVideoDTO::class.java, "elementVideo")
            .withSubtype(NewsElementDTO.HtmlExtension::class.java, "htmlExtension")
            .withDefaultValue(NewsElementDTO.UnknownElementDTO.UNKNOWN)
        // Both APIs share this client, so answers for either are written under the same host
        // directory.
        val retrofit = Retrofit.Builder().baseUrl("https://content-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(elements).add(KotlinJsonAdapterFactory()).build()))
            .build()
        // The "logo:" prefix marks any string that came through this fetcher; the author image
        // check relies on it.
        val images = object : StringFetcher { override suspend fun fetch(url: String) = "logo:$url" }
        source = NewsCoverDataSourceImpl(retrofit.create(CapiContentApi::class.java), retrofit.create(StoriesApi::class.java), images)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun serve(path: String, json: String) =
        File(data, "content-api.example/$path").apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun readsTheServedTagPage() {
        // The poll element has no registered label, so it decodes to UNKNOWN, and the mapped
        // content keeps only the video and the photo.
        serve("tags/liga", """{"news":[{"id":"n1","mediaType":"video","uri":"https://sportsnews.example/opinion/n1.html",
            "headlines":{"title":"El derbi","subTitle":"Crónica","titles":{"text":"Derbi"}},
            "meta":{"description":"Resumen"},
            "contents":[{"elements":[{"elementType":"elementVideo","video":{"externalUrl":"https://video.example/v1","info":{"uri":"https://img.example/v1.jpg"}}},
                {"elementType":"elementPhoto","photo":{"info":{"uri":"https://img.example/p.jpg","mimeType":"image/jpeg"}}},{"elementType":"poll"}]}],
            "tagAuthors":[{"editorialAuthor":{"id":"a1","name":"Ana","uri":"/autor/ana","image":{"url":"https://img.example/ana.png"}}}]}]}""")

        val news = runBlocking { source.fetchBanner("tags/liga").first() }.elements.single()

        assertEquals("n1", news.id)
        // mediaType "video" maps to ElementType.VIDEO.
        assertEquals(ElementType.VIDEO, news.type)
        // No article type is served: the uri's folder names it.
        assertEquals(ArticleType.OPINION, news.genre)
        // headlines.titles.text, not headlines.title, fills titles.
        assertEquals("Derbi", news.headLines.titles)
        // Without a served thumbnail the first video's image stands in.
        assertEquals("https://img.example/v1.jpg", news.metas!!.thumbnail.uri)
        val elements = news.content!!.single().elements
        // The external video source's flag is expected to be false for this answer.
        assertEquals(Video.ExternalVideoSource(false, "https://video.example/v1"), (elements[0] as Element.ElementVideo).video)
        assertEquals("https://img.example/p.jpg", (elements[1] as Element.ElementPhoto).photo.image.uri)
        assertEquals(2, elements.size)
        val author = news.author!!.single().tagAuthor!!
        assertEquals("a1" to "Ana", author.id to author.name)
        // The editorial author's image url went through the fetcher, hence the prefix.
        assertEquals("logo:https://img.example/ana.png", news.authorImage)
    }

    @Test
    fun readsTheServedPage() {
        // One area whose header title comes before a group holding one asset with type noticia.
        serve("pages/home", """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Portada"},"groups":[{"contents":[
            {"type":"asset","uri":{"url":"https://sportsnews.example/n1.html"},"headlines":{"title":"El derbi","subtitle":"Crónica"},
             "additionalProperties":{"type":"noticia"}}]}]}]}""")

        val page = runBlocking { source.fetchFilteredList("pages/home", emptyList(), emptyList(), emptyList()).first() }

        // The area header becomes a SectionTitleBO, placed before its contents.
        assertEquals("Portada", (page.elements[0] as CmsElementBO.SectionTitleBO).name)
        val news = page.elements[1] as CmsElementBO.CoverNewBO.CoverAssetElementBO
        assertEquals("https://sportsnews.example/n1.html", news.newUri)
        assertEquals("El derbi" to "Crónica", news.headLinesBo.title to news.headLinesBo.subTitle)
    }

    @Test
    fun readsTheServedVideoCarousel() {
        // Three items: a video, an iframe embed, and one holding only an unregistered element;
        // that last one gives no entry, so two remain.
        serve("carousel/videos", """{"items":[
            {"title":"Goles","header":{"id":"f1"},"contents":[{"elements":[{"elementType":"elementVideo","video":{"title":"Gol","url":"https://video.example/g.mp4","id":"v7","uriNew":"https://sportsnews.example/n7.html","streams":[{"width":640,"height":360}]}}]}]},
            {"title":"Embed","header":{"id":"f2"},"contents":[{"elements":[{"elementType":"htmlExtension","html":"<iframe src=\"https://embed.example/e1\"></iframe>"}]}]},
            {"title":"Nada","header":{"id":"f3"},"contents":[{"elements":[{"elementType":"poll"}]}]}]}""")

        val items = runBlocking { source.fetchCategory("carousel/videos").first() }.listVideos

        assertEquals(2, items.size)
        val video = items[0]
        // The item title fills newTitle, while the video's own title fills titleVideo.
        assertEquals(listOf("https://video.example/g.mp4", "Gol", "v7", "https://sportsnews.example/n7.html", "Goles"),
            listOf(video.uri, video.titleVideo, video.videoId, video.uriNew, video.newTitle))
        // Width and height come from the stream.
        assertEquals(640 to 360, video.width to video.height)
        // An embedded block gives the address it holds.
        assertTrue(items[1].uri.startsWith("https://embed.example/e1"))
    }

    @Test
    fun aCarouselVideoTakesItsStreamsDurationNotItsBitrate() {
        // The stream carries both bitrate 800 and duration 95, and 95 is expected, so the value
        // comes from the stream's duration field.
        serve("carousel/videos", """{"items":[{"title":"Goles","header":{"id":"f1"},"contents":[{"elements":[{"elementType":"elementVideo",
            "video":{"title":"Gol","url":"https://video.example/g.mp4","streams":[{"width":640,"height":360,"bitrate":800,"duration":95}]}}]}]}]}""")

        assertEquals(95, runBlocking { source.fetchCategory("carousel/videos").first() }.listVideos.single().duration)
    }

    @Test
    fun servedStoriesSurviveSerialization() {
        serve("stories/home", """{"data":"portada","stories":[{"id":"s1","title":"El gol","url":"https://stories.example/s1"}]}""")

        val stories = runBlocking { source.fetchProduct("stories/home").first() }

        // StoriesBo is Serializable, so its stories are written and read back with it.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(stories) }.toByteArray()
        // The copy read back must equal the original, which needs every nested value to be
        // serializable.
        assertEquals(stories, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
        assertEquals("El gol", stories.stories.single().title)
    }
}
