/*
 * Inflates the stadium data-sheet row, looks up each of its views by id and bundles them into a
 * hand-built binding. Taps on the location button go to the caller's callback.
 */
package app.ui.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.StadiumRowBinding
import es.eltavia.prisacom.`as`.R

class StadiumHolder(parent: ViewGroup, locationClick: () -> Unit) : RecyclerView.ViewHolder(
	LayoutInflater.from(parent.context).inflate(R.layout.row_data_sheet_stadium, parent, false)
) {
	val binding: StadiumRowBinding

	init {
		// Each lookup throws with the resource name if the id is absent from the layout, so a
		// layout change fails here rather than later.
		val capacity: TextView = itemView.requireChildView(R.id.row__stadium_capacity)
		val capacityTitle: TextView = itemView.requireChildView(R.id.row__stadium_capacity_title)
		val direction: TextView = itemView.requireChildView(R.id.row__stadium_direction)
		val directionTitle: TextView = itemView.requireChildView(R.id.row__stadium_direction_title)
		val image: ImageView = itemView.requireChildView(R.id.row__stadium_image)
		val location: Button = itemView.requireChildView(R.id.row__stadium_location)
		val name: TextView = itemView.requireChildView(R.id.row__stadium_name)

		// The arguments are positional, so their order must match the binding's constructor, and
		// the root cast fails if the layout root isn't a ConstraintLayout.
		binding = StadiumRowBinding(
			itemView as ConstraintLayout,
			capacity,
			capacityTitle,
			direction,
			directionTitle,
			image,
			location,
			name,
		)

		// The listener is set once at creation, so rebinding the holder to another item does not
		// change the callback.
		location.setOnClickListener { locationClick() }
	}
}

/** Finds a required child view, failing with the resource name when it is absent. */
private fun <T : View> View.requireChildView(id: Int): T =
	ViewBindings.findChildViewById<T>(this, id)
		?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
