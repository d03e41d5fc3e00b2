/*
 * init builds a fixed row once: the competition on top, a line of emblem, name, score, name and
 * emblem, and the televisions below. setMatch fills every text and loads both emblems for one
 * match. The two listener setters let callers react to taps on either emblem.
 */
package es.braratra.commonresources.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A match row: competition, both teams (emblem and name) around the result, or the kick-off time
 * while the match has not started (state 0), and the televisions below.
 */
class MatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val competition = TextView(context)
    private val localEmblem = ImageView(context)
    private val localName = TextView(context)
    private val score = TextView(context).apply { gravity = Gravity.CENTER }
    private val visitorName = TextView(context).apply { gravity = Gravity.END }
    private val visitorEmblem = ImageView(context)
    private val televisions = TextView(context)

    init {
        orientation = VERTICAL
        addView(competition)
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // The emblem size is 32 dp converted to pixels, for example 64 px at density 2.
            val emblem = (32 * resources.displayMetrics.density).toInt()
            addView(localEmblem, LayoutParams(emblem, emblem))
            // Width 0 with weight 1 makes both names and the score split the space left by the
            // emblems equally, a third each.
            addView(localName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(score, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(visitorName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(visitorEmblem, LayoutParams(emblem, emblem))
        })
        addView(televisions)
    }

    fun setOnLocalEmblemClickListener(listener: () -> Unit) = localEmblem.setOnClickListener { listener() }

    fun setOnVisitorEmblemClickListener(listener: () -> Unit) = visitorEmblem.setOnClickListener { listener() }

    fun setMatch(
        state: Int, timestamp: Long,
        localLogo: String, localTeam: String, localResult: String, localPenalties: String,
        visitorLogo: String, visitorTeam: String, visitorResult: String, visitorPenalties: String,
        televisions: String, competition: String
    ) {
        this.competition.text = competition
        localName.text = localTeam
        visitorName.text = visitorTeam
        Glide.with(this).load(localLogo).into(localEmblem)
        Glide.with(this).load(visitorLogo).into(visitorEmblem)
        // State 0 shows kick-off as day/month hours:minutes in the default locale and time zone.
        // Any other state shows the result, for example "2 (4) - 2 (3)" with penalties or "1 - 0"
        // without.
        score.text = if (state == 0) SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(Date(timestamp))
        else "$localResult${penalties(localPenalties)} - $visitorResult${penalties(visitorPenalties)}"
        this.televisions.text = televisions
    }

    /**
     * An empty value adds nothing; "4" becomes " (4)".
     */
    private fun penalties(value: String) = if (value.isEmpty()) "" else " ($value)"
}
