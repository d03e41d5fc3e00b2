/*
 * Immutable snapshot of the settings values that SettingViewModel publishes through LiveData.
 */
package app.settings

data class SettingState(
    val selectedEditionId: String,
    val selectedEditionTitle: String,
    val isUserLoggedIn: Boolean,
    val versionCode: String
)
