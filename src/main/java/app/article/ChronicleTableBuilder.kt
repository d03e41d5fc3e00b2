/*
 * Appends one PlayerInfo row per team player to the caller's list in place, following the order of
 * team.players. A bench SectionTitle goes in where the roster switches from starters to
 * substitutes.
 */
package app.article

import app.sports.model.TeamDetailBO
import es.braratra.comments.R

fun buildRows(rows: ArrayList<ChronicleRow>, team: TeamDetailBO) {
    // Adds players list, inserting a bench title before the first substitute
    team.players.forEach { player ->
        if (rows.lastOrNull() is ChronicleRow.PlayerInfo) {
            val lastPlayer = rows.lastOrNull() as ChronicleRow.PlayerInfo
            if (!lastPlayer.substitute && player.substitute) {
                rows.add(
                    ChronicleRow.SectionTitle(
                        "banquillo",
                        R.string.bench,
                        newSection = false
                    )
                )
            }
        }

        rows.add(
            ChronicleRow.PlayerInfo(
                player.id,
                player.name,
                player.jerseyNum,
                goals = team.goals.count { it.playerName == player.name },
                player.substitute,
                team.cards.filter { it.playerId == player.id },
                substitution = player.substitution,
                spadesLocal = player.spadesLocal,
                spadesVisitor = player.spadesVisitor
            )
        )
    }
}
