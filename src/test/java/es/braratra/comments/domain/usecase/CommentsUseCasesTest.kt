/*
 * Builds CommentsWebServices on a Retrofit client with ServerRedirect and Gson, and a Disqus
 * service from CommentsModule. It runs the comment use cases against the StandInServer, which
 * serves thread n1 from the JSON written in start. The tests rely on the server keeping posted
 * comments, so a later listing or replies fetch includes them.
 */
package es.braratra.comments.domain.usecase

import com.google.gson.Gson
import es.braratra.comments.CommentsModule
import es.braratra.comments.data.ws.CommentsWebServices
import es.braratra.comments.domain.models.CommentResponse
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import standin.StandInServer
import retrofit2.converter.gson.GsonConverterFactory

/** The comments jobs below the screens: list a thread, post a comment and see it listed, answers. */
class CommentsUseCasesTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var comments: CommentsWebServices
    /**
     * The Disqus client's interceptor forwards each request unchanged; the use cases receive this
     * service alongside the comments service.
     */
    private val disqus = CommentsModule.`commentsDisqusWsProvider$comments_release`(CommentsModule.provideDisqusRetrofit(Interceptor { it.proceed(it.request()) }))

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The comments service's client as the app's network component builds it.
        val client = OkHttpClient.Builder().addInterceptor(ServerRedirect).build()
        val retrofit = pw.Retrofit.Builder().baseUrl("https://mobile.news.example/app/").client(client).addConverterFactory(GsonConverterFactory.create(Gson())).build()
        comments = CommentsModule.`commentsWebServicesProvider$comments_release`(retrofit)
        // Thread n1 holds c1, which answers the thread, and c2, which answers c1. The thread
        // profile counts one answer for c1, and only u1 has a user profile.
        File(data, "mobile.news.example/app/threads/n1.json").apply { parentFile.mkdirs() }.writeText(
            """{"numMessages":2,"messages":[
              {"idMsg":"c1","idMsgReply":"n1","userOrigin":"u1","tsMessage":1700000000,"content":"Gran partido","deleted":0},
              {"idMsg":"c2","idMsgReply":"c1","userOrigin":"u9","tsMessage":1700000100,"content":"Sí","deleted":0}],
             "threadProfiles":{"_n1":{"numAnswers":{"_c1":1}}},
             "userProfiles":{"u1":{"pathPhoto":"https://img.example/u1.png","name":"Ana","surname":"Pérez"}}}"""
        )
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun listsAThreadAndShowsAPostedCommentNextTime() = runBlocking {
        val first = GetCommentsUseCase(comments, disqus)("n1", 1)
        // The total matches numMessages, 2, yet the listing holds only c1, because c2 answers a
        // comment rather than the thread. The answer count 1 comes from numAnswers.
        assertEquals(2, first.totalComments)
        assertEquals(listOf("Gran partido"), first.comments.map { it.message })
        // The name joins the profile's name and surname.
        assertEquals("Ana Pérez", first.comments[0].userName)
        assertEquals(1, first.comments[0].answers)

        val posted = PostCommentUseCase(comments, disqus)("u2", "n1", "¡Vamos & ya!", false)
        assertEquals(CommentResponse.PUBLISHED, posted.status)

        val next = GetCommentsUseCase(comments, disqus)("n1", 1)
        assertEquals(3, next.totalComments)
        assertEquals(listOf("Gran partido", "¡Vamos & ya!"), next.comments.map { it.message })
        // No profile for the new author: the user id stands for the name.
        assertEquals("u2", next.comments[1].userName)
        // The new comment is listed under the id the post returned.
        assertEquals(posted.id, next.comments[1].id)
    }

    @Test
    fun anAnswerIsListedUnderTheCommentItAnswers() = runBlocking {
        // Posted to c1 with the flag true, the comment appears after c2 in c1's replies, and c1's
        // answer count rises from 1 to 2.
        PostCommentUseCase(comments, disqus)("u2", "c1", "No", true)

        val replies = GetCommentRepliesUseCase(comments)("n1", "c1")
        assertEquals("Gran partido", replies.comment.message)
        assertEquals(listOf("Sí", "No"), replies.answers.map { it.message })
        assertEquals(2, GetCommentsUseCase(comments, disqus)("n1", 1).comments[0].answers)
    }

    @Test
    fun anUnknownThreadFailsAndAFirstCommentOpensIt() = runBlocking {
        val failure = runCatching { GetCommentsUseCase(comments, disqus)("n2", 1) }.exceptionOrNull()
        // With no file for n2 the server answers 404, which reaches the caller as a Retrofit
        // HttpException rather than an empty listing.
        assertTrue(failure is HttpException && failure.code() == 404)

        PostCommentUseCase(comments, disqus)("u2", "n2", "Primero", false)
        assertEquals(listOf("Primero"), GetCommentsUseCase(comments, disqus)("n2", 1).comments.map { it.message })
    }
}
