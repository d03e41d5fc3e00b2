/*
 * Closed set of menu entry kinds that share an id, a title and an optional url. Each subtype is a
 * data class redeclaring those three properties, so instances compare by value and a when over
 * MenuAction can be exhaustive.
 */
package menu

/**
 * The properties are open so each data subclass can override them in its own constructor.
 */
sealed class MenuAction constructor(
    open val id: String,
    open val title: String,
    open val url: String?
) {
    data class MenuActionMain (
        override val id: String,
        override val title: String,
        override val url: String?
    ): MenuAction(id, title, url)
    data class MenuActionSub (
        override val id: String,
        override val title: String,
        override val url: String?
    ): MenuAction(id, title, url)
    data class MenuActionMainSubs (
        override val id: String,
        override val title: String,
        override val url: String?
    ): MenuAction(id, title, url)
    data class MenuActionSites (
        override val id: String,
        override val title: String,
        override val url: String?
    ): MenuAction(id, title, url)
    data class MenuActionPartners (
        override val id: String,
        override val title: String,
        override val url: String?
    ): MenuAction(id, title, url)
}
