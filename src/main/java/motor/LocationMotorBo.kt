/*
 * Immutable location: a name plus the country record it belongs to.
 */
package motor

data class LocationMotorBO(
    val name: String,
    val country: CountryMotorBO
)
