/*
 * Binds an opinion card: title, author name, a date line and the author's photo, with one
 * ScoreClickHandler on both the title and the photo. For the frontpage opinion view type, the date
 * line is handed to another call along with the opinion string resource instead of taking a
 * formatted date.
 */
package app.news.carousel;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import app.interop.DateFormatter;
import app.interop.DrawableUtils;
import app.matchcard.ItemCallback;
import app.matchcard.ScoreClickHandler;
import app.newsdetail.model.NewsVO;
import network.NetworkGraph;

public final class OpinionViewHolder
        extends RecyclerView.ViewHolder
        implements ItemCallback<NewsVO>
{
    public final NetworkGraph listener;

    public final TextView dateText;

    public final SimpleDraweeView authorImage;

    public final TextView authorNameText;

    public final TextView titleText;

    public OpinionViewHolder(View itemView, NetworkGraph listener)
    {
        super(itemView);

        dateText = itemView.findViewById(R.id.tv_news_opinion_date);
        titleText = itemView.findViewById(R.id.tv_news_opinion_title);
        authorNameText = itemView.findViewById(R.id.tv_news_author_name);
        authorImage = itemView.findViewById(R.id.iv_news_opinion_author_image);
        this.listener = listener;
    }

    @Override
    public void accept(NewsVO item)
    {
        TextView titleText = this.titleText;

        String title;

        // Falls back to the full title when the short title is null.
        if(item.getShortTitle() != null)
        {
            title = item.getShortTitle();
        }
        else
        {
            title = item.getTitle();
        }

        titleText.setText(title);
        authorNameText.setText(item.getAuthorName());

        TextView dateText = this.dateText;

        NewsViewTypeEnum viewType = item.getViewType();

        NewsViewTypeEnum frontpageType = NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS_FRONTPAGE;

        // Enum constants compare by identity. Every other view type, including null, gets the long
        // date format.
        if(viewType != frontpageType)
        {
            dateText.setText(DateFormatter.formatLongDate(item.getDate()));
        }
        else
        {
            androidx.concurrent.futures.d.h(itemView, es.braratra.comments.R.string.opinion, dateText);
        }

        // Built with false as its second argument, as in the default branch of NewsViewHolder.
        ScoreClickHandler clickHandler = new ScoreClickHandler(item, false, listener, null);

        titleText.setOnClickListener(clickHandler);

        // Ripple backgrounds give touch feedback on the two tappable views.
        titleText.setBackground(DrawableUtils.getRippleDrawable(itemView.getContext()));

        SimpleDraweeView authorImage = this.authorImage;

        authorImage.setOnClickListener(clickHandler);

        authorImage.setBackground(DrawableUtils.getRippleDrawable(itemView.getContext()));

        // Clearing to Uri.EMPTY first drops a recycled row's old photo before the item's photo
        // loads.
        authorImage.setImageURI(Uri.EMPTY);

        authorImage.setImageURI(item.getAuthorImageUrl());
    }
}
