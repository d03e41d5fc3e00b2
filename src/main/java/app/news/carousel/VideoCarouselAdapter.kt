/*
 * Shows video news in a horizontal carousel, with one VideoCarouselItemViewHolder per item.
 * onCreateViewHolder builds holders with the shared NetworkComponent. onBindViewHolder sets the
 * title and image and wires the clicks: an image tap goes to a ScoreClickHandler, and a title tap
 * opens the video through ActionsManager.
 */
package app.news.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.matchcard.ScoreClickHandler
import app.newsdetail.model.NewsVO
import app.ui.actions.ActionsManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import network.NetworkComponent

internal class VideoCarouselAdapter(
    private val myComponent: NetworkComponent
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning items triggers no refresh by itself; CarouselSectionViewHolder sets it before
     * attaching the adapter.
     */
    var items: List<NewsVO> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates VideoCarouselItemViewHolder.
        val itemHolder = holder as VideoCarouselItemViewHolder
        val videoNews = items[position]

        val clickHandler = ScoreClickHandler(
            newsVO = videoNews,
            isDetail = false,
            component = itemHolder.myComponent,
            position = itemHolder.getAbsoluteAdapterPosition()
        )

        itemHolder.title.text = videoNews.title

        Glide.with(itemHolder.itemView.context)
            .load(videoNews.imageUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
            .into(itemHolder.image)

        itemHolder.image.setOnClickListener(clickHandler)

        itemHolder.title.setOnClickListener {
            ActionsManager.openVideo(
                component = itemHolder.myComponent,
                newsInfoVO = videoNews,
                preview = false,
                buttonInfo = null
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoCarouselItemViewHolder(parent, myComponent)
    }
}
