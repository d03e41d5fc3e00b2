/*
 * Provides RecyclerView holders for list rows, each nested subclass wrapping one generated view
 * binding. The shared base adds bindDividers, which styles a row by whether it ends its group. The
 * spade holder adds bindRank, which turns an optional integer rank into either a spade icon or a
 * text label. Both methods only write view state, so the adapter must call them on every bind for
 * a recycled holder to show the right look.
 */
package app.matches

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChronicleSeparatorRowBinding
import app.binding.ChronicleTextRowBinding
import app.binding.DividerRowBinding
import app.binding.HeaderGridRowBinding
import app.binding.RankingTeamBinding
import app.binding.TextImageRowBinding
import app.binding.TextRowBinding2
import app.ui.utils.hide
import app.ui.utils.setVisible
import app.ui.utils.show
import app.viewbinding.GuidelinesBinding
import es.braratra.comments.R

abstract class BaseRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * A last row gets the rounded-bottom background and both guidelines hidden. Its separator, if
     * given, gets dp8 bottom padding with the other three sides set to 0. Any other row gets a
     * transparent background and visible guidelines, and the separator's padding is not touched.
     */
    fun bindDividers(contentLayout: ConstraintLayout, dividers: GuidelinesBinding, isLast: Boolean, separator: TextView?) {
        val context = itemView.context
        if (isLast) {
            contentLayout.setBackgroundResource(R.drawable.rounded_bottom_bg)
        } else {
            contentLayout.setBackgroundResource(R.color.transparent)
        }
        dividers.guidelineLeft.setVisible(!isLast)
        dividers.guidelineRight.setVisible(!isLast)
        if (separator != null && isLast) {
            separator.setPadding(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.dp8))
        }
    }

    class PlainRowViewHolder(view: View) : BaseRowViewHolder(view)

    class DescriptionViewHolder(val binding: TextImageRowBinding) : BaseRowViewHolder(binding.root)

    class ImageViewHolder(val binding: DividerRowBinding) : BaseRowViewHolder(binding.root)

    class TitleViewHolder(val binding: ChronicleTextRowBinding) : BaseRowViewHolder(binding.root)

    class HeaderViewHolder(val binding: ChronicleTextRowBinding) : BaseRowViewHolder(binding.root)

    class FooterViewHolder(val binding: ChronicleTextRowBinding) : BaseRowViewHolder(binding.root)

    /**
     * Unlike its siblings, this holder keeps no reference to its binding and holds only the root
     * view.
     */
    class EmptyViewHolder(binding: ChronicleSeparatorRowBinding) : BaseRowViewHolder(binding.root)

    class ButtonViewHolder(val binding: TextRowBinding2) : BaseRowViewHolder(binding.root)

    class ContentViewHolder(val binding: RankingTeamBinding) : BaseRowViewHolder(binding.root)

    class SpadesViewHolder(val binding: HeaderGridRowBinding) : BaseRowViewHolder(binding.root) {

        /**
         * Hiding contentLayout first means a null rank leaves it hidden and skips everything
         * below, including the header margin change.
         */
        fun bindRank(row: HeaderGridRowBinding, rank: Int?) {
            row.contentLayout.hide()
            rank?.let {
                row.contentLayout.show()
                // Gives headerLayout a dp76 end margin whenever a rank is present, and nothing
                // here resets that margin when the rank is null.
                val params = (binding.headerLayout.layoutParams) as ConstraintLayout.LayoutParams
                params.setMarginEnd(binding.headerLayout.resources.getDimensionPixelSize(R.dimen.dp76))
                binding.headerLayout.layoutParams = params


                val context = row.root.context

                val iconThird = row.iconThird
                val labelTwo = row.labelTwo
                // Ranks 1 to 4 show iconThird with a distinct drawable and hide labelTwo, while -1
                // and 0 show labelTwo with a string instead. Any other value, for example 5,
                // matches no branch, so iconThird and labelTwo keep whatever state an earlier bind
                // left.
                when (it) {
                    1 -> {
                        iconThird.show()
                        labelTwo.hide()
                        iconThird.background = ContextCompat.getDrawable(context, es.eltavia.prisacom.`as`.R.drawable.ic_spade)
                    }
                    2 -> {
                        iconThird.show()
                        labelTwo.hide()
                        iconThird.background = ContextCompat.getDrawable(context, es.eltavia.prisacom.`as`.R.drawable.ic_spades_2)
                    }
                    3 -> {
                        iconThird.show()
                        labelTwo.hide()
                        iconThird.background = ContextCompat.getDrawable(context, es.eltavia.prisacom.`as`.R.drawable.ic_spades_3)
                    }
                    4 -> {
                        iconThird.show()
                        labelTwo.hide()
                        iconThird.background = ContextCompat.getDrawable(context, es.eltavia.prisacom.`as`.R.drawable.ic_spades_4)
                    }
                    -1 -> {
                        labelTwo.show()
                        iconThird.hide()
                        labelTwo.text = context.getString(R.string.summary_sc)
                    }
                    0 -> {
                        labelTwo.show()
                        iconThird.hide()
                        labelTwo.text = context.getString(R.string.empty_result)
                    }
                }
            }
        }
    }
}
