/*
 * Checks ServerRedirect, which routes HTTP requests to the local StandInServer while that server
 * runs. There are two ways in: as an OkHttp interceptor, and through install() for URL
 * connections. Its rewrite function is also tested directly. Files under the data directory are
 * named by host, path and query, so the query string is part of the file name.
 */
package network

import java.io.File
import java.net.URL
import java.nio.file.Files
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import standin.StandInServer

/** The one setting that sends the app's HTTP traffic to the stand-in server. */
class ServerRedirectTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun serve(path: String, body: String) =
        File(data, path).apply { parentFile.mkdirs() }.writeText(body)

    @Test
    fun clientsWithTheInterceptorReachTheStandIn() {
        // The query "?public=1" is part of the file name, so the request's query has to match
        // exactly.
        serve("api.scores.example/v2/tennis/matches/7?public=1", "{\"id\":7}")
        val client = OkHttpClient.Builder().addInterceptor(ServerRedirect).build()
        val answer = client.newCall(Request.Builder().url("https://api.scores.example/v2/tennis/matches/7?public=1").build()).execute()
        assertEquals("{\"id\":7}", answer.body!!.string())
    }

    @Test
    fun urlConnectionReadsGoThroughTheStandInToo() {
        serve("media.example/apps/movil/config.xml", "<plist/>")
        // After install, a plain URL read is expected to reach the local server as well, not only
        // OkHttp clients.
        ServerRedirect.install()
        assertEquals("<plist/>", URL("http://media.example/apps/movil/config.xml").readText())
    }

    @Test
    fun nothingChangesWithoutTheSetting() {
        val url = "https://news.example/app/assets/?uri=a"
        // While the server runs, the scheme is dropped and the host and path are joined after the
        // server's URL and a slash.
        assertEquals(server.url() + "/news.example/app/assets/?uri=a", ServerRedirect.rewrite(url))
        server.stop()
        // With the server stopped, rewrite returns the URL unchanged, so the routing depends on a
        // running server.
        assertEquals(url, ServerRedirect.rewrite(url))
        // Restarted so the @After stop finds a running server.
        server = StandInServer.start(data)
    }
}
