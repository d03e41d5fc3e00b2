/*
 * Pairs an integer group id with a name; equality compares both fields.
 */
package championship.model

data class Group(
    val id: Int,
    val name: String
)
