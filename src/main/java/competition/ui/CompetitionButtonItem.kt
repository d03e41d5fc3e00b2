/*
 * Pairs a button's string resource label with the action run when it is clicked.
 */
package competition.ui

import androidx.annotation.StringRes

data class CompetitionButtonItem(
    @StringRes val name: Int,
    val action: () -> Unit
)
