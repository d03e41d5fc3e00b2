package app.sport.model

/** A tennis match's live info (FootballService.fetchStageInfo, the tennis journal): OnLiveInfoTennisBO. */
typealias OnLiveInfoTennis = OnLiveInfoTennisBO
