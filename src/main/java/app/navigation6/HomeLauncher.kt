/*
 * Restarts the app at MainActivity as a fresh task, carrying the given extras, then finishes the
 * current activity.
 */
package app.navigation6

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import es.braratra.sdosproject.ui.MainActivity
import state.DarkModeNavigator

class HomeLauncher(val activity: AppCompatActivity) : DarkModeNavigator {
    override fun openMain(bundle: Bundle?) {
        activity.startActivity(MainActivity.createIntent(activity).apply {
            // NEW_TASK together with CLEAR_TASK empties the existing task, so MainActivity ends up
            // at its root.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // A null bundle adds an empty set of extras.
            putExtras(bundle ?: Bundle())
        })
        activity.finish()
    }

    class Factory {
        fun create(activity: AppCompatActivity) = HomeLauncher(activity)
    }
}
