package app.settings

/**
 * The settings' save step, run as the screen closes (app.ui.listeners2.ViewClickListener): the
 * edition the screen shows stays the selected one. Before the first state nothing is saved.
 */
class SaveSettingAction(private val viewModel: SettingViewModel) {
    fun execute() {
        val state = viewModel.settingState.value ?: return
        viewModel.sessionData.putString(state.selectedEditionId, "selected_edition_id")
    }
}
