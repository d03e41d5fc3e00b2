/*
 * Optional coordinates with city and street, each nullable; toString prints them as LocationBO.
 */
package app.sport.model

data class Location(
    val longitude: Double?,
    val latitude: Double?,
    val city: String?,
    val street: String?,
) {
    override fun toString(): String =
        "LocationBO(longitude=$longitude, latitude=$latitude, city=$city, street=$street)"
}
