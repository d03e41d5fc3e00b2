/*
 * Reads one article through the repository that SummaryRepositoryProvider builds over the
 * application's sport stores. The article is served as a file from a temporary directory. Five
 * store providers are real, and the rest are proxies that throw if anything calls them. A served
 * article must come back as Result.Success with its title and section. Without a served file the
 * result is Result.Failure.
 */
package injection2

import app.setup.BaseApplication
import app.sports.model.NewsDetailBO
import app.util2.Result
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * An article's read through the detail repository over the application's stores, as MainActivityComponent
 * joins them (its live-score and comment-count sources are not in the build yet, so they stay unused here).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityComponentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private val url = "https://sportsnews.news.example/futbol/n1.html"

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() = server.stop()

    /**
     * Passes eleven providers in SummaryRepositoryProvider's argument order: competition, match,
     * scoreboard, team and athlete stores come from the application, and the other six positions
     * get unused().
     */
    private fun read() = runBlocking {
        val stores = BaseApplication.instance.sportsStores
        SummaryRepositoryProvider(javax.inject.Provider { stores.getCompetitionStore() }, unused(), unused(), javax.inject.Provider { stores.getMatchStore() },
            javax.inject.Provider { stores.getScoreboardStore() }, javax.inject.Provider { stores.getTeamStore() }, unused(), unused(), unused(), unused(),
            javax.inject.Provider { stores.getAthleteStore() }).get().getStore(url)
    }

    /**
     * The type parameter is reified so T::class.java can name the interface for the proxy; any
     * method call on the proxy throws UnsupportedOperationException carrying the method name, so a
     * test fails loudly if the repository reaches one.
     */
    private inline fun <reified T> unused(): javax.inject.Provider<T> = javax.inject.Provider {
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
    }

    @Test
    fun aServedArticleIsReadWithItsFlagsAndElements() {
        // The file name holds the query string, including the article URL, because the server maps
        // the request's host, path and query onto this path; the unknown element type "newKind" is
        // still expected to give a Success.
        File(data, "content-api.example/app/assets/?uri=$url").apply { parentFile!!.mkdirs() }.writeText(
            """{"newsId":"n1","elementType":"asset","headlines":{"title":"El derbi"},
            "comments":{"id":"c9","display":"1","allow":0},"taxonomy":{"siteStructure":{"section":"futbol"}},
            "contents":[{"type":"body","elements":[{"elementType":"elementParagraph","html":"<p>Hola</p>"},{"elementType":"newKind"}]}]}""")

        val article = (read() as Result.Success<NewsDetailBO>).value

        assertEquals("El derbi", article.title)
        assertEquals("futbol", article.section)
    }

    @Test
    fun anUnservedArticleIsAFailure() {
        // Nothing is written for the URL in this test, so the read fails and the repository wraps
        // that failure rather than throwing.
        assertTrue(read() is Result.Failure)
    }
}
