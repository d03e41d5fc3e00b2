/*
 * A navigation item: its display, source URL and context, plus nested tabs, feeds and openBy. Only
 * id is non-null, defaulting to 0.
 */
package es.braratra.commonremoteconfig.dto

data class ItemDTO(
    val id: Int = 0,
    val title: String? = null,
    val color: String? = null,
    val icon: String? = null,
    val drawerIcon: String? = null,
    val url: String? = null,
    val section: String? = null,
    val viewType: String? = null,
    val dataType: String? = null,
    val context: String? = null,
    val tabs: List<TabDTO>? = null,
    val feeds: List<FeedDTO>? = null,
    val openBy: OpenByDTO? = null,
)
