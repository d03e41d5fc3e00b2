/*
 * Binds one broadcast entry, a DetailedNewsItem, to a row with title, minute, description, event
 * icon and an optional score block. The constructor looks up the child views once, and accept
 * fills them on each bind. accept sets the text first, then picks the icon from the item's
 * category. Last, it shows or hides the score block depending on whether link holds a score.
 * Because RecyclerView reuses holders, most branches set both content and visibility, so the
 * previous item's state does not carry over.
 */
package app.live.holders;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyratra.android.utils.CoreUtils;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.GoalsAndCardsEnum;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.model3.DetailedNewsItem;

public final class BroadcastSimpleViewHolder extends RecyclerView.ViewHolder implements ItemCallback<DetailedNewsItem> {
    public final TextView title;
    public final TextView description;
    public final View resultContainer;
    public final TextView minute;
    public final TextView localScore;
    public final TextView visitScore;
    public final ImageView icon;
    public final SimpleDraweeView localEmblem;
    public final TextView localTeam;
    public final SimpleDraweeView visitEmblem;
    public final TextView visitTeam;

    public BroadcastSimpleViewHolder(View itemView) {
        super(itemView);
        minute = itemView.findViewById(R.id.tv_minute);
        title = itemView.findViewById(R.id.tv_broadcast_title);
        description = itemView.findViewById(R.id.tv_broadcast_description);
        resultContainer = itemView.findViewById(R.id.broadcast_result);
        localScore = itemView.findViewById(R.id.broadcast_local_score);
        visitScore = itemView.findViewById(R.id.broadcast_visit_score);
        icon = itemView.findViewById(R.id.broadcast_icon);
        localEmblem = itemView.findViewById(R.id.broadcast_local_emblem);
        localTeam = itemView.findViewById(R.id.broadcast_local_team);
        visitEmblem = itemView.findViewById(R.id.broadcast_visit_emblem);
        visitTeam = itemView.findViewById(R.id.broadcast_visit_team);
        TextView partView = itemView.findViewById(R.id.broadcast_part);
    }

    @Override
    public void accept(NewsVO vo) {
        // Callers must pass a DetailedNewsItem; any other NewsVO fails here with
        // ClassCastException.
        DetailedNewsItem item = (DetailedNewsItem) vo;
        CoreUtils.setTextOrHide(title, item.getTitleFront());
        // The minute text comes from headline, while the title comes from getTitleFront.
        CoreUtils.setTextOrEmpty(minute, item.headline);

        // subheadline is rendered as HTML; null clears the text so a recycled row does not keep an
        // older description.
        if (item.subheadline != null) {
            description.setText(Html.fromHtml(item.subheadline));
        } else {
            description.setText("");
        }

        GoalsAndCardsEnum category = item.category;
        if (category != null) {
            int icon$drawableResId = category.getDrawableIdResource();
            // A resource id of -1 from the category means it has no drawable, so the image view is
            // hidden and its drawable dropped.
            if (icon$drawableResId == -1) {
                icon.setVisibility(View.GONE);
                icon.setImageDrawable(null);
            } else {
                this.icon.setImageResource(icon$drawableResId);
                this.icon.setVisibility(View.VISIBLE);
            }

            // Break-time entries show no description even when subheadline was set above, so this
            // step must run after the description is written.
            if (GoalsAndCardsEnum.BREAKTIME.equals(category)) {
                description.setText("");
            }
        } else {
            // With no category the drawable is cleared but the view stays visible, so only the
            // background resource set below shows.
            icon.setImageDrawable(null);
            icon.setVisibility(View.VISIBLE);
        }

        // The background is applied to every item whatever its category, and it draws beneath any
        // drawable.
        icon.setBackgroundResource(item.iconResId);

        // Motor broadcast rows hide the title after setTextOrHide has handled it.
        if (NewsViewTypeEnum.BROADCAST_MOTOR.equals(item.getViewType())) {
            title.setVisibility(View.GONE);
        }

        // A non-empty link is read as the local score, and its presence decides whether the result
        // block appears at all.
        if (!TextUtils.isEmpty(item.link)) {
            // Team names, emblems and score colours are written only for the plain BROADCAST view
            // type; other types just get the score text below.
            boolean broadcast = NewsViewTypeEnum.BROADCAST.equals(item.getViewType());
            if (broadcast) {
                localTeam.setText(item.source);
                visitTeam.setText(item.body);
                // Emblem URIs are read from the date and summary fields, and team names from
                // source and body.
                localEmblem.setImageURI(Uri.parse(item.date));
                visitEmblem.setImageURI(Uri.parse(item.summary));
                // highlighted swaps the two background colours between the local and visiting
                // scores, so each side always gets the opposite colour of the other.
                localScore.setBackgroundColor(item.highlighted ? 0xffce0000 : 0xff424242);
                visitScore.setBackgroundColor(item.highlighted ? 0xff424242 : 0xffce0000);
            }

            resultContainer.setVisibility(View.VISIBLE);
            // link holds the local score and footer the visiting score.
            localScore.setText(item.link);
            visitScore.setText(item.footer);
        } else {
            resultContainer.setVisibility(View.GONE);
        }
    }
}
