/*
 * Inflates the team data-sheet row, collects its nine views by id into a hand-built binding, and
 * forwards taps on the url button to a no-argument callback.
 */
package app.ui.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.TeamRowBinding
import es.eltavia.prisacom.`as`.R

class TeamHolder(parent: ViewGroup, urlClick: () -> Unit) : RecyclerView.ViewHolder(
	LayoutInflater.from(parent.context).inflate(R.layout.row_data_sheet_team, parent, false)
) {
	val binding: TeamRowBinding

	init {
		// requireChildView is private to this file and duplicates the one beside StadiumHolder;
		// each lookup throws, naming the missing resource.
		val coach: TextView = itemView.requireChildView(R.id.row_team_coach)
		val coachTitle: TextView = itemView.requireChildView(R.id.row_team_coach_title)
		val country: TextView = itemView.requireChildView(R.id.row__team_country)
		val foundation: TextView = itemView.requireChildView(R.id.row_team_foundation)
		val foundationTitle: TextView = itemView.requireChildView(R.id.row_team_foundation_title)
		val name: TextView = itemView.requireChildView(R.id.row__team_name)
		val president: TextView = itemView.requireChildView(R.id.row_team_president)
		val presidentTitle: TextView = itemView.requireChildView(R.id.row_team_president_title)
		val url: Button = itemView.requireChildView(R.id.row_team_url)

		// The arguments are positional, so their order must match the binding constructor, and the
		// root must be a ConstraintLayout or the cast throws.
		binding = TeamRowBinding(
			itemView as ConstraintLayout,
			coach,
			coachTitle,
			country,
			foundation,
			foundationTitle,
			name,
			president,
			presidentTitle,
			url,
		)

		// The listener is registered once at creation, so the callback is the same for every item
		// this holder later shows.
		url.setOnClickListener { urlClick() }
	}
}

/** Finds a required child view, failing with the resource name when it is absent. */
private fun <T : View> View.requireChildView(id: Int): T =
	ViewBindings.findChildViewById<T>(this, id)
		?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
