package matchmodel

/** A substitution: the player named by the event, the minute, the player leaving and the one coming in. */
data class SubstitutionEvent(val name: String, val minute: Int, val playerName: String, val replacementName: String)
