/*
 * Shows one row per statistic, comparing home and away leaders with the stat title, each player's
 * value, name, photo and a percentage bar per side. The owner fills items, and onCreateViewHolder
 * builds BindingViewHolder rows that onBindViewHolder fills. When style is non-null it also
 * applies colours, bar tints, the value text size and typefaces. When style is null, only the data
 * and the images are set.
 */
package app.feed.adapter

import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemBinding as LeaderItemBinding
import app.les2.HeaderStyle
import app.model.MatchStats
import transformations.ColorTransformation
import app.ui.actions.BindingViewHolder
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R
import java.util.ArrayList

class LeadersAdapter(val style: HeaderStyle?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Rows in display order. The adapter reads this list directly, so changes need a notify call
	 * from the owner.
	 */
	var items = ArrayList<MatchStats>()

	override fun getItemCount() = items!!.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as BindingViewHolder).apply {
			Log.e("pruebaLeadersAdapter", "pasa onBindViewHolder")
			val match = items!![position]

			binding.apply {
				// The stat title comes from matchId in upper case.
				tvStatName.text = match.matchId?.uppercase()
				val homeStats = match.homeStats
				// A missing side or a missing value shows an empty string rather than the text
				// "null".
				tvLocalStat.text = homeStats?.value?.toString() ?: ""
				val awayStats = match.awayStats
				tvAwayStat.text = awayStats?.value?.toString() ?: ""
				// Each space becomes a line break, so "Ana Ruiz Soto" is shown on three lines.
				tvLocalPlayerName.text = homeStats?.name?.replace(" ", "\n")
				tvAwayPlayerName.text = awayStats?.name?.replace(" ", "\n")
				// Photo URLs come from label and go through ColorTransformation with 5 and the
				// player border colour before going into the image views.
				Glide.with(itemView.context)
					.load(homeStats?.label)
					.transform(
						ColorTransformation(5, ContextCompat.getColor(itemView.context, R.color.generic_player_border_color))
					)
					.into(binding.imageLocalPlayer)
				Glide.with(itemView.context)
					.load(awayStats?.label)
					.transform(
						ColorTransformation(5, ContextCompat.getColor(itemView.context, R.color.generic_player_border_color))
					)
					.into(binding.imageAwayPlayer)
				// A missing percentage sets the bar to 0 rather than keeping the value of a
				// recycled row.
				pbLocalPercent.progress = match.homePercent?.toInt() ?: 0
				pbAwayPercent.progress = match.awayPercent?.toInt() ?: 0
				style?.let{
					tvLocalStat.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvAwayStat.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvLocalPlayerName.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvAwayPlayerName.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					// Only the stat title uses colors.a, and every other text view uses colors.N.
					tvStatName.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.a
						)
					)
					// The two bars are tinted separately, the home bar from F and the away bar
					// from G.
					pbLocalPercent.progressTintList = ContextCompat.getColorStateList(
						root.context,
							style.colors.F
					)
					pbAwayPercent.progressTintList = ContextCompat.getColorStateList(
						root.context,
							style.colors.G
					)
					// getDimension returns pixels, so COMPLEX_UNIT_PX applies the size without
					// scaling it again.
					tvLocalStat.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						root.resources.getDimension(style.titleTextSize)
					)
					tvAwayStat.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						root.resources.getDimension(style.titleTextSize)
					)
					style.fonts?.let {
						// The title takes textContents and the values and names take others. Each
						// is skipped when null.
						it.textContents?.apply { tvStatName.setTypeface(this) }
						it.others?.apply {
							tvLocalStat.setTypeface(this)
							tvAwayStat.setTypeface(this)
							tvLocalPlayerName.setTypeface(this)
							tvAwayPlayerName.setTypeface(this)
						}
					}
				}

			}

		}
	}

	/**
	 * Rows must be BindingViewHolder because onBindViewHolder casts to it.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		Log.e("pruebaLeadersAdapter", "pasa oncreateview")
		val binding = LeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return BindingViewHolder(binding)
	}

}
