/*
 * Team abbreviation, image, name and slug, all nullable with null defaults; toString prints them
 * as TeamBO.
 */
package app.sport.model

data class Team2(
    val abbreviation: String? = null,
    val image: String? = null,
    val name: String? = null,
    val slug: String? = null
) {
    override fun toString(): String =
        "TeamBO(abbreviation=$abbreviation, image=$image, name=$name, slug=$slug)"
}
