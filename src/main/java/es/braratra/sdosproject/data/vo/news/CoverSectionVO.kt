package es.braratra.sdosproject.data.vo.news

import app.data.SectionItem

/**
 * A section of the cover opened from the menu or a news list: its id, names, colour, image and
 * tabs.
 */
class CoverSectionVO {
    @JvmField var id: String = ""
    @JvmField var name: String = ""
    @JvmField var title: String = ""
    @JvmField var subtitle: String = ""
    @JvmField var type: String? = null
    @JvmField var url: String = ""
    @JvmField var image: String = ""
    @JvmField var color: String = ""
    @JvmField var areaId: String = ""
    @JvmField var tabs: List<TabVO> = emptyList()

    companion object {
        /** The menu's section with its tabs. */
        @JvmStatic
        fun fromSection(item: SectionItem): CoverSectionVO = CoverSectionVO().apply {
            id = item.id
            title = item.title
            color = item.color
            image = item.icon
            tabs = TabVO.fromTabs(item.tabs)
        }

        /** A section the menu does not hold gives an empty one. */
        fun from(item: SectionItem?): CoverSectionVO = item?.let { fromSection(it) } ?: CoverSectionVO()
    }
}
