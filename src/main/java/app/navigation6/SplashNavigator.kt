/*
 * Leaves the splash screen by forwarding a bundle's extras and finishing the splash activity.
 * onRestoreState opens MainActivity as single-top, and onSaveState opens the edition selector
 * activity.
 */
package app.navigation6

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.BundleCallback
import es.braratra.edition_selector.ui.JalteNexActivity
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.ui.SplashActivity

class SplashNavigator(splashActivity: SplashActivity) : BundleCallback {
    val activity: AppCompatActivity = splashActivity

    override fun onRestoreState(bundle: Bundle) {
        activity.startActivity(MainActivity.createIntent(activity).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // All entries of the bundle are copied into the intent's extras.
            putExtras(bundle!!)
        })
        activity.finish()
    }

    override fun onSaveState(savedState: Bundle) {
        activity.startActivity(Intent(activity, JalteNexActivity::class.java).apply {
            // The saved state's entries become the edition selector's extras.
            putExtras(savedState!!)
        })
        activity.finish()
    }

    companion object
}
