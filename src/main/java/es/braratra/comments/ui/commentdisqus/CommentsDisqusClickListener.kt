/*
 * Routes one Android click to a screen-specific handler chosen by an integer code, so a single
 * View.OnClickListener class serves the comments, edition selector, dashboard, live, My Zone,
 * results and settings screens. The creator passes the screen object, or a plain callback, as
 * target along with the code, and onClick casts target to the type that code expects. If the code
 * and the target type don't match, a ClassCastException is thrown at click time, not at
 * construction. Codes 0 to 11 have their own branches, and every other value falls through to the
 * last one.
 */
package es.braratra.comments.ui.commentdisqus

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import jaltenex.EditionSelectedCoroutine
import app.locale.LocaleProvider
import app.logging.Logger
import app.settings.DeleteAccountClickAction
import app.text.StringUtils
import com.google.gson.internal.h_2
import com.urbanairship.UAirship
import es.eltavia.prisacom.`as`.R
import es.braratra.comments.ui.newcomment.NewCommentActivity
import es.braratra.data.model.edition.EditionBo
import es.braratra.edition_selector.ui.JalteNexDialogFragment
import es.braratra.edition_selector.ui.JalteNexState
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment
import es.braratra.live.ui.LiveFragment
import es.braratra.myzone.GoToItemConfigurationDirections
import es.braratra.myzone.ui.configuration.advancedoptions.MyZoneAdvancedOptionsFragment
import es.braratra.myzone.ui.configuration.preferences.MyObdeDorFragment
import es.braratra.myzone.ui.home.MyZoneHomeFragment
import es.braratra.results.ui.fragment.ResultFragment
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.jf_2
import io.didomi.sdk.ma_2
import java.util.Locale
import kotlinx.coroutines.launch

// Shared click listener: clickType selects which screen handles the click on target
class CommentsDisqusClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {
    /**
     * v may be null; it is passed unchanged to branches 0, 1, 11 and the fallback, and the other
     * branches ignore it.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> CommentsDisqusFragment.onCommentsViewClick(target as CommentsDisqusFragment, v)
            1 -> NewCommentActivity.onNewCommentViewClick(target as NewCommentActivity, v)
            2 -> {
                // A cast to a function type can't check its parameter and return types at run
                // time, which is why the warning is suppressed; the callback is then called with
                // no arguments.
                @Suppress("UNCHECKED_CAST")
                val loadErrorListener =
                    target as (() -> Unit)
                loadErrorListener()
            }
            3 -> {
                val fragment = target as JalteNexDialogFragment
                val viewModel = fragment.viewModel
                // Changing edition resets the stored My Zone interests and all channel tags
                val emptyInterests = ArrayList<String>()
                // Both keys get an empty list rather than being removed, so later reads find an
                // empty list instead of no value.
                viewModel.sessionData.save(emptyInterests, "SESSION_INTERESTS")
                viewModel.sessionData.save(emptyInterests, "SHOWED_MY_ZONE")
                // The current tag set is read first and then all of it is removed in one edit,
                // which takes effect when apply is called.
                UAirship.shared().channel.editTags().removeTags(UAirship.shared().channel.tags).apply()
                val edition = fragment.binding.editionSpinner.selectedItem as EditionBo
                val state = viewModel.state
                // This assumes the state is currently Render; any other state throws
                // ClassCastException here.
                val editions = (state.value as JalteNexState.Render).editions
                // A new Render is emitted with the same edition list and the flag set to true,
                // before the coroutine at the end of this branch is launched.
                state.value = JalteNexState.Render(editions, true)
                val title = edition.title
                Logger.instance.log("Change edition to $title")
                // The language id is the first two characters of the edition code as taken by
                // StringUtils.takeFirst; for example, a code "en_GB" gives "en".
                val languageId = StringUtils.takeFirst(2, edition.code)
                viewModel.sessionData.save(title, "Locale.Helper.Selected.Language")
                viewModel.sessionData.save(languageId, "SELECTED_LANGUAGE_ID")
                val locale = Locale(languageId)
                // Locale equality compares language, country and variant, so a current locale of
                // en_GB is not equal to Locale("en") and still triggers the assignment.
                if (LocaleProvider.current() != locale) {
                    h_2.a = Locale(languageId)
                }
                // The edition coroutine is launched last, after the title, language id and Render
                // state have been written, and it runs in viewModelScope.
                viewModel.viewModelScope.launch(block = EditionSelectedCoroutine(viewModel, edition, null))
            }
            4 -> (target as DashboardMainFragment).onActionClick()
            5 -> {
                val fragment = target as LiveFragment
                val live = fragment.viewModel.live.value
                // With no live loaded yet, the click does nothing.
                if (live != null) {
                    fragment.viewModel.liveRepository.refresh(live.id)
                }
            }
            6 -> {
                val fragment = target as MyZoneAdvancedOptionsFragment
                // The dialog is dismissed and its view model job cancelled before navigating to
                // item configuration with the same item arguments and a false flag.
                fragment.dismiss()
                fragment.viewModel.job.cancel(null)
                val args = fragment.args
                val directions = GoToItemConfigurationDirections(
                    args.itemKey,
                    args.itemType,
                    args.itemName,
                    args.itemAlias,
                    false
                )
                fragment.findNavController().navigate(directions)
            }
            7 -> {
                val fragment = target as MyObdeDorFragment
                // The choice has three cases: with no interest selected, it notifies the listener
                // and goes to the My Zone init screen; with a selection when opened from home, it
                // notifies and goes back to My Zone home; otherwise it goes to the completed
                // screen without notifying. A null listener skips only the notification.
                val directions = if (fragment.viewModel.selectedInterests.isEmpty()) {
                    fragment.preferencesListener?.onPreferencesFinished()
                    ActionOnlyNavDirections(R.id.go_to_my_zone_init)
                } else if (fragment.args.fromHome) {
                    fragment.preferencesListener?.onPreferencesFinished()
                    ActionOnlyNavDirections(R.id.goToMyZoneHome)
                } else {
                    ActionOnlyNavDirections(R.id.goToCompleted)
                }
                fragment.findNavController().navigate(directions)
            }
            8 -> {
                val fragment = target as MyZoneHomeFragment
                val directions = ActionOnlyNavDirections(R.id.go_to_myzone_news)
                fragment.navController.navigate(directions)
                // Disabling the news tab and enabling the My Zone tab stops the tab that is
                // already showing from being clicked again.
                fragment.binding.newsTab.isEnabled = false
                fragment.binding.myZoneTab.isEnabled = true
                fragment.sessionData.saveString("Noticias", "PRE_SECTION")
            }
            9 -> {
                val fragment = target as ResultFragment
                // requireView throws if the fragment's view doesn't exist, so this only works
                // while the view is created.
                Navigation.findNavController(fragment.requireView()).navigateUp()
            }
            10 -> {
                val viewModel = (target as SettingActivity).viewModel
                // The delete-account action runs in viewModelScope, so it is cancelled if the view
                // model is cleared first.
                viewModel.viewModelScope.launch(block = DeleteAccountClickAction(viewModel, null))
            }
            11 -> jf_2.h0(target as jf_2, v)

            else -> ma_2.g0(target as ma_2, v)
        }
    }
}
