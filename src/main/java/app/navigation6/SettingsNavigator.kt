/*
 * Carries out the settings screen's actions on the hosting activity. These include opening links
 * in a Custom Tab, showing the edition and preference dialogs, starting the alerts and dark mode
 * screens, and returning to MainActivity with a showcase reset extra. The two showcase methods
 * advance or close the given ShowcaseNavigator first, then set the same intent as the activity
 * result and start it.
 */
package app.navigation6

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.interop.LinkUtils
import app.share.KeyValueStore
import es.braratra.alerts.ui.activity.AlertsActivity
import es.braratra.darkmode.ui.activity.DarkModeActivity
import es.braratra.edition_selector.ui.JalteNexDialogFragment
import es.braratra.myzone.ui.configuration.removePreferences.MyZoneDeletePreferencesFragment
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.settings.ui.SettingActivity
import navigation.SettingsNavigation
import showcase.ShowcaseNavigator

/**
 * openMyZoneNews writes to the sessionData given here, while navigate uses the store
 * passed to it.
 */
class SettingsNavigator(
    settingActivity: SettingActivity,
    val sessionData: KeyValueStore
) : SettingsNavigation {
    val activity: AppCompatActivity = settingActivity

    override fun navigate(url: String, sessionData: KeyValueStore) {
        // Uses the store passed to this call.
        LinkUtils.openCustomTab(activity, url, sessionData)
    }

    override fun openMyZoneNews(showcasePreferences: ShowcaseNavigator) {
        // Recorded before the showcase is closed and MainActivity is started.
        sessionData.putObject("Noticias", "PRE_SECTION")
        showcasePreferences.close()
        val result = Intent(activity, MainActivity::class.java)
            .putExtra("showcase.reset", "showcase_my_zone_news")
        // The same intent is both the activity result and the started activity. The result only
        // reaches a caller that opened settings for a result, as AppNavigator.openSettings does.
        // Unlike resetShowcaseCover, settings is not finished here.
        activity.setResult(Activity.RESULT_OK, result)
        activity.startActivity(result)
    }

    override fun openJalteNex() {
        val bundle = Bundle()
        // The source bundle is empty, so the dialog's arguments hold only EXTRA_SETTINGS = true.
        val args = Bundle().apply {
            putAll(bundle)
            putBoolean("EXTRA_SETTINGS", true)
        }
        JalteNexDialogFragment().apply {
            arguments = args
            // The user cannot dismiss the dialog by back press or an outside tap.
            isCancelable = false
            show(this@SettingsNavigator.activity.supportFragmentManager, "TAG")
        }
    }

    override fun openDeletePreferences() {
        // Shown under the same "TAG" tag as the edition dialog.
        MyZoneDeletePreferencesFragment()
            .show(activity.supportFragmentManager, "TAG")
    }

    override fun resetShowcaseCover(showcasePreferences: ShowcaseNavigator) {
        // The showcase is advanced before MainActivity is restarted with the cover reset extra.
        showcasePreferences.next()
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra("showcase.reset", "showcase_cover")
            .setFlags(268468224)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.startActivity(intent)
        // Settings finishes right after starting MainActivity, so it is not left behind it.
        activity.finish()
    }

    override fun openAlerts() {
        activity.startActivity(Intent(activity, AlertsActivity::class.java))
    }

    override fun openDarkMode() {
        activity.startActivity(Intent(activity, DarkModeActivity::class.java))
    }

    companion object
}
