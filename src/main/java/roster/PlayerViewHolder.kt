/*
 * Row holder for one team player. It inflates the player row layout, wraps the root and three
 * child views in a SuiUserInfo binding, and keeps the listener so the adapter can wire clicks.
 */
package roster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import es.eltavia.prisacom.`as`.R
import es.braratra.intermediate_team_pages.ui.team_player.TeamPlayerListener
import qi.SuiUserInfo

class PlayerViewHolder(
    parent: ViewGroup,
    val listener: TeamPlayerListener,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.row_team_player, parent, false)
) {
    /**
     * This is built during construction, so a layout missing any of the three ids fails when the
     * holder is created rather than when it is bound.
     */
    val binding = SuiUserInfo(
        itemView as ConstraintLayout,
        requiredView<ImageView>(R.id.plantilla__image__player),
        requiredView<TextView>(R.id.plantilla__label__name),
        requiredView<TextView>(R.id.plantilla__label__number),
    )

    // A missing child view fails with the resource name of its id
    private fun <T : View> requiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(itemView, id)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

    companion object {
        const val PLAYER_VIEW_TYPE = 0
    }

}
