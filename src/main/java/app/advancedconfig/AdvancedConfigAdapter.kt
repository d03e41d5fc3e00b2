/*
 * Shows a list of detail items as rows of five layouts (icon title, checkbox, switch, three-way
 * priority selector, remove button) and reports user actions to one callback as ItemClick events.
 * Each item's kind picks the view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item to the subtype that holder expects and wires the row's
 * listeners. DiffCallback lets ListAdapter match old and new lists by title resource, or by key
 * for remove rows, and rebind only rows whose contents changed. Checkbox and switch rows send
 * their changes through CheckChangedListener and SwipeCheckChangedListener.
 */
package app.advancedconfig

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.myzone.CheckBoxBinding
import app.binding.myzone.MyZoneItemBinding
import app.binding.myzone.PriorityItemBinding
import app.binding.myzone.SwitchRowBinding
import app.binding.myzone.TitleBinding
import app.model5.Importance
import es.braratra.comments.R
import app.results.InterestDetail as MyZoneAdvancedConfigDetailVO

/**
 * The callback receives every event from every row; it is kept for the adapter's life and captured
 * by each listener set during binding.
 */
internal class AdvancedConfigAdapter(private val callback: (ItemClick) -> Unit) : ListAdapter<MyZoneAdvancedConfigDetailVO, AdvancedConfigAdapter.BaseViewHolder>(AdvancedConfigAdapter.DiffCallback()) {

