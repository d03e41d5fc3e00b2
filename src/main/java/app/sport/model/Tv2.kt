/*
 * Has the same fields as Team2 but no defaults, so all four arguments are required.
 */
package app.sport.model

data class Tv2(
    val abbreviation: String?,
    val image: String?,
    val name: String?,
    val slug: String?,
) {
    override fun toString(): String =
        "TVBO(abbreviation=$abbreviation, image=$image, name=$name, slug=$slug)"
}
