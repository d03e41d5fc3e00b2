/*
 * Opens the referee value of fenraNixLocalDataSource through the navigator, along with
 * sessionData.
 */
package app.settings

class LegalConditionsClickAction(private val viewModel: SettingViewModel) {
    operator fun invoke() {
        val urlExists = viewModel.fenraNixLocalDataSource.referee
        viewModel.navigator.navigate(urlExists, viewModel.sessionData)
    }
}
