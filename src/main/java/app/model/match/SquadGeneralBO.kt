/*
 * Groups four required RegularPlayersBO lists, line-up and substitutes for local and visitor, plus
 * an optional PlayersEventBO.
 */
package app.model.match

data class SquadGeneralBO(
    val localLineUpPlayers: List<RegularPlayersBO>,
    val localSubstitutesPlayers: List<RegularPlayersBO>,
    val visitorLineUpPlayers: List<RegularPlayersBO>,
    val visitorSubstitutesPlayers: List<RegularPlayersBO>,
    val playersEvent: PlayersEventBO?
)
