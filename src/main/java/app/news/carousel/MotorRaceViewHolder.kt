/*
 * Renders a race classification as two parallel stacks: left rows with position, pilot name and
 * flag, and right rows with variation, country, team, time, gap, stops and tyre cells. Each bind
 * first strips every row but the first child of both stacks. It then scans all entries for the
 * longest text per column, and only then inflates rows and sizes each cell and its header to that
 * longest text through applyFontAndWidth. The scan must finish before any row is built, since
 * every row reads the final maxima.
 */
package app.news.carousel

import android.app.Activity
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.interop.DrawableUtils
import app.matchcard.ItemCallback
import app.ui.utils.setFont
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.constants.RaceTyreEnum
import es.braratra.sdosproject.data.dto.onlive.current.OnliveMotorClasificationDTO
import app.model3.MotorClassificationItem

class MotorRaceViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemCallback<MotorClassificationItem> {

    /**
     * Child 0 of each container is kept on every bind, and all later children are rows built by
     * accept.
     */
    val leftContainer: LinearLayout
    val rightContainer: LinearLayout
    /**
     * Running count of left rows positioned in the current bind; it is reset to 0 at the start of
     * accept and shown when an entry has no explicit position.
     */
    var currentPosition: Int = 0

    /**
     * Longest text seen per column. It sizes every cell and its header so the columns line up.
     * accept clears them at the start of each bind, so they reflect only the current item.
     */
    var maxTime: String = ""
    var maxDiff: String = ""
    var maxStops: String = ""
    var maxTyre: String = ""
    var maxTeam: String = ""

    /**
     * Headers are nullable, and applyFontAndWidth skips a null one, so a layout without some
     * header still binds.
     */
    val timeHeader: TextView?
    val diffHeader: TextView?
    val stopsHeader: TextView?
    val tyresHeader: TextView?
    val teamHeader: TextView?

    init {
        leftContainer = view.findViewById(R.id.ll_race_left_container)
        rightContainer = view.findViewById(R.id.ll_race_right_container)
        val countryHeader = view.findViewById<TextView>(R.id.tv_header_country)
        timeHeader = view.findViewById(R.id.tv_header_time)
        diffHeader = view.findViewById(R.id.tv_header_diff)
        stopsHeader = view.findViewById(R.id.tv_header_stopages)
        tyresHeader = view.findViewById(R.id.tv_header_tyres)
        teamHeader = view.findViewById(R.id.tv_header_team)
    }

