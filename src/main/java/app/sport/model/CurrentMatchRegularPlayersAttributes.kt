package app.sport.model

/** A line-up player's match attributes, as RegularPlayersBO names them. */
typealias CurrentMatchRegularPlayersAttributes = CurrentMatchRegularPlayersAttributesBO
