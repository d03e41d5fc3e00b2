package app.article

/** Whether a tab row of the article is a player or a team. */
enum class TabType { PLAYER, TEAM }
