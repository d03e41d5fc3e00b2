package matchmodel

/** A goal: scorer, minute of the match, kind and comment. */
data class GoalEvent(val playerName: String, val minute: Int, val type: String, val comment: String)
