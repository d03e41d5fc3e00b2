/*
 * Describes one navigation entry whose key is a ContentTypes value and which carries its own
 * sub-tabs.
 */
package app.data

/**
 * The secondary constructor resolves keyName against each ContentTypes key and starts with no
 * tabs.
 */
data class BottomNavigationBo(
    val id: String,
    val title: String,
    val key: ContentTypes,
    val type: String,
    val tabs: List<SectionSubItemBo>,
) {
    // Unknown key names fall back to the last entry
    constructor(
        id: String,
        title: String,
        keyName: String,
        type: String,
    ) : this(
        id,
        title,
        ContentTypes.values().find { it.key == keyName } ?: ContentTypes.values().last(),
        type,
        emptyList(),
    )
}
