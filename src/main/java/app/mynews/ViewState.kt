/*
 * Screen states: idle, loading, or rendered interests with an interLapse integer.
 */
package app.mynews

import app.model5.Interest

sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    data class Render(val data: List<Interest>, val interLapse: Int) : ViewState()
}
