/*
 * Checks NewsDetailDataSourceImpl.fetchLegal, which reads the app/assets answer for an article uri
 * and maps it to a NewsDetailBO inside a Result. The full answer shows how type, genre, authors,
 * publish date, tags, live data and body elements are derived. The sparse answer shows the
 * defaults. A missing or unreadable answer gives Failure instead of throwing. Answers are written
 * into the server's data directory, with the uri in the file name's query.
 */
package app.oembed

import api.remote.NewsDetailApi
import app.sports.model.ArticleType
import app.sports.model.ElementType3
import app.sports.model.NewsDetailBO
import app.sports.model.NewsElement
import app.util2.Result
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import domain.ElementType
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/** The article detail comes from the content service's app/assets and is mapped to the detail's model. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailDataSourceImplTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var source: NewsDetailDataSourceImpl

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The element labels app.network4.NewsApiProvider registers for the subtypes these answers hold.
        val elements = PolymorphicJsonAdapterFactory.of(NewsElementDTO::class.java, "elementType")
            .withSubtype(NewsElementDTO.ElementParagraphDTO::class.java, "elementParagraph")
            .withSubtype(NewsElementDTO.ElementPhotoDTO::class.java, "elementPhoto")
            .withSubtype(NewsElementDTO.BradatoExtension::class.java, "bradatoExtension")
            .withDefaultValue(NewsElementDTO.UnknownElementDTO.UNKNOWN)
        val api = Retrofit.Builder().baseUrl("https://content-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(elements).add(KotlinJsonAdapterFactory()).build()))
            .build().create(NewsDetailApi::class.java)
        source = NewsDetailDataSourceImpl(api, object : app.fetch.StringFetcher { override suspend fun fetch(url: String) = url })
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun serve(uri: String, json: String) =
        File(data, "content-api.example/app/assets/?uri=$uri").apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * Blocks until the suspend call finishes and returns the Result as it is.
     */
    private fun fetch(uri: String) = runBlocking { source.fetchLegal(uri) }

    @Test
    fun mapsTheServedArticle() {
        // Worked values: genreSubtype "cronica" gives CHRONICLE, elementType "asset" gives ASSET,
        // and publishedAt 1700000000 becomes 1,700,000,000,000 ms. The empty second author is
        // dropped, "futbol~m_77" gives sport futbol and match id 77, and the bradatoExtension
        // supplies both live id "live-5" and panel "panel-5".
        serve("n1", """{"newsId":"n1","elementType":"asset","genreName":"noticia","genreSubtype":"cronica",
            "headlines":{"title":"El derbi","subtitle":"Crónica"},"publishedAt":1700000000,
            "newsProperties":{"noAppVersion":"false"},"comments":{"id":"c9","type":"bradato","display":true},
            "tagAuthors":[{"author":{"authorId":"a1","name":"Ana"}},{}],
            "taxonomy":{"siteStructure":{"section":"futbol"},"tags":[{"name":"liga"}]},
            "externalRelations":[{"relationType":"directo_deportivo_cronica","result":"futbol~m_77","phase":"cronica"}],
            "contents":[{"type":"body","elements":[
                {"elementType":"elementParagraph","tag":"p","html":"<p>Hola <b>mundo</b></p>","style":"center"},
                {"elementType":"elementPhoto","photo":{"info":{"uri":"https://img.example/1.jpg","width":640.0}}},
                {"elementType":"bradatoExtension","ids":["live-5"],"entries":["panel-5"]},
                {"elementType":"somethingNew"}]}]}""")

        val detail = (fetch("n1") as Result.Success<NewsDetailBO>).value

        assertEquals("n1", detail.id)
        assertEquals("El derbi", detail.title)
        assertEquals(ArticleType.CHRONICLE, detail.type)
        assertEquals(ElementType.ASSET, detail.genre)
        assertEquals(listOf("a1"), detail.authors!!.map { it.id })
        // noAppVersion as the string "false", plus displayed comments of type bradato, makes both
        // flags true.
        assertTrue(detail.isInternalContent && detail.isCommentBradato)
        assertEquals(1_700_000_000_000L, detail.publishDate.time)
        assertEquals(listOf("liga"), detail.tagsList)
        val live = detail.live!!
        assertEquals("live-5", live.liveId)
        assertTrue(live.hasLiveButton && live.inAppLive && live.hasScoreboard && detail.liveButton)
        assertEquals("futbol", live.sport)
        assertEquals(3, live.subtype)
        assertEquals("77", live.matchId)
        val body = detail.elements
        // Unlike the cover mapping, an unknown element is kept as a placeholder, so the body holds
        // all four entries.
        assertEquals(4, body.size)
        val paragraph = (body[0] as NewsElement.ItemElement).item as ElementType3.ItemKindA
        // The paragraph keeps its HTML markup unchanged.
        assertEquals("<p>Hola <b>mundo</b></p>", paragraph.label)
        assertEquals(1, paragraph.priority)
        assertEquals("https://img.example/1.jpg", (body[1] as NewsElement.WrappedElement).element.image.uri)
        assertEquals("panel-5", (body[2] as NewsElement.PanelElement).panel)
        // Compared by identity, so the mapper must return the shared EMPTY instance.
        assertTrue(body[3] === NewsElement.Placeholder.EMPTY)
        assertTrue(detail.highlight.isEmpty())
    }

    @Test
    fun defaultsWhenFieldsAreMissing() {
        // No newsProperties, display flag, genre subtype, authors or contents, and a capitalised
        // comment type.
        serve("n2", """{"newsId":"n2","elementType":"video","headlines":{"title":"Vídeo"},"comments":{"type":"Bradato"}}""")

        val detail = (fetch("n2") as Result.Success<NewsDetailBO>).value

        // Without properties the item counts as not for the app, and not internal.
        assertTrue(detail.noAppVersion)
        assertFalse(detail.isInternalContent)
        // With type "Bradato" and no display flag, the comments do not count as bradato.
        assertFalse(detail.isCommentBradato)
        assertEquals(ArticleType.UNKNOWN, detail.type)
        // Live data is still created, with its flags off.
        assertFalse(detail.live!!.hasScoreboard || detail.live!!.hasLiveButton)
        assertTrue(detail.authors == null && detail.elements.isEmpty())
    }

    @Test
    fun aMissingOrUnreadableAnswerFails() {
        // No file is written for "gone".
        assertTrue(fetch("gone") is Result.Failure)
        // An answer with no headlines or contents must also give Failure.
        serve("bad", """{"newsId":"bad","elementType":"podcast"}""")
        assertTrue(fetch("bad") is Result.Failure)
    }
}
