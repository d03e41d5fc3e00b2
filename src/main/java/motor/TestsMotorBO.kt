/*
 * Immutable data class holding id, name, timeStamp and estate strings, compared by value.
 */
package motor

data class TestsMotorBO(
    val id: String,
    val name: String,
    val timeStamp: String,
    val estate: String
)
