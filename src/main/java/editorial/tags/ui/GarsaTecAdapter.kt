/*
 * Shows a list of EditorialSearchVO items in a RecyclerView, with a row layout for each item
 * subtype. getItemViewType maps each position to a type code. onCreateViewHolder inflates the
 * matching binding or ad view for that code. onBindViewHolder fills the holder from the item at
 * the same position, loads images through Glide and sends taps to itemClickListener. ListAdapter
 * keeps currentList and uses ItemDiffCallback to work out row changes, and every ad row is bound
 * with the one BannerAdLoader held in sharedPool.
 */
package editorial.tags.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdLoader
import app.ui.holders.AdViewHolder
import utils.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import databinding.RowTagFirstBinding
import databinding.RowTagItemBinding
import databinding.RowTagOpinionBinding
import es.eltavia.prisacom.`as`.R
import models.EditorialSearchVO

class GarsaTecAdapter(val itemClickListener: (item: EditorialSearchVO) -> Unit) :
    ListAdapter<EditorialSearchVO, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Created once per adapter and passed to every ad row's bind, so all ad rows share this
     * loader.
     */
    val sharedPool = BannerAdLoader()

    /**
     * View type codes returned by getItemViewType and read back by onCreateViewHolder; they only
     * need to be distinct.
     */
    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_OPINION = 1
        private const val TYPE_ADS = 2
        private const val TYPE_FIRST_ITEM = 3
    }

    // The first article of the list gets the large header layout
    override fun getItemViewType(position: Int): Int {
        // Only a New at position 0 gets the header code. If the list starts with an Opinion or
        // RobaAd, no header row appears and later New items get TYPE_ITEM; for example, [Opinion,
        // New] gives TYPE_OPINION then TYPE_ITEM.
        return if (position == 0 && currentList[position] is EditorialSearchVO.New) TYPE_FIRST_ITEM
        else when (currentList[position]) {
            is EditorialSearchVO.New -> TYPE_ITEM
            is EditorialSearchVO.Opinion -> TYPE_OPINION
            is EditorialSearchVO.RobaAd -> TYPE_ADS
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder class that onCreateViewHolder built from getItemViewType, so each
        // cast below holds only while those two mappings stay in step; a mismatch throws
        // ClassCastException.
        when (holder) {
            is FirstItemViewHolder -> {
                val item = currentList[position] as EditorialSearchVO.New
                holder.binding.apply {
                    rowTagTitle.text = item.title
                    // Both branches set visibility because holders are recycled; without the hide,
                    // a row with no kicker would keep the previous item's pre-title.
                    item.kicker?.let {
                        rowTagPreTitle.setVisible(true)
                        rowTagPreTitle.text = item.kicker
                    } ?: run {
                        rowTagPreTitle.setVisible(false)
                    }
                    (androidx.constraintlayout.core.state.c.f(
                        Glide.with(holder.itemView.context).load(Uri.parse(item.imageUrl))
                    ) as RequestBuilder<*>).into(rowTagNewPhoto)
                }
                // Set on every bind so the lambda captures the item now shown, not the one this
                // recycled holder showed before.
                holder.itemView.setOnClickListener { itemClickListener.invoke(item) }
            }
            is ItemViewHolder -> {
                val item = currentList[position] as EditorialSearchVO.New
                holder.binding.apply {
                    rowTagTitle.text = item.title
                    item.kicker?.let {
                        rowTagPreTitle.setVisible(true)
                        rowTagPreTitle.text = item.kicker
                    } ?: run {
                        rowTagPreTitle.setVisible(false)
                    }
                    (androidx.constraintlayout.core.state.c.f(
                        Glide.with(holder.itemView.context).load(Uri.parse(item.imageUrl))
                    ) as RequestBuilder<*>).into(rowTagImageSmall)
                }
                 holder.itemView.setOnClickListener { itemClickListener.invoke(item) }
            }
            is OpinionViewHolder -> {
                val item = currentList[position] as EditorialSearchVO.Opinion
                with(Glide.with(holder.itemView)) {
                    load(item.authorPhoto).into(holder.binding.opinionAuthorImg)
                }
                holder.binding.apply {
                    opinionAuthorName.text = item.authorName
                    opinionTitle.text = item.title
                }

                // Taps on opinion rows are taken by the ripple view rather than the whole item
                // view.
                holder.binding.opinionViewRipple.setOnClickListener { itemClickListener.invoke(item) }
            }
            is AdViewHolder -> {
                val item = currentList[position] as EditorialSearchVO.RobaAd
                // Ad rows get the item's own section and position plus the adapter-wide loader.
                holder.bind(item.contentUrl, item.itemSection, item.position, false, emptyList(), sharedPool)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The else branch covers TYPE_ITEM and any other code, so an unknown type falls back to
        // the standard article row.
        return when (viewType) {
            TYPE_OPINION -> {
                val binding = RowTagOpinionBinding.inflate(layoutInflater, parent, false)
                OpinionViewHolder(binding)
            }
            TYPE_ADS -> {
                val view = layoutInflater.inflate(R.layout.row_ads_robapaginas, parent, false)
                AdViewHolder(view)
            }
            TYPE_FIRST_ITEM -> {
                val binding = RowTagFirstBinding.inflate(layoutInflater, parent, false)
                FirstItemViewHolder(binding)
            }
            else -> {
                val binding = RowTagItemBinding.inflate(layoutInflater, parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    /**
     * Passes the list straight to ListAdapter, which diffs it against currentList with
     * ItemDiffCallback before replacing it.
     */
    override fun submitList(list: MutableList<EditorialSearchVO>?) {
        super.submitList(list)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<EditorialSearchVO>() {
        override fun areItemsTheSame(
            oldItem: EditorialSearchVO,
            newItem: EditorialSearchVO
        ): Boolean {
            // Rows match only when both items are the same subtype with equal id, so a New and an
            // Opinion sharing id "7" count as different rows and are removed and inserted rather
            // than moved.
            return when (oldItem) {
                is EditorialSearchVO.New -> newItem is EditorialSearchVO.New && oldItem.id == newItem.id
                is EditorialSearchVO.Opinion -> newItem is EditorialSearchVO.Opinion && oldItem.id == newItem.id
                is EditorialSearchVO.RobaAd -> newItem is EditorialSearchVO.RobaAd && oldItem.id == newItem.id
            }
        }


        override fun areContentsTheSame(
            oldItem: EditorialSearchVO,
            newItem: EditorialSearchVO
        ): Boolean {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted; equality decides
            // whether the row is rebound.
            return when (oldItem) {
                is EditorialSearchVO.New -> newItem is EditorialSearchVO.New && oldItem == newItem
                is EditorialSearchVO.Opinion -> newItem is EditorialSearchVO.Opinion && oldItem == newItem
                is EditorialSearchVO.RobaAd -> newItem is EditorialSearchVO.RobaAd && oldItem == newItem
            }
        }
    }


    inner class OpinionViewHolder(
        val binding: RowTagOpinionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(
        val binding: RowTagItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class FirstItemViewHolder(
        val binding: RowTagFirstBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
