package bwingermodel

/** A basketball side of a chronicle: the model the app already holds as TeamBasketBwinger. */
typealias BwingerBasketTeam = app.sport.model.TeamBasketBwinger
