package app.render2

import es.braratra.value.vo.SubSectionVO

/**
 * Either no subsection was found, or the one that was.
 */
sealed class SectionResult {

    object Empty : SectionResult()

    data class ResultSection(val section: SubSectionVO) : SectionResult()

}
