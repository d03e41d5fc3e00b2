/*
 * Stage order, day, name and slug, all nullable and defaulting to null.
 */
package app.sport.model

data class Stage(
    val order: Long? = null,
    val day: Long? = null,
    val name: String? = null,
    val slug: String? = null,
) {
    override fun toString(): String = "StageBO(order=$order, day=$day, name=$name, slug=$slug)"
}