    override fun accept(n: MotorClassificationItem) {
        val item = n
        // LEFT Container
        val parentLeft = leftContainer
        // The row's context must be an Activity, or this cast throws; its layout inflater builds
        // every row below.
        val context = parentLeft.context as Activity
        val inflater = context.getLayoutInflater()

        currentPosition = 0
        // Removing from index 1 keeps the first child and drops every row from the previous bind,
        // which a recycled holder would otherwise stack under the new ones.
        if (parentLeft.childCount > 1) {
            parentLeft.removeViews(1, parentLeft.childCount - 1)
        }

        // RIGHT Container
        val parentRight = rightContainer
        if (parentRight.childCount > 1) {
            parentRight.removeViews(1, parentRight.childCount - 1)
        }

        var viewLeft: LinearLayout
        var viewRight: LinearLayout


        //we need to calculate max length to apply it to other views in the bucle
        maxTime = ""
        maxDiff = ""
        maxStops = ""
        maxTyre = ""
        maxTeam = ""

        // Widths compare string length, not rendered width: a time "1:32.456" (8 characters)
        // replaces "45.1" (4) even if its glyphs are narrower.
        for (dto in item.classifications) {
            if (dto.clasification != null && dto.clasification.result != null) {
                val time = dto.clasification.result.time
                if (!time.isNullOrEmpty() && time.toString().length > this.maxTime.length) {
                    this.maxTime = time
                }
                val diff = dto.clasification.result.diff
                if (!diff.isNullOrEmpty() && diff.toString().length > this.maxDiff.length) {
                    this.maxDiff = diff
                }
            }


            // Stops count for every entry, even one without a classification; a null count has
            // length 0 and never replaces the current maximum.
            if (dto.stops?.toString()?.length ?: 0 > this.maxStops.length) {
                this.maxStops = dto.stops?.toString().orEmpty()
            }

            // A tyre index counts only if it is below the enum size, and its text is that enum
            // constant's toString.
            if(dto.tyre != null && dto.tyre!! < RaceTyreEnum.values().size &&
                RaceTyreEnum.values()[dto.tyre!!].toString().length > this.maxTyre.length) {
                this.maxTyre = RaceTyreEnum.values()[dto.tyre!!].toString()
            }

            val team = dto.team
            if (!team.isNullOrEmpty() && team.length > maxTeam.length) {
                maxTeam = dto.team
            }
        }

        for (dto in item.classifications) {
            // LEFT Container
            viewLeft = inflater.inflate(R.layout.row_left_motor_race_information, null) as LinearLayout
            // A left row is added only for an entry with a result, or for a retired entry, which
            // is drawn at half opacity.
            if (dto.clasification != null && dto.clasification.result != null) {
                setPosition(dto, viewLeft)
                val name = dto.pilotName
                if (!name.isNullOrEmpty()) {
                    val tvName = viewLeft.findViewById<TextView>(R.id.tv_pilot_name)
                    tvName.text = name
                }
                bindFlag(dto, viewLeft)
                parentLeft.addView(viewLeft)
            } else {
                if (dto.desertion != null) {
                    viewLeft.alpha = 0.5f
                    setPosition(dto, viewLeft)
                    val name = dto.pilotName
                    if (!name.isNullOrEmpty()) {
                        val tvName = viewLeft.findViewById<TextView>(R.id.tv_pilot_name)
                        tvName.text = name
                    }
                    bindFlag(dto, viewLeft)
                    parentLeft.addView(viewLeft)
                }
            }


            // RIGHT Container


            viewRight = inflater.inflate(R.layout.row_right_motor_race_information, null) as LinearLayout

            //We set the alpha of retired members
            if (dto.desertion != null) {
                // Half opacity marks a retired entry on the right side too.
                viewRight.alpha = 0.5f
            }

            val container = viewRight.findViewById<LinearLayout>(R.id.ll_container)

            val variationMotorLayoutView = inflater.inflate(R.layout.variation_motor_race_information, null) as LinearLayout
            val ivUpOrDown = variationMotorLayoutView.findViewById<ImageView>(R.id.iv_up_or_down)
            val tvVariation = variationMotorLayoutView.findViewById<TextView>(R.id.tv_variation)

            // The variation shows its absolute value: -3 shows 3 with the down icon in red, and +2
            // shows 2 with the up icon in green. Zero or a missing variation hides both views as
            // INVISIBLE, which keeps their space so columns stay aligned.
            if (dto.clasification != null && dto.variation != null) {
                ivUpOrDown.visibility = View.VISIBLE
                tvVariation.visibility = View.VISIBLE
                tvVariation.text = Math.abs(dto.variation!!).toString()
                // drawable resource ids for a negative and a positive variation
                if (dto.variation!! < 0) {
                    ivUpOrDown.background = itemView.context.resources.getDrawable(R.drawable.detalles_resultados_icn_abajo)
                    tvVariation.setTextColor(itemView.context.resources.getColor(es.braratra.comments.R.color.red))
                } else if (dto.variation!! > 0) {
                    ivUpOrDown.background = itemView.context.resources.getDrawable(R.drawable.detalles_resultados_icn_arriba)
                    tvVariation.setTextColor(itemView.context.resources.getColor(es.braratra.comments.R.color.frog_green))
                } else {
                    ivUpOrDown.visibility = View.INVISIBLE
                    tvVariation.visibility = View.INVISIBLE
                }
            } else {
                ivUpOrDown.visibility = View.INVISIBLE
                tvVariation.visibility = View.INVISIBLE
            }

            if (!dto.country.isNullOrEmpty()) {
                val tvCountry = variationMotorLayoutView.findViewById<TextView>(R.id.tv_country)
                tvCountry.text = dto.country
            }

            container.addView(variationMotorLayoutView)

            // The team cell is added only when the country is non-empty, though its text is the
            // team name; the team header is resized on each such row with the same maximum.
            if (!dto.country.isNullOrEmpty()) {
                val tvTeamLayoutView = inflater.inflate(R.layout.textview_motor_header_information, null) as LinearLayout
                val tvMotorInfo = tvTeamLayoutView.findViewById<TextView>(R.id.tv_motor_header_info)
                tvMotorInfo.text = dto.team
                tvMotorInfo.setFont(es.braratra.comments.R.font.roboto_regular)
                tvMotorInfo.setTextSize(12f)
                container.addView(tvTeamLayoutView)
                applyFontAndWidth(tvMotorInfo, maxTeam, 12, es.braratra.comments.R.font.roboto_regular)
                applyFontAndWidth(teamHeader, maxTeam, 12, es.braratra.comments.R.font.roboto_regular)
            }

            val timeLayoutView = inflater.inflate(R.layout.textview_motor_header_information, null) as LinearLayout
            val tvTime = timeLayoutView.findViewById<TextView>(R.id.tv_motor_header_info)
            // Without a result time, a retired entry shows a reason string followed by the lap in
            // parentheses; reason 5 at lap 12 gives the accident string plus " (12)". Any other
            // reason gives the default string with no lap, and an entry with neither keeps the
            // inflated text.
            if (dto.clasification != null && dto.clasification.result != null && dto.clasification.result.time != null) {
                tvTime.text = String.format("%s", dto.clasification.result.time)
            } else {
                if (dto.desertion != null) {
                    tvTime.text = when(dto.desertion!!.reason) {
                        2 -> itemView.context.getString(es.braratra.comments.R.string.reason_disqualified) + " (" + dto.desertion!!.lap + ")"
                        3 -> itemView.context.getString(es.braratra.comments.R.string.reason_unknown) + " (" + dto.desertion!!.lap + ")"
                        4 -> itemView.context.getString(es.braratra.comments.R.string.reason_failure) + " (" + dto.desertion!!.lap + ")"
                        5 -> itemView.context.getString(es.braratra.comments.R.string.reason_accident) + " (" + dto.desertion!!.lap + ")"
                        6 -> itemView.context.getString(es.braratra.comments.R.string.reason_runway_exit) + " (" + dto.desertion!!.lap + ")"
                        7 -> itemView.context.getString(es.braratra.comments.R.string.reason_has_no_left) + " (" + dto.desertion!!.lap + ")"
                        else -> itemView.context.getString(es.braratra.comments.R.string.reason_default)
                    }
                }
            }

            container.addView(timeLayoutView)
            // Every row resizes the header again with the same final maximum, so the header ends
            // up as wide as the widest time cell.
            applyFontAndWidth(tvTime, maxTime, 14, es.braratra.comments.R.font.roboto_bold)
            applyFontAndWidth(timeHeader, maxTime, 14, es.braratra.comments.R.font.roboto_bold)

            val diffLayoutView = inflater.inflate(R.layout.textview_motor_header_information, null) as LinearLayout
            val tvDiff = diffLayoutView.findViewById<TextView>(R.id.tv_motor_header_info)
            tvDiff.setTextSize(12f)
            tvDiff.setFont(es.braratra.comments.R.font.roboto_regular)
            // A retired entry without a gap shows "-"; an entry with neither a gap nor a desertion
            // keeps the inflated text.
            if (dto.clasification != null && dto.clasification.result != null && dto.clasification.result.diff != null) {
                tvDiff.text = dto.clasification.result.diff
            } else if (dto.desertion != null) {
                tvDiff.text = "-"
            }
            container.addView(diffLayoutView)
            applyFontAndWidth(tvDiff, maxDiff, 12, es.braratra.comments.R.font.roboto_regular)
            applyFontAndWidth(diffHeader, maxDiff, 12, es.braratra.comments.R.font.roboto_regular)

            val stopsLayoutView = inflater.inflate(R.layout.textview_motor_header_information, null) as LinearLayout
            val tvStops = stopsLayoutView.findViewById<TextView>(R.id.tv_motor_header_info)
            tvStops.setFont(es.braratra.comments.R.font.roboto_regular)
            tvStops.setTextSize(12f)
            // Stops show only when a classification exists, even though the width scan counted
            // stops without one.
            if (dto.clasification != null && dto.stops != null) {
                tvStops.text = dto.stops.toString()
            } else if (dto.desertion != null) {
                tvStops.text = "-"
            }
            container.addView(stopsLayoutView)
            applyFontAndWidth(tvStops, maxStops, 12, es.braratra.comments.R.font.roboto_regular)
            applyFontAndWidth(stopsHeader, maxStops, 12, es.braratra.comments.R.font.roboto_regular)

            val tyreLayoutView = inflater.inflate(R.layout.textview_motor_header_information, null) as LinearLayout
            val tvTyre = tyreLayoutView.findViewById<TextView>(R.id.tv_motor_header_info)
            tvTyre.setFont(es.braratra.comments.R.font.roboto_regular)
            tvTyre.setTextSize(12f)
            // The tyre cell is added only for an in-range tyre index or a retired entry, so any
            // other entry's right row has no tyre cell at all.
            if (dto.clasification != null && dto.tyre != null && dto.tyre!! < RaceTyreEnum.values()!!.size) {
                tvTyre.text = RaceTyreEnum.values()!![dto.tyre!!].toString()
                container.addView(tyreLayoutView)
                applyFontAndWidth(tvTyre, maxTyre, 14, es.braratra.comments.R.font.roboto_bold)
                applyFontAndWidth(tyresHeader, maxTyre, 14, es.braratra.comments.R.font.roboto_bold)
            } else if (dto.desertion != null) {
                tvTyre.text = "-"
                container.addView(tyreLayoutView)
                applyFontAndWidth(tvTyre, maxTyre, 14, es.braratra.comments.R.font.roboto_bold)
                applyFontAndWidth(tyresHeader, maxTyre, 14, es.braratra.comments.R.font.roboto_bold)
            }

            // Each entry adds one right row whatever its data, while left rows follow the
            // conditions at the top of the loop.
            parentRight.addView(viewRight)
            // END RIGHT Container
        }
        //END bucle
    }


