/*
 * Builds the OkHttp client through OkHttpClientFactory, with a context and an interceptor supplied
 * by dagger's InstanceFactory. It then sends a real request that StandInServer answers from a
 * temporary file. The test checks four things: the body, that the given interceptor saw the
 * request's host, that a user-agent header was added, and that the response cache sits in an http
 * folder under the app's cache directory.
 */
package app.les.model

import android.content.Context
import dagger.internal.InstanceFactory
import java.io.File
import java.nio.file.Files
import network.CacheConfig
import okhttp3.Interceptor
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The network component's OkHttp client: the app's interceptor, then its user agent, reaching the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OkHttpClientFactoryTest {

    @Test
    fun requestsCarryTheAppsInterceptorAndUserAgentToTheStandIn() {
        val data = Files.createTempDirectory("standin").toFile()
        File(data, "news.example/app/feed.json").apply { parentFile.mkdirs() }.writeText("{\"ok\":1}")
        val server = StandInServer.start(data)
        // The server is stopped even when an assertion fails.
        try {
            val seen = mutableListOf<String>()
            // Records each host it sees and passes the request on unchanged.
            val interceptor = Interceptor { chain -> seen += chain.request().url.host; chain.proceed(chain.request()) }
            val context: Context = RuntimeEnvironment.getApplication()
            val client = OkHttpClientFactory(CacheConfig(), InstanceFactory.create(context), InstanceFactory.create(interceptor)).get()

            val answer = client.newCall(Request.Builder().url("https://news.example/app/feed.json").build()).execute()

            assertEquals("{\"ok\":1}", answer.body!!.string())
            assertEquals(listOf("news.example"), seen)
            // The response's request holds the headers the client's interceptors added, which is
            // where the user agent appears.
            assertEquals("AS/11.9.0 (Android)", answer.request.header("user-agent"))
            assertEquals(File(context.cacheDir, "http"), client.cache!!.directory)
        } finally {
            server.stop()
        }
    }
}
