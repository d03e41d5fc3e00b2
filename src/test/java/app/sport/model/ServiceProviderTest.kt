/*
 * Builds the media API client the way NetworkComponent builds it: a ServiceProvider of kind 3 over
 * SearchClientFactory's client with a recording interceptor. The tests then read a served news
 * JSON through both the suspending call and the Call-returning variant. Each request's host is
 * recorded, so the test can check that every request passes through the interceptor. A path with
 * no served file is expected to surface as an HttpException.
 */
package app.sport.model

import api.ApiDataSource
import app.network4.ApiConfig
import dagger.internal.InstanceFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.CacheConfig
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import sport.SearchClientFactory
import standin.StandInServer

/** The media API client as NetworkComponent builds it: ServiceProvider kind 3 on SearchClientFactory's Retrofit. */
@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {

    private val data = Files.createTempDirectory("standin").toFile()
    /**
     * The server starts when the instance is constructed. JUnit builds one instance per test, and
     * the server is stopped in stop().
     */
    private val server = StandInServer.start(data)
    /**
     * Holds the host of each request in the order it was sent.
     */
    private val seen = mutableListOf<String>()

    @After
    fun stop() = server.stop()

    private fun mediaApi(): ApiDataSource {
        val interceptor = Interceptor { seen += it.request().url.host; it.proceed(it.request()) }
        // The factory and the provider are both given kind 3, and the provider's result is cast to
        // ApiDataSource.
        val factory = SearchClientFactory(CacheConfig(), InstanceFactory.create(interceptor), 3)
        return ServiceProvider(ApiConfig(), factory, 3).get() as ApiDataSource
    }

    @Test
    fun readsAServedNewsDetailThroughTheAppsInterceptor() {
        File(data, "sportsnews.example/futbol/noticia.json").apply { parentFile.mkdirs() }
            .writeText("""{"timeStamp":42,"items":[{"id":"n1","title":"Gol en el descuento","urlNews":"https://sportsnews.example/futbol/noticia.html"}]}""")
        val api = mediaApi()

        val news = runBlocking { api.getNewsDetail("https://sportsnews.example/futbol/noticia.json") }
        assertEquals(42L, news.timeStamp)
        assertEquals(listOf("Gol en el descuento"), news.items.map { it.title })
        // This variant returns a Call, which execute() runs synchronously.
        assertEquals("n1", api.getNewsDetailCall("https://sportsnews.example/futbol/noticia.json").execute().body()!!.items[0].id)
        // Two requests, one per call style, and both passed through the interceptor.
        assertEquals(listOf("sportsnews.example", "sportsnews.example"), seen)
    }

    @Test(expected = HttpException::class)
    fun aMissingNewsIsAnHttpError() {
        runBlocking { mediaApi().getNewsDetail("https://sportsnews.example/futbol/nada.json") }
    }
}
