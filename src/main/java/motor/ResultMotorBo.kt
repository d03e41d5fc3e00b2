/*
 * Immutable result row: an id, a name and a position held as text.
 */
package motor

data class ResultMotorBO(
    val id: String,
    val name: String,
    val position: String
)
