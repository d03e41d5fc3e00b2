/*
 * Posts navigation item "1"'s first tab, as a found subsection, to resultUiState; a missing item,
 * tab list or tab posts nothing.
 */
package app.result.viewmodel

import app.render2.SectionResult

internal suspend fun ResultViewModel.initResultSection() {
    navigationLocalDataSource.findItem("1")
        ?.tabs?.firstOrNull()?.let {
            val subSection = it.toSubSectionVO(id = "1")
            resultUiState.postValue(SectionResult.SectionFound(subSection))
        }
}
