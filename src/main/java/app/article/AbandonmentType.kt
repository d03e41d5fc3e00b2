package app.article

/** Why a motor racer left the race, as the results table shows it. */
enum class AbandonmentType {
    TYPE_ABANDONMENT_DISQUALIFIED,
    TYPE_ABANDONMENT_ABANDONMENT,
    TYPE_ABANDONMENT_FAULT,
    TYPE_ABANDONMENT_ACCIDENT,
    TYPE_ABANDONMENT_TRACK_DEPARTURE,
    TYPE_ABANDONMENT_NOT_OUT,
    TYPE_UNKNOWN
}

typealias AbandonmentCase = AbandonmentType

typealias AbandonmentCasesVO = AbbandomentCassesVO
