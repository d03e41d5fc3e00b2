/*
 * A priority string with its tags, compared by value.
 */
package app.model5

data class PrioritiesBo(
    val priority: String,
    val tags: List<String>
)
