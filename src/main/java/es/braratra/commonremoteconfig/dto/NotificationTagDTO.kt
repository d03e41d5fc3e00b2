/*
 * One push tag that a notification service registers; nullable.
 */
package es.braratra.commonremoteconfig.dto

data class NotificationTagDTO(
    val tag: String? = null,
)
