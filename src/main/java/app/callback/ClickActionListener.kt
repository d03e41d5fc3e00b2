/*
 * Routes a click to one of eleven actions on ruby, chosen by xss, so one listener class serves
 * many screens. ruby must be the type its case casts it to, or the click throws
 * ClassCastException. Only case 1, case 2 and the fallback receive the clicked view.
 */
package app.callback

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.advancedconfig.ItemClick
import app.model5.Importance
import audio.player.AudioPlayerView
import com.nordetor.videoplayers.views.YoutubePlayer
import es.eltavia.prisacom.`as`.R
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragment
import es.braratra.comments.ui.comunityrules.CommunityRulesActivity
import es.braratra.myzone.ui.configuration.no_preferences.MyZoneNoPreferencesFragment
import es.braratra.onboarding.ui.activity.OnboardingActivity
import es.braratra.obvotor.ui.login.ObvoTorLoginActivity
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.vb_2

class ClickActionListener(
    val ruby: Any,
    val xss: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (xss) {
            0 -> {
                (ruby as YoutubePlayer).requestAds()
            }
            1 -> {
                CommentsDisqusFragment.handleClick(ruby as CommentsDisqusFragment, view)
            }
            2 -> {
                CommunityRulesActivity.handleClick(ruby as CommunityRulesActivity, view)
            }
            3 -> {
                // ruby is any callback with no arguments, and the click only invokes it.
                with(ruby as () -> Unit) {
                    invoke()
                }
            }
            4 -> {
                AudioPlayerView.rewind15(ruby as AudioPlayerView)
            }
            5 -> {
                // The callback always receives a priority click with Importance.NONE, whatever was
                // clicked.
                with(ruby as (ItemClick) -> Unit) {
                    invoke(ItemClick.ItemPriorityClick(Importance.NONE))
                }
            }
            6 -> {
                with(ruby as MyZoneNoPreferencesFragment) {
                    // The listener is told first; with no listener set, navigation still happens.
                    listener?.onDragEnded()
                    val request = ActionOnlyNavDirections(R.id.go_to_my_zone_init)
                    findNavController().navigate(request)
                }
            }
            7 -> {
                with(ruby as OnboardingActivity) {
                    with(viewModel) {
                        // Navigates to the view model's target with false, then closes the
                        // onboarding activity.
                        navigator.navigate(target, false)
                    }
                    finish()
                }
            }
            8 -> {
                (ruby as ObvoTorLoginActivity).finish()
            }
            9 -> {
                (ruby as SettingActivity).presenter.actions.onSettingsClick()
            }
            else -> {
                // Every xss value not matched above, including negative ones, ends up here.
                vb_2.g0(ruby as vb_2, view)
            }
        }
    }
}
