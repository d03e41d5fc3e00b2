/*
 * Handles clicks from the advanced-configuration sheet by branching on the ItemClick subtype and
 * acting on the fragment passed in. Swipe, priority and check clicks rebuild the rendered detail
 * list with the changed row. They also write the change into the view model's interest or alert
 * data and post a new ViewState.Render that keeps the same key, name and type. When the state is
 * not Render, the list is not rebuilt, but the fragment's flags are still set. A remove click
 * deletes the interest, hands the item key back to the previous back-stack entry and dismisses the
 * sheet.
 */
package advancedconfig

import androidx.navigation.fragment.findNavController
import app.advancedconfig.ItemClick
import app.model5.CodeFlag
import app.results.InterestDetail
import app.results.MyZoneAdvancedConfig
import es.braratra.myzone.ui.configuration.advancedconfig.MyZoneAdvancedConfigFragment
import es.braratra.myzone.ui.configuration.advancedconfig.ViewState

/**
 * Because the class implements the function type (ItemClick) -> Unit, an instance can be passed
 * directly as a click callback. Every branch reaches fragment members through with(fragment).
 */
class AdvancedConfigActionHandler(private val fragment: MyZoneAdvancedConfigFragment) :
    (ItemClick) -> Unit {
    override fun invoke(action: ItemClick) {
        when (action) {
            is ItemClick.ItemSwipeClick -> {
                with(fragment) {
                    // The state is read once per click, and the list is rebuilt only from a Render
                    // state.
                    val currentState = viewModel.state.value
                    if (currentState is ViewState.Render) {
                        val newDetailList =
                            currentState.data.detailList.map { detail ->
                                when (detail) {
                                    is InterestDetail.Swipe -> {
                                        // Runs once per Swipe row in the list. With none,
                                        // interest.active is left untouched.
                                        viewModel.interest.active = action.isSelected
                                        // The row is rebuilt with the same titleRes, so a click
                                        // with isSelected = true yields a Swipe row marked true.
                                        InterestDetail.Swipe(detail.titleRes, action.isSelected)
                                    }
                                    else -> detail
                                }
                            }
                        // Only detailList changes, while key, name and type are copied from the
                        // current data.
                        val newViewState =
                            ViewState.Render(
                                MyZoneAdvancedConfig(
                                    key = currentState.data.key,
                                    name = currentState.data.name,
                                    detailList = newDetailList,
                                    type = currentState.data.type
                                )
                            )
                        // A whole new Render object is assigned rather than the old list being
                        // changed in place, so anything reading state gets a new instance.
                        viewModel.state.value = newViewState
                    }
                    // Both fields are set after the if block, so they change even when the state
                    // was not Render.
                    currentSwipeValue = true
                    currentSwipeState = action.isSelected
                }
            }
            is ItemClick.ItemPriorityClick -> {
                with(fragment) {
                    val currentState = viewModel.state.value
                    if (currentState is ViewState.Render) {
                        val newDetailList =
                            currentState.data.detailList.map { detail ->
                                when (detail) {
                                    is InterestDetail.Priority -> {
                                        // Importance is written inside map, so it changes only if
                                        // a Priority row exists.
                                        viewModel.interestService.alerts.second.importance =
                                            action.priority
                                        // withSelected returns the row with action.priority as its
                                        // selected value, and non-Priority rows pass through
                                        // unchanged.
                                        detail.withSelected(action.priority)
                                    }
                                    else -> detail
                                }
                            }
                        val newViewState =
                            ViewState.Render(
                                MyZoneAdvancedConfig(
                                    key = currentState.data.key,
                                    name = currentState.data.name,
                                    detailList = newDetailList,
                                    type = currentState.data.type
                                )
                            )
                        viewModel.state.value = newViewState
                    }
                    // This flag is set whatever the state is, as with the swipe flags.
                    currentPriorityValue = true
                }
            }
            is ItemClick.ItemCheckClick -> {
                with(fragment) {
                    // The flag is set first and outside the Render check, so any check click marks
                    // it.
                    currentCheckValue = true
                }
                with(fragment) {
                    val currentState = viewModel.state.value
                    // The code is captured once and used both to find a flag to remove and to
                    // build a new one.
                    val actionCode = action.code
                    if (currentState is ViewState.Render) {
                        val newDetailList =
                            currentState.data.detailList.map { detail ->
                                when (detail) {
                                    is InterestDetail.Check -> {
                                        // Only the Check row whose titleRes equals action.title
                                        // changes. codeFlags change only when such a detail
                                        // exists.
                                        if (detail.titleRes == action.title) {
                                            // Deselecting removes only the first flag whose code
                                            // equals actionCode. Selecting appends a new CodeFlag
                                            // with that code and true.
                                            if (action.isSelected.not()) {
                                                val codeFlag =
                                                    viewModel.interestService.alerts.first.eventFlags.firstOrNull { codeFlag ->
                                                        codeFlag.code == actionCode
                                                    }
                                                viewModel.interestService.alerts.first.eventFlags.remove(
                                                    codeFlag
                                                )
                                            } else {
                                                viewModel.interestService.alerts.first.eventFlags.add(
                                                    CodeFlag(
                                                        actionCode,
                                                        true
                                                    )
                                                )
                                            }
                                            // The row is rebuilt with the clicked state, so the
                                            // list matches the flags just changed.
                                            detail.withChecked(action.isSelected)
                                        } else {
                                            detail
                                        }
                                    }
                                    else -> detail
                                }
                            }
                        val newViewState =
                            ViewState.Render(
                                MyZoneAdvancedConfig(
                                    key = currentState.data.key,
                                    name = currentState.data.name,
                                    detailList = newDetailList,
                                    type = currentState.data.type
                                )
                            )
                        viewModel.state.value = newViewState
                    }
                }
                with(fragment) {
                    // This runs after the list update and outside the Render check, so every check
                    // click passes its code, as a string, to updateSessionObjects.
                    viewModel.updateSessionObjects(action.code.toString())
                }
            }
            is ItemClick.ItemRemoveClick -> {
                with(fragment) {
                    // The interest is removed before navigating back. The key is then stored under
                    // "deleted_item" in the previous entry's savedStateHandle so that screen can
                    // read which item went. With no previous entry, the safe calls skip the store,
                    // and dismiss still closes the sheet.
                    viewModel.removeInterest()
                    findNavController().previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("deleted_item", args.itemKey)
                    dismiss()
                }
            }
        }
    }
}
