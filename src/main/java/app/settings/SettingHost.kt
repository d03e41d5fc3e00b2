/*
 * Exposes the settings activity as a Context and keeps two mutable integers that start at zero.
 */
package app.settings

import android.content.Context
import es.braratra.settings.ui.SettingActivity

internal class SettingHost(
    activity: SettingActivity
) {
    var pendingRequests: Int = 0
    var lastErrorCode: Int = 0
    val context: Context = activity
}
