/*
 * Stored priority label with its tags, mapped one to one into Priorities.
 */
package app.myzone.data2

data class PrioritiesDbo(
    val priority: String,
    val tags: List<String>
)
