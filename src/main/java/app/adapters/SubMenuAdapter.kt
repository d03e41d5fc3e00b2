/*
 * Lists submenu entries, each a title row whose click is wired through KindClickListener of kind 2
 * with the listener and the item. onCreateViewHolder inflates the row layout and looks up three
 * child views in a fixed order. If any is absent it throws a NullPointerException naming the first
 * missing id. Otherwise it wraps the layout in a TitleDividerBinding held by SubMenuViewHolder.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.TitleDividerBinding
import app.menu.model.MenuItem
import app.ui.actions.KindClickListener
import es.eltavia.prisacom.`as`.R
import menu.MenuAction

class SubMenuAdapter(
    val items: List<MenuItem.SubItem>,
    val onItemClick: (MenuAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SubMenuViewHolder).bind(items[position], onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = androidx.appcompat.app.c.f(parent, R.layout.item_sub_menu_main, parent, false)
        // Binds the inflated layout by hand; the id of the first missing view is reported
        var missingId = R.id.constraint_sub_main
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint_sub_main) != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.item_name
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.item_name)
                if (label != null) {
                    // Only divider and label go into the binding, since constraint_sub_main is
                    // checked for presence only. The root must be a LinearLayout or this cast
                    // throws.
                    return SubMenuViewHolder(TitleDividerBinding(view as LinearLayout, divider, label))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class SubMenuViewHolder(val binding: TitleDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val NO_ID = 0
        }

        /**
         * The listener must be noinline because it is stored inside the click listener object and
         * not just called.
         */
        inline fun bind(item: MenuItem.SubItem, noinline listener: (MenuAction) -> Unit) {
            with(binding) {
                label.text = item.title
                root.setOnClickListener(KindClickListener(2, listener, item))
            }
        }
    }
}
