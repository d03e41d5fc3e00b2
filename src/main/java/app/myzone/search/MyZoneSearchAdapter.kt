/*
 * Shows a mixed list of MyZoneInterestItem rows, headers and selectable entries, in a
 * RecyclerView, picking the layout and holder from the ordinal of each item's type. updateItems
 * diffs the new list against the current one by id and equality, replaces the backing list and
 * dispatches only the changed positions. Binding fills in the titles, colours the title and shows
 * or hides the options control according to isChecked, and turns taps into SearchEvent values for
 * onItemClick. updateCheckIcon compares each item's stored checked flag with isChecked to choose
 * an animated or static icon, and its result is written back into the item.
 */
package app.myzone.search

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.myzone.HeaderMyZoneAddedBinding
import app.binding.myzone.HeaderMyZoneSearchBinding
import app.binding.myzone.ItemAllBinding
import app.binding.myzone.MyZoneSearchTeamBinding
import app.results.MyZoneInterestItem
import es.braratra.commonresources.extensions.hide
import es.braratra.commonresources.extensions.show
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R
import transformations.ColorTransformation

/**
 * onItemClick receives every tap from the item rows. The adapter never changes an item's isChecked
 * itself, so a toggle only shows once the row is rebound with an item in the new state.
 */
class MyZoneSearchAdapter(val onItemClick: (SearchEvent) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the backing list that every bind reads by position. It is only replaced wholesale,
     * in updateItems.
     */
    private val items: MutableList<MyZoneInterestItem> = mutableListOf()

    fun updateItems(newList: List<MyZoneInterestItem>) {
        // The callback is given this same mutable list rather than a copy, so the diff must be
        // calculated before the clear below. Clearing first would compare against an empty old
        // list.
        val diffCallback = ItemDiffCallback(items, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newList)
        // Dispatch happens only after the list holds the new items, because the notifications make
        // RecyclerView read the count and bind rows from the current list.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type.ordinal

    // View types are the ordinals of MyZoneInterestItem.Type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ordinals 6 and 8 share the search header layout, and 0 and 1 share the all-item layout.
        // 2 and 3 inflate the same team binding but get different holder classes, so binding can
        // treat their images differently. Any other ordinal throws, so a type with no branch here
        // cannot be shown.
        return when (viewType) {
            6, 8 -> SearchHeaderViewHolder(HeaderMyZoneSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> ItemViewHolder(MyZoneSearchTeamBinding.inflate(LayoutInflater.from(parent.context), parent))
            3 -> ItemImageViewHolder(MyZoneSearchTeamBinding.inflate(LayoutInflater.from(parent.context), parent))
            0, 1 -> AllItemViewHolder(ItemAllBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            7 -> AddedHeaderViewHolder(HeaderMyZoneAddedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalStateException()
        }
    }

    /**
     * The branch is chosen by holder class rather than by view type, so the mapping in
     * onCreateViewHolder decides which branch each row reaches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchHeaderViewHolder -> {
                val item = items[position]
                holder.binding.run {
                    // Header rows use only the type's interestsTitleRes and get no click
                    // listeners.
                    label.text = holder.binding.root.context.getString(item.type.interestsTitleRes)
                }
            }
            is AddedHeaderViewHolder -> {
                val item = items[position]
                holder.binding.run {
                    label.text = holder.binding.root.context.getString(item.type.interestsTitleRes)
                }
            }
            is ItemViewHolder -> {
                val item = items[position]
                holder.binding.run {
                    teamTitle.let {
                        // The alias is shown whenever it is not null; otherwise the plain name is
                        // shown.
                        it.text = item.alias ?: item.name
                    }
                    // A null sportName falls back to the type's titleRes string.
                    teamSport.text = item.sportName ?: holder.itemView.context.getString(item.type.titleRes)
                    // The checked flag holds the state last drawn, so comparing it with isChecked
                    // tells whether the selection changed since then. For example, checked=false
                    // with isChecked=true plays the uncheck-to-check animation and stores true, so
                    // the next bind of that item draws the static icon.
                    item.checked = updateCheckIcon(item.checked, item.isChecked, imgAdd)
                    root.run {
                        if (item.isChecked) {
                            teamTitle.setTextColor(ContextCompat.getColor(context, es.braratra.comments.R.color.red_adapted))
                            advancedOptions.show()
                        } else {
                            teamTitle.setTextColor(ContextCompat.getColor(context, es.braratra.comments.R.color.black_28))
                            advancedOptions.hide()
                        }
                    }
                    Glide.with(holder.itemView).load(item.image).into(teamIcon)
                    // Listeners are set again on every bind, so each lambda captures the item now
                    // at this position and not one from before the holder was recycled.
                    advancedOptions.setOnClickListener {
                        // A null alias is sent as an empty string.
                        onItemClick.invoke(SearchEvent.ItemConfigClick(item.id, item.name, item.alias.orEmpty()))
                    }
                    imgAdd.setOnClickListener {
                        // The event carries the requested state, which is the opposite of
                        // isChecked.
                        onItemClick.invoke(SearchEvent.ItemClick(!item.isChecked, item))
                    }
                }
            }
            is ItemImageViewHolder -> {
                val item = items[position]
                holder.binding.run {
                    teamTitle.let {
                        it.text = item.alias ?: item.name
                    }
                    // Unlike ItemViewHolder, this row always uses the type's titleRes and ignores
                    // sportName.
                    teamSport.text = holder.itemView.context.getString(item.type.titleRes)
                    item.checked = updateCheckIcon(item.checked, item.isChecked, imgAdd)
                    root.run {
                        if (item.isChecked) {
                            teamTitle.setTextColor(ContextCompat.getColor(context, es.braratra.comments.R.color.red_adapted))
                            advancedOptions.show()
                        } else {
                            advancedOptions.hide()
                            teamTitle.setTextColor(ContextCompat.getColor(context, es.braratra.comments.R.color.black_28))
                        }
                    }
                    // The image is scaled to fit inside the view and tinted through
                    // ColorTransformation with the almost_white colour.
                    Glide.with(holder.itemView).load(item.image).centerInside()
                        .transform(ColorTransformation(3, ContextCompat.getColor(holder.itemView.context, es.braratra.comments.R.color.almost_white)))
                        .into(teamIcon)
                    advancedOptions.setOnClickListener {
                        onItemClick.invoke(SearchEvent.ItemConfigClick(item.id, item.name, item.alias.orEmpty()))
                    }
                    imgAdd.setOnClickListener {
                        onItemClick.invoke(SearchEvent.ItemClick(!item.isChecked, item))
                    }
                }
            }
            is AllItemViewHolder -> {
                val item = items[position]
                holder.binding.run {
                    // This row shows only the name and never the alias.
                    itemTitle.text = item.name
                    itemType.text = holder.itemView.context.getString(item.type.titleRes)
                    item.checked = updateCheckIcon(item.checked, item.isChecked, imgAdd)
                    root.run {
                        if (item.isChecked) {
                            itemTitle.setTextColor(ContextCompat.getColor(context, es.braratra.comments.R.color.red_adapted))
                            advancedOptions.visibility = View.VISIBLE
                        } else {
                            itemTitle.setTextColor(ContextCompat.getColor(context, es.braratra.comments.R.color.black_28))
                            // INVISIBLE keeps the options control's space in the layout while the
                            // item is unchecked.
                            advancedOptions.visibility = View.INVISIBLE
                        }
                    }
                    advancedOptions.setOnClickListener {
                        onItemClick.invoke(SearchEvent.ItemConfigClick(item.id, item.name, item.alias.orEmpty()))
                    }
                    imgAdd.setOnClickListener {
                        onItemClick.invoke(SearchEvent.ItemClick(!item.isChecked, item))
                    }
                }
            }
        }
    }

    /**
     * Compares the stored item.checked (isChecked) with item.isChecked (isSelected). If they
     * differ, it starts an animation toward isSelected and returns isSelected. If they match, it
     * sets a static icon and returns isSelected.
     */
    private fun updateCheckIcon(isChecked: Boolean, isSelected: Boolean, imageView: ImageView) = when {
        // Branches are tested in order, so the final branch is reached only when both flags are
        // false. For example, isChecked=true with isSelected=false plays check2uncheck and returns
        // false.
        isSelected && isChecked -> {
            imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.context.resources, R.drawable.ic_checked, null))
            true
        }
        isSelected != isChecked -> {
            val animDrawable = if (isSelected) {
                // The cast throws unless the resource loads as an AnimatedVectorDrawable, so both
                // animation drawables must be animated vectors.
                ResourcesCompat.getDrawable(imageView.context.resources, R.drawable.uncheck2check_anim, null) as AnimatedVectorDrawable
            } else {
                ResourcesCompat.getDrawable(imageView.context.resources, R.drawable.check2uncheck_anim, null) as AnimatedVectorDrawable
            }
            imageView.setImageDrawable(animDrawable)
            animDrawable.start()
            isSelected
        }
        else -> {
            imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.context.resources, R.drawable.ic_no_checked, null))
            false
        }
    }

    inner class SearchHeaderViewHolder(val binding: HeaderMyZoneSearchBinding) : RecyclerView.ViewHolder(binding.root)
    inner class AddedHeaderViewHolder(val binding: HeaderMyZoneAddedBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * ItemViewHolder and ItemImageViewHolder wrap the same binding type. They are separate classes
     * so the is-checks in onBindViewHolder can pick different subtitle and image handling.
     */
    inner class ItemViewHolder(val binding: MyZoneSearchTeamBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemImageViewHolder(val binding: MyZoneSearchTeamBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AllItemViewHolder(val binding: ItemAllBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows count as the same when their ids match, and as unchanged when the two items are equal
     * by equals.
     */
    class ItemDiffCallback(private val oldList: List<MyZoneInterestItem>, private val newList: List<MyZoneInterestItem>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
    }
}
