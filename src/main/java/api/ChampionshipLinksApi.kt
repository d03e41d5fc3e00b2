package api

/** A championship's competition link, read through the results backend's competition call. */
typealias ChampionshipLinksApi = network.api2.CompetitionApi
