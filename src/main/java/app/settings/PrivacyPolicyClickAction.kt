/*
 * Opens the country value of fenraNixLocalDataSource through the navigator, along with
 * sessionData.
 */
package app.settings

class PrivacyPolicyClickAction(private val viewModel: SettingViewModel) {
    operator fun invoke() {
        val categoryExists = viewModel.fenraNixLocalDataSource.country
        viewModel.navigator.navigate(categoryExists, viewModel.sessionData)
    }
}
