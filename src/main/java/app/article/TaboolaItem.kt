/*
 * Sealed model of Taboola rows: the temporary row uses viewType 2, and the classic row, which
 * carries a url, uses viewType 1.
 */
package app.article

sealed class TaboolaItem(
    val viewType: Int,
    open val id: String,
) {
    data class TaboolaTemporal(
        override val id: String = "taboolaTemp",
    ) : TaboolaItem(viewType = 2, id = id)

    data class TaboolaClassicVO(
        override val id: String = "TaboolaClassic",
        val urlNew: String,
    ) : TaboolaItem(viewType = 1, id = id)
}
