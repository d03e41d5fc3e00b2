/*
 * Groups carousels under a match day string; equality and hashing use both fields, so carousel
 * order and every contained match decide whether two instances are equal.
 */
package app.myzone3

class MyZoneCompetitionBo(
    val carousel :List<MyZoneCarouselBo>,
    val matchDay:String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyZoneCompetitionBo) return false

        if (carousel != other.carousel) return false
        if (matchDay != other.matchDay) return false

        return true
    }

    /**
     * Example: a carousel hash of 1 and a matchDay hash of 2 give 31*1+2 = 33; totals beyond the
     * Int range wrap without error.
     */
    override fun hashCode(): Int = 31 * carousel.hashCode() + matchDay.hashCode()
    override fun toString(): String = "MyZoneCompetitionBo(carrousel=$carousel, matchDay=$matchDay)"
}
