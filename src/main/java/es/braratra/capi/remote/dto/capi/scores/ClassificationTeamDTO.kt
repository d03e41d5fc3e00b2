package es.braratra.capi.remote.dto.capi.scores

/** The answer of a team's classification link: its tables. */
data class ClassificationTeamDTO(val classifications: List<ClassificationsData> = emptyList())
