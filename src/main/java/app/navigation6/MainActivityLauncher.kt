/*
 * Restores state by restarting rather than rebuilding: it starts the main activity in a fresh task
 * and closes the current one.
 */
package app.navigation6

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import es.braratra.sdosproject.ui.MainActivity
import app.playback.restore.StateRestorer

class MainActivityLauncher (private val activity: AppCompatActivity): StateRestorer {

    override fun restoreState(savedInstanceState: Bundle) {
        activity.run {
            val newActivity = MainActivity.getCallingIntent(this).apply {
                // CLEAR_TASK together with NEW_TASK wipes the existing task first, so the
                // relaunched main activity becomes its only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                val bundle = Bundle().apply {
                    savedInstanceState?.let {
                        // Every key of the saved state is copied into the intent extras, so the
                        // new activity receives it.
                        putAll(it)
                    }
                }
                putExtras(bundle)
            }
            startActivity(newActivity)
            finish()
        }
    }

    /** What a ContentHost holds to restore its content; read by no member yet. */
    class OnliveSpec
}
