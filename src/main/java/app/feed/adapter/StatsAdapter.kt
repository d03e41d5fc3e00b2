/*
 * Binds Statistics entries to rows that show a stat name, the local and away values and two
 * progress bars. Each row's binding is wrapped in PlaceholderViewHolder and filled from the item.
 * Only when a HeaderStyle was given is the row then recoloured, resized and given its fonts.
 */
package app.feed.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.les2.HeaderStyle
import app.model.Statistics
import app.ui.actions.PlaceholderViewHolder
import app.binding4.PlaceholderItemBinding as StatsItemLesLayoutBinding
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.setTextOrHide

class StatsAdapter(val styles: HeaderStyle?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<Statistics> = arrayListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = StatsItemLesLayoutBinding.inflate(inflater, parent, false)
        return PlaceholderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast relies on onCreateViewHolder returning only PlaceholderViewHolder instances.
        val holder = (holder as PlaceholderViewHolder).binding

        val item = items[position]
        // The name is uppercased before fromHtmlToText runs, so any markup in it is uppercased
        // too.
        setTextOrHide(holder.tvStatName, fromHtmlToText(item.name.uppercase()))
        setTextOrHide(holder.tvLocalStat, item.local)
        setTextOrHide(holder.tvAwayStat, item.away)

        // Percentages may carry decimals, so they are parsed as doubles and truncated
        holder.pbLocalPercent.progress = item.percentLocal.toDouble().toInt()
        // For example, a percentAway of 62.9 becomes 62 rather than rounding to 63.
        holder.pbAwayPercent.progress = item.percentAway.toDouble().toInt()

        styles?.let { header ->

            val root = holder.root
            with(holder) {
                tvLocalStat.setTextColor(ContextCompat.getColor(root.context, header.colors.statValueColor))
                tvAwayStat.setTextColor(ContextCompat.getColor(root.context, header.colors.statValueColor))
                tvStatName.setTextColor(ContextCompat.getColor(root.context, header.colors.statNameColor))
                pbLocalPercent.progressTintList = ContextCompat.getColorStateList(root.context, header.colors.localBarColor)
                pbAwayPercent.progressTintList = ContextCompat.getColorStateList(root.context, header.colors.awayBarColor)
                // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                tvLocalStat.setTextSize(TypedValue.COMPLEX_UNIT_PX, root.resources.getDimension(header.titleTextSize))
                tvAwayStat.setTextSize(TypedValue.COMPLEX_UNIT_PX, root.resources.getDimension(header.titleTextSize))
            }

            // Unlike in the results adapter, each font here is applied only when it is non-null,
            // so a missing font leaves the view's current typeface in place.
            header.fonts?.let { fonts ->
                fonts.textContents?.let { font ->
                    holder.tvStatName.typeface = font
                }
                fonts.others?.let { font ->
                    with(holder) {
                        tvLocalStat.typeface = font
                        tvAwayStat.typeface = font
                    }
                }
            }
        }
    }
}
