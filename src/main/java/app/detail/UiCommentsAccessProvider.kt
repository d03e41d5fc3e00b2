/*
 * Reads the ui_comments_access config long on every call and narrows it to Int.
 */
package app.detail

import config.FeatureFlags

private object UiCommentsAccessProvider : () -> Int {
    override fun invoke(): Int = FeatureFlags.getConfig()
        .getLong("ui_comments_access").toInt()
}
