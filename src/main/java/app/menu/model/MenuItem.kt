package app.menu.model

/**
 * Menu entries built from the repository; UnknownItem stands for any group the view model does not
 * map.
 */
sealed class MenuItem {

    class SimpleItem(val id: String, val title: String, val subtitle: String?) : MenuItem()
    class SectionItem(
        val id: String,
        val title: String,
        val subtitle: String?,
        val children: List<SubItem>
    ) : MenuItem()

    class PartnersItem(val id: String, val title: String, val subtitle: String?, val url: String?) : MenuItem()
    class SitesItem(val id: String, val title: String, val subtitle: String?, val url: String?) : MenuItem()
    class UnknownItem : MenuItem()

    /**
     * The subtitle is always empty because it is not taken from the constructor.
     */
    class SubItem(val id: String, val title: String) : MenuItem() {
        val subtitle: String = ""
    }
}
