package app.menu

import app.data.BottomNavigation
import app.data.SectionItem
import app.data.SectionMenuItem
import app.result.viewmodel.RemoteConfigUrlContinuation

/**
 * The app's navigation for the selected edition: the bottom bar, the sections with their tabs, the
 * side menu and the search script's address.
 */
interface MenuRepository {
    fun getItems(): List<BottomNavigation>

    /** The section with this id ("3-1-5": item, tab, item…), or null when it can't be resolved. */
    fun findItem(id: String): SectionItem?

    fun resolveDestination(key: RemoteConfigUrlContinuation): SectionItem?

    fun getMenu(): List<SectionMenuItem>

    fun getTitle(): String
}
