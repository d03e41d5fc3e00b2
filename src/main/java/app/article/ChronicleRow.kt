/*
 * Models each row of a match chronicle table as one subclass of a sealed hierarchy, so consumers
 * can branch exhaustively over the subclasses with when. Every subclass passes its own fixed
 * ChronicleRowType to the base and exposes an id. The separator and description rows default that
 * id to a constant string, while team, ranking and player rows take it from the caller.
 */
package app.article

import androidx.annotation.StringRes
import app.sports.model.MatchRefereesBO
import app.sports.model.PlayerCard
import app.sports.model.PlayerDO
import app.sports.model.PlayerEntry
import app.sports.model.Substitution

/**
 * Callers never set the type tag; each subclass fixes it. id is open so each data class redeclares
 * it in its constructor, which makes it part of that row's equals and hashCode.
 */
sealed class ChronicleRow(
    val type: ChronicleRowType,
    open val id: String
) {
    data class Separator(
        override val id: String = "separator"
    ) : ChronicleRow(ChronicleRowType.SEPARATOR, id)

    data class RankingSeparator(
        override val id: String = "rankingSeparator"
    ) : ChronicleRow(ChronicleRowType.RANKING_SEPARATOR, id)

    data class TeamHeaderTitle(
        override val id: String,
        val name: String,
        val embedded: String,
        val isLocalTeam: Boolean,
    ) : ChronicleRow(ChronicleRowType.TEAMHEADER_TITLE, id)

    data class RankingHeader(
        override val id: String,
        val isLocalTeam: Boolean,
        val group: Int,
    ) : ChronicleRow(ChronicleRowType.RANKING_HEADER, id)

    /**
     * position and selected are typed values, while the five stat columns are strings passed
     * straight from the caller.
     */
    data class RankingTeam(
        override val id: String,
        val position: Int,
        val embedded: String,
        val name: String,
        val pt: String,
        val pj: String,
        val pg: String,
        val pe: String,
        val pp: String,
        val selected: Boolean
    ) : ChronicleRow(ChronicleRowType.RANKING_TEAM, id)

    /**
     * title holds a string resource id rather than text, so it must be resolved against app
     * resources before display.
     */
    data class SectionTitle(
        override val id: String,
        @StringRes val title: Int,
        val newSection: Boolean
    ) : ChronicleRow(ChronicleRowType.SEPARATOR_TITLE, id)

    /**
     * Only ratings has a default (0). substitution and the two spades counts are nullable but have
     * no default, so every caller must pass them, possibly as null.
     */
    data class PlayerInfo(
        override val id: String,
        val name: String,
        val jerseyNum: String,
        val goals: Int,
        val substitute: Boolean,
        val card: List<PlayerCard>,
        val ratings: Int = 0,
        val substitution: Substitution?,
        val spadesLocal: Int?,
        val spadesVisitor: Int?
    ) : ChronicleRow(ChronicleRowType.PLAYER_INFO, id)

    data class CardsDescription(
        override val id: String = "cards",
        val cards: List<PlayerCard>,
        val referees: List<MatchRefereesBO>
    ) : ChronicleRow(ChronicleRowType.CARDS_DESCRIPTION, id)

    data class GoalsDescription(
        override val id: String = "goals",
        val localGoals: List<PlayerEntry>,
        val visitorGoals: List<PlayerEntry>
    ) : ChronicleRow(ChronicleRowType.GOALS_DESCRIPTION, id)

    data class SwitchesDescription(
        override val id: String = "switches",
        val players: List<PlayerDO>
    ) : ChronicleRow(ChronicleRowType.SWITCHES_DESCRIPTION, id)
}
