/*
 * Lays out a player's teams as one horizontal row, in the order init adds them: shirt number, club
 * crest, club name, national flag, national name. Each setter fills one child, and the emblems
 * load by URL through Glide.
 */
package es.braratra.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * The player header's teams strip: shirt number, club crest and name, national-team flag and name.
 */
class TeamsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val shirtNumber = TextView(context)
    private val localEmblem = ImageView(context)
    private val localTeam = TextView(context)
    private val nationalEmblem = ImageView(context)
    private val nationalTeam = TextView(context)

    init {
        orientation = HORIZONTAL
        // This is 32 dp in pixels, truncated: 64 px at density 2.0, 48 px at 1.5. The text
        // children keep LinearLayout's default wrap-content size.
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(shirtNumber)
        addView(localEmblem, LayoutParams(size, size))
        addView(localTeam)
        addView(nationalEmblem, LayoutParams(size, size))
        addView(nationalTeam)
    }

    fun setShirtNumber(number: String) {
        shirtNumber.text = number
    }

    fun setLocalEmblem(url: String) {
        // Glide ties the request to this view's host lifecycle, and a new load into the same
        // ImageView replaces any earlier one.
        Glide.with(this).load(url).into(localEmblem)
    }

    fun setLocalTeam(name: String) {
        localTeam.text = name
    }

    fun setNationalEmblem(url: String) {
        Glide.with(this).load(url).into(nationalEmblem)
    }

    fun setNationalTeam(name: String) {
        nationalTeam.text = name
    }
}
