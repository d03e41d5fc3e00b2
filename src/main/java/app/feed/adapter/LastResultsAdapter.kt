/*
 * Renders one row per finished match in a last-results list, showing team abbreviations, logos,
 * scores and penalty figures, plus a win, loss or tie pill. The owner fills items, and
 * onCreateViewHolder and onBindViewHolder then build and fill each row. Scores are put in order
 * from the side whose id matches liveId, so the pill gives that team's result whichever side it
 * played. When style is null, the pill, colours and typefaces are left untouched, and only the
 * text, scores and logos are set.
 */
package app.feed.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.EmptyItemBinding
import app.les2.HeaderStyle
import app.model.MatchInfo
import app.ui.actions.TextItemViewHolder
import es.eltavia.prisacom.`as`.R
import java.util.ArrayList

class LastResultsAdapter(val style: HeaderStyle?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Rows in display order, read directly by getItemCount and onBindViewHolder, so the owner must
	 * notify the adapter after changing it.
	 */
	var items = ArrayList<MatchInfo>()

	override fun getItemCount() = items!!.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as TextItemViewHolder).apply {
			val match = items!![position]

			binding.apply {
				tvLocalTeamName.text = match.home?.abbrev?.uppercase()
				tvAwayTeamName.text = match.away?.abbrev?.uppercase()
				val homeScore = match.homeScore
				tvLocalScore.text = homeScore?.local
				tvAwayScore.text = homeScore?.away
				// Penalty views are cleared first so a recycled holder never keeps the previous
				// match's figures when this match has none.
				tvLocalPenalties.text = ""
				tvAwayPenalties.text = ""
				val awayScore = match.awayScore
				// The awayScore pair is shown as penalties only when either side differs from "0",
				// so ("0","0") leaves both views empty while ("4","3") shows them.
				if (awayScore != null && (awayScore.local != "0" || awayScore.away != "0")) {
					tvLocalPenalties.text = awayScore.local
					tvAwayPenalties.text = awayScore.away
				}
				// Team logos: build a request targeting the view and enqueue it on the loader
				val localTeamLoader = coil.Coil.imageLoader(ivLocalTeam.context)
				val localTeamRequest = coil.request.ImageRequest.Builder(ivLocalTeam.context)
				localTeamRequest.data(match.home?.logo)
				localTeamRequest.target(ivLocalTeam)
				localTeamLoader.enqueue(localTeamRequest.build())
				val awayTeamLoader = coil.Coil.imageLoader(ivAwayTeam.context)
				val awayTeamRequest = coil.request.ImageRequest.Builder(ivAwayTeam.context)
				awayTeamRequest.data(match.away?.logo)
				awayTeamRequest.target(ivAwayTeam)
				awayTeamLoader.enqueue(awayTeamRequest.build())
				// The two values feeding the result pill come from homeScore, which is the same
				// pair shown in the score views.
				val homeScoreValue = homeScore?.local
				val awayScoreValue = homeScore?.away
				val homeMatchScoreValue: String
				val awayMatchScoreValue: String
				// A missing or empty score on either side yields empty strings, which the pill
				// logic below treats as no result.
				if(homeScoreValue.isNullOrEmpty() || awayScoreValue.isNullOrEmpty()){
					homeMatchScoreValue = ""
					awayMatchScoreValue = ""
				}else{
					match.let{
						// Ordered from the liveId team's side: when home id differs from liveId,
						// local "1" and away "3" become 3 versus 1 and produce the winner pill.
						if(it.home?.id == it.liveId){
							homeMatchScoreValue = homeScoreValue
							awayMatchScoreValue = awayScoreValue
						}else{
							homeMatchScoreValue = awayScoreValue
							awayMatchScoreValue = homeScoreValue
						}
					}
				}
				style?.let {
					when {
						// Emptiness is checked before any toInt call, so integer parsing only runs
						// on non-empty score text.
						homeMatchScoreValue.isEmpty() || awayMatchScoreValue.isEmpty() -> {
							tvResultPill.text = ""
							ivIconPill.setImageDrawable(null)
						}
						// Both strings are compared as integers, so "10" beats "9" even though it
						// would sort lower as text.
						homeMatchScoreValue.toInt() > awayMatchScoreValue.toInt() -> {
							tvResultPill.text = root.resources.getText(style.lastResultsWinner)
							ivIconPill.setImageResource(R.drawable.last_results_win_icon)
						}
						homeMatchScoreValue.toInt() < awayMatchScoreValue.toInt() -> {
							tvResultPill.text = root.resources.getText(style.lastResultsLoser)
							ivIconPill.setImageResource(R.drawable.last_results_lose_icon)
						}
						else -> {
							tvResultPill.text = root.resources.getText(style.lastResultsTie)
							ivIconPill.setImageResource(R.drawable.last_results_tied_icon)
						}
					}
					// Every text view in the row gets the same colour, style.colors.N.
					tvLocalTeamName.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvAwayTeamName.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvHyphen.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvLocalScore.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvAwayPenalties.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvAwayScore.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					tvLocalPenalties.setTextColor(
						ContextCompat.getColor(
							root.context,
							style.colors.N
						)
					)
					// Without fonts nothing changes. The others typeface sets all score and
					// penalty views to bold, while textContents covers the pill (bold) and the
					// team names (regular weight).
					style.fonts?.let {
						it.others?.apply {
							tvAwayScore.setTypeface(this, Typeface.BOLD)
							tvLocalPenalties.setTypeface(this, Typeface.BOLD)
							tvLocalScore.setTypeface(this, Typeface.BOLD)
							tvAwayPenalties.setTypeface(this, Typeface.BOLD)
							tvHyphen.setTypeface(this, Typeface.BOLD)
						}
						// Applied even when null, falling back to the default typeface
						it.textContents.apply {
							tvResultPill.setTypeface(this, Typeface.BOLD)
							tvLocalTeamName.setTypeface(this)
							tvAwayTeamName.setTypeface(this)
						}
					}
				}
			}

		}
	}

	/**
	 * Each row wraps EmptyItemBinding in a TextItemViewHolder, which is the type onBindViewHolder
	 * casts to.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return TextItemViewHolder(binding)
	}

}
