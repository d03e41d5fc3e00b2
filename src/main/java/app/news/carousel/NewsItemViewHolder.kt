/*
 * Binds a news item into a carousel card. It loads the image through Glide with a center crop then
 * rounded corners, sets the title and makes the whole card open the item through
 * ScoreClickHandler.
 */
package app.news.carousel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.matchcard.ItemCallback
import app.matchcard.ScoreClickHandler
import app.newsdetail.model.NewsVO
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import es.eltavia.prisacom.`as`.R
import network.ComponentProvider

class NewsItemViewHolder(itemView: View,val myComponent: ComponentProvider) : RecyclerView.ViewHolder(itemView), ItemCallback<NewsVO> {

    /**
     * Lazy lookups call findViewById on the first bind and reuse the found view afterwards.
     */
    val imageView = lazy { itemView.findViewById<ImageView>(R.id.reports__img__news) }
    val titleLabel = lazy { itemView.findViewById<TextView>(R.id.reports__label__title) }

    override fun accept(newsVO: NewsVO) {
        // placeholder drawable resource id
        Glide.with(itemView.context)
                .load(newsVO.imageUrl)
                .placeholder(2131231360)
                .transform(MultiTransformation(CenterCrop(),
                        RoundedCorners(itemView.resources.getDimensionPixelOffset(es.braratra.comments.R.dimen.dp4))))
                .into(imageView.value)
        // titleFront is used unless it is null, so an empty titleFront is still shown as is.
        this.titleLabel.value.text = newsVO.titleFront ?: newsVO.title

        // A new handler replaces the previous one on each bind, so a recycled card opens only its
        // current item.
        val click = ScoreClickHandler(data = newsVO, comingFromNewsList = false, component = myComponent, context = null)
        itemView.setOnClickListener(click)
    }
}
