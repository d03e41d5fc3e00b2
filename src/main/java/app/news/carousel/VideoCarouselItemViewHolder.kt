/*
 * Holds one carousel item view, inflated from row_news_video_carousel_item without attaching it to
 * the parent. It exposes the image and title views and the NetworkComponent that the adapter
 * passes to its click actions.
 */
package app.news.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.eltavia.prisacom.`as`.R
import network.NetworkComponent

internal class VideoCarouselItemViewHolder(
    parent: ViewGroup,
    val myComponent: NetworkComponent
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(
            R.layout.row_news_video_carousel_item, parent, false
        )
) {

    /**
     * Both views are found lazily on first access during binding.
     */
    val image: ImageView by lazy { itemView.findViewById(R.id.iv_summary_video_image) }
    val title: TextView by lazy { itemView.findViewById(R.id.row__news__video_carousel_item__title) }

    companion object {
        const val ITEM_TYPE = 0
    }

}
