/*
 * Draws a tennis scoreboard from a TennisMatch. The layout is inflated once in init, and every
 * later step reaches its views through the nullable binding. setData fills the title, player names
 * and flags, then picks a panel from the match state: score rows, pre-match info, a cancelled or
 * postponed notice, or a hidden root. populateScores clears the per-set cells and builds them
 * again on every call, so a repeated call replaces the rows rather than adding to them.
 */
package es.braratra.commonresources.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import es.braratra.comments.R
import app.scoreboard.TennisMatch
import es.braratra.commonresources.views.ScoreBoardView.MatchState
import app.scoreboard.TennisPlayerView
import app.util.AppUtils
import viewbinding.ScoreboardTennisViewBinding
import app.viewbinding.TennisResultPointBinding
import app.ui.utils.hide
import app.ui.utils.setFont
import app.ui.utils.setVisible
import app.ui.utils.show

class ScoreBoardTennisView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, 0) {

    /**
     * Set once in init. Every method reaches views through binding?, so a null binding makes each
     * method do nothing.
     */
    var binding: ScoreboardTennisViewBinding? = null

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding wraps the
        // inflated child view.
        LayoutInflater.from(context).inflate(R.layout.scoreboard_tennis_view, this, false).apply {
            addView(this)
            binding = ScoreboardTennisViewBinding.bind(this)
        }
    }

    /**
     * With more than one player, the flag is hidden. For a single player, a null or empty flag, or
     * one containing "sin_logo", hides the whole local logo row; otherwise Glide loads the first
     * player's flag.
     */
    private fun setLocalEmblem(localPlayers: List<TennisPlayerView>) {
        binding?.run {
            if (localPlayers.size > 1) {
                playerLocalCountryFlag.visibility = View.GONE
            } else {
                val nationFlag = localPlayers.firstOrNull()?.nationFlag?.takeUnless {
                    it.contains("sin_logo")
                }
                if (nationFlag.isNullOrEmpty()) {
                    rowCoverMatchLocalLogo.visibility = View.GONE
                } else {
                    Glide.with(context).load(localPlayers.firstOrNull()?.nationFlag).into(playerLocalCountryFlag)
                }
            }
        }
    }

    /**
     * For doubles only the first and last names are joined, so players A, B and C give "A/C". An
     * empty list takes the else branch and sets a null text.
     */
    private fun setLocalName(localPlayers: List<TennisPlayerView>) {
        val playerName = if (localPlayers.size > 1) {
            "${localPlayers.firstOrNull()?.name}/${localPlayers.lastOrNull()?.name}"
        } else {
            localPlayers.firstOrNull()?.name
        }
        binding?.tvPlayerLocalTennis?.text = playerName
    }

    /**
     * Shows only the pre-match container and fills it with the hour, time zone and TV channel.
     */
    private fun setPreMatchView(match: TennisMatch) {
        binding?.run {
            hide(gamesContainer)
            show(preMatchContainer)
            hide(postponedCancelledContainer)

            tvFutureMatchTime.text = match.hour
            tvTimeZone.text = match.timeZone
            tvChannel.text = match.tv
        }
    }

    /**
     * Same rule as the local emblem, but it hides the visitor flag or the visitor logo row.
     */
    private fun setVisitorEmblem(visitorPlayers: List<TennisPlayerView>) {
        binding?.run {
            if (visitorPlayers.size > 1) {
                playerVisitorCountryFlag.visibility = View.GONE
            } else {
                val nationFlag = visitorPlayers.firstOrNull()?.nationFlag?.takeUnless {
                    it.contains("sin_logo")
                }
                if (nationFlag.isNullOrEmpty()) {
                    rowCoverMatchVisitorLogo.visibility = View.GONE
                } else {
                    Glide.with(context).load(visitorPlayers.firstOrNull()?.nationFlag).into(playerVisitorCountryFlag)
                }
            }
        }
    }

    private fun setVisitorName(visitorPlayers: List<TennisPlayerView>) {
        val playerName = if (visitorPlayers.size > 1) {
            "${visitorPlayers.firstOrNull()?.name}/${visitorPlayers.lastOrNull()?.name}"
        } else {
            visitorPlayers.firstOrNull()?.name
        }
        binding?.tvPlayerVisitorTennis?.text = playerName
    }

    /**
     * The title is "championship - weekday date" in upper case. For example, "Open" with a set
     * date becomes "OPEN - <date>", an empty championship leaves the date alone, and a missing
     * date keeps only the championship. An empty result hides the title view.
     */
    fun setData(tennisMatch: TennisMatch) {

        // A null date becomes 0L, and the date != 0L check below then skips the date part.
        val date = tennisMatch.date?.timeInMillis ?: 0L
        var text = tennisMatch.championship
        if (date.toString().isNotEmpty() && date != 0L) {
            text = when (text.isEmpty()) {
                true -> AppUtils.formatWeekdayDate(date)
                else -> "$text - ${AppUtils.formatWeekdayDate(date)}"
            }
        }

        val upperCase = text.uppercase()
        binding?.tvTitleTennis?.text = upperCase
        binding?.tvTitleTennis?.let { setVisible(it, upperCase.isNotEmpty()) }

        val localPlayers = tennisMatch.localPlayers
        setLocalName(localPlayers)
        val visitorPlayers = tennisMatch.visitorPlayers
        setVisitorName(visitorPlayers)
        setLocalEmblem(localPlayers)
        setVisitorEmblem(visitorPlayers)

        // Playing states show full scores with the current set in red and dash padding. Finished
        // states use simplified mode, which applies the winner fonts. SUSPENDED passes true
        // positionally into the suspended parameter, which shows the suspended label and keeps
        // full formatting. Cancelled and postponed share one container, and each hides the other's
        // label.
        when (tennisMatch.state) {
            MatchState.PLAYING_NORMAL, MatchState.PLAYING_PENALTIES -> populateScores(tennisMatch, simplified = false)
            MatchState.FINISHED_NORMAL, MatchState.FINISHED_PENALTIES -> populateScores(tennisMatch, simplified = true)
            MatchState.SUSPENDED -> populateScores(tennisMatch, true)
            MatchState.CANCELLED -> binding?.run {
                hide(gamesContainer)
                hide(preMatchContainer)
                hide(tvPostponedTennis)
                show(postponedCancelledContainer)
            }
            MatchState.PRE_MATCH -> setPreMatchView(tennisMatch)
            MatchState.POSTPONED -> binding?.run {
                hide(gamesContainer)
                hide(preMatchContainer)
                hide(tvCancelledTennis)
                show(postponedCancelledContainer)
            }
            else -> binding?.run {
                hide(root)
            }
        }
    }

    /**
     * Removing all cells first keeps a repeated call from stacking duplicate rows. The loop
     * follows the first local player's periods, and each visitor score is read at the same index
     * from the first visitor's periods.
     */
    fun populateScores(tennisMatch: TennisMatch, suspended: Boolean = false, simplified: Boolean = false) {
        binding?.run {
            show(gamesContainer)
            hide(postponedCancelledContainer)
            hide(preMatchContainer)
            if (suspended) {
                show(tvSuspendTennis)
            } else {
                hide(tvSuspendTennis)
            }
            localScores.removeAllViews()
            visitorScores.removeAllViews()

            val localPlayers = tennisMatch.localPlayers
            val visitorPlayers = tennisMatch.visitorPlayers

            localPlayers.firstOrNull()?.periods?.forEachIndexed { index, set ->
                val localScore = set.score.value
                // it[index] needs the visitor periods to be at least as long as the local ones, or
                // the lookup throws.
                val visitorScore = visitorPlayers.firstOrNull()?.periods?.let {
                    it.size
                    it[index]
                }?.score?.value

                // Inflated with no parent. The LinearLayout gets its layout params when addView
                // places it in the score row.
                val tvLocalScore: LinearLayout = LayoutInflater.from(root.context).inflate(
                    R.layout.tennis_result_point,
                    null,
                ) as LinearLayout

                val tvVisitorScore: LinearLayout = LayoutInflater.from(root.context).inflate(
                    R.layout.tennis_result_point,
                    null,
                ) as LinearLayout

                val playerLocal = tvLocalScore.findViewById<TextView>(R.id.tennis_result_finish__point)
                val playerVisitor = tvVisitorScore.findViewById<TextView>(R.id.tennis_result_finish__point)

                // A null score leaves that cell with the layout's default text.
                localScore?.let { playerLocal.text = it.toString() }
                visitorScore?.let { playerVisitor.text = it.toString() }

                // When not simplified, the last period counts as the set in play, so with 3
                // periods index 2 paints both cells bold red. Any other set bolds the local cell
                // in black_28 if set.won, and otherwise bolds the visitor cell.
                if (localPlayers.firstOrNull()?.periods?.size == (index + 1) && !simplified) {
                    playerLocal.setTextColor(ContextCompat.getColor(root.context, R.color.red_adapted))
                    playerLocal.setFont(R.font.montserrat_bold)
                    playerLocal.includeFontPadding = false

                    playerVisitor.setTextColor(ContextCompat.getColor(root.context, R.color.red_adapted))
                    playerVisitor.setFont(R.font.montserrat_bold)
                    playerVisitor.includeFontPadding = false
                } else if (set.won) {
                    playerLocal.setTextColor(ContextCompat.getColor(root.context, R.color.black_28))
                    playerLocal.setFont(R.font.montserrat_bold)
                    playerLocal.includeFontPadding = false
                } else {
                    playerVisitor.setTextColor(ContextCompat.getColor(root.context, R.color.black_28))
                    playerVisitor.setFont(R.font.montserrat_bold)
                    playerVisitor.includeFontPadding = false
                }

                // Runs once per set, though it depends only on the players. isDoubles is true when
                // both first players have a non-null isWinner; only those two branches also reset
                // the loser's name to regular.
                if (simplified) {
                    val isDoubles = localPlayers.firstOrNull()?.isWinner != null && visitorPlayers.firstOrNull()?.isWinner != null
                    when {
                        isDoubles && localPlayers.firstOrNull()?.isWinner == true -> {
                            tvPlayerLocalTennis.setFont(R.font.sourcesanspro_semibold)
                            tvPlayerVisitorTennis.setFont(R.font.sourcesanspro_regular)
                        }
                        isDoubles && visitorPlayers.firstOrNull()?.isWinner == true -> {
                            tvPlayerVisitorTennis.setFont(R.font.sourcesanspro_semibold)
                            tvPlayerLocalTennis.setFont(R.font.sourcesanspro_regular)
                        }
                        localPlayers.firstOrNull()?.isWinner == true -> {
                            tvPlayerLocalTennis.setFont(R.font.sourcesanspro_semibold)
                        }
                        visitorPlayers.firstOrNull()?.isWinner == true -> {
                            tvPlayerVisitorTennis.setFont(R.font.sourcesanspro_semibold)
                        }
                    }
                }

                localScores.addView(tvLocalScore)
                visitorScores.addView(tvVisitorScore)
            }

            // Pads unplayed sets with separator cells in both rows. For example, maxSets 5 with 2
            // periods adds 3 placeholders per row; a count of zero or less adds none.
            localPlayers.firstOrNull()?.periods?.let { scores ->
                if (!simplified) {
                    val setsSize = tennisMatch.maxSets

                    repeat(setsSize - scores.size) {
                        val separatorCurrentGame = TennisResultPointBinding.inflate(
                            LayoutInflater.from(root.context),
                            this@ScoreBoardTennisView,
                        )
                        val separatorVisitorGame = TennisResultPointBinding.inflate(
                            LayoutInflater.from(root.context),
                            this@ScoreBoardTennisView,
                        )
                        // Both placeholders show the same separator string resource, then are
                        // added to their rows after the real set cells.
                        separatorCurrentGame.pointText.text = root.context.getString(R.string.result_guide_separator)
                        separatorVisitorGame.pointText.text = root.context.getString(R.string.result_guide_separator)
                        localScores.addView(separatorCurrentGame.root)
                        visitorScores.addView(separatorVisitorGame.root)
                    }
                }
            }
        }
    }
}
