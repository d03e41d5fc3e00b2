/*
 * Binds a row with a local half and a visitor half, both filled from one SwapItem. Each half shows
 * a player name, a footer view and a count of spade items. accept runs the same steps twice:
 * firstText and getSecondText() feed the local half, and thirdText and getFourthText() feed the
 * visitor half. A half with an empty name is hidden but keeps its space. A half with a name has
 * its container cleared and refilled, so a recycled holder shows only the current count.
 */
package app.live.holders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.matchcard.ItemCallback;
import app.model3.SwapItem;
import es.eltavia.prisacom.as.R;

public final class SpadesRowViewHolder extends RecyclerView.ViewHolder implements ItemCallback<SwapItem> {
    public final ImageView localSwapIcon;
    public final TextView localPlayerName;
    public final ViewGroup localSpadesContainer;
    public final View localFooter;
    public final ImageView visitorSwapIcon;
    public final TextView visitorPlayerName;
    public final ViewGroup visitorSpadesContainer;
    public final View visitorFooter;


    public SpadesRowViewHolder(final View itemView) {
        super(itemView);

        this.localSwapIcon = itemView.findViewById(R.id.iv_local_swap);
        this.localPlayerName = itemView.findViewById(R.id.tv_local_player_name);
        this.localSpadesContainer = itemView.findViewById(R.id.ll_local_spades_container);
        this.localFooter = itemView.findViewById(R.id.v_local_footer);
        this.visitorSwapIcon = itemView.findViewById(R.id.iv_visitor_swap);
        this.visitorPlayerName = itemView.findViewById(R.id.tv_visitor_player_name);
        this.visitorSpadesContainer = itemView.findViewById(R.id.ll_visitor_spades_container);
        this.visitorFooter = itemView.findViewById(R.id.v_visitor_footer);
    }

    @Override
    public void accept(SwapItem swapItem) {
        // The cast means the container must live in an Activity context. One inflater serves both
        // halves.
        Activity activity = (Activity) localSpadesContainer.getContext();
        LayoutInflater inflater = activity.getLayoutInflater();

        if (!TextUtils.isEmpty(swapItem.firstText)) {

            // Both swap icons are set INVISIBLE in every branch, so this row never shows a swap
            // arrow. The footer is always made visible when a name is present.
            localSwapIcon.setVisibility(View.INVISIBLE);
            localPlayerName.setVisibility(View.VISIBLE);
            localSpadesContainer.setVisibility(View.VISIBLE);
            localFooter.setVisibility(View.VISIBLE);
            localPlayerName.setText(swapItem.firstText);

            // null is read as 0. A non-numeric string makes Integer.valueOf throw
            // NumberFormatException, which ends the bind before the visitor half is updated.
            int spadesCount =  swapItem.getSecondText() != null
                    ? Integer.valueOf(swapItem.getSecondText())
                    : 0;

            // Clearing first stops spade items from an earlier bind from accumulating.
            localSpadesContainer.removeAllViews();

            // Each unit of a positive count adds one spade_item, so "2" adds two. A count of 0
            // gives a single "-" text item, -1 gives "S.C.", and other negatives keep the layout's
            // own text.
            if (spadesCount > 0) {
                for (int i = 0; i < spadesCount; i++) {
                    View spade = inflater.inflate(R.layout.spade_item, null);
                    localSpadesContainer.addView(spade);
                }
            } else {
                View spadeZero = inflater.inflate(R.layout.spade_item_text, null);
                TextView spadeText = spadeZero.findViewById(R.id.tv_spade_text);
                if (spadesCount == 0) {
                    spadeText.setText("-");
                } else if (spadesCount == -1) {
                    spadeText.setText("S.C.");
                }
                localSpadesContainer.addView(spadeZero);
            }
        } else {
            // INVISIBLE rather than GONE, so the empty half still takes up its space in the
            // layout.
            localSwapIcon.setVisibility(View.INVISIBLE);
            localPlayerName.setVisibility(View.INVISIBLE);
            localSpadesContainer.setVisibility(View.INVISIBLE);
            localFooter.setVisibility(View.INVISIBLE);
        }

        // The visitor half repeats the local steps on its own fields and is handled independently,
        // so either half can be empty.
        if (!TextUtils.isEmpty(swapItem.thirdText)) {
            visitorSwapIcon.setVisibility(View.INVISIBLE);
            visitorPlayerName.setVisibility(View.VISIBLE);
            visitorSpadesContainer.setVisibility(View.VISIBLE);
            visitorFooter.setVisibility(View.VISIBLE);
            visitorPlayerName.setText(swapItem.thirdText);

            int spadesCount =  swapItem.getFourthText() != null
                    ? Integer.valueOf(swapItem.getFourthText())
                    : 0;

            visitorSpadesContainer.removeAllViews();

            if (spadesCount > 0) {
                for (int i = 0; i < spadesCount; i++) {
                    View spade = inflater.inflate(R.layout.spade_item, null);
                    visitorSpadesContainer.addView(spade);
                }
            } else {

                View spadeZero = inflater.inflate(R.layout.spade_item_text, null);

                TextView spadeText = spadeZero.findViewById(R.id.tv_spade_text);
                if (spadesCount == 0) {
                    spadeText.setText("-");
                } else if (spadesCount == -1) {
                    spadeText.setText("S.C.");
                }

                visitorSpadesContainer.addView(spadeZero);
            }

        } else {
            visitorSwapIcon.setVisibility(View.INVISIBLE);
            visitorPlayerName.setVisibility(View.INVISIBLE);
            visitorSpadesContainer.setVisibility(View.INVISIBLE);
            visitorFooter.setVisibility(View.INVISIBLE);
        }
    }
}
