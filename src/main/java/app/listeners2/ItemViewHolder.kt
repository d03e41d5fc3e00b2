/*
 * Declares the RecyclerView row holders as a sealed hierarchy, so an adapter can match
 * exhaustively on them. Each subclass wraps one row's view binding, or a bare view for the empty
 * and plain rows. Only the text holder binds data itself, filling score and penalty views from a
 * calendar body.
 */
package app.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar2.CalendarItem
import databinding.RowEuropeanLeagueHeaderBinding
import databinding.RowGeneralBodyBinding
import databinding.RowGeneralHeaderBinding
import databinding.RowMotorCircuitInfoBinding
import databinding.RowMotorHeadersBinding
import databinding.RowMotorNextGpBinding

sealed class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class EmptyViewHolder(view: View) : ItemViewHolder(view)
    class PlainViewHolder(view: View) : ItemViewHolder(view)

    class TextViewHolder(val binding: RowGeneralBodyBinding) : ItemViewHolder(binding.root) {

        companion object {
            /**
             * Three holders declare a viewType, and each of them equals 0.
             */
            val viewType = 0
        }

        fun bind(bodyHeader: CalendarItem.CalendarBody) {
            // The else branch clears all three views because a recycled holder would otherwise
            // keep the previous row's text.
            bodyHeader.apply {
                // Both scores must be non-empty, otherwise score and penalty views are
                // cleared. Example: "2" and "1" show as "2-1".
                if (localScore.isNotEmpty() && visitorScore.isNotEmpty()) {
                    binding.score.text = "${localScore}-${visitorScore}"
                    // A null penalty shows as empty text.
                    binding.localPenalties.text = localPenalties.orEmpty()
                    binding.visitorPenalties.text = visitorPenalties.orEmpty()
                } else {
                    binding.score.text = ""
                    binding.localPenalties.text = ""
                    binding.visitorPenalties.text = ""
                }
            }
        }
    }

    class CardViewHolder(val binding: RowEuropeanLeagueHeaderBinding) :
        ItemViewHolder(binding.root)

    class BinderViewHolder(val binding: RowGeneralHeaderBinding) : ItemViewHolder(binding.root) {

        companion object {
            val viewType = 0
        }

    }


    class RowViewHolder(val binding: RowMotorHeadersBinding) : ItemViewHolder(binding.root)

    class LayoutViewHolder(val binding: RowMotorCircuitInfoBinding) :
        ItemViewHolder(binding.root) {

        companion object {
            val viewType = 0
        }
    }

    class ContentViewHolder(val binding: RowMotorNextGpBinding) : ItemViewHolder(binding.root)
}
