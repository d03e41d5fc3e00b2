/*
 * Holds a section's id, title, colour, icon and its list of sub-items.
 */
package app.data

data class SectionItemBo(
    val id: String,
    val title: String,
    val tabs: List<SectionSubItemBo>,
    val color: String,
    val icon: String,
)
