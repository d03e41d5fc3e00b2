package es.braratra.capi.remote.dto.capi.scores

/** One standings table (a group or a whole league). */
data class ClassificationsData(val standings: List<ClassificationData> = emptyList())
