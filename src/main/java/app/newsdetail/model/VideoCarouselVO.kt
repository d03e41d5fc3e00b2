/*
 * Wraps a list of news items as a single VIDEO_CAROUSEL entry. Equality and hash depend only on
 * that list, so two carousels match when they hold equal items in the same order.
 */
package app.newsdetail.model

import es.braratra.sdosproject.constants.NewsViewTypeEnum

class VideoCarouselVO(listNewsVO: ArrayList<NewsVO>) : NewsVO(NewsViewTypeEnum.VIDEO_CAROUSEL) {
    val listNewsVO: List<NewsVO>

    init {
        this.listNewsVO = listNewsVO
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCarouselVO) return false

        if (listNewsVO != other.listNewsVO) return false

        return true
    }

    override fun hashCode(): Int {
        return listNewsVO.hashCode()
    }

    override fun toString() = "VideoCarouselVO(listNewsVO=$listNewsVO)"
}
