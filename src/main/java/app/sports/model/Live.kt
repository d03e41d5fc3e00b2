package app.sports.model

/**
 * liveId, sport and matchId have no defaults and must always be passed.
 */
data class Live(
    var hasLiveButton: Boolean = false,
    var inAppLive: Boolean = false,
    var hasScoreboard: Boolean = false,
    var liveId: String,
    var subtype: Int = 0,
    var sport: String,
    var matchId: String
)

/** The news detail's live state (NewsDetailMapper fills it): the same fields under the name the detail uses. */
typealias LiveBo = Live
