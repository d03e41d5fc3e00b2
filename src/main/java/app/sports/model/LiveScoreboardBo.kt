package app.sports.model

/** A match's live scoreboard (StoreService.fetchStore, FootballApi.saveConfiguration): LiveScoreboardBO. */
typealias LiveScoreboardBo = LiveScoreboardBO
