/*
 * Binds one standings row. The RowItem is cast to RowItem.ResultRow, and its points, team, played,
 * won, lost, tied and position fill the text views. The opponent image is loaded with Coil when
 * present, and a selected row gets a highlight colour instead of the layout's background. Fonts
 * come from the style held by BaseViewHolder.
 */
package app.ui.actions

import android.graphics.Typeface
import app.binding4.RankingRowBinding
import coil.Coil
import coil.request.ImageRequest
import app.les2.HeaderStyle
import app.model.RowItem
import es.eltavia.prisacom.`as`.R

class ScoreViewHolder(val binding: RankingRowBinding, style: HeaderStyle?) :
    BaseViewHolder<RowItem>(binding.root, style) {

    /**
     * Captured once at construction, so an unselected row can restore the original background
     * after this holder showed a selected row.
     */
    private val defaultBackground = binding.root.background

    /**
     * Any RowItem other than RowItem.ResultRow makes the cast throw ClassCastException.
     */
    override fun bind(homeRow: RowItem) {
        (homeRow as RowItem.ResultRow).let { item ->
            binding.pointsText.text = item.points.toString()
            // A null opponent skips the request, so emblemImage keeps any image loaded by an
            // earlier bind.
            item.opponent?.let {
                val imageLoader = Coil.imageLoader(binding.emblemImage.context)
                val request = ImageRequest.Builder(binding.emblemImage.context)
                request.data(it)
                request.target(binding.emblemImage)
                imageLoader.enqueue(request.build())
            }
            binding.teamText.text = item.team
            binding.playedText.text = item.played.toString()
            binding.wonText.text = item.won.toString()
            binding.lostText.text = item.lost.toString()
            binding.positionText.text = item.position.toString()
            binding.tiedText.text = item.tied.toString()
            if(item.selected) binding.root.setBackgroundResource(R.color.color14_as)
            else binding.root.background = defaultBackground
            val style = style
            style?.let {
                val fonts = style.fonts
                // textContents goes to teamText. fonts.others goes to every numeric field, bold
                // only on playedText.
                fonts?.let {
                    binding.teamText.typeface = fonts.textContents
                    val heavy = fonts.others
                    binding.pointsText.typeface = heavy
                    binding.playedText.setTypeface(heavy, Typeface.BOLD)
                    binding.wonText.typeface = heavy
                    binding.lostText.typeface = heavy
                    binding.positionText.typeface = heavy
                    binding.tiedText.typeface = heavy
                }
            }
        }
    }
}
