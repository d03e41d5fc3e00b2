/*
 * Wraps the list of CarouselItem entries shown together as one carousel.
 */
package app.sports.model

class CarouselVideo(
    val listVideos: List<CarouselItem>
) {
    /**
     * Two carousels are equal when their lists hold equal items in the same order, using List
     * equality and CarouselItem.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselVideo) return false
        if (listVideos != other.listVideos) return false
        return true
    }

    override fun hashCode(): Int {
        return listVideos.hashCode()
    }

    override fun toString(): String {
        return "CarouselVideoBO(listVideos=$listVideos)"
    }
}
