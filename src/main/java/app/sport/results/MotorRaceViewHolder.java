/*
 * Binds one motor race row: a lowercased label from footer, a time from link, colors by race
 * state, and an optional tap that posts a program-open event through MotorRaceClickListener. R
 * here is the comments module's, so ids from the app module are written fully qualified. accept
 * clears the click state when a row has no detailTwentyThree, so recycled views stay consistent.
 */
package app.sport.results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import org.greenrobot.eventbus.EventBus;
import app.interop.DateFormatter;
import app.interop.DrawableUtils;
import app.matchcard.ItemCallback;
import app.model.items.ExtendedMatchItem;
import logging.Logger;
import network.NetworkGraph;
import network.NetworkComponent;

public final class MotorRaceViewHolder extends RecyclerView.ViewHolder implements ItemCallback<ExtendedMatchItem>
{

    public final ViewGroup root;
    public final ViewGroup container;
    public final TextView name;
    public final TextView time;

    public final ImageView image;
    public final EventBus bus;

    public MotorRaceViewHolder(View v, NetworkGraph dependencies)
    {
        super(v);
        root = v.findViewById(R.id.root);
        container = v.findViewById(es.eltavia.prisacom.as.R.id.results_motor_race_container);
        name = v.findViewById(es.eltavia.prisacom.as.R.id.tv_results_motor_race_name);
        time = v.findViewById(es.eltavia.prisacom.as.R.id.tv_results_motor_time);
        image = v.findViewById(es.eltavia.prisacom.as.R.id.results_motor_image);
        // Only the event bus is kept from the dependency graph, for MotorRaceClickListener.
        NetworkComponent network = (NetworkComponent) dependencies;
        bus = network.bus;
    }

    @Override
    public void accept(ExtendedMatchItem item)
    {

        String time_aux = item.footer;

        // A footer of "vueltas" in any case is shown as "carrera", and every label is then
        // lowercased, so "VUELTAS" becomes "carrera" and "Libres 1" becomes "libres 1".
        if (time_aux.equalsIgnoreCase("vueltas"))
        {

            time_aux = "carrera";
        }


        time_aux = time_aux.toLowerCase();

        name.setText(time_aux);

        try
        {
            // If formatting link throws, the raw link is shown unchanged, not upper-cased as in
            // the classification row.
            time.setText(DateFormatter.formatMotorRowDate(item.link));

        } catch (Exception e1)
        {

            Logger.tree.error(e1, "invalid long");
            time.setText(item.link);
        }

        // View types are enum constants compared by identity; a type outside these three keeps the
        // previous colors of the recycled view.
        if (item.getViewType() == NewsViewTypeEnum.RESULT_MOTOR_RACE_FINISHED)
        {

            root.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.greyish_brown));
            image.setColorFilter(itemView.getContext().getResources().getColor(R.color.white_fff));
            name.setTextColor(itemView.getContext().getResources().getColor(R.color.white_fff));
            time.setTextColor(itemView.getContext().getResources().getColor(R.color.white_fff));

        } else if (item.getViewType() == NewsViewTypeEnum.RESULT_MOTOR_RACE_CURRENT)
        {

            root.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.red_20));
            name.setTextColor(itemView.getContext().getResources().getColor(R.color.greyish_brown_three));
            time.setTextColor(itemView.getContext().getResources().getColor(R.color.red));
            image.setColorFilter(itemView.getContext().getResources().getColor(R.color.greyish_brown_three));

        }else if(item.getViewType() == NewsViewTypeEnum.RESULT_MOTOR_RACE_NEXT){
            root.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.orangey_yellow_10));
            image.setColorFilter(itemView.getContext().getResources().getColor(R.color.greyish_brown_three));
            name.setTextColor(itemView.getContext().getResources().getColor(R.color.greyish_brown_three));
            time.setTextColor(itemView.getContext().getResources().getColor(R.color.greyish_brown_three));

        }

        // A non-empty detailTwentyThree makes the container tappable with a ripple and shows the
        // image; otherwise listener, ripple and image are reset.
        if (item.detailTwentyThree != null && !item.detailTwentyThree.isEmpty())
        {

            image.setVisibility(View.VISIBLE);
            container.setBackground(DrawableUtils.getRippleDrawable(itemView.getContext()));
            container.setOnClickListener(new MotorRaceClickListener(this, item));

        } else
        {

            container.setOnClickListener(null);
            image.setVisibility(View.INVISIBLE);
            container.setBackground(null);
        }


    }
}
