/*
 * Holds a section page from the sections service; every property has a default, so a page can be
 * built from any subset of them, and its lists are empty rather than null when not given.
 */
package sectiondto

/** A section's page as the sections service sends it: its links, modules, banners, style and layout. */
data class SubSectionDTO(
    val id: String = "",
    val name: String = "",
    val title: String? = null,
    val url: String? = null,
    val slug: String? = null,
    val style: String? = null,
    val layout: String? = null,
    val links: List<Link> = emptyList(),
    val modules: List<Module> = emptyList(),
    val banners: List<Banner> = emptyList()
) {
    /**
     * One link can carry several addresses, each an Href wrapping a single href string.
     */
    data class Link(val id: String = "", val title: String = "", val urls: List<Href> = emptyList())

    data class Href(val href: String = "")

    /**
     * Module and Banner share their placement fields, position and columns; Module adds layout and
     * style, and Banner adds target.
     */
    data class Module(
        val id: String = "",
        val position: Int = 0,
        val columns: Int = 0,
        val title: String? = null,
        val url: String? = null,
        val image: String? = null,
        val color: String? = null,
        val layout: String? = null,
        val style: String? = null
    )

    data class Banner(
        val id: String = "",
        val position: Int = 0,
        val columns: Int = 0,
        val title: String? = null,
        val url: String? = null,
        val image: String? = null,
        val color: String? = null,
        val target: String? = null
    )
}
