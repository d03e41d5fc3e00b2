package app.article

/** The player of a football chronicle's line-up row: the chronicle's PlayersVO. */
typealias Players2 = PlayersVO
