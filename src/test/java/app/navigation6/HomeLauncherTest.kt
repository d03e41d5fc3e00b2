/*
 * Checks that HomeLauncher.openMain starts MainActivity from a bare activity with the
 * task-clearing flags and the bundle's extras, then finishes the caller.
 */
package app.navigation6

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import es.braratra.sdosproject.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Back to home: the main screen starts as the only screen of a new task, with the extras handed on. */
@RunWith(RobolectricTestRunner::class)
class HomeLauncherTest {

    @Test
    fun openMainStartsTheMainScreenAloneAndClosesTheCaller() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        HomeLauncher(activity).openMain(Bundle().apply { putString("EXTRA_LINK", "https://news.example/a.html") })

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Masking with these three flags lets the intent carry other flags as well, while still
        // requiring all three.
        val taskFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(taskFlags, started.flags and taskFlags)
        assertEquals("https://news.example/a.html", started.getStringExtra("EXTRA_LINK"))
        // openMain finishes the calling activity before it returns, so the caller is already
        // finishing here.
        assertTrue(activity.isFinishing)
    }
}
