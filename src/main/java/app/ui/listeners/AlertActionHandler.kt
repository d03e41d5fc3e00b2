/*
 * Handles alert actions from the match-alert config screen, and acts only on ItemCheckClick. If
 * the screen state is Render, it rebuilds the item list with the clicked check item toggled and
 * adds or removes the matching CodeFlag in the alert settings. It then persists the change in a
 * background coroutine and records the code name in session lists of added or removed alerts. The
 * list update needs a Render state, but persistence and session tracking run on every check click.
 */
package app.ui.listeners

import androidx.compose.runtime.e_2
import androidx.lifecycle.viewModelScope
import app.model5.CodeFlag
import app.render.ScoreRenderState
import app.results.InterestDetail
import es.braratra.alerts.ui.action.AlertsAction
import es.braratra.alerts.ui.fragment.FragmentMatchAlertConfig
import kotlinx.coroutines.launch
import qv.DispatcherHolder

class AlertActionHandler(
    private val receiver: FragmentMatchAlertConfig,
) : Function1<AlertsAction, Unit> {

    override fun invoke(itemClick: AlertsAction) {
        if (itemClick is AlertsAction.ItemCheckClick) {
            val viewModel = receiver.viewModel
            val state = viewModel.state
            val renderState = state.value
            // When the state is not Render, the list is left alone, but the steps after this block
            // still run.
            if (renderState is ScoreRenderState.Render) {
                val updatedItems = (renderState.data as kotlin.collections.Iterable<Any>)
                    .map { item ->
                        var local = item as Any
                        // Items are matched by their titleRes against the click's title; every
                        // match is updated and all other items pass through unchanged.
                        if (local is InterestDetail.CheckDetail && local.titleRes == itemClick.title) {
                            when {
                                !itemClick.isSelected -> {
                                    // On deselect, the first flag with the same code is removed;
                                    // if there is none, the settings stay as they are.
                                    val match = viewModel.interestService.alerts.settings.codeFlags.find { code ->
                                        code.code == itemClick.code
                                    }
                                    if (match != null) {
                                        viewModel.interestService.alerts.settings.codeFlags.remove(match)
                                    }
                                }
                                else -> viewModel.interestService.alerts.settings.codeFlags.add(
                                    CodeFlag(itemClick.code, flag = true)
                                )
                            }
                            // The item is replaced by the result of withChecked, so the new list
                            // carries the clicked state.
                            local = local.withChecked(itemClick.isSelected)
                        }
                        local
                    }
                    .toMutableList()
                // A new Render is assigned so that observers of `state` receive the rebuilt list.
                state.value = ScoreRenderState.Render(updatedItems)
            }
            val matchKey = viewModel.itemKey
            val alertName = itemClick.code.name
            // updateMatchAlert runs on the background dispatcher and is not awaited, so the
            // session updates below do not wait for it.
            viewModel.viewModelScope.launch(DispatcherHolder.backgroundDispatcher) {
                viewModel.updateMatchAlert(matchKey, alertName, itemClick.isSelected)
            }
            val codeName = itemClick.code.name
            val sessionData = viewModel.sessionData
            // Missing lists start empty, and the added and removed lists are kept apart: selecting
            // GOAL and then deselecting it leaves GOAL in both.
            val added = (sessionData.getObject(ArrayList::class.java, "KEY_ALERT_MATCH_ADDED")
                as MutableList<String>?) ?: mutableListOf()
            val removed = (e_2.a(sessionData,
                "KEY_ALERT_MATCH_REMOVED") as MutableList<String>?) ?: mutableListOf()
            if (itemClick.isSelected) {
                added.add(codeName)
            } else {
                removed.add(codeName)
            }
            // Both lists are written back on every check click, even the one that did not change.
            sessionData.putObject(added, "KEY_ALERT_MATCH_ADDED")
            sessionData.putObject(removed, "KEY_ALERT_MATCH_REMOVED")
        }
    }
}
