/*
 * Binds a video carousel row. Each accept call builds a new VideoCarouselAdapter that shares this
 * holder's NetworkComponent and gives it the row's news list. It then attaches the adapter to the
 * nested list with a horizontal LinearLayoutManager.
 */
package app.news.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.matchcard.ItemCallback
import app.newsdetail.model.VideoCarouselVO
import es.eltavia.prisacom.`as`.R
import network.NetworkComponent

internal class CarouselSectionViewHolder(
    itemView: View,
    private val myComponent: NetworkComponent
) : RecyclerView.ViewHolder(itemView), ItemCallback<VideoCarouselVO> {

    /**
     * The list view is looked up once, on the first accept call.
     */
    private val recyclerView: RecyclerView by lazy { itemView.findViewById(R.id.row__news__video_carousel__list) }

    override fun accept(newsVO: VideoCarouselVO) {
        val adapter = VideoCarouselAdapter(myComponent)
        adapter.items = newsVO.listNewsVO
        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

}
