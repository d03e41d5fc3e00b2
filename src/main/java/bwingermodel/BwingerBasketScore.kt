package bwingermodel

/** A basketball side's score in a chronicle: the model the app already holds as TeamBasketBwingerScoreBO. */
typealias BwingerBasketScore = app.sport.model.TeamBasketBwingerScoreBO
