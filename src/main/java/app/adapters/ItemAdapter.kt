/*
 * Shows a fixed list of site menu entries, each with a title and an optional image loaded with
 * Glide. Every row gets a ClickDispatcher of kind 0 that holds this adapter and the row's item. On
 * a click it calls onItemClick with MenuActionSites built from the item's id, title and url.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MenuItemImageBinding
import app.menu.model.MenuItem
import com.bumptech.glide.Glide
import imageoptions.ResizeOptions
import menu.MenuAction

class ItemAdapter (val items: List<MenuItem.SitesItem>, val onItemClick: (MenuAction) -> Unit):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(val binding: MenuItemImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int =  items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        with((holder as ItemViewHolder)) {
            val item = items[position]
            with(binding) {
                itemName.text = item.title
                // A new listener is set on every bind, so a recycled row reports its current item
                // and not the one it showed before.
                root.setOnClickListener(ClickDispatcher(0, this@ItemAdapter, item))
                // The subtitle serves as the image URL. When it is null or empty, itemImage is
                // cleared and hidden, so a recycled holder shows no earlier item's picture.
                item.subtitle.takeIf { !it.isNullOrEmpty() }?.let { imageUrl ->
                    itemImage.visibility = View.VISIBLE
                    val request = Glide.with(itemView.context)
                        .load(imageUrl)
                    // Shared options, built once on first use
                    if (ResizeOptions.cachedOptions == null) {
                        // After the first bind fills cachedOptions, every later row reuses the
                        // same options object.
                        ResizeOptions.cachedOptions = ResizeOptions().withTransform().lock()
                    }
                    request
                        .apply(ResizeOptions.cachedOptions)
                        .into(itemImage)
                } ?: run {
                    // Clearing the request also stops any load still pending from the row's
                    // earlier item.
                    Glide.with(itemView.context).clear(itemImage)
                    itemImage.visibility = View.GONE
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(MenuItemImageBinding.inflate(LayoutInflater.from(parent.context), parent))
}
