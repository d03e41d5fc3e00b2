/*
 * Checks the UserService that ServicesProvider builds from an ApiConfig and an OembedPostApi
 * provider. loadUser asks the oembed_post endpoint and updateUser asks instagram_oembed. Both
 * answer with a Result holding a SocialOembed made from html, provider_name and thumbnail_url. A
 * request to an endpoint with no served answer gives Failure.
 */
package app.oembed

import api.remote.OembedPostApi
import app.network.api.UserService
import app.network4.ApiConfig
import app.network4.ServicesProvider
import app.sports.model.SocialOembed
import app.util2.Result
import java.io.File
import java.nio.file.Files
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
import standin.StandInServer
import retrofit2.converter.moshi.MoshiConverterFactory

/** A post's embed comes from the Graph API's oEmbed endpoints, through the source ServicesProvider builds. */
@RunWith(RobolectricTestRunner::class)
class OembedDataSourceImplTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var source: UserService

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The Graph API client as app.di4.WsClientFactory builds it (left out until its calendar source comes in).
        val retrofit = Retrofit.Builder().baseUrl("https://graph.facebook.com/v11.0/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
        // get() returns a general type, so it is cast to UserService; the lambda creates the
        // Retrofit API only when the provider is asked.
        source = ServicesProvider(ApiConfig(), dagger.internal.Provider<Any> { retrofit.create(OembedPostApi::class.java) }).get() as UserService
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The file name is the whole request: the endpoint, the post address exactly as passed
     * (already percent-encoded), and an access_token the calls below never pass. The answer is
     * found only if the source adds that same token.
     */
    private fun serve(endpoint: String, post: String, json: String) =
        File(data, "graph.facebook.com/v11.0/$endpoint?url=$post&access_token=YOUR_FACEBOOK_APP_ID%7CYOUR_CLIENT_TOKEN")
            .apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun readsTheServedEmbedOfAPost() {
        serve("oembed_post", "https%3A%2F%2Fwww.facebook.com%2Fnews%2Fposts%2F1",
            """{"html":"<blockquote>Gol</blockquote>","provider_name":"Facebook","thumbnail_url":"https://img.example/1.jpg"}""")

        val result = runBlocking { source.loadUser("https%3A%2F%2Fwww.facebook.com%2Fnews%2Fposts%2F1") }

        // SocialOembed takes html, provider name and thumbnail, in that order.
        assertEquals(Result.Success(SocialOembed("<blockquote>Gol</blockquote>", "Facebook", "https://img.example/1.jpg")), result)
    }

    @Test
    fun instagramPostsAreAskedAtTheirOwnEndpointAndAnUnservedOneFails() {
        serve("instagram_oembed", "https%3A%2F%2Fwww.instagram.com%2Fp%2Fab",
            """{"html":"<blockquote>Foto</blockquote>","provider_name":"Instagram","thumbnail_url":"https://img.example/ab.jpg"}""")

        // updateUser with the Instagram address reaches the served instagram_oembed answer, and
        // media carries its provider_name.
        assertEquals("Instagram", ((runBlocking { source.updateUser("https%3A%2F%2Fwww.instagram.com%2Fp%2Fab") }) as Result.Success).value.media)
        // loadUser with the same address goes to oembed_post, where nothing is served, so it
        // fails.
        assertTrue(runBlocking { source.loadUser("https%3A%2F%2Fwww.instagram.com%2Fp%2Fab") } is Result.Failure)
    }
}
