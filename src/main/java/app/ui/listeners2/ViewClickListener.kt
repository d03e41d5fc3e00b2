/*
 * Handles clicks for many screens in one class, with kind choosing what target is and what the
 * click does. The target must be the type its branch casts to, or onClick throws
 * ClassCastException. Actions range from opening links and navigating to saving state and
 * finishing activities.
 */
package app.ui.listeners2

import android.app.Dialog
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.advancedconfig.ItemClick
import es.braratra.commonresources.extensions.hide
import app.util.AppUtils
import audio.player.AudioPlayerView
import com.nordetor.storiescarousel.presentation.StoriesCarousel
import es.eltavia.prisacom.`as`.R
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragment
import es.braratra.comments.ui.newcomment.NewCommentActivity
import es.braratra.commonresources.views.CommentView
import es.braratra.myzone.ui.home.MyZoneHomeFragment
import es.braratra.onboarding.ui.activity.OnboardingActivity
import es.braratra.obvotor.ui.login.ObvoTorLoginActivity
import es.braratra.sdosproject.login_register.ui.widget.TermsTextView
import es.braratra.sdosproject.ui.gallery.activities.GalleryDetailActivity
import es.braratra.settings.ui.SettingActivity

class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Tags the carousel call-to-action URL with a fixed query before opening it in a
                // custom tab.
                val uri = (target as StoriesCarousel).config.areaNameConfig.areaCTA + "?int=stories-app"
                AppUtils.openCustomTab(
                    target.binding.root.context,
                    uri,
                )
            }
            1 -> CommentsDisqusFragment.onCommentsViewClick(target as CommentsDisqusFragment, view)
            // The dialog's owner activity must be a NewCommentActivity; the dialog itself is
            // passed along as well.
            2 -> NewCommentActivity.onDialogViewClicked((target as Dialog).ownerActivity as NewCommentActivity, target, view)
            // Lifts the line limit so the full comment text shows, then hides the view that was
            // clicked.
            3 -> {
                (target as CommentView).textView.maxLines = Int.MAX_VALUE
                view.hide()
            }
            4 -> AudioPlayerView.forward15(target as AudioPlayerView)
            5 -> {
                // Here target is a function taking ItemRemoveClick, called with that single
                // object.
                val removeClick = ItemClick.ItemRemoveClick
                (target as (ItemClick.ItemRemoveClick) -> Unit).invoke(removeClick)
            }
            6 -> {
                val fragment = target as MyZoneHomeFragment
                val navDirections = ActionOnlyNavDirections(R.id.homeToModify)
                fragment.findNavController().navigate(navDirections)
            }
            7 -> {
                val activity = target as OnboardingActivity
                val viewModel = activity.viewModel
                // Stores true under the view model's onboarding key before the activity finishes.
                viewModel.preferences.put(true, viewModel.onboardingKey)
                activity.finish()
            }
            8 -> {
                val activity = target as ObvoTorLoginActivity
                // Opens the login through a presenter made for this activity, then closes the
                // current one.
                val navigator = activity.presenterFactory.createPresenter(activity)
                navigator.openObvoTorLogin(activity.keyValueStore)
                activity.finish()
            }
            9 -> {
                val callback = target as TermsTextView.Callback
                callback.onTermsClicked()
                Unit
            }
            10 -> {
                val activity = target as GalleryDetailActivity
                activity.onBackPressed()
            }
            else -> {
                // Any kind outside 0 to 10 falls here, so target must be a SettingActivity; the
                // setting is saved before the activity finishes.
                val activity = target as SettingActivity
                activity.viewModel.saveSetting.execute()
                activity.finish()
            }
        }
    }
}
