/*
 * ViewHolder for the highlighted match row. It inflates row_highlight_match, looks up its
 * MatchView, and wires both emblem listeners to actions that report this holder's adapter
 * position.
 */
package app.match.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import es.eltavia.prisacom.`as`.R
import es.braratra.commonresources.views.MatchView

class MatchViewHolder(
    parent: ViewGroup,
    localLogoClick: (Int) -> Unit,
    visitorLogoClick: (Int) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.row_highlight_match, parent, false) as LinearLayout
) {
    /**
     * Throws a NullPointerException naming the resource when the inflated layout has no match_view
     * child.
     */
    val matchView: MatchView = ViewBindings.findChildViewById<MatchView>(itemView, R.id.match_view)
        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.match_view))

    init {
        matchView.setOnLocalEmblemClickListener(LocalLogoClickAction(localLogoClick, this))
        matchView.setOnVisitorEmblemClickListener(VisitorLogoClickAction(visitorLogoClick, this))
    }
}
