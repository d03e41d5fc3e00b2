package sectionmapping

/** The style a section or module is drawn in: the style name the service sends; none is empty. */
object SectionStyleMapper {
    @JvmStatic
    fun toSectionStyle(style: String?): String = style ?: ""
}
