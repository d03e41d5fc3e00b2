package app.article

/** Which list of a match chronicle's line-up a header title opens: the starting players or the bench. */
enum class HeaderType { DOCK, BENCH }
