/*
 * Binds one motor result row from a MotorRowItem. The name is always written; position, right-side
 * text and the Spain flag are written only when the item carries a motorQ. When motorQ is null
 * those three views keep whatever an earlier bind left in them.
 */
package app.sport.results;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.data.dto.onlive.current.MotorQDTO;

import app.matchcard.ItemCallback;
import motor.MotorRowItem;
import app.newsdetail.model.NewsVO;

public final class MotorRowViewHolder extends RecyclerView.ViewHolder implements ItemCallback<MotorRowItem> {
    public final TextView position;
    public final TextView name;
    public final TextView rightText;
    public final ImageView flag;

    public MotorRowViewHolder(View itemView) {
        super(itemView);
        position = (TextView) itemView.findViewById(R.id.results_motor_position);
        name = (TextView) itemView.findViewById(R.id.results_motor_name);
        rightText = (TextView) itemView.findViewById(R.id.results_motor_right_black);
        flag = (ImageView) itemView.findViewById(R.id.results_motor_flag);
    }


    @Override public final void accept(NewsVO newsItem) {
        final var item = (MotorRowItem) newsItem;

        final var name = item.getName();
        // A null or empty name clears the text, so a recycled row does not show the previous name.
        final boolean empty = TextUtils.isEmpty(name);
        if (!empty) {
            this.name.setText(name);
        } else {
            this.name.setText("");
        }

        MotorQDTO motorQ = item.motorQ;

        // Every view set inside this block is left untouched when motorQ is null.
        if (motorQ != null) {
            if (!TextUtils.isEmpty(motorQ.getPosition().toString())) {
                final int position = motorQ.getPosition();
                // Position 0 is shown as "-"; any other value is shown as its number, so position
                // 5 shows "5".
                if (position != 0) {
                    final String value = String.valueOf(motorQ.getPosition());
                    this.position.setText(value);
                } else {
                    this.position.setText("-");
                }
            }

            final String text = motorQ.getRightText();
            // Empty or null right text clears the view rather than keeping old text.
            final boolean empty1 = TextUtils.isEmpty(text);
            if (!empty1) {
                final String rightText = motorQ.getRightText();
                this.rightText.setText(rightText);
            } else {
                this.rightText.setText("");
            }
            final String countryCode = item.getCountryCode();
            final boolean empty2 = TextUtils.isEmpty(countryCode);
            // The flag shows only when the country code is exactly "ESP"; INVISIBLE keeps the
            // flag's space so the row layout does not shift.
            if (!empty2 && TextUtils.equals(item.getCountryCode(), "ESP")) {
                flag.setVisibility(View.VISIBLE);
            } else {
                flag.setVisibility(View.INVISIBLE);
            }
        }
    }


}
