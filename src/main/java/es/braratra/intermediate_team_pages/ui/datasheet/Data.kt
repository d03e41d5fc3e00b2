package es.braratra.intermediate_team_pages.ui.datasheet

import androidx.annotation.StringRes
import match.model.MatchBo

/** The rows of a team's data sheet (DataSheetAdapter). */
sealed class Data {
    /** The team: its name and country, coach, president, foundation and web address. */
    data class Team(val name: String, val subtitle: String, val detail: String, val note: String, val extra: String, val footer: String) : Data()
    data class Stadium(val imageUrl: String, val name: String, val capacity: String, val direction: String, val location: String) : Data()
    data class Section(@StringRes val titleRes: Int) : Data()
    data class Match(val item: MatchBo) : Data()
    /** A competition and the seasons the team won it. */
    data class Honors(val title: String, val list: List<String>) : Data()
}
