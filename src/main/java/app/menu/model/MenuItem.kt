/*
 * Models the menu's entries as a sealed hierarchy. Each concrete kind except UnknownItem has an
 * action property that builds a new MenuAction from its fields on every read, and
 * MenuViewModel.onAction routes those actions. MenuViewModel creates every kind, SubItem only as a
 * SectionItem child.
 */
package app.menu.model

import menu.MenuAction

sealed class MenuItem {

    class SimpleItem(val id: String, val title: String, val subtitle: String?) : MenuItem() {
        val action get() = MenuAction.MenuActionMain(id, title, subtitle)
    }
    class SectionItem(
        val id: String,
        val title: String,
        val subtitle: String?,
        val children: List<SubItem>
    ) : MenuItem() {
        val action get() = MenuAction.MenuActionMainSubs(id, title, subtitle)
    }

    /**
     * Partners and sites actions carry the url, not the subtitle, so onAction can choose between
     * opening that url and falling back to the id.
     */
    class PartnersItem(val id: String, val title: String, val subtitle: String?, val url: String?) : MenuItem() {
        val action get() = MenuAction.MenuActionPartners(id, title, url)
    }
    class SitesItem(val id: String, val title: String, val subtitle: String?, val url: String?) : MenuItem() {
        val action get() = MenuAction.MenuActionSites(id, title, url)
    }
    class UnknownItem : MenuItem()

    class SubItem(val id: String, val title: String) : MenuItem() {
        /**
         * SubItem takes no subtitle, so every MenuActionSub built from it gets this same fixed
         * value.
         */
        val subtitle: String = ""
        val action get() = MenuAction.MenuActionSub(id, title, subtitle)
    }
}
