/*
 * Checks the OkHttp client from NetworkProvider against Robolectric's connectivity shadow. While
 * the shadow reports no active default network, a request throws NoConnectionException. Once the
 * network is active again, the same request is served. The body comes from a file written under
 * the temp directory at the request's host and path.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import com.soltanor.core.data.network.commons.error.NoConnectionException
import java.io.File
import java.nio.file.Files
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The shared client's connection check: with no active network a request fails before it is sent. */
@RunWith(RobolectricTestRunner::class)
class NetworkProviderTest {

    private val data: File = Files.createTempDirectory("embedcore-network").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aRequestWithNoActiveNetworkFailsAndWithOneIsServed() {
        File(data, "publish.twitter.com/oembed").apply { parentFile!!.mkdirs() }.writeText("""{"html":"x"}""")
        val context = RuntimeEnvironment.getApplication()
        // okHttpClient is read through value, so the client is built on first access.
        val client = NetworkProvider.from(context).okHttpClient.value
        val request = Request.Builder().url("https://publish.twitter.com/oembed").build()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        // The shadow changes what ConnectivityManager reports, and the client checks that before
        // sending, so this call fails without reaching the server.
        connectivity.setDefaultNetworkActive(false)
        assertThrows(NoConnectionException::class.java) { client.newCall(request).execute() }

        connectivity.setDefaultNetworkActive(true)
        // use closes the response after its body is read.
        assertEquals("""{"html":"x"}""", client.newCall(request).execute().use { it.body!!.string() })
    }
}
