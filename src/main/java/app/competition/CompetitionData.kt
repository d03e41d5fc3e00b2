package app.competition

import competition.ui.CompetitionButtonItem

/**
 * What the competition hub shows: the championship's name and its buttons (news, calendar,
 * classification), to which the competition's news button is added first once it is known.
 */
data class CompetitionData(
    val name: String,
    val buttons: ArrayList<CompetitionButtonItem>
)
