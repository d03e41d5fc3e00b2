/*
 * Renders each Pairing as a result row. onCreateViewHolder inflates one binding per row and wraps
 * it in SimpleViewHolder2. onBindViewHolder fills names, scores and penalties from the pair's
 * first and second entries, then applies the optional HeaderStyle. Callers fill items directly,
 * and getItemCount and binding read it by position. Styling runs after the text is set and only
 * when styles was passed in, so with a null style the rows keep their layout defaults.
 */
package app.feed.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.les2.HeaderStyle
import app.model.Pairing
import app.ui.actions.SimpleViewHolder2
import app.binding4.LastResultsItemBinding as ResultsListFootballItemLesLayoutBinding

class LastResultsAdapter2(val styles: HeaderStyle?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<Pairing> = arrayListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = ResultsListFootballItemLesLayoutBinding.inflate(inflater, parent, false)

        return SimpleViewHolder2(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever returns SimpleViewHolder2; any other
        // holder type would throw here.
        val holder = (holder as SimpleViewHolder2).binding

        val item = items[position]
        holder.tvLocalTeamName.text = item.first?.name?.uppercase()
        holder.tvAwayTeamName.text = item.second?.name?.uppercase()
        holder.tvLocalScore.text = item.first?.score?.toString()
        holder.tvAwayScore.text = item.second?.score?.toString()
        // Penalties fall back to an empty string, so a match without a shootout shows nothing; a
        // missing score passes null as the text instead.
        holder.tvLocalPenalties.text = item.first?.penalty?.toString() ?: ""
        holder.tvAwayPenalties.text = item.second?.penalty?.toString() ?: ""

        styles?.let {
            // A finished match tints the hyphen, both scores and both penalties with
            // finishedScoreColor, and an unfinished one with primaryTextColor; team names always
            // use primaryTextColor.
            val scoreColor = if (item.finished) styles.colors.finishedScoreColor else styles.colors.primaryTextColor

            with(holder) {
                tvLocalTeamName.setTextColor(ContextCompat.getColor(root.context, styles.colors.primaryTextColor))
                tvAwayTeamName.setTextColor(ContextCompat.getColor(root.context, styles.colors.primaryTextColor))
                tvHyphen.setTextColor(ContextCompat.getColor(root.context, scoreColor))
                tvLocalScore.setTextColor(ContextCompat.getColor(root.context, scoreColor))
                tvAwayScore.setTextColor(ContextCompat.getColor(root.context, scoreColor))
                tvLocalPenalties.setTextColor(ContextCompat.getColor(root.context, scoreColor))
                tvAwayPenalties.setTextColor(ContextCompat.getColor(root.context, scoreColor))
            }

            // With no fonts in the style, neither the scores nor the team names get a typeface
            // call; the scores are set bold only when others is present.
            if (styles.fonts != null) {
                styles.fonts?.others?.let { font ->
                    with(holder) {
                        tvLocalPenalties.setTypeface(font, Typeface.BOLD)
                        tvAwayPenalties.setTypeface(font, Typeface.BOLD)
                        tvLocalScore.setTypeface(font, Typeface.BOLD)
                        tvAwayScore.setTypeface(font, Typeface.BOLD)
                        tvHyphen.setTypeface(font, Typeface.BOLD)
                    }
                }

                // Team names always take this font, even when it is null
                styles.fonts?.textContents.let { font ->
                    with(holder) {
                        tvLocalTeamName.setTypeface(font)
                        tvAwayTeamName.setTypeface(font)
                    }
                }
            }
        }
    }
}
