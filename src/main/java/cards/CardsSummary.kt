package cards

import android.content.Context

/** One team's card events of a football scoreboard, one a line. */
fun buildCardsSummary(context: Context, events: List<String>): CharSequence = events.joinToString("\n")