    /**
     * Called once per added left row, after the counter is bumped. An explicit result position
     * wins; otherwise the count is shown, so a third added row without a position shows 3.
     */
    fun setPosition(dto: OnliveMotorClasificationDTO, viewLeft: LinearLayout) {
        currentPosition = currentPosition + 1
        val tvPosition = viewLeft.findViewById<TextView>(R.id.tv_position)
        if (dto.clasification != null && dto.clasification.result != null && dto.clasification.result.position != null) {
            tvPosition.text = dto.clasification.result.position.toString()
        } else {
            tvPosition.text = currentPosition.toString()
        }
    }


    // Sizes the view to the width of the given text measured with the given font and size
    fun applyFontAndWidth(view: TextView?, text: String, textSize: Int, @FontRes font: Int) {

        // A null view, such as a missing header, is left untouched.
        if (view != null) {

            // The view's parent must be a LinearLayout, or this cast throws.
            val params = view.layoutParams as LinearLayout.LayoutParams

            val newPaint = Paint()

            val minSize = Rect()

            newPaint.setTypeface(ResourcesCompat.getFont(itemView.context, font))
            // The size is set on the paint as raw pixels, unscaled, for measuring only.
            newPaint.textSize = textSize.toFloat()

            newPaint.getTextBounds(text, 0, text.length, minSize)
            // The measured width plus 12 is passed to DrawableUtils.dpToPx, so bounds 60 wide give
            // dpToPx(72), and left gravity pins the cell to the start of its slot.
            params.width = DrawableUtils.dpToPx(minSize.width() + 12, itemView.context)
            params.gravity = Gravity.LEFT
        }
    }

    companion object {

        /**
         * The flag is visible only for country "ESP"; INVISIBLE otherwise keeps its space in the
         * row.
         */
        @JvmStatic
        fun bindFlag(dto: OnliveMotorClasificationDTO, viewLeft: LinearLayout) {
            val park = viewLeft.findViewById<ImageView>(R.id.results_motor_flag)
            if (!dto.country.isNullOrEmpty() && "ESP" == dto.country) {
                park.visibility = View.VISIBLE
            } else {
                park.visibility = View.INVISIBLE
            }
        }
    }

}
