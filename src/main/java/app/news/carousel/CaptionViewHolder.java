/*
 * Binds a carousel row that lists section captions: one inflated caption view per (text, colour)
 * pair in the item's sections. accept clears the container on each bind and picks the caption
 * layout by item type. addCaptions then inflates, fills and appends each caption.
 */
package app.news.carousel;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.news.model.NewsSectionItem;
import app.news.model.NewsSectionModel;
import es.eltavia.prisacom.as.R;

public final class CaptionViewHolder
        extends RecyclerView.ViewHolder
        implements ItemCallback<NewsVO>
{
    public final ViewGroup captionContainer;

    public CaptionViewHolder(View itemView)
    {
        super(itemView);

        captionContainer = itemView.findViewById(R.id.caption_container);
    }

    @Override
    public void accept(NewsVO item)
    {
        // Clearing first keeps captions from an earlier bind of this recycled holder from piling
        // up.
        captionContainer.removeAllViews();

        // Checked first so NewsSectionItem gets the motor caption layout. Other NewsSectionModel
        // items fall through to row_caption, and any other item leaves the container empty.
        if(item instanceof NewsSectionItem)
        {
            addCaptions(R.layout.row_motor_caption, (NewsSectionModel)item);

            return;
        }

        if(item instanceof NewsSectionModel)
        {
            addCaptions(R.layout.row_caption, (NewsSectionModel)item);
        }
    }

    public void addCaptions(int layoutRes, NewsSectionModel item)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(itemView.getContext());

        for(Pair<String, String> section: item.sections)
        {
            View inflate = layoutInflater.inflate(layoutRes, captionContainer, false);

            TextView captionText = (inflate).findViewById(R.id.caption_text);

            captionText.setText(section.first);

            // An ImageView colour swatch is tinted, while any other view gets the colour as its
            // background. Color.parseColor takes forms such as "#RRGGBB" and throws on strings it
            // cannot parse.
            if(inflate.findViewById(R.id.caption_color) instanceof ImageView)
            {
                ((ImageView) inflate.findViewById(R.id.caption_color)).setColorFilter(Color.parseColor(section.second));
            }
            else
            {
                inflate.findViewById(R.id.caption_color).setBackgroundColor(Color.parseColor(section.second));
            }

            captionContainer.addView(inflate);
        }
    }
}
