package app.sports.model

/** The kind of a match's additional information (AditionalInfoMapper). */
enum class InfoType { MATCH_INFO, CHRONICLE_INFO, TENNIS_INFO, MANUAL_INFO, UNKNOWN }
