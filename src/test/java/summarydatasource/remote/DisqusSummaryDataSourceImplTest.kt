/*
 * The Retrofit interface is built the way the app's component builds it, with ServerRedirect
 * added, and the source is tested against a details file written under the served folder. The same
 * request is made twice. With the file present it must give Success with the thread's id and post
 * count; after the file is deleted it must give Failure.
 */
package summarydatasource.remote

import app.bradato.api.DisqusApi
import app.util2.Result
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import retrofit2.converter.moshi.MoshiConverterFactory

/** A news' Disqus thread (its id and number of comments) comes from the threads service. */
@RunWith(RobolectricTestRunner::class)
class DisqusSummaryDataSourceImplTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    @Test
    fun readsTheThreadDetails() {
        // The client injection2.MainActivityComponent builds.
        val api = pw.Retrofit.Builder().baseUrl("https://disqus.com/api/3.0/threads/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build().create(DisqusApi::class.java)
        val source = DisqusSummaryDataSourceImpl(api)
        // The file's path is the host and path of the details request, so the server answers that
        // request with it.
        val details = File(data, "disqus.com/api/3.0/threads/details.json")
        details.apply { parentFile!!.mkdirs() }.writeText("""{"response":{"id":"777","posts":12}}""")

        // The cast fails the test if the source returns anything but Success.
        val thread = (runBlocking { source.getSummaryComments("n1") } as Result.Success).value.response

        assertEquals("777" to 12, thread.id to thread.posts)
        // An unserved thread is a failure.
        details.delete()
        // Once the file is gone the same request is unserved, and the source must report a Failure
        // rather than throw.
        assertTrue(runBlocking { source.getSummaryComments("n1") } is Result.Failure)
    }
}
