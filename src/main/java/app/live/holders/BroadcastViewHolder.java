/*
 * Binds a DetailedNewsItem to a fuller broadcast row than the simple variant. Besides title,
 * minute, description and scores, it supports tappable HTML links, a text glyph used in place of
 * an icon, and a period label. The constructor resolves the child views once. accept runs top to
 * bottom: it writes the description before the category step can blank it, and it decides the
 * score block from link last. The icon has three outcomes: the category's drawable, a typographic
 * glyph when the category has no drawable, or a fixed circle when there is no category.
 */
package app.live.holders;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyratra.android.utils.CoreUtils;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.GoalsAndCardsEnum;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.model3.DetailedNewsItem;
import text.StringUtils;

public final class BroadcastViewHolder extends RecyclerView.ViewHolder implements ItemCallback<DetailedNewsItem> {
    public final TextView title;
    public final TextView description;
    public final View resultContainer;
    public final TextView minute;
    public final TextView localScore;
    public final TextView visitScore;
    public final ImageView icon;
    public final FrameLayout typographicIconContainer;
    public final TextView typographicIcon;
    public final SimpleDraweeView localEmblem;
    public final TextView localTeam;
    public final SimpleDraweeView visitEmblem;
    public final TextView visitTeam;
    public final TextView part;

    public BroadcastViewHolder(View itemView) {
        super(itemView);
        minute = itemView.findViewById(R.id.tv_minute);
        title = itemView.findViewById(R.id.tv_broadcast_title);
        description = itemView.findViewById(R.id.tv_broadcast_description);
        resultContainer = itemView.findViewById(R.id.broadcast_result);
        localScore = itemView.findViewById(R.id.broadcast_local_score);
        visitScore = itemView.findViewById(R.id.broadcast_visit_score);
        icon = itemView.findViewById(R.id.broadcast_icon);
        typographicIconContainer = itemView.findViewById(R.id.broadcast_typographic_icon);
        typographicIcon = itemView.findViewById(R.id.tv_typographic_icon);
        localEmblem = itemView.findViewById(R.id.broadcast_local_emblem);
        localTeam = itemView.findViewById(R.id.broadcast_local_team);
        visitEmblem = itemView.findViewById(R.id.broadcast_visit_emblem);
        visitTeam = itemView.findViewById(R.id.broadcast_visit_team);
        part = itemView.findViewById(R.id.broadcast_part);
    }

    @Override
    public void accept(NewsVO vo) {
        // Callers must pass a DetailedNewsItem; any other NewsVO fails here with
        // ClassCastException.
        DetailedNewsItem item = (DetailedNewsItem) vo;
        CoreUtils.setTextOrHide(title, item.getTitleFront());
        CoreUtils.setTextOrEmpty(minute, item.headline);

        if (item.subheadline != null) {
            // Link tapping and link colour are set up only when the raw HTML contains the
            // substring href, checked before the HTML is parsed.
            if (item.subheadline.contains("href")) {
                description.setMovementMethod(LinkMovementMethod.getInstance());
                description.setLinkTextColor(description.getContext().getResources().getColor(es.braratra.comments.R.color.scarlet));
            }

            // subheadline is rendered as HTML; null clears the text so a recycled row does not
            // keep an older description.
            description.setText(Html.fromHtml(item.subheadline));
        } else {
            description.setText("");
        }

        GoalsAndCardsEnum category = item.category;
        if (category != null) {
            int icon$drawableResId = category.getDrawableIdResource();
            if (icon$drawableResId == -1) {
                // A category without a drawable (-1) is shown as a text glyph from
                // getTypographicIcon inside its container, and the image view is hidden.
                typographicIcon.setText(category.getTypographicIcon(typographicIcon.getContext()));
                typographicIconContainer.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
                icon.setImageDrawable(null);
            } else {
                this.icon.setImageResource(icon$drawableResId);
                this.icon.setVisibility(View.VISIBLE);
                // Drawable categories hide the glyph container, so only one of the two icon forms
                // is visible.
                typographicIconContainer.setVisibility(View.GONE);
            }
            // Break-time entries show no description even when subheadline was set above, so this
            // step must come after the description is written.
            if (GoalsAndCardsEnum.BREAKTIME.equals(category)) {
                description.setText("");
            }

            // Score categories get bold glyph text and the others normal; Typeface.create derives
            // the style from the current typeface, so the font family is kept.
            Typeface tf = typographicIcon.getTypeface();
            int style = category.isScoreIcon() ? Typeface.BOLD : Typeface.NORMAL;
            typographicIcon.setTypeface(Typeface.create(tf, style), style);
            // Glyph colour is white for score icons and black otherwise, paired with the weight
            // chosen above.
            int color = category.isScoreIcon() ? Color.WHITE : Color.BLACK;
            typographicIcon.setTextColor(color);
        } else {
            // No category: show a fixed circle drawable and clear the glyph so a recycled row does
            // not show an old one.
            icon.setImageDrawable(ResourcesCompat.getDrawable(icon.getResources(), R.drawable.circle_yellow_sized, null));
            icon.setVisibility(View.VISIBLE);
            typographicIcon.setText("");
            typographicIconContainer.setVisibility(View.GONE);
        }

        // The background is applied to every item whatever its category.
        icon.setBackgroundResource(item.iconResId);

        // tag fills the period label when it is not blank; otherwise the label is removed from the
        // layout.
        if (!StringUtils.isBlank(item.tag)) {
            part.setVisibility(View.VISIBLE);
            part.setText(item.tag);
        } else {
            part.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.link)) {
            // Team names, emblems and score colours are written only for the plain BROADCAST view
            // type; other types just get the score text below.
            boolean broadcast = NewsViewTypeEnum.BROADCAST.equals(item.getViewType());
            if (broadcast) {
                localTeam.setText(item.source);
                visitTeam.setText(item.body);
                // Emblem URIs come from the date and summary fields, and team names from source
                // and body.
                localEmblem.setImageURI(Uri.parse(item.date));
                visitEmblem.setImageURI(Uri.parse(item.summary));
                // highlighted swaps the two background colours between the local and visiting
                // scores.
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
