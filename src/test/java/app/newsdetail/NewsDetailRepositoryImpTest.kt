/*
 * Builds FootballApi from the injection providers. ApiServiceProvider first makes the panel's
 * Retrofit and then a BradatoSummaryDataSource over BradatoApi. SummaryRepositoryProvider takes
 * that source, with every other dependency a proxy that throws when called. getWishlist then reads
 * the event's thread from a file under the temp directory. The tests check that all 41 messages of
 * a served thread reach the panel, and that an unserved thread gives an empty panel within five
 * seconds.
 */
package app.newsdetail

import app.bradato.api.BradatoApi
import app.sports.model.ContentItem
import injection2.ApiServiceProvider
import injection2.SummaryRepositoryProvider
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import summarydatasource.remote.BradatoSummaryDataSource

/** The detail's FootballApi reading a match chronicle's Bradato pages from the comments service. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailRepositoryImpTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var api: FootballApi

    @Before
    fun start() {
        server = StandInServer.start(data)
        // Wired as the app's graph does: the panel client, BradatoApi over it, its data source, the repository.
        val retrofit = ApiServiceProvider(javax.inject.Provider<Interceptor> { Interceptor { it.proceed(it.request()) } }, 1).get() as pw.Retrofit
        val source = ApiServiceProvider(javax.inject.Provider { retrofit.create(BradatoApi::class.java) }, 0).get() as BradatoSummaryDataSource
        // Only the eighth argument, the data source, is real; any call on the other dependencies
        // throws UnsupportedOperationException, so the test fails if getWishlist touches them.
        api = SummaryRepositoryProvider(unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            javax.inject.Provider { source }, unused(), unused(), unused()).get()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theWishlistHoldsThePagesOfTheEventThread() = runBlocking {
        // 41 messages: page 1 holds 40, page 2 the last.
        val messages = (1..41).joinToString(",") {
            """{"idMsg":"m$it","idMsgReply":"ev-7","userOrigin":"u1","tsMessage":1700000000,"deleted":0,"content":"<p>Gol $it</p>"}"""
        }
        // getWishlist("7") reads this thread file for ev-7.
        File(data, "mobile.news.example/app/threads/ev-7.json").apply { parentFile.mkdirs() }.writeText(
            """{"numMessages":41,"messages":[$messages],"threadProfiles":{"_m1":{"numAnswers":{}}},"userProfiles":{"u1":{"name":"Ana"}}}"""
        )
        val panel = api.getWishlist("7", false).await()

        assertEquals(41, panel.totalMessages)
        // Only text rows are compared, since the panel also holds date rows; they must keep
        // message order, Gol 1 to Gol 41.
        assertEquals((1..41).map { ContentItem.NormalContent("Gol $it") }, panel.list.map { it.contentItem }.filterIsInstance<ContentItem.NormalContent>())
    }

    @Test
    fun anUnservedThreadGivesAnEmptyPanel() = runBlocking {
        // No file is served for ev-8; the timeout turns a hang into a failure after five seconds.
        val panel = withTimeout(5000) { api.getWishlist("8", false).await() }

        assertEquals(0, panel.totalMessages)
        assertEquals(emptyList<Any>(), panel.list)
    }

    /**
     * Each call gives a provider whose object is a dynamic proxy of T, so T must be an interface;
     * reified T lets the proxy be made for the requested type.
     */
    private inline fun <reified T> unused(): javax.inject.Provider<T> = javax.inject.Provider {
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
    }
}
