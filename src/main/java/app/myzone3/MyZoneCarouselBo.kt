/*
 * Holds an ordered list of matches with value equality: two carousels are equal, and hash alike,
 * exactly when their match lists are equal element by element.
 */
package app.myzone3

class MyZoneCarouselBo(
        val matches:List<MyZoneMatchBo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyZoneCarouselBo) return false

        if (matches != other.matches) return false

        return true
    }

    override fun hashCode(): Int = matches.hashCode()
    override fun toString(): String = "MyZoneCarruselBo(matchList=$matches)"
}
