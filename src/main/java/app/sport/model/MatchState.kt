package app.sport.model

/** The period of a live match from the feed's numeric state: the cover's app.feed.items.MatchState. */
typealias MatchState = app.feed.items.MatchState
