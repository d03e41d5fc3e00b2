package app.ui.row

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.braratra.commonresources.views.MatchView
import match.model.MatchBo

/**
 * The dataSheet match view item holder.
 *
 * @param parent the parent from witch the holder view should be added.
 */
class MatchViewHolder(
    parent: ViewGroup,
    localLogoClick: (position: Int) -> Unit,
    visitorLogoClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(MatchView(parent.context)) {
    private val matchView = itemView as MatchView

    /**
     * Listeners are set once per holder, so the position is read at click time, not captured. It
     * is NO_POSITION (-1) while an update is pending.
     */
    init {
        matchView.setOnLocalEmblemClickListener {
            localLogoClick(bindingAdapterPosition)
        }
        matchView.setOnVisitorEmblemClickListener {
            visitorLogoClick(bindingAdapterPosition)
        }
    }

    /**
     * Use this function to bind the match data into the MatchView
     *
     * @param item The [MatchBo] instance containing the match information
     */
    fun bindMatch(item: MatchBo) {
        // State is converted with toInt, and the televisions are joined with the default ", "
        // separator.
        matchView.setMatch(
            item.state.toInt(),
            item.timestamp,
            item.localTeam.logo,
            item.localTeam.name,
            item.localTeam.result,
            item.localTeam.penalties,
            item.visitorTeam.logo,
            item.visitorTeam.name,
            item.visitorTeam.result,
            item.visitorTeam.penalties,
            item.televisions.joinToString(),
            item.competition,
        )
    }
}
