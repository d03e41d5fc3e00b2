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
        val retrofit = ApiServiceProvider(js.a_2<Interceptor> { Interceptor { it.proceed(it.request()) } }, 1).get() as pw.c0_2
        val source = ApiServiceProvider(js.a_2 { retrofit.b(BradatoApi::class.java) }, 0).get() as BradatoSummaryDataSource
        api = SummaryRepositoryProvider(unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            js.a_2 { source }, unused(), unused(), unused()).get()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theWishlistHoldsThePagesOfTheEventThread() = runBlocking {
        File(data, "mobile.news.example/app/threads/ev-7.json").apply { parentFile.mkdirs() }.writeText(
            """{"numMessages":41,"messages":[{"idMsg":"m1","idMsgReply":"ev-7","userOrigin":"u1",
               "tsMessage":1700000000,"deleted":0,"content":"<p>Gol de Ana</p>"}],
             "threadProfiles":{"_m1":{"numAnswers":{}}},"userProfiles":{"u1":{"name":"Ana"}}}"""
        )
        val panel = api.getWishlist("7", false).await()

        assertEquals(41, panel.totalMessages)
        assertEquals(listOf(ContentItem.NormalContent("Gol de Ana"), ContentItem.DateContent(1700000000L)), panel.list.map { it.contentItem })
    }

    @Test
    fun anUnservedThreadGivesAnEmptyPanel() = runBlocking {
        val panel = withTimeout(5000) { api.getWishlist("8", false).await() }

        assertEquals(0, panel.totalMessages)
        assertEquals(emptyList<Any>(), panel.list)
    }

    private inline fun <reified T> unused(): js.a_2<T> = js.a_2 {
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
    }
}
