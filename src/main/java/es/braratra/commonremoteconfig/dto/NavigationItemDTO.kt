package es.braratra.commonremoteconfig.dto

/**
 * One entry of the remote config's "navigation_<edition>" list: a bottom-navigation item, with its
 * tabs or, for the menu, its sections.
 */
data class NavigationItemDTO(
    val id: Int = 0,
    val title: String? = null,
    val key: String? = null,
    val type: String? = null,
    val tabs: List<TabDTO>? = null,
    val sections: List<NavigationSectionDTO>? = null,
)
