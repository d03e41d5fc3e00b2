/*
 * Adapter for a team roster list that mixes position section headers and player rows. The class of
 * each item chooses its view type, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder either sets a localized section title or fills a player row with its name,
 * number, click action and tinted image.
 */
package roster

import android.view.ViewGroup
import androidx.concurrent.futures.d
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import es.braratra.comments.R
import es.braratra.intermediate_team_pages.ui.team_player.TeamPlayerData
import es.braratra.intermediate_team_pages.ui.team_player.TeamPlayerListener
import app.ui.row.DataSheetSectionHolder
import transformations.ColorTransformation

class TeamPlayerAdapter(
    val listener: TeamPlayerListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain property with no custom setter, so assigning a new list does not by itself
     * notify the RecyclerView.
     */
    var items: List<TeamPlayerData> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Section rows map to 0 and player rows map to 1; onCreateViewHolder switches on these same
     * constants.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TeamPlayerData.Section -> SECTION_VIEW_TYPE
        is TeamPlayerData.Player -> PLAYER_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DataSheetSectionHolder) {
            val section = items[position] as TeamPlayerData.Section
            // A section title must be one of the four lowercase position keys. Any other title,
            // including a capitalised one, throws instead of rendering.
            val res = when (section.title) {
                "delantero" -> R.string.roster_attackers
                "portero" -> R.string.roster_goal_keepers
                "centrocampista" -> R.string.roster_mid_fielders
                "defensa" -> R.string.roster_defenders
                else -> throw IllegalStateException("Unknown player position: ${section.title}")
            }

            d.h(holder.itemView, res, holder.binding.section)
            return
        }

        if (holder !is PlayerViewHolder) throw IllegalArgumentException("unknown holder: $holder")

        val player = items[position] as TeamPlayerData.Player
        val binding = holder.binding

        // A new listener is set on each bind and captures this position's player, so a recycled
        // row reports the player it currently shows.
        binding.rowTeamPlayer.setOnClickListener {
            holder.listener.onPlayerSelected(player)
        }
        binding.plantillaLabelName.text = player.name
        binding.plantillaLabelNumber.text = player.number

        // The thumbnail placeholder and the loaded image both get the same ColorTransformation
        // with the almost_white color.
        Glide.with(holder.itemView)
            .load(player.imageUrl)
            .thumbnail(
                Glide.with(holder.itemView)
                    .load(2131231254)
                    .transform(
                        ColorTransformation(
                            3,
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.almost_white
                            )
                        )
                    )
            )
            .transform(
                ColorTransformation(
                    3,
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.almost_white
                    )
                )
            )
            .into(binding.plantillaImagePlayer)
    }

    /**
     * Unknown view types throw; getItemViewType only ever returns the two constants below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        SECTION_VIEW_TYPE -> DataSheetSectionHolder(parent)
        PLAYER_VIEW_TYPE -> PlayerViewHolder(parent, listener)
        else -> throw IllegalArgumentException("unknown viewType: $viewType")
    }

    private companion object {
        const val SECTION_VIEW_TYPE = 0
        const val PLAYER_VIEW_TYPE = 1
    }

}
