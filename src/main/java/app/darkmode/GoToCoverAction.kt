/*
 * Opens the main screen through the view model's navigator, passing null.
 */
package app.darkmode

class GoToCoverAction(private val viewModel: DarkModeViewModel) {
    fun goToCover() = with(viewModel) {
        navigator.openMain(null)
    }
}
