/*
 * Binds a DetailedNewsItem into a result row with an optional title, a set label, an HTML
 * description, one of two icons and a score block. The extra field drives both the title and which
 * icon is shown. tag drives the set label, and a non-empty link decides whether the scores appear.
 */
package app.live.holders;

import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.model3.DetailedNewsItem;

public final class ResultViewHolder extends RecyclerView.ViewHolder implements ItemCallback<DetailedNewsItem> {

    public final TextView title;
    public final TextView description;
    public final View resultContainer;
    public final TextView localScore;
    public final TextView visitScore;
    public final ImageView icon;
    public final ImageView iconPoint;
    public final TextView setLabel;

    public ResultViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_broadcast_title);
        description = itemView.findViewById(R.id.tv_broadcast_description);
        resultContainer = itemView.findViewById(R.id.broadcast_result);
        localScore = itemView.findViewById(R.id.broadcast_local_score);
        visitScore = itemView.findViewById(R.id.broadcast_visit_score);
        icon = itemView.findViewById(R.id.broadcast_icon);
        iconPoint = itemView.findViewById(R.id.broadcast_icon_point);
        setLabel = itemView.findViewById(R.id.broadcast_set);
    }

    @Override
    public void accept(NewsVO vo) {
        DetailedNewsItem item = (DetailedNewsItem) vo;

        int margin;
        DisplayMetrics metrics;
        if (TextUtils.isEmpty(item.extra)) {
            title.setVisibility(View.GONE);
            metrics = this.description.getContext().getResources().getDisplayMetrics();
            // Without a title, the description gets 14dp of top padding; applyDimension converts
            // dp to pixels by screen density, so 14dp at density 2.0 gives 28px.
            margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics));
            description.setPadding(0, margin, 0, 0);
        } else {
            // Only the first letter is uppercased, so "final" becomes "Final"; the non-empty check
            // above is what makes substring(0, 1) valid.
            this.title.setText(item.extra.substring(0, 1).toUpperCase() + item.extra.substring(1));
            this.title.setVisibility(View.VISIBLE);
            metrics = this.description.getContext().getResources().getDisplayMetrics();
            // With a title shown, a -2dp top padding pulls the description up, and applyDimension
            // keeps the negative sign.
            margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -2, metrics));
            description.setPadding(0, margin, 0, 0);
        }

        String tag = item.tag;
        if (tag != null && !TextUtils.isEmpty(tag)) {
            setLabel.setVisibility(View.VISIBLE);
            setLabel.setText(item.tag);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row does not shift
            // between items with and without a set.
            setLabel.setVisibility(View.INVISIBLE);
        }

        if (item.subheadline != null) {
            description.setText(Html.fromHtml(item.subheadline));
        } else {
            description.setText("");
        }

        // The icon depends on whether extra is null, while the title uses isEmpty, so an empty
        // extra hides the title yet still shows the point icon.
        if (item.extra != null) {
            icon.setVisibility(View.GONE);
            iconPoint.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            iconPoint.setVisibility(View.GONE);
        }

        // link holds the local score and footer the visiting one; an empty link hides the whole
        // block.
        if (!TextUtils.isEmpty(item.link)) {
            resultContainer.setVisibility(View.VISIBLE);
            localScore.setText(item.link);
            visitScore.setText(item.footer);
        } else {
            resultContainer.setVisibility(View.GONE);
        }
    }
}
