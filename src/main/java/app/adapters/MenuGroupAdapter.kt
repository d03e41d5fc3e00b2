/*
 * Renders each SectionItem as a collapsible row. Tapping the row root sends the section's action
 * to the listener, while a nested RecyclerView lists the section's children through SubMenuAdapter
 * with the same listener. Expanding and collapsing swap visibility among the list, topLayout and
 * bottomLayout. That state lives only in the views and not in items, so a row that is scrolled
 * away and bound again comes back collapsed.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListContainerBinding
import app.menu.model.MenuItem
import es.eltavia.prisacom.`as`.R
import menu.MenuAction

class MenuGroupAdapter(
    private val items: MutableList<MenuItem.SectionItem>,
    private val listener: (MenuAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MenuGroupViewHolder(val binding: ListContainerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and always returns a
        // MenuGroupViewHolder.
        val currentHolder = (holder as MenuGroupViewHolder)
        val item = items[position]

        currentHolder.binding.apply {

            title.text = item.title
            root.setOnClickListener { listener.invoke(item.action) }

            // A new LinearLayoutManager and SubMenuAdapter are built on every bind, so a recycled
            // row shows the current section's children and not those of the item it held before.
            val layoutManager = LinearLayoutManager(root.context)
            list.layoutManager = layoutManager
            list.adapter = SubMenuAdapter(item.children, listener)

            // Each bind starts collapsed, so a recycled row does not keep the previous section's state.
            list.visibility = View.GONE
            bottomLayout.visibility = View.GONE
            topLayout.visibility = View.VISIBLE

            // Expands the sub menu
            topLayout.setOnClickListener {
                // Expanded means the list and bottomLayout are shown and topLayout is hidden; the
                // collapse handler below reverses exactly these three views.
                currentHolder.binding.list.visibility = View.VISIBLE
                currentHolder.binding.topLayout.visibility = View.GONE
                currentHolder.binding.bottomLayout.visibility = View.VISIBLE
            }

            // Collapses the sub menu
            bottomLayout.setOnClickListener {
                currentHolder.binding.list.visibility = View.GONE
                currentHolder.binding.bottomLayout.visibility = View.GONE
                currentHolder.binding.topLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_menu_main_sub, parent, false)
        val binding = ListContainerBinding.bind(view)
        return MenuGroupViewHolder(binding)
    }
}
