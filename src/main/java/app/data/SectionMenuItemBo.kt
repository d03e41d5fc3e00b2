/*
 * Adds a group and a URL to SectionItemBo's fields; colour, icon, drawer icon and URL may be null.
 */
package app.data

data class SectionMenuItemBo(
    val id: String,
    val group: String,
    val title: String,
    val tabs: List<SectionSubItemBo>,
    val color: String?,
    val icon: String?,
    val drawerIcon: String?,
    val url: String?,
)
