package app.sports.model

/** Whether a body element about a sports entity names a team or a player. */
enum class ElementKind { TEAM, PLAYER }
