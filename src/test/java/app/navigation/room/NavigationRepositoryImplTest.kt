/*
 * Checks NavigationRepositoryImpl against a navigation JSON placed in the remote config. Each test
 * builds a fresh repository with repository(), which puts the edition id in the session store and
 * sets the config value under that edition's key, so the repository reads this fixture. The tests
 * assert four things: menu rows get dash-joined ids built from their position in the tree, only
 * some tab items are kept, top-level items keep their plain ids, and lookups by id path resolve or
 * give null.
 */
package app.navigation.room

import app.remoteconfig.AdsConfigProviderImpl
import app.remoteconfig.NavigationProviderImpl
import app.setup.BaseApplication
import config.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The edition's navigation and menu as the main screen and the menu read them from the config. */
@RunWith(RobolectricTestRunner::class)
class NavigationRepositoryImplTest {

    /**
     * Two top-level items: cover item 0 with one tab, and menu item 7 whose two sections each hold
     * items. Item 12's tab 3 lists one entry without a section (4) and one with a section (5), and
     * item 20 has a drawer icon but no tabs.
     */
    private val navigation = """[
        {"id": 0, "title": "Portada", "key": "home", "type": "cover",
         "tabs": [{"id": 1, "title": "Inicio", "section": "home", "viewType": "cover", "dataType": "news"}]},
        {"id": 7, "title": "Menú", "key": "menu", "sections": [
          {"group": "main", "items": [{"id": 12, "title": "Fútbol", "url": "https://news.example/futbol",
             "tabs": [{"id": 3, "title": "Primera", "section": "futbol", "viewType": "cover", "dataType": "news",
                       "items": [{"id": 4, "title": "Sin sección"}, {"id": 5, "title": "Liga", "section": "liga", "viewType": "cover", "dataType": "news"}]}]}]},
          {"group": "partners", "items": [{"id": 20, "title": "Tienda", "url": "https://shop.example", "drawerIcon": "https://img.example/shop.png"}]}]}]"""

    private fun repository(): NavigationRepositoryImpl {
        val store = (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore
        store.put("nav-test", "selected_edition_id")
        // The key joins navigation_ with the edition id just put in the session store, which is
        // how this fixture belongs to that edition.
        FeatureFlags.config.setValues(mapOf("navigation_nav-test" to navigation))
        return NavigationRepositoryImpl(AdsConfigProviderImpl, NavigationProviderImpl, store)
    }

    @Test
    fun theMenuFlattensTheMenuItemsSectionsWithTheirGroupsAndTabs() {
        val menu = repository().getMenu()

        // Menu rows come only from item 7's sections, one row per section item. Each id joins the
        // menu id, the section's position and the item id; partners is the second section, so
        // Tienda becomes 7-1-20.
        assertEquals(listOf("7-0-12" to "main", "7-1-20" to "partners"), menu.map { it.id to it.group })
        assertEquals("https://img.example/shop.png", menu[1].drawerIcon)
        val tab = menu[0].tabs.single()
        // A tab's id extends its item's id, so 7-0-12 plus tab 3 gives 7-0-12-3.
        assertEquals("7-0-12-3" to "Primera", tab.id to tab.title)
        // Only a tab's items with a section become targets.
        assertEquals(listOf("7-0-12-3-5"), tab.items.map { it.id })
    }

    @Test
    fun itemsAreFoundByTheirIdPathAndABadPathFindsNothing() {
        val repository = repository()

        // getItems returns the top-level items with their plain ids, in the config's order.
        assertEquals(listOf("0" to "Portada", "7" to "Menú"), repository.getItems().map { it.id to it.title })
        // findItem takes an id path; 0 finds the cover item, and its tab 1 gets the id 0-1.
        assertEquals(listOf("0-1"), repository.findItem("0")!!.tabs.map { it.id })
        // A path matching no item gives null rather than throwing.
        assertNull(repository.findItem("x"))
    }
}
