/*
 * Binds each PartnersItem to a row with its title, an optional image and a divider, and forwards
 * the item's action to the listener when the row is tapped. The divider is hidden on the last row
 * only. The image is loaded with Glide when the item has a non-empty url; otherwise any earlier
 * image is cleared and the view is hidden.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MenuItemImageBinding
import app.menu.model.MenuItem
import com.bumptech.glide.Glide
import menu.MenuAction

class SubItemAdapter(
    private val items: MutableList<MenuItem.PartnersItem>,
    private val listener: (MenuAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SubItemViewHolder(val binding: MenuItemImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val currentHolder = (holder as SubItemViewHolder)
        val item = items[position]

        currentHolder.binding.apply {
            itemName.text = item.title
            root.setOnClickListener { listener.invoke(item.action) }
            // With three items lastIndex is 2, so only the row at position 2 loses its divider;
            // both branches set visibility because a recycled row keeps whatever value it had
            // before.
            if (items.lastIndex == position) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }
            val imageUrl = item.url
            if (!imageUrl.isNullOrEmpty()) {
                this.itemImage.visibility = View.VISIBLE
                // Shared request options, created once and reused
                if (y0.f_2.A == null) {
                    y0.f_2.A = y0.f_2().d().b() as y0.f_2
                }
                Glide.with(currentHolder.itemView.context)
                    .load(imageUrl)
                    .apply(y0.f_2.A)
                    .into(itemImage)
            } else {
                // Clearing cancels any pending load into this recycled ImageView and removes the
                // previous item's picture before the view is hidden.
                Glide.with(currentHolder.itemView.context).clear(itemImage)
                this.itemImage.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MenuItemImageBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SubItemViewHolder(binding)
    }
}
