package references

import android.content.Context
import android.preference.PreferenceManager
import modules.ShowcaseModule
import showcase.ShowcaseNavigator

/**
 * The showcase component's provider (kind 3, the only one asked for): the showcase preferences,
 * kept where ShowcaseLauncher reads them, the app's default preferences, one flag per showcase key
 * that is true while the showcase is still to be shown.
 */
class TennisReferences(val kind: Int, val module: ShowcaseModule, private val contextProvider: dagger.internal.Provider<Context>) : dagger.internal.Factory<ShowcaseNavigator> {

    override fun get(): ShowcaseNavigator {
        val preferences = PreferenceManager.getDefaultSharedPreferences(contextProvider.get())
        return object : ShowcaseNavigator {
            /** Shows the cover's showcase again (settings, "reset showcase cover"). */
            override fun next() {
                preferences.edit().putBoolean("showcase_cover", true).apply()
            }

            /** Whether the showcase under this key is still to be shown. */
            override fun handleAction(action: String): Boolean = preferences.getBoolean(action, true)

            /** Shows the my-zone news showcase again (settings, opening my-zone news). */
            override fun close() {
                preferences.edit().putBoolean("showcase_my_zone_news", true).apply()
            }
        }
    }
}
