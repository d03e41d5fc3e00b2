/*
 * Immutable data class holding id, name and img strings, compared by value.
 */
package motor

data class TvsMotorBO(
    val id: String,
    val name: String,
    val img: String
)
