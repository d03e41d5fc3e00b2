package app.menu

import app.data.BottomNavigation
import app.data.SectionItem
import app.data.SectionMenuItem

/**
 * The edition's navigation: bottom-navigation items, sections by id, the menu and the search URL.
 */
interface MenuRepository {
    fun getItems(): List<BottomNavigation>

    fun findItem(id: String): SectionItem?

    suspend fun resolveDestination(): SectionItem?

    fun getMenu(): List<SectionMenuItem>

    fun getTitle(): String
}
