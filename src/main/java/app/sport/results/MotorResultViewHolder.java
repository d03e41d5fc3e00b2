/*
 * Binds a motor result row from three item fields: hint as position, footer as name, and link as
 * the right-hand value.
 */
package app.sport.results;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;

import app.matchcard.ItemCallback;
import app.model.items.ExtendedMatchItem;

public final class MotorResultViewHolder extends RecyclerView.ViewHolder implements ItemCallback<ExtendedMatchItem>
{

    public final TextView position;
    public final TextView name;
    public final TextView rightBlack;


    /**
     * No dependency graph is taken because this row has no click behavior.
     */
    public MotorResultViewHolder(View v)
    {
        super(v);
        position = v.findViewById(R.id.results_motor_position);
        name = v.findViewById(R.id.results_motor_name);
        TextView rightRed = v.findViewById(R.id.results_motor_team_name);
        rightBlack = v.findViewById(R.id.results_motor_right_black);

    }

    @Override
    public void accept(ExtendedMatchItem item)
    {

        position.setText(item.hint);
        name.setText(item.footer);
        // TextUtils.isEmpty treats null and "" alike, so a missing link shows "-".
        rightBlack.setText(TextUtils.isEmpty(item.link) ? "-" : item.link);
    }
}
