/*
 * Every field has a default (null strings, index zero, false flags), so callers can build an
 * interest from any subset of named arguments.
 */
package app.data

data class InterestBo(
    val index: Int = 0,
    val idTag: String? = null,
    val name: String? = null,
    val rss: String? = null,
    val editorialAlert: String? = null,
    val type: String? = null,
    val extra: String? = null,
    val isSearchedInterest: Boolean = false,
    val idEdition: String? = null,
    val isSelected: Boolean = false,
    val isCheckable: Boolean = false,
)
