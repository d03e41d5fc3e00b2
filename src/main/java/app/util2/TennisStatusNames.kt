package app.util2

import app.sports.model.TennisStatus

/** The placement named by the CMS, in any letter case; UNKNOWN for a missing or other name. */
fun fromName(name: String?): TennisStatus =
    TennisStatus.values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: TennisStatus.UNKNOWN
