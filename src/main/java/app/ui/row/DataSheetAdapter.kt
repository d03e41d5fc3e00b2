package app.ui.row

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import es.braratra.intermediate_team_pages.ui.datasheet.Data
import java.util.regex.Pattern
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
* The data adapter for the data sheet view.
*
* @param teamClickListener the callback for the team section
* @param stadiumClickListener the callback for the stadium section
* @param localLogoClickListener the [Function1] instance for the local team logo
* @param visitorLogoClickListener the [Function1] instance for the visitor team logo
*/
class DataSheetAdapter (
    private val teamClickListener: () -> Unit,
    private val stadiumClickListener: () -> Unit,
    private val localLogoClickListener: (position: Int) -> Unit,
    private val visitorLogoClickListener: (position: Int) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Data sheet items data source
     */
    var items = listOf<Data>()

    override fun getItemCount() = items.size

    /**
     * Create the RecyclerView view holder.
     *
     * @param parent the parent view where the holder view should be added
     * @param viewType the type of view in the data sheet list to be inflated
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch must match a value returned by getItemViewType; any other view type fails
        // fast.
        return when (viewType) {
            TYPE_TEAM -> TeamHolder(parent, teamClickListener)
            TYPE_DATA_SHEET_SECTON -> DataSheetSectionHolder(parent)
            TYPE_STADIUM -> StadiumHolder(parent, stadiumClickListener)
            TYPE_MATCH -> MatchViewHolder(parent, localLogoClickListener, visitorLogoClickListener)
            TYPE_HONORS -> HonorsViewHolder(parent)
            else -> throw IllegalArgumentException("unknown viewType: $viewType")
        }
    }

    /**
     * There is no else branch, so adding a Data subclass stops compilation until it is mapped
     * here.
     */
    override fun getItemViewType(position: Int): Int = when(items[position]) {
        is Data.Team -> TYPE_TEAM
        is Data.Stadium -> TYPE_STADIUM
        is Data.Section -> TYPE_DATA_SHEET_SECTON
        is Data.Match -> TYPE_MATCH
        is Data.Honors -> TYPE_HONORS
    }
    /**
     * Bind the different view holders.
     *
     * @param holder the current view holder instance
     * @param position the holder position in the items list source
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only while items is unchanged since getItemViewType ran for this
        // position; otherwise they throw ClassCastException.
        when (holder) {
            is TeamHolder -> {
                val data = items[position] as Data.Team
                holder.binding.run {
                    name.text = data.name
                    country.text = data.subtitle
                    // An empty detail, note or extra hides its title, though the text is
                    // still set.
                    coachTitle.visibility = if (data.detail.isEmpty()) View.GONE else View.VISIBLE
                    coach.text = data.detail
                    presidentTitle.visibility = if (data.note.isEmpty()) View.GONE else View.VISIBLE
                    president.text = data.note
                    foundationTitle.visibility = if (data.extra.isEmpty()) View.GONE else View.VISIBLE
                    foundation.text = data.extra
                    url.visibility = if (data.footer.isEmpty()) View.GONE else View.VISIBLE
                }
            }
            is DataSheetSectionHolder -> {
                val data = items[position] as Data.Section
                holder.binding.section.text = holder.itemView.context.getString(data.titleRes)
            }
            is StadiumHolder -> {
                val data = items[position] as Data.Stadium
                // Glide ties the request to the row view, and loading into the same ImageView
                // replaces the request from its previous binding.
                Glide.with(holder.itemView).load(data.imageUrl)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(14)))
                    .into(holder.binding.image)
                holder.binding.name.text = data.name
                // Only the title views are hidden for empty values; the value text is set either
                // way.
                setVisible(holder.binding.capacityTitle, data.capacity.isNotEmpty())
                holder.binding.capacity.text = data.capacity
                setVisible(holder.binding.directionTitle, data.direction.isNotEmpty())
                holder.binding.direction.text = data.direction
                // Location shows only when it has at least one digit: "Main Street 5" shows,
                // "Downtown" stays hidden.
                setVisible(
                    holder.binding.location,
                    data.location.isNotEmpty() && Pattern.compile("[0-9]")
                        .matcher(data.location).find()
                )
            }
            is MatchViewHolder -> {
                val data = items[position] as Data.Match
                holder.bindMatch(data.item)
            }
            is HonorsViewHolder -> {
                val data = items[position] as Data.Honors
                holder.binding.run {
                    competition.text = data.title
                    // For ["2019", "2021"], num reads "2" and list reads "2019    2021", joined
                    // with four spaces.
                    num.text = data.list.size.toString()
                    list.text = data.list.joinToString(separator = "    ")
                }
            }
            else -> throw IllegalArgumentException("unknown holder: $holder")
        }
    }

    companion object {
        /**
         * View types related with the different views
         */
        const val TYPE_TEAM = 0
        /**
         * These values must stay distinct, since onCreateViewHolder tells the holders apart by
         * them alone.
         */
        const val TYPE_DATA_SHEET_SECTON = 1
        const val TYPE_STADIUM = 2
        const val TYPE_MATCH = 3
        const val TYPE_HONORS = 4
    }
}
