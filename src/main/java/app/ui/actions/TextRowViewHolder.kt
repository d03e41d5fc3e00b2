/*
 * Binds the header row of the standings table. The RowItem is cast to RowItem.HeaderRow and its
 * five column labels fill the text views. When the style has a textContents font, it is applied to
 * all five.
 */
package app.ui.actions

import app.binding4.RankingHeaderBinding
import app.les2.HeaderStyle
import app.model.RowItem

class TextRowViewHolder(val binding: RankingHeaderBinding, style: HeaderStyle?) :
    BaseViewHolder<RowItem>(binding.root, style) {

    /**
     * Any other RowItem subtype makes the cast throw ClassCastException; the style comes from
     * BaseViewHolder.
     */
    override fun bind(homeRow: RowItem) {
        (homeRow as RowItem.HeaderRow).let { item ->
            binding.pointsText.text = item.pointsLabel
            binding.playedText.text = item.playedLabel
            binding.wonText.text = item.wonLabel
            binding.lostText.text = item.lostLabel
            binding.tiedText.text = item.tiedLabel
            style?.let {
                val fonts = style.fonts
                val regular = fonts?.textContents
                regular?.let {
                    binding.pointsText.typeface = it
                    binding.playedText.typeface = it
                    binding.wonText.typeface = it
                    binding.lostText.typeface = it
                    binding.tiedText.typeface = it
                }
            }
        }
    }
}
