/*
 * Treats each item from the broadcast's notifications data source as a String tag. Depending on
 * two stored preference flags, it passes each tag either to ColorUtils.addTag or to
 * ListUtils.removeTag, together with the UAirship-derived value.
 */
package app.alerts

import app.alerts.ui.ColorUtils
import app.alerts.ui.ListUtils
import app.logging.Logger
import com.urbanairship.UAirship
import es.braratra.sdosproject.ui.InitializeMyZoneBroadcast

suspend fun enableAlerts(broadcast: InitializeMyZoneBroadcast) {
    // The cast with as String throws ClassCastException if any item is not a String.
    for (tag in broadcast.notificationsLocalDataSource.getItems().map { it as String }) {
        // Both flags must be true. If either one is false, every tag takes the removal branch.
        if (broadcast.getPreferences().getBoolean("ALERTS_ENABLED") && broadcast.getPreferences().getBoolean("LAST_ALERTS_ENABLED")) {
            val t = UAirship.shared().g
            ColorUtils.addTag(t, t, tag)
            Logger.log("[APPLOG] Añadiendo el tag de noticias de última hora.. $tag")
        } else {
            val t = UAirship.shared().g
            ListUtils.removeTag(t, t, tag)
            Logger.log("[APPLOG] Desactivando el tag de noticias de última hora.. $tag")
        }
    }
}
