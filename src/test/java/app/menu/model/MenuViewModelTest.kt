/*
 * Builds MenuViewModel through its factory from the app's session store, a settings navigator, a
 * navigation repository and an analytics tracker. The served navigation JSON goes into
 * FeatureFlags under a key that includes the selected edition id. menuLiveData is filled
 * asynchronously, so the test polls, idling the main looper and sleeping, until a MenuState
 * arrives. It then checks how the groups are split. A main item whose tabs list entries goes to
 * mainSubs with those entries as children, a main item without tabs stays in main, and the
 * partners group is kept apart.
 */
package app.menu.model

import analytics.AnalyticsTracker
import android.os.Looper
import app.config2.AppConfig
import app.navigation.room.NavigationRepositoryImpl
import app.navigation6.SettingsNavigator2
import app.remoteconfig.AdsConfigProviderImpl
import app.remoteconfig.NavigationProviderImpl
import app.setup.BaseApplication
import app.tracking.TrackingSession
import config.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The menu shows the served sections: a main item whose first tab lists menu entries opens as a section. */
@RunWith(RobolectricTestRunner::class)
class MenuViewModelTest {

    /**
     * The main group mixes an item with a tab listing one entry and an item with no tabs, so both
     * outcomes of the split are covered.
     */
    private val navigation = """[{"id": 7, "title": "Menú", "key": "menu", "sections": [
          {"group": "main", "items": [{"id": 12, "title": "Fútbol", "url": "https://news.example/futbol",
             "tabs": [{"id": 3, "title": "Primera", "section": "futbol", "viewType": "cover", "dataType": "news",
                       "items": [{"id": 5, "title": "Liga"}]}]},
             {"id": 13, "title": "Motor", "url": "https://news.example/motor"}]},
          {"group": "partners", "items": [{"id": 20, "title": "Tienda", "url": "https://shop.example", "drawerIcon": "https://img.example/shop.png"}]}]}]"""

    @Test
    fun theMenuShowsTheServedSections() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val store = app.sessionStore
        // The stored edition id matches the suffix of the remote config key set below,
        // navigation_menu-test.
        store.put("menu-test", "selected_edition_id")
        store.kind = "email"
        store.token = "Ana"
        store.email = " Ana@Mail.example "
        FeatureFlags.config.setValues(mapOf("navigation_menu-test" to navigation))

        val viewModel = MenuViewModel.MenuViewModelFactory(store, SettingsNavigator2(app),
            NavigationRepositoryImpl(AdsConfigProviderImpl, NavigationProviderImpl, store),
            AnalyticsTracker(TrackingSession(store, AppConfig()), store)).create(MenuViewModel::class.java)
        var state: MenuState? = null
        // Polls up to 100 times with 50 ms pauses, about five seconds in all. If no state arrives,
        // the non-null assertion below fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.menuLiveData.value ?: run { Thread.sleep(50); null }
            if (state != null) break
        }

        val items = state!!.items
        assertEquals(listOf("Fútbol"), items.mainSubs.map { it.title })
        assertEquals(listOf("Liga"), items.mainSubs[0].children.map { it.title })
        assertEquals(listOf("Motor"), items.main.map { it.title })
        assertEquals(listOf("Tienda"), items.partners.map { it.title })
    }
}
