/*
 * Binds each SimpleItem to a row inflated from item_menu_main, showing its title and passing the
 * item's action to the listener when the row is tapped.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HeaderDividerBinding
import app.menu.model.MenuItem
import es.eltavia.prisacom.`as`.R
import menu.MenuAction

internal class MainMenuAdapter(
    val items: MutableList<MenuItem.SimpleItem>,
    private val listener: (MenuAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MainMenuViewHolder(val binding: HeaderDividerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and always builds a
        // MainMenuViewHolder.
        val currentHolder = (holder as MainMenuViewHolder)
        val item = items[position]

        currentHolder.binding.apply {
            label.text = item.title
            // The click handler is replaced on every bind, so a recycled row reports the action of
            // the item now at its position rather than the one it showed before.
            root.setOnClickListener { listener.invoke(item.action) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_menu_main, parent, false)
        val binding = HeaderDividerBinding.bind(view)
        return MainMenuViewHolder(binding)
    }
}
