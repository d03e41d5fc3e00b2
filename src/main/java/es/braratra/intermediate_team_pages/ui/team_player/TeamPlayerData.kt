package es.braratra.intermediate_team_pages.ui.team_player

/** A row of the squad list (TeamPlayerAdapter): a position heading or a player. */
sealed class TeamPlayerData {
    /** A position heading; title is the position key ("portero", "defensa", ...). */
    data class Section(val title: String) : TeamPlayerData()

    data class Player(val id: String, val name: String, val number: String, val imageUrl: String) : TeamPlayerData()
}
