/*
 * Pairs a priority string with the tags attached to it.
 */
package app.results

data class PrioritiesVo(
    val priority: String,
    val tags: List<String>
)
