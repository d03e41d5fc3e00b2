/*
 * Renders standings rows in a RecyclerView as group headers, team cards, a bottom space or a bare
 * view, chosen by each row's type number. onCreateViewHolder maps that number to a holder.
 * onBindViewHolder fills the holder from the row at the same position after checking the row's
 * subclass. Tapping a team card sends a DetailAction with that team's publicId to the listener
 * passed in at construction.
 */
package app.classification.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.zone.ClassificationBottomSpaceBinding
import app.binding.zone.TeamCardBinding
import app.binding.zone.TextOverlayBinding
import classification2.StandingsRow
import com.bumptech.glide.Glide
import es.braratra.comments.R

class ClassificationTeamAdapter(
    private val items: List<StandingsRow>,
    private val listener: (ClassificationAction) -> Unit
) : RecyclerView.Adapter<ClassificationTeamAdapter.BaseViewHolder>() {

    abstract class BaseViewHolder(value: View) : RecyclerView.ViewHolder(value)
    class GroupHeaderViewHolder(val binding: TextOverlayBinding) : BaseViewHolder(binding.root)
    class TeamViewHolder(val binding: TeamCardBinding) : BaseViewHolder(binding.root) {
        companion object {
            /**
             * The position change that counts as no movement; values above it are rises and values
             * below it are falls.
             */
            const val DEFAULT_CHANGE = 0
        }
    }
    class SpaceViewHolder(value: View) : BaseViewHolder(value)
    class EmptyViewHolder(value: View) : BaseViewHolder(value)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        when (holder) {
            is GroupHeaderViewHolder -> (items[position] as? StandingsRow.Header)?.let {
                holder.binding.tvGroupName.apply {
                    visibility = if (it.groupName.isNotEmpty()) View.VISIBLE else View.GONE
                    // The group name is inserted into a formatted string resource, so the text is
                    // set even when the view is hidden for an empty name.
                    text = holder.itemView.context.getString(R.string.clasification_groupheader, it.groupName)
                }
            }
            is TeamViewHolder -> (items[position] as? StandingsRow.Item)?.let { item ->
                val itemListener = listener
                val binding = holder.binding
                // Recycled cards may still show an earlier team's emblem, so an empty emblem
                // clears the image with resource id 0 instead of leaving the old one.
                if (item.emblem.isNotEmpty()) {
                    Glide.with(binding.root.context).load(item.emblem).into(binding.ivEmblem)
                } else {
                    binding.ivEmblem.setImageResource(0)
                }
                // The click listener is replaced on every bind, so a recycled card reports the
                // publicId of the team it now shows.
                binding.root.setOnClickListener {
                    itemListener(ClassificationAction.DetailAction(item.publicId))
                }
                binding.tvName.text = item.name
                binding.tvPoints.text = item.points
                binding.tvPosition.text = item.position
                binding.tvChangePosition.apply {
                    // Colour and arrows show the direction of the position change
                    val changePosition = item.changePosition
                    // For example, a change of 3 gives green, the up arrow and text 3; -2 gives
                    // red, the down arrow and text 2; 0 gives the neutral colour, no arrows and
                    // empty text.
                    val colorResId = when {
                        changePosition > TeamViewHolder.DEFAULT_CHANGE -> R.color.secondary_green
                        changePosition < TeamViewHolder.DEFAULT_CHANGE -> R.color.secondary_red
                        else -> R.color.black_28
                    }
                    setTextColor(ResourcesCompat.getColor(
                        binding.root.resources,
                        colorResId,
                        null
                    ))
                    binding.ivUpArrow.visibility = if (changePosition > TeamViewHolder.DEFAULT_CHANGE) View.VISIBLE else View.GONE
                    binding.ivDownArrow.visibility = if (changePosition < TeamViewHolder.DEFAULT_CHANGE) View.VISIBLE else View.GONE
                    text = Math.abs(changePosition).toString()
                    // The sign is carried by colour and arrow, so only the absolute value is
                    // shown, and no movement shows no text.
                    text = if (changePosition != TeamViewHolder.DEFAULT_CHANGE) Math.abs(changePosition).toString()  else ""
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder = when (viewType) {
        // Type 0 is a group header, 1 a team card, 2 the bottom space; any other number falls
        // through to an empty View with no layout.
        0 -> {
            GroupHeaderViewHolder(TextOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        1 -> {
            TeamViewHolder(TeamCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        2 -> SpaceViewHolder(
            ClassificationBottomSpaceBinding.inflate(LayoutInflater.from(parent.context), parent).root
        )
        else -> EmptyViewHolder(View(parent.context))
    }
}