    // The view type is the ordinal of the item's type
    override fun getItemViewType(position: Int): Int = getItem(position).kind - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // These numbers must agree with getItemViewType; view type 0 uses MyZoneItemBinding for
        // the icon title row, while view type 4 uses TitleBinding for the remove row.
        return when (viewType) {
            0 -> BaseViewHolder.TitleViewHolder(MyZoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> BaseViewHolder.CheckViewHolder(CheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> BaseViewHolder.SwipeViewHolder(SwitchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> BaseViewHolder.PriorityViewHolder(PriorityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            4 -> BaseViewHolder.RemoveViewHolder(TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalStateException()
        }
    }

    /**
     * Silences the warning for the unchecked cast of callback to (Any) -> Unit handed to
     * IndexedClickListener in the priority branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // Dispatches on the holder class, not the item; each branch casts the item at position to
        // the subtype its view type stands for, so an item whose kind does not match its subtype
        // throws ClassCastException here.
        when (holder) {

            is BaseViewHolder.TitleViewHolder -> {
                val title = getItem(position) as MyZoneAdvancedConfigDetailVO.IconDetail
                holder.binding.apply {
                    name.text = holder.itemView.context.getString(title.titleRes)
                    val drawable = ContextCompat.getDrawable(root.context, title.iconRes)
                    icon.setImageDrawable(drawable)
                }
            }

            is BaseViewHolder.CheckViewHolder -> {
                val check = getItem(position) as MyZoneAdvancedConfigDetailVO.Check
                holder.binding.apply {
                    // Drops the listener left from a previous binding of this recycled holder, so
                    // setting isChecked below does not send a check event for the new item's
                    // stored state.
                    checkBox.setOnCheckedChangeListener(null)
                    label.text = holder.itemView.context.getString(check.titleRes)
                    // The label looks disabled while the item is unchecked, and it only changes
                    // when the row is bound again, not when the box is toggled.
                    label.isEnabled = check.checked
                    checkBox.isChecked = check.checked
                    // Tapping anywhere on the row toggles the box, which fires the listener
                    // installed on the next line, so row taps and box taps send the same
                    // ItemCheckClick.
                    container.setOnClickListener { checkBox.isChecked = checkBox.isChecked.not() }
                    checkBox.setOnCheckedChangeListener(CheckChangedListener(check, callback))
                }
            }

            is BaseViewHolder.SwipeViewHolder -> {
                val swipe = getItem(position) as MyZoneAdvancedConfigDetailVO.Swipe
                holder.binding.apply {
                    // Same detach, set, reattach order as the checkbox row, so restoring the
                    // switch state on rebind emits no ItemSwipeClick.
                    mySwitch.setOnCheckedChangeListener(null)
                    switchTitle.text = holder.itemView.context.getString(swipe.titleRes)
                    switchTitle.isEnabled = swipe.checked
                    mySwitch.isChecked = swipe.checked
                    mySwitch.setOnCheckedChangeListener(SwipeCheckChangedListener(callback))
                }
            }

            is BaseViewHolder.PriorityViewHolder -> {
                val priority = getItem(position) as MyZoneAdvancedConfigDetailVO.Priority
                holder.binding.apply {
                    // titleRes is a format string that receives priority.name as its argument.
                    title.text = holder.itemView.context.getString(priority.titleRes, priority.name)
                    val selected = priority.selected
                    // Exactly one segment is highlighted: the one matching selected gets white
                    // text and its active background, the other two get grey text and their
                    // inactive background, with start, middle and end drawables keeping the
                    // rounded ends on the outer buttons. For example IMPORTANT lights only the
                    // middle button. Any other value leaves the buttons as they were styled
                    // before.
                    when (selected) {
                        Importance.ALL -> {
                            btnAll.setTextColor(ContextCompat.getColor(root.context, es.eltavia.prisacom.`as`.R.color.white))
                            btnAll.setBackgroundResource(R.drawable.rounded_start_bg_advanced_config)
                            btnImportants.setTextColor(ContextCompat.getColor(root.context, R.color.brownish_grey))
                            btnImportants.setBackgroundResource(R.drawable.no_rounded_bg_advanced_config_inactive)
                            btnNone.setTextColor(ContextCompat.getColor(root.context, R.color.brownish_grey))
                            btnNone.setBackgroundResource(R.drawable.rounded_end_bg_advanced_config_inactive)
                        }
                        Importance.IMPORTANT -> {
                            btnAll.setTextColor(ContextCompat.getColor(root.context, R.color.brownish_grey))
                            btnAll.setBackgroundResource(R.drawable.rounded_start_bg_advanced_config_inactive)
                            btnImportants.setTextColor(ContextCompat.getColor(root.context, es.eltavia.prisacom.`as`.R.color.white))
                            btnImportants.setBackgroundResource(R.drawable.no_rounded_bg_advanced_config)
                            btnNone.setTextColor(ContextCompat.getColor(root.context, R.color.brownish_grey))
                            btnNone.setBackgroundResource(R.drawable.rounded_end_bg_advanced_config_inactive)
                        }
                        Importance.NO_NOTIFY -> {
                            btnAll.setTextColor(ContextCompat.getColor(root.context, R.color.brownish_grey))
                            btnAll.setBackgroundResource(R.drawable.rounded_start_bg_advanced_config_inactive)
                            btnImportants.setTextColor(ContextCompat.getColor(root.context, R.color.brownish_grey))
                            btnImportants.setBackgroundResource(R.drawable.no_rounded_bg_advanced_config_inactive)
                            btnNone.setTextColor(ContextCompat.getColor(root.context, es.eltavia.prisacom.`as`.R.color.white))
                            btnNone.setBackgroundResource(R.drawable.rounded_end_bg_advanced_config)
                        }
                        else -> Unit
                    }
                    // The All button goes through IndexedClickListener with index 0, which emits
                    // ItemPriorityClick(Importance.ALL), the same event shape the other two
                    // buttons send directly.
                    btnAll.setOnClickListener(IndexedClickListener(0, callback as (Any) -> Unit))
                    btnImportants.setOnClickListener { callback.invoke(ItemClick.ItemPriorityClick(Importance.IMPORTANT)) }
                    btnNone.setOnClickListener { callback.invoke(ItemClick.ItemPriorityClick(Importance.NO_NOTIFY)) }
                }
            }

            is BaseViewHolder.RemoveViewHolder -> {
                // Remove rows read nothing from the item; tapping the title always sends the
                // single ItemRemoveClick object.
                holder.binding.apply {
                    title.setOnClickListener { callback.invoke(ItemClick.ItemRemoveClick) }
                }
            }

        }
    }

    /**
     * Identity compares the field that stays stable for a row, while contents compare the whole
     * item with equals, so an item whose checked flag flips keeps its place and is only rebound.
     */
    internal class DiffCallback : DiffUtil.ItemCallback<MyZoneAdvancedConfigDetailVO>() {
        /**
         * Items of different subtypes are never the same; the when lists all five subtypes with no
         * else, so adding a subtype needs a new branch here and in areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: MyZoneAdvancedConfigDetailVO, newItem: MyZoneAdvancedConfigDetailVO): Boolean = when (oldItem) {
            is MyZoneAdvancedConfigDetailVO.IconDetail -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.IconDetail) {
                    oldItem.titleRes == newItem.titleRes
                } else {
                    false
                }
            }
            is MyZoneAdvancedConfigDetailVO.Check -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.Check) {
                    oldItem.titleRes == newItem.titleRes
                } else {
                    false
                }
            }
            is MyZoneAdvancedConfigDetailVO.Swipe -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.Swipe) {
                    oldItem.titleRes == newItem.titleRes
                } else {
                    false
                }
            }
            is MyZoneAdvancedConfigDetailVO.Priority -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.Priority) {
                    oldItem.titleRes == newItem.titleRes
                } else {
                    false
                }
            }
            is MyZoneAdvancedConfigDetailVO.Remove -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.Remove) {
                    oldItem.key == newItem.key
                } else {
                    false
                }
            }
        }

        /**
         * Only consulted for pairs areItemsTheSame accepted; false makes that row rebind. Example:
         * two Swipe items with equal titleRes whose checked values differ are the same item but
         * unequal, so DiffUtil reports a change rather than a removal and an insertion.
         */
        override fun areContentsTheSame(oldItem: MyZoneAdvancedConfigDetailVO, newItem: MyZoneAdvancedConfigDetailVO): Boolean = when (oldItem) {
            is MyZoneAdvancedConfigDetailVO.IconDetail -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.IconDetail) {
                    oldItem == newItem
                } else {
                    false
                }
            }
            is MyZoneAdvancedConfigDetailVO.Check -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.Check) {
                    oldItem == newItem
                } else {
                    false
                }
            }
            is MyZoneAdvancedConfigDetailVO.Swipe -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.Swipe) {
                    oldItem == newItem
                } else {
                    false
                }
            }
            is MyZoneAdvancedConfigDetailVO.Priority -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.Priority) {
                    oldItem == newItem
                } else {
                    false
                }
            }
            is MyZoneAdvancedConfigDetailVO.Remove -> {
                if (newItem is MyZoneAdvancedConfigDetailVO.Remove) {
                    oldItem == newItem
                } else {
                    false
                }
            }
        }
    }

    /**
     * Each subclass keeps its binding public so onBindViewHolder can reach the row's views after
     * matching on the holder class.
     */
    abstract class BaseViewHolder(holder: View) : RecyclerView.ViewHolder(holder) {
        class TitleViewHolder(val binding: MyZoneItemBinding) : BaseViewHolder(binding.root)
        class CheckViewHolder(val binding: CheckBoxBinding) : BaseViewHolder(binding.root) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        class SwipeViewHolder(val binding: SwitchRowBinding) : BaseViewHolder(binding.root)
        class PriorityViewHolder(val binding: PriorityItemBinding) : BaseViewHolder(binding.root) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        class RemoveViewHolder(val binding: TitleBinding) : BaseViewHolder(binding.root) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }
    }

}
