/*
 * Handles priority clicks on alert items. For each rendered entry whose key matches the clicked
 * item, a changePriority job starts on the view model's IO dispatcher and the Render data is
 * reposted. A separate coroutine waits for those jobs and then runs SaveChangesAction. The new
 * priority is also written straight into pageItems.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import alerts.viewmodel.SaveChangesAction
import alerts.viewmodel.changePriority
import app.render.LiveRenderState
import app.results.InterestDetail
import click.ItemClick
import es.braratra.alerts.ui.activity.AlertsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class HandleListenerReference(private val receiver: AlertsActivity) : Function1<ItemClick, Unit> {
    override fun invoke(action: ItemClick) {
        // Any other click type returns before the view model is touched.
        if (action !is ItemClick.ItemPriorityClick) return
        val viewModel = receiver.settingsViewModel()
        val item = action.itemSelected
        val priority = action.priority
        val data = viewModel.uiState
        val dataValue = data.value
        // One shared holder is handed to every changePriority call launched below.
        val settingDetailChanged = Ref.ObjectRef<InterestDetail.Priority>()
        val dispatcher = viewModel.dispatcherIO
        // The save coroutine joins these jobs; when the state is not Render the list stays empty
        // and the save still runs.
        val changes = mutableListOf<Job>()
        if (dataValue is LiveRenderState.Render) {
            dataValue.data.forEach {
                if (it.key == item.key) {
                    changes += viewModel.viewModelScope.launch(dispatcher) {
                        changePriority(dataValue, item, it, settingDetailChanged, priority)
                    }
                }
            }
            // The launched jobs run asynchronously, so this new Render wrapping the same data may
            // be posted before they finish.
            data.postValue(LiveRenderState.Render(dataValue.data))
        }
        // Saves once the changePriority launches above have set the new priority.
        viewModel.viewModelScope.launch(dispatcher) {
            changes.joinAll()
            SaveChangesAction(viewModel, item)()
        }

        // Priority is stored under the key "<item name>:<item type text>"
        val settingsVM = receiver.settingsViewModel()
        val name = StringBuilder().append(item.name).append(":")
        val itemType = receiver.getString(item.type?.titleRes ?: 0)
        settingsVM.pageItems[name.append(itemType).toString()] = priority
    }
}
