/*
 * Shows sponsorship rows in a RecyclerView list. The item's viewType picks the holder: only the
 * sponsorship type inflates an image row, and every other type gets an empty View. A bound
 * sponsorship row loads its image with Glide and paints its background from the item. Tapping the
 * image sends a UrlAction with the target url to the listener. List updates go through
 * SponsorshipDiffCallback.
 */
package app.newsdetail.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ImageRowBinding
import app.matches.BaseViewHolder
import app.ui.utils.setVisible
import com.bumptech.glide.Glide
import app.article.SponsorshipItem as NewDetailSponsorShipVO
import es.braratra.newsdetail.ui.model.SponsorshipViewType

class SponsorshipAdapter(private val listener: (NewsDetailAction) -> Unit) : ListAdapter<NewDetailSponsorShipVO, BaseViewHolder>(SponsorshipDiffCallback()) {

    init {
        // Item ids are not stable, so the diff callback alone decides which rows changed.
        setHasStableIds(false)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    class SponsorshipDiffCallback : DiffUtil.ItemCallback<NewDetailSponsorShipVO>() {
        override fun areItemsTheSame(oldItem: NewDetailSponsorShipVO, newItem: NewDetailSponsorShipVO): Boolean {
            // Two entries count as the same row only when both view type and id match. An id
            // reused under another type counts as a removal plus an insertion.
            return oldItem.viewType == newItem.viewType &&
                    oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NewDetailSponsorShipVO, newItem: NewDetailSponsorShipVO): Boolean {
            return oldItem.viewType == newItem.viewType &&
                    oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Unknown view types fall back to the plain row
        return when (SponsorshipViewType.values().firstOrNull { it.type == viewType } ?: SponsorshipViewType.TYPE_PLAIN) {
            SponsorshipViewType.TYPE_SPONSORSHIP -> BaseViewHolder.BindingViewHolder(
                ImageRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> BaseViewHolder.PlainViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is BaseViewHolder.BindingViewHolder -> {
                // The cast assumes that every item reporting the sponsorship view type is
                // SponsorshipContent, because a BindingViewHolder is created only for that type.
                val item = getItem(position) as NewDetailSponsorShipVO.SponsorshipContent

                with(holder.binding) {
                    // An empty imageUrl hides the image view.
                    setVisible(image, item.imageUrl.isNotEmpty())

                    Glide.with(root.context).load(item.imageUrl).into(image)

                    image.setOnClickListener { listener(NewsDetailAction.UrlAction(item.targetUrl)) }

                    // backgroundColor must be a string that Color.parseColor accepts, such as
                    // "#1A2B3C".
                    root.setBackgroundColor(Color.parseColor(item.backgroundColor))
                }
            }
            else -> { }
        }
    }
}
