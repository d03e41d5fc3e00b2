/*
 * Shows at most maxItem stories through a ListAdapter that DiffUtil drives. submitList keeps the
 * full incoming list in items and hands only its first maxItem entries to the adapter. The adapter
 * matches old and new rows by id and compares their contents with ==. Each row is inflated from a
 * view binding, and bind styles its title and image from StoryItemConfig, loads the image with
 * Glide and sets a click listener.
 */
package stories.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.stories.StoriesItemBo
import app.stories2.StoryItemConfig
import app.ui.clicks.BindingViewHolder
import app.ui.clicks.ItemClickListener
import app.util.dpToPx
import app.util2.setViewMargins
import com.bumptech.glide.Glide
import stories.databinding.RowCoverNewsStoriesCarouselItemBinding

/**
 * Adapter that shows the stories carousel, limited to [maxItem] items
 */
internal class StoriesCarouselAdapter(
    val maxItem: Int,
    val storiCarouselConf: StoryItemConfig,
) :
    ListAdapter<StoriesItemBo, RecyclerView.ViewHolder>(
        ItemDiffCallback()
    ) {

    /**
     * Holds the last non-null list given to submitList, before truncation. It starts empty, so a
     * first submitList(null) shows nothing.
     */
    var items = emptyList<StoriesItemBo>()

    /**
     * currentList already holds at most maxItem entries, so this is a second cap. For example,
     * maxItem 5 with 3 submitted items gives 3.
     */
    override fun getItemCount() = minOf(maxItem, currentList.size)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            RowCoverNewsStoriesCarouselItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

        return BindingViewHolder(binding)
    }

    /**
     * The cast relies on onCreateViewHolder always returning a BindingViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bind(getItem(position) as StoriesItemBo)
    }

    /**
     * As an extension inside the adapter, bind can read storiCarouselConf while it uses the
     * holder's binding. The config's sizes are in dp and are converted with the row's context.
     */
    fun BindingViewHolder.bind(item: StoriesItemBo) {

        (binding as RowCoverNewsStoriesCarouselItemBinding).apply {
            storiesTitle.text = item.title
            storiesTitle.apply {
                textSize = storiCarouselConf.titleStorySize.toFloat()
                typeface = storiCarouselConf.titleStoryFont
                setTextColor(ContextCompat.getColor(root.context, storiCarouselConf.titleStoryColor))
                layoutParams.width =
                    storiCarouselConf.textViewWidth.dpToPx(root.context)
            }

            cdStoriesImage.apply {
                layoutParams.height = storiCarouselConf.imageHeight.dpToPx(root.context)
                layoutParams.width = storiCarouselConf.imageWidth.dpToPx(root.context)
            }

            root.setViewMargins(root.context, left = storiCarouselConf.imageMargin)

            // Only the square case changes the radius, so round images keep the card radius from
            // the layout.
            if(!storiCarouselConf.isImageRound){
                cdStoriesImage.radius = 0f
            }

            Glide.with(root).load(item.lastFrameImg).into(storiesImage)

            // Each bind sets a new listener for this item, which replaces the one left by the item
            // the recycled row showed before.
            root.setOnClickListener(ItemClickListener(0, item, this@bind))
        }
    }

    /**
     * A null list keeps the previous items instead of clearing them. items mirrors what was
     * submitted, and only its first maxItem entries are handed to the list.
     */
    override fun submitList(list: List<StoriesItemBo>?) {
        if (list != null) {
            this.items = list
        }
        super.submitList(this.items.take(maxItem))
    }

    /**
     * DiffUtil class that determines which items are added, which are removed and which are the same.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<StoriesItemBo>() {

        /**
         * Because rows match by id, an item that keeps its id but changes other fields is rebound
         * in place instead of being removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: StoriesItemBo,
            newItem: StoriesItemBo,
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: StoriesItemBo,
            newItem: StoriesItemBo,
        ) = oldItem == newItem
    }
}
