/*
 * Turns one click into a screen action chosen by a fixed integer kind, so a single
 * View.OnClickListener class can serve many screens. Each branch casts target to the type that
 * branch expects, so a wrong kind/target pairing throws ClassCastException when the view is
 * clicked. Branches either act on the target's own members or pass the target and the clicked view
 * to a static handler. Any kind not listed, 7 included, goes to the else branch.
 */
package app.alerts.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import es.eltavia.prisacom.`as`.R
import es.braratra.alerts.ui.activity.AlertsActivity
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragment
import es.braratra.comments.ui.newcomment.NewCommentActivity
import es.braratra.myzone.ui.home.MyZoneHomeFragment
import es.braratra.myzone.ui.splash.MyZoneSplashFragment
import es.braratra.results.ui.fragment.ResultFragment
import es.braratra.sdosproject.ui.gallery.activities.GalleryDetailActivity
import es.braratra.sdosproject.ui.gallery.fragment.GalleryDetailItemFragment
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.mg_2
import io.didomi.sdk.o0_2
import io.didomi.sdk.u5_2
import app.interop.SlideAnimations

/**
 * Routes a click to the screen action selected by [kind]; [target] is the screen that owns the view.
 */
class ScreenClickListenerA(val target: Any, val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with(target as AlertsActivity){
                    onBackPressed()
                }
            }
            1 -> CommentsDisqusFragment.handleViewClick(target as CommentsDisqusFragment, v)
            2 -> NewCommentActivity.handleViewClick(target as NewCommentActivity, v)
            3 ->{
                with(target as MyZoneHomeFragment){
                    // The two rows are switched before leaving. PRE_SECTION is written under the
                    // Resultados key before navigate is called.
                    binding.llEnabled.isEnabled = true
                    binding.llDisabled.isEnabled = false
                    sessionData.putString("Resultados", "PRE_SECTION")
                    // ActionOnlyNavDirections carries only the destination id, so no arguments
                    // travel with this navigation.
                    val action = ActionOnlyNavDirections(R.id.go_to_myzone_results)
                    navController.navigate(action)
                }
            }
            4 -> with(target as MyZoneSplashFragment) {
                // Registration goes through the view model's out-navigator and uses that view
                // model's own sessionData.
                viewModel.let { it.myZoneOutNavigator.register(it.sessionData) }
            }
            5 -> (target as ResultFragment).onActionClick()
            6 -> {
                val fragment: Fragment = target as GalleryDetailItemFragment
                // Nothing happens unless c0() yields a GalleryDetailActivity, so the cast on the
                // next line cannot fail.
                if (fragment.c0() != null && fragment.c0() is GalleryDetailActivity) {
                    val activity = fragment.c0() as GalleryDetailActivity
                    // Both bars slide in when the header is hidden and out when it is shown
                    if (activity.hasFooter) {
                        SlideAnimations.slide(activity.headerView.visibility != View.VISIBLE, activity.footerOffset, activity.footerView)
                    }
                    // The header is given the negated headerOffset, while the footer gets
                    // footerOffset unchanged. Without a footer, only the header moves.
                    SlideAnimations.slide(activity.headerView.visibility != View.VISIBLE, -activity.headerOffset, activity.headerView)
                }
            }
            // The privacy policy is opened through the view model's navigator, not through the
            // activity.
            8 -> (target as SettingActivity).viewModel.navigator.openPrivacyPolicy()
            // Kind 9 and the else branch only forward the target and the clicked view.
            9 -> mg_2.k0(target as u5_2, v)
            else -> o0_2.r(target as o0_2, v)
        }

    }
}
