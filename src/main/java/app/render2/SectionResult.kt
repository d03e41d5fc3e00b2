/*
 * UI state for a sub-section lookup: either none found, or the found SubSectionVO.
 */
package app.render2

import es.braratra.value.vo.SubSectionVO

sealed class SectionResult : state.UiState() {

    object Empty : SectionResult()

    data class SectionFound(val section: SubSectionVO) : SectionResult()

}
