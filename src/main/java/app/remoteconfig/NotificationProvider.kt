package app.remoteconfig

/**
 * Proveedor de tags de notificación extraídos del JSON 'notifications'.
 */
interface NotificationProvider {
    /**
     * Tags to register for the named service. The list is empty when none are configured.
     */
    fun getNotificationTags(service: String): ArrayList<String>
}
