package es.braratra.myzone

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Before
import standin.StandInServer

/** The stand-in server the my-zone screens' tests serve their data on, and the texts a view shows. */
abstract class ServedMyZoneTest {

    protected val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(data)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    protected fun serve(path: String, json: String) = File(data, path).apply { parentFile!!.mkdirs() }.writeText(json)

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
