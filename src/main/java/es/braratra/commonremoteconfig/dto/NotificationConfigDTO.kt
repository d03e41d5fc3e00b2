package es.braratra.commonremoteconfig.dto

/**
 * One service of the remote config's "notifications" entry: the push tags it registers.
 */
data class NotificationConfigDTO(
    val register: List<NotificationTagDTO?>? = null,
)
