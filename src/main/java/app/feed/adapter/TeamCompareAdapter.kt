/*
 * Binds Statistics to progress cards that set a local value against an away value. Each bind fills
 * the labels and the two progress bars from the item, then, only when a HeaderStyle is given,
 * applies its colors, text size and optional typefaces. The items list isn't observed, so callers
 * notify after changes.
 */
package app.feed.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ProgressCardBinding
import app.les2.HeaderStyle
import app.model.Statistics
import app.ui.actions.BannerViewHolder
import com.google.gson.internal.b_2

class TeamCompareAdapter(val themeProvider: HeaderStyle?):RecyclerView.Adapter<BannerViewHolder>() {

    var items = ArrayList<Statistics>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(ProgressCardBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding){

            // A null kind skips this step; otherwise the uppercased kind goes through b_2.J and
            // only a non-null result is passed to b_2.D with rightText.
            item.kind?.let {
                b_2.J(it.uppercase())?.let { text->
                    b_2.D(rightText, text)
                }
            }
            b_2.D(leftText, item.local)
            b_2.D(subtitle, item.away)
            // Each percentage becomes a Double and is truncated to Int, so 45.7 shows as 45; local
            // feeds progressBarSecondary and away feeds progressBar.
            val leftPercent = item.percentLocal.toDouble().toInt()
            progressBarSecondary.progress = leftPercent
            val rightPercent = item.percentAway.toDouble().toInt()
            progressBar.progress = rightPercent
            titleText.text = item.awayValue
            labelText.text = item.localValue

            themeProvider?.let { provider ->
                // Estilo colores
                leftText.setTextColor(getColor(root.context, provider.colors.statTextColor))
                subtitle.setTextColor(getColor(root.context, provider.colors.statTextColor))
                rightText.setTextColor(getColor(root.context, provider.colors.statNameColor))
                progressBarSecondary.progressTintList = getColorStateList(root.context, provider.colors.localProgressColor)
                progressBar.progressTintList = getColorStateList(root.context, provider.colors.awayProgressColor)

                // Estilo de texto
                leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,root.resources.getDimension(provider.titleTextSize))
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,root.resources.getDimension(provider.titleTextSize))
                // Each typeface is optional: textContents styles rightText and others styles
                // leftText and subtitle; a missing one leaves the current typeface.
                provider.fonts?.let { fonts ->
                    fonts.textContents?.let { rightText.typeface = it }
                    fonts.others?.let {typeface->
                        leftText.typeface = typeface
                        subtitle.typeface = typeface
                    }
                }
            }
        }
    }
}
