/*
 * Binds one legend entry for a circuit map. The item's resource id is a string resource id that
 * serves two purposes: it is looked up as the title text, and it is matched against a fixed set of
 * string ids to pick the icon. Items whose id is null or zero are skipped entirely.
 */
package app.live.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;

public final class MotorLegendHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {

    public final ImageView legendImage;
    public final TextView legendTitle;

    public MotorLegendHolder(View itemView) {

        super(itemView);

        this.legendImage = itemView.findViewById(R.id.motor__image__legend);
        this.legendTitle = itemView.findViewById(R.id.motor__label__legend_title);
    }

    @Override
    public void accept(NewsVO vo) {

        // A null or zero id returns before either view is set, so a recycled row keeps its
        // previous icon and title. Zero is also the default that OnliveMotorHolder passes to
        // getResourceId for array entries that are not resources.
        if (vo.getResourceId() == null || vo.getResourceId() == 0) {
            return;
        }

        Context ctx = itemView.getContext();

        // Drawable resource ids for each legend entry
        Integer resource = null;
        // Integer values are compared with equals, so they match by value rather than by
        // reference, and the first matching branch sets the icon. If no string id matches,
        // resource stays null.
        if (vo.getResourceId().equals(es.braratra.comments.R.string.finishing_line_formula_one)) resource = 2131231169;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.finishing_line_moto)) resource = 2131231168;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.timed_sector_moto)) resource = 2131231129;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.max_speed)) resource = 2131231226;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.summary_motor_left_curves)) resource = 2131231212;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.summary_motor_right_curves)) resource = 2131231286;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.drs)) resource = 2131231155;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.timed_sector_formula_one)) resource = 2131231128;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.drs_activation)) resource = 2131231156;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.change)) resource = 2131231122;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.drs_detection)) resource = 2131231157;
        else if (vo.getResourceId().equals(es.braratra.comments.R.string.speed)) resource = 2131231237;

        // When resource is null the image is left as it was, but the title is still set below.
        if (resource != null) {
            this.legendImage.setImageResource(resource);
        }
        // The id must name a string resource, because Context.getString throws
        // Resources.NotFoundException for an id it cannot resolve as one.
        String title = ctx.getString(vo.getResourceId());
        this.legendTitle.setText(title);
    }
}
