/*
 * Binds a list of FeedItem values to three kinds of RecyclerView row: article rows with an image,
 * opinion rows with a round author photo, and ad rows. Each item's kind is its view type.
 * onCreateViewHolder maps that kind to an ArticleViewTypes entry, and onBindViewHolder picks its
 * branch by holder class and casts the item at that position to the matching FeedItem subtype, so
 * kind and holder must agree. Taps become GarsaTecAction values sent to the constructor's
 * listener, and ItemDiffCallback lets ListAdapter work out updates by id and then by equality.
 */
package garsatec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdLoader
import app.binding.myzone.ImageTextBinding
import app.binding.myzone.OpinionViewHolderBinding
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R
import app.ui.holders.AdViewHolder
import app.news.model2.FeedItem
import app.ui.utils.hide
import app.ui.utils.show
import app.viewholders.ActionClickListener
import app.viewholders.BoundViewHolder
import app.viewholders.ImageViewHolder

class GarsaTecAdapter(actionListener: (GarsaTecAction) -> Unit) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * One loader shared by every ad row this adapter binds.
     */
    private val adDelegate = BannerAdLoader()

    private val actionListener: (GarsaTecAction) -> Unit =
        actionListener

    override fun getItemViewType(position: Int): Int {
        // The kind should equal some ArticleViewTypes.viewType; any other value falls back to an
        // image article row in onCreateViewHolder.
        return currentList[position].kind
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun submitList(list: List<FeedItem>?) {
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> {
                // Assumes an image holder is only created for ArticleItem kinds; any other item
                // type here would throw ClassCastException.
                val item = currentList[position] as FeedItem.ArticleItem
                holder.binding.title.text = item.title
                // Both branches set visibility because holders are recycled, so a row without a
                // kicker must not keep a subtitle shown for an earlier item.
                item.kicker?.let {
                    holder.binding.subtitle.show()
                    holder.binding.subtitle.text = item.kicker
                } ?: holder.binding.subtitle.hide()

                // Video articles take their picture from photo rather than imageUrl.
                when (item) {
                    is FeedItem.ArticleItem.NormalNew -> holder.loadImage(item.imageUrl)
                    is FeedItem.ArticleItem.AsVideo -> {
                        val videoItem = item as FeedItem.ArticleItem.AsVideo
                        holder.loadImage(videoItem.photo)
                    }
                }

                // Sends the item's own position field, not the adapter position of the row.
                holder.itemView.setOnClickListener {
                    actionListener(GarsaTecAction.DetailAction(item.position))
                }

                // The badge is hidden again for normal news so a holder reused from a video row
                // does not keep its badge.
                when (item) {
                    is FeedItem.ArticleItem.NormalNew -> {
                        holder.binding.badge.hide()
                    }
                    is FeedItem.ArticleItem.AsVideo -> {
                        holder.binding.badge.show()
                        // An external video raises VideoExternalAction, an internal one VideoAction.
                        holder.binding.badge.setOnClickListener(ActionClickListener(0, item, actionListener))
                    }
                }
            }

            is BoundViewHolder -> {
                val item = currentList[position] as FeedItem.Opinion

                holder.binding.opinionAuthorName.text = item.authorName
                holder.binding.opinionTitle.text = item.title
                // The author photo is cropped to a circle before it is set on the image view.
                Glide.with(holder.itemView)
                    .load(item.authorPhoto)
                    .circleCrop()
                    .into(holder.binding.opinionAuthorImg)

                // Only the ripple view opens the detail; the whole row gets no listener here.
                holder.binding.opinionViewRipple.setOnClickListener {
                    actionListener(GarsaTecAction.DetailAction(item.position))
                }
            }

            is AdViewHolder -> {
                val ad = currentList[position] as FeedItem.RobaAd
                // Ad rows get the item's url, section and position, plus the shared loader.
                holder.bind(
                    ad.contentUrl,
                    ad.itemSection,
                    ad.position,
                    false,
                    listOf(),
                    adDelegate
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // An unmatched viewType gives IMAGE_ARTICLE: a kind equal to no entry's viewType is built
        // as an ImageViewHolder.
        val typeEnum = ArticleViewTypes.values().find { it ->
            viewType == it.viewType
        } ?: ArticleViewTypes.IMAGE_ARTICLE

        return when (typeEnum) {
            ArticleViewTypes.AD_VIEW -> {
                // The inflated view is not attached to the parent, since RecyclerView attaches
                // holder views itself.
                AdViewHolder(
                    inflater.inflate(
                        R.layout.row_ads_robapaginas,
                        parent,
                        false
                    )
                )
            }
            ArticleViewTypes.OPINION_ARTICLE -> {
                BoundViewHolder(
                    OpinionViewHolderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Covers IMAGE_ARTICLE and any other entry not handled above.
                ImageViewHolder(ImageTextBinding.inflate(inflater, parent, false))
            }
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

        /**
         * Items are the same only when both share one FeedItem subtype and have equal ids; items
         * of different subtypes never match.
         */
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = when (oldItem) {
            is FeedItem.ArticleItem -> newItem is FeedItem.ArticleItem && oldItem.id == newItem.id
            is FeedItem.Opinion -> newItem is FeedItem.Opinion && oldItem.id == newItem.id
            is FeedItem.RobaAd -> newItem is FeedItem.RobaAd && oldItem.id == newItem.id
        }

        /**
         * Called only for items already judged the same; contents match when the two items are
         * equal under ==.
         */
        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) = when (oldItem) {
            is FeedItem.ArticleItem -> newItem is FeedItem.ArticleItem && oldItem == newItem
            is FeedItem.Opinion -> newItem is FeedItem.Opinion && oldItem == newItem
            is FeedItem.RobaAd -> newItem is FeedItem.RobaAd && oldItem == newItem
        }
    }
}
