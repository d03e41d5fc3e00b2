/*
 * Binds one row of a motor classification list: a name from footer, a formatted time from link,
 * colors chosen by view type, and an optional tap that opens a program. accept must run on every
 * bind because it resets the colors and click state that a recycled view carries. Taps go through
 * ClassificationClickListener, which posts on this holder's bus.
 */
package app.sport.results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import org.greenrobot.eventbus.EventBus;
import app.interop.DateFormatter;
import app.interop.DrawableUtils;
import app.matchcard.ItemCallback;
import app.model.items.ExtendedMatchItem;
import logging.Logger;
import network.NetworkGraph;
import network.NetworkComponent;

public final class MotorClassificationViewHolder extends RecyclerView.ViewHolder implements ItemCallback<ExtendedMatchItem>
{

    public final ViewGroup container;
    public final ViewGroup root;
    public final TextView time;
    public final TextView name;

    public final ImageView arrow;
    public final EventBus bus;

    public MotorClassificationViewHolder(View v, NetworkGraph dependencies)
    {
        super(v);
        container = v.findViewById(R.id.results_motor_clasification_container);
        root = v.findViewById(es.braratra.comments.R.id.root);
        time = v.findViewById(R.id.results_motor_clasification_time);
        name = v.findViewById(R.id.results_motor_clasification_name);
        arrow = v.findViewById(R.id.iv_results_motor_arrow);
        // The graph is cast to NetworkComponent only to take its event bus, which
        // ClassificationClickListener later uses.
        NetworkComponent network = (NetworkComponent) dependencies;
        bus = network.bus;
    }

    @Override
    public void accept(ExtendedMatchItem item)
    {

        name.setText(item.footer);

        try
        {
            // item.link goes to DateFormatter.formatMotorRowDate; any exception it raises falls
            // back to the raw link in upper case.
            time.setText(DateFormatter.formatMotorRowDate(item.link));

        } catch (Exception e1)
        {

            Logger.tree.error(e1, "invalid long");
            time.setText(item.link.toUpperCase());
        }

        // Next, current and finished rows each set background, text and arrow colors; a view type
        // matching none of the three leaves whatever colors the recycled view already had.
        if (item.getViewType().equals(NewsViewTypeEnum.RESULT_MOTOR_CLASIFICATION_NEXT))
        {

            root.setBackgroundColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.orangey_yellow_10));
            time.setTextColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.greyish_brown));
            name.setTextColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.greyish_brown));
            arrow.setColorFilter(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.greyish_brown_three));

        } else if (item.getViewType().equals(NewsViewTypeEnum.RESULT_MOTOR_CLASIFICATION_CURRENT))
        {

            root.setBackgroundColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.white_fff));
            time.setTextColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.red));
            name.setTextColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.greyish_brown));
            arrow.setColorFilter(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.greyish_brown_three));

        } else if (item.getViewType().equals(NewsViewTypeEnum.RESULT_MOTOR_CLASIFICATION_FINISHED))
        {

            root.setBackgroundColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.greyish_brown));
            time.setTextColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.white_fff));
            name.setTextColor(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.white_fff));
            arrow.setColorFilter(itemView.getContext().getResources().getColor(es.braratra.comments.R.color.white_fff));
        }

        // The row is clickable only when detailTwentyThree has text, since that value goes into
        // the OnliveConfigVO the listener builds.
        if (item.detailTwentyThree != null && !item.detailTwentyThree.isEmpty())
        {

            arrow.setVisibility(View.VISIBLE);
            container.setBackground(DrawableUtils.getRippleDrawable(itemView.getContext()));
            container.setOnClickListener(new ClassificationClickListener(this, item));
        } else
        {

            // Clearing listener, ripple and arrow keeps a recycled view from a clickable row from
            // staying clickable.
            container.setOnClickListener(null);
            arrow.setVisibility(View.INVISIBLE);
            container.setBackground(null);
        }


    }
}
