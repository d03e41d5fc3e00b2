package es.braratra.commonremoteconfig.dto

/**
 * A group of the menu's items ("main", "sites", "partners").
 */
data class NavigationSectionDTO(
    val group: String? = null,
    val items: List<ItemDTO>? = null,
)
