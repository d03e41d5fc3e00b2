/*
 * Shows competition buttons in a RecyclerView, alternating two layouts by position.
 * getItemViewType picks the type from the position, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder then hands the item to that holder, which sets the label text and the
 * click action.
 */
package competition.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import databinding.CompetitionButtonNameLeftBinding
import databinding.CompetitionButtonNameRightBinding

import java.util.ArrayList

/**
 * The list is held by reference, so changes the caller makes to it appear only after a notify call
 * on this adapter.
 */
class CompetitionButtonAdapter(private val items: ArrayList<CompetitionButtonItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount() = items.size
    /**
     * Even positions get 0 and odd positions get 1. For example, position 3 gives 1, which
     * onCreateViewHolder maps to RightButtonViewHolder through its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) LeftButtonViewHolder.viewType
        else 1
    }

    /**
     * The cast holds because onCreateViewHolder only builds ButtonViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ButtonViewHolder<*>).bind(items[position])
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself, while parent is still
     * passed so the layout params come from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LeftButtonViewHolder.viewType -> LeftButtonViewHolder(
                CompetitionButtonNameLeftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> RightButtonViewHolder(
                CompetitionButtonNameRightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Keeps the typed binding so each subclass reaches its views directly.
     */
    abstract class ButtonViewHolder<T : ViewBinding>(val binding: T) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: CompetitionButtonItem)
    }

    class LeftButtonViewHolder(binding: CompetitionButtonNameLeftBinding) :
        ButtonViewHolder<CompetitionButtonNameLeftBinding>(binding) {
        override fun bind(item: CompetitionButtonItem) {
            // name is a string resource id, resolved through the view's resources at bind time.
            binding.bItem.text = itemView.resources.getString(item.name)
            // The listener is replaced on every bind, so a recycled view runs the action of the
            // item it currently shows.
            binding.bItem.setOnClickListener { item.action() }
        }

        companion object {
            const val viewType = 0
        }

    }

    class RightButtonViewHolder(binding: CompetitionButtonNameRightBinding) :
        ButtonViewHolder<CompetitionButtonNameRightBinding>(binding) {
        override fun bind(item: CompetitionButtonItem) {
            binding.bItem.text = itemView.resources.getString(item.name)
            binding.bItem.setOnClickListener { item.action() }
        }

        companion object {
            const val viewType = 0
        }
    }
}
