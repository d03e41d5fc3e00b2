/*
 * Serves the settings menu by moving through the host's NavController, launching the settings and
 * login screens, and opening sections in a custom tab. The Context passed in must be an
 * AppCompatActivity for navigation and goBack, because both cast it and the cast otherwise throws.
 */
package app.navigation6

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.braratra.settings.ui.SettingActivity
import app.interop.LinkUtils
import app.menu.model.MenuNavigator
import app.share.KeyValueStore

class SettingsNavigator2(val activity: Context) : MenuNavigator {

    private val navController by lazy { (activity as AppCompatActivity).findNavController(R.id.nav_host_fragment) }

    override fun openUrl(id: String, title: String) {
        val action = NavDirectionsFactory.GoToSectionDirections(title, id)
        navController.navigate(action)
    }

    /**
     * The result returns to the activity's onActivityResult under request code 1806.
     */
    override fun goBack() {
        val intent = Intent(activity, SettingActivity::class.java)
        (activity as AppCompatActivity).startActivityForResult(intent, 1806)
    }

    /**
     * Stores the two fixed entries, then reads the values under the "PROD" and "ORIGIN" keys,
     * treating absent ones as empty strings. cabasApp is passed before regApp, and openProfile
     * repeats the same steps with true as the flag.
     */
    override fun openLogin(sessionData: KeyValueStore) {
        sessionData.putString("REGAPP", "PROD")
        sessionData.putString("CABASAPP", "ORIGIN")
        val regApp = sessionData.getString("PROD") ?: ""
        val cabasApp = sessionData.getString("ORIGIN") ?: ""
        activity.startActivity(LoginActivity.getCallingIntent(activity, false, cabasApp, regApp, ""))
    }

    override fun openProfile(sessionData: KeyValueStore) {
        sessionData.putString("REGAPP", "PROD")
        sessionData.putString("CABASAPP", "ORIGIN")
        val regApp = sessionData.getString("PROD") ?: ""
        val cabasApp = sessionData.getString("ORIGIN") ?: ""
        activity.startActivity(LoginActivity.getCallingIntent(activity, true, cabasApp, regApp, ""))
    }

    override fun openSection(dropPath: String, sessionData: KeyValueStore) {
        LinkUtils.openCustomTab(activity, dropPath, sessionData)
    }

    override fun openPartner(itemTitle: String, tabId: String) {
        // Only the tab id and title vary; the other small-cover arguments are fixed as empty, zero
        // or null.
        val action = NavDirectionsFactory.GoToSmallCoverDirections(tabId, itemTitle, "", 0, null, "", null)
        navController.navigate(action)
    }
}
