/*
 * Shows VideosVO items as image-and-title cells in a RecyclerView and reports a tap as
 * ScreenAction.LoadVideo carrying that video. Rows are built from IconTextBinding and filled
 * through VideoViewHolder.bind. Submitted lists are diffed by VideoDiffCallback, which matches
 * rows by id and rebinds a row only when the two items are not equal.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.action.ScreenAction
import app.binding3.IconTextBinding
import app.feed.items.VideosVO
import com.bumptech.glide.Glide

class VideoCarouselAdapter(private val listener: (ScreenAction) -> Unit) :
    androidx.recyclerview.widget.ListAdapter<VideosVO, RecyclerView.ViewHolder>(
        VideoDiffCallback()
    ) {
    private lateinit var context: Context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // context stays uninitialized until the adapter is attached, and reading it earlier throws
        // UninitializedPropertyAccessException.
        context = recyclerView.context
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated with attachToRoot false because RecyclerView adds the row view
        // itself.
        return VideoViewHolder(
            IconTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoViewHolder).bind(getItem(position) as VideosVO, listener)
    }


    override fun submitList(list: List<VideosVO>?) {
        // ListAdapter diffs the new list against the current one off the main thread before
        // updating rows, and a null list clears the adapter.
        super.submitList(list)
    }

    class VideoViewHolder(val binding: IconTextBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        companion object {
            const val DEFAULT_INDEX = 0
        }

        fun bind(video: VideosVO, listener: (ScreenAction) -> Unit) {
            with(binding) {
                labelText.text = video.titleNew
                // Glide ties the load to itemView's lifecycle, and loading into iconImage replaces
                // any request left from the view's previous item.
                Glide.with(itemView).load(video.photo).into(iconImage)
                // Both the title and the image send the same LoadVideo action, so a tap on either
                // one opens the video.
                labelText.setOnClickListener {
                    listener.invoke(ScreenAction.LoadVideo(video))
                }
                iconImage.setOnClickListener {
                    listener.invoke(ScreenAction.LoadVideo(video))
                }
            }
        }
    }

    class VideoDiffCallback : DiffUtil.ItemCallback<VideosVO>() {

        override fun areItemsTheSame(
            oldItem: VideosVO,
            newItem: VideosVO
        ): Boolean {
            // The same id means the same row, and areContentsTheSame then decides whether to
            // rebind it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: VideosVO,
            newItem: VideosVO
        ): Boolean {
            return oldItem == newItem
        }

    }

}
