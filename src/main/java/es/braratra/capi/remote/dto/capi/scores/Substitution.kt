package es.braratra.capi.remote.dto.capi.scores

/** A substitution: the player leaving, the one coming in, and when. */
data class Substitution(val playerId: String = "", val replacementId: String = "", val moment: Moment = Moment())
