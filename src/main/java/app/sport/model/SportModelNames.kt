package app.sport.model

/**
 * The results models stand under their `BO` names; the sport, event and result rows name them
 * without it (and the match moment as `Moment`, a period as `Period2`).
 */
typealias Competitions = CompetitionsBO
typealias CompetitionSeason = CompetitionSeasonBO
typealias BasketballTeam = BasketballTeamBO
typealias TennisPlayer = TennisPlayerBO
typealias Classification = ClassificationBO
typealias Racing = RacingBO
typealias RaceSituation = RaceSituationBO
typealias Diff = DiffBO
typealias Card = CardBO
typealias Moment = Moment2
typealias Period2 = PeriodBO
