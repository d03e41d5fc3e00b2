package es.braratra.capi.remote.dto.capi.scores

/** The answer of the classifications call: its tables. */
data class ClassificationsDTO(val classifications: List<ClassificationsData> = emptyList())
