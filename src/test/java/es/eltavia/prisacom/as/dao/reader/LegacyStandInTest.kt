package es.eltavia.prisacom.`as`.dao.reader

import android.content.Context
import android.os.Looper
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Base of the older generation's data-layer tests: a stand-in server on a fresh data folder, and
 * the DAO singletons dropped so that each test's application context is the one they keep.
 */
abstract class LegacyStandInTest {

    protected val data: File = Files.createTempDirectory("standin").toFile()
    protected lateinit var server: StandInServer
    protected val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        listOf(RemoteDataDAO::class.java, RemoteHomeNewsDAO::class.java, DatabaseDAO::class.java, NotificationsDAO::class.java,
            OpinionDAO::class.java, RankingsDAO::class.java, RemoteResultsDAO::class.java, AttrapoDAO::class.java)
            .forEach { it.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) }
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    protected fun serve(path: String, body: String) = File(data, path).apply { parentFile!!.mkdirs() }.writeText(body)

    /** Runs the main looper until done() holds: the AsyncTasks post their results there. */
    protected fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
