package navigation

import app.share.KeyValueStore
import showcase.ShowcaseNavigator

/**
 * Where the settings screen leads: a page of the edition's settings (legal conditions, privacy
 * policy, account removal) opened as a link with the session, and the screens a settings row opens.
 */
interface SettingsNavigation {
    fun navigate(url: String, sessionData: KeyValueStore)
    fun openMyZoneNews(showcasePreferences: ShowcaseNavigator)
    fun openJalteNex()
    fun openDeletePreferences()
    fun resetShowcaseCover(showcasePreferences: ShowcaseNavigator)
    fun openAlerts()
    fun openDarkMode()
}
