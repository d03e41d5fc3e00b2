package app.sport.model

/** A basketball team's score in a chronicle: TeamBasketBwingerScoreBO. */
typealias TeamBasketBwingerScoreBo = TeamBasketBwingerScoreBO
