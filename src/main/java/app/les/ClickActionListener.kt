/*
 * Dispatches a click by an integer action id, casting the untyped target to the type that id
 * expects. The ids slide away a container, go back from or close screens, and expand a menu group.
 * Others post a comments-list action or, on the settings screen, register a consent callback once
 * the consent SDK is ready. Any other id goes to v1_2.h0 with the view.
 */
package app.les

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.adapters.MenuGroupAdapter
import app.binding4.LinearContainerBinding
import app.newsdetail.adapters.CommentAction
import es.eltavia.prisacom.`as`.R
import es.braratra.darkmode.ui.activity.DarkModeActivity
import es.braratra.newcalendar.ui.CalendarFragment
import es.braratra.obvotor.ui.list.PdfListActivity
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.Didomi
import io.didomi.sdk.v1_2
import app.consent.ConsentCallback

class ClickActionListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // Slides the root 300 pixels up while fading it out, with HideViewOnAnimationEnd set
            // as the listener for that animation.
            0 -> (target as LinearContainerBinding).let { binding ->
                binding.root.animate().translationY(-300f).alpha(0f)
                    .setListener(HideViewOnAnimationEnd(binding))
            }
            1 -> (target as DarkModeActivity).onBackPressed()
            2 -> (target as MenuGroupAdapter.MenuGroupViewHolder).let { holder ->
                holder.binding.let { binding ->
                    val animationIn  = AnimationUtils.loadAnimation(binding.root.context, R.anim.show_fade)
                    // The list fades in while the top layout is swapped for the bottom one.
                    binding.list.startAnimation(animationIn)
                    binding.topLayout.isVisible = false
                    binding.bottomLayout.isVisible = true
                    binding.list.isVisible = true
                }
            }
            3 -> {
                (target as CalendarFragment).navigationHelper.goBack()
            }
            4 -> {
                (target as (Any) -> Unit).invoke(CommentAction.ToCommentsList)
            }
            5 -> {
                (target as PdfListActivity).finish()
            }
            6 -> {
                val activity = target as SettingActivity
                // Any exception from the consent SDK is caught and printed so the click cannot
                // crash the screen. The callback itself runs only once onReady fires.
                try {
                    Didomi.getInstance().onReady(ConsentCallback(activity, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> v1_2.h0(
                target as v1_2,
                v
            )
        }
    }
}
