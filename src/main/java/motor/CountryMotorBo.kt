/*
 * Immutable country record holding a full name, an initial name and a flag.
 */
package motor

data class CountryMotorBO(
    val country_name: String,
    val country_initial_name: String,
    val flag: String
)
