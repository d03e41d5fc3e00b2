/*
 * Screen states: loading, empty, or rendered result rows with an integer interLapse.
 */
package ui.myzone.myresults

import app.results.MatchResultVo

sealed class MyResultsState {
    object Loading : MyResultsState()
    object Empty : MyResultsState()
    data class Render(val data: List<MatchResultVo>, val interLapse: Int) : MyResultsState()
}
