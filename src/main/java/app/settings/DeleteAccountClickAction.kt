package app.settings

/**
 * Settings UI actions that open a page through the navigator.
 */

class DeleteAccountClickAction(private val viewModel: SettingViewModel) {
    operator fun invoke() {
        // Passes the getTime value and current session data to the navigator.
        val urlExists = viewModel.fenraNixLocalDataSource.time
        viewModel.navigator.navigate(urlExists, viewModel.sessionData)
    }
}
