package es.braratra.capi.remote.dto.capi.scores

/** A card shown to a player: the player's id, when, and its colour (YELLOW, RED…). */
data class Card(val playerId: String = "", val moment: Moment = Moment(), val type: String = "")
