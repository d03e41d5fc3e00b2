package app.feed.items

/**
 * The period of a match on the cover's score rows, from the feed's numeric state (1..9).
 */
enum class MatchState {
    STATE_FIRST_PART,
    STATE_REST,
    STATE_SECOND_PART,
    STATE_FIRST_PART_EXTENSION,
    STATE_SECOND_PART_EXTENSION,
    STATE_PENALTIES,
    STATE_MATCH_NEW_FINISHED,
    STATE_SUSPENDED,
    STATE_DELAYED,
    STATE_UNKNOWN
}
