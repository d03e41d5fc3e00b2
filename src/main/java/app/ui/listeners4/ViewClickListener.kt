/*
 * Runs one of thirteen click actions, chosen by kind, on a target held as Any. Each branch casts
 * the target to the type it expects, so a kind paired with the wrong target throws
 * ClassCastException on click. The actions cover back navigation, dismissing or finishing screens,
 * navigation, reload and event triggers, and handing the clicked view to static handlers.
 */
package app.ui.listeners4

import android.view.View
import androidx.navigation.fragment.findNavController
import myzone.preferences.nav.GoToSearchDirections
import es.braratra.classification.ui.ClassificationFragment
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragment
import es.braratra.edition_selector.ui.JalteNexDialogFragment
import es.braratra.live.ui.LiveFragment
import es.braratra.myzone.ui.configuration.preferences.MyObdeDorFragment
import es.braratra.myzone.ui.home.MyZoneHomeFragment
import es.braratra.newscover.ui.fragment.CoverFragment
import es.braratra.obvotor.ui.viewer.PdfViewerActivity
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.ei_2
import io.didomi.sdk.ma_2
import io.didomi.sdk.rb_2
import audio.player.AudioPlayerView

// Shared click listener; kind selects which screen action runs on the target
class ViewClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { val target = target as ClassificationFragment
                target.componentActivity()?.onBackPressed()
            }
            1 -> { val target = target as CommentsDisqusFragment
                CommentsDisqusFragment.handleClick(target, v)
            }
            // Kind 2 accepts any zero-argument function and discards its result.
            2 -> { val target = target as Function0<*>
                target.invoke()
            }
            3 -> { val target = target as JalteNexDialogFragment
                target.dismiss()
            }
            4 -> { val target = target as LiveFragment
                // The match id is sent only when the live match has a value, so a click before it
                // loads does nothing.
                val value = target.viewModel.liveMatch.value
                if (value != null) {
                    val viewModel = target.viewModel
                    viewModel.matchIdEvent.send(value.id)
                }
            }
            5 -> { val target = target as AudioPlayerView
                AudioPlayerView.speedUp(target)
            }
            6 -> { val target = target as MyObdeDorFragment
                val directions = GoToSearchDirections()
                target.findNavController().navigate(directions)
            }
            7 -> { val target = target as MyZoneHomeFragment
                val navigator = target.myZoneOutNavigator
                // The navigator builds its destination from the fragment's context on every click
                // and opens it at once.
                navigator.create(target.requireContext()).open()
            }
            8 -> { val target = target as CoverFragment
                target.viewModel.reloadEvent.trigger()
            }
            9 -> { val target = target as PdfViewerActivity
                target.finish()
            }
            10 -> { val target = target as SettingActivity
                // Tracking runs before jalteNexEvent is emitted.
                target.trackClick("edicion", "selector edicion")
                target.viewModel.jalteNexEvent.emit()
            }
            11 -> { val target = target as ei_2
                // Kinds 11 and 12, and the fallback, pass both the target and the clicked view to
                // a static method of the target's class; any kind above 12 lands in the fallback.
                ei_2.i0(target, v)
            }
            12 -> { val target = target as ma_2
                ma_2.l0(target, v)
            }
            else -> { val target = target as rb_2
                rb_2.h0(target, v)
            }
        } }
}
