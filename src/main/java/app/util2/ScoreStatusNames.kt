package app.util2

import app.model.ScoreStatus

/** The content model a tab's data type names (cms, rss), in any letter case; null when it names none. */
fun String?.fromStringOrUnknown(): ScoreStatus? =
    ScoreStatus.values().firstOrNull { it.name.equals(this, ignoreCase = true) }
