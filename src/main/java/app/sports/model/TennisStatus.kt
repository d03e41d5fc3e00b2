package app.sports.model

/** Where a block of the news body is placed (the CMS's alignment names); UNKNOWN for any other. */
enum class TennisStatus { LEFT, CENTER, RIGHT, TOP, HIGHLIGHT, UNKNOWN }
