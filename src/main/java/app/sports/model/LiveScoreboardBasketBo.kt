package app.sports.model

/** The basketball live scoreboard (FootballApi.getPrices, StoreService.fetchLocations): LiveScoreboardBasketBO. */
typealias LiveScoreboardBasketBo = LiveScoreboardBasketBO
