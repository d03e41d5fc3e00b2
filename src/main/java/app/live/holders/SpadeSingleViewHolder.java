/*
 * Binds one player row from a SpadeSingleModel. The row shows a name, an optional substitution
 * arrow, goal and card markers, a footer view and a run of spade items built from a count. accept
 * first checks whether the player name is empty. With a name, every view gets its visibility and
 * content from the model. Without one, the row's views are hidden. Because holders are recycled,
 * each view gets an explicit state on every bind, and the spades container is emptied before it is
 * refilled.
 */
package app.live.holders;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.interop.DrawableUtils;
import app.matchcard.ItemCallback;
import app.model3.SpadeSingleModel;
import app.model3.SwapItem;
import es.eltavia.prisacom.as.R;

public final class SpadeSingleViewHolder extends RecyclerView.ViewHolder implements ItemCallback<SpadeSingleModel> {
    public final ImageView localSwapIcon;
    public final TextView localPlayerName;
    public final ViewGroup localSpadesContainer;
    public final View localFooter;
    public final ImageView goalIcon;
    public final TextView multipleGoalsText;
    public final AppCompatImageView yellowCardIcon;
    public final AppCompatImageView redCardIcon;

    public SpadeSingleViewHolder(final View view) {
        super(view);
        this.localSwapIcon = view.findViewById(R.id.iv_local_swap);
        this.localPlayerName = view.findViewById(R.id.tv_local_player_name);
        this.localSpadesContainer = view.findViewById(R.id.ll_local_spades_container);
        this.localFooter = view.findViewById(R.id.v_local_footer);
        this.goalIcon = view.findViewById(R.id.row_spade_single__goal_icon);
        this.multipleGoalsText = view.findViewById(R.id.row_spade_single__multiple_goals);
        this.yellowCardIcon = view.findViewById(R.id.row_spade_single__yellow_card_icon);
        this.redCardIcon = view.findViewById(R.id.row_spade_single__red_card_icon);
    }

    @Override
    public void accept(SpadeSingleModel spadeSingleModel) {
        // The container's context is cast to Activity to get its LayoutInflater, so this holder
        // must sit inside an Activity context. The inflater is used only for the spade items
        // below.
        Activity activity = (Activity) localSpadesContainer.getContext();
        LayoutInflater inflater = activity.getLayoutInflater();

        // TextUtils.isEmpty treats null and "" alike, so a model with no player name takes the
        // else branch and renders a blank row.
        if (!TextUtils.isEmpty(spadeSingleModel.getPlayerName())) {
            // The swap icon is reset to INVISIBLE first, so it shows only for IN or OUT. A null or
            // any other mode leaves the arrow hidden while it keeps its space in the layout.
            localSwapIcon.setVisibility(View.INVISIBLE);
            localPlayerName.setVisibility(View.VISIBLE);
            localSpadesContainer.setVisibility(View.VISIBLE);
            localPlayerName.setText(spadeSingleModel.getPlayerName());

            if (spadeSingleModel.getSwapMode() != null) {
                if (spadeSingleModel.getSwapMode() == SwapItem.SwapMode.IN) {
                    // substitution "in" icon
                    Drawable swap = ContextCompat.getDrawable(itemView.getContext(), R.drawable.detalles_resultados_icn_arriba);
                    localSwapIcon.setImageDrawable(swap);
                    localSwapIcon.setVisibility(View.VISIBLE);
                } else if (spadeSingleModel.getSwapMode() == SwapItem.SwapMode.OUT) {
                    // substitution "out" icon
                    Drawable swap = ContextCompat.getDrawable(itemView.getContext(), R.drawable.detalles_resultados_icn_abajo);
                    localSwapIcon.setImageDrawable(swap);
                    localSwapIcon.setVisibility(View.VISIBLE);
                }
            }

            LinearLayout.LayoutParams goalParams;

            int goalCount = spadeSingleModel.getGoalCount();

            if (goalCount > 0) {
                goalIcon.setVisibility(View.VISIBLE);
            } else {
                goalIcon.setVisibility(View.GONE);
            }

            // The count text appears only from two goals up. goalCount 1 shows the icon alone,
            // while goalCount 3 shows the icon plus the string formatted with 3 as its argument.
            if (goalCount > 1) {
                multipleGoalsText.setVisibility(View.VISIBLE);
                multipleGoalsText.setText(itemView.getContext().getString(es.braratra.comments.R.string.single_spades_builder__goals, goalCount));
            } else {
                multipleGoalsText.setVisibility(View.GONE);
            }

            if (spadeSingleModel.yellowCard) {
                yellowCardIcon.setVisibility(View.VISIBLE);

                // The yellow card gets an 8 dp left margin only when the goal icon is showing,
                // which sets it apart from that icon. With no goals its margin comes from
                // dpToPx(0).
                if (goalCount == 0) {
                    int margin = DrawableUtils.dpToPx(0, itemView.getContext());
                    goalParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    goalParams.setMargins(margin, 0, 0, 0);
                    // Fresh WRAP_CONTENT params replace the params the layout gave this icon, so
                    // any other settings from the layout are dropped.
                    yellowCardIcon.setLayoutParams(goalParams);
                } else {
                    int margin = DrawableUtils.dpToPx(8, itemView.getContext());
                    goalParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    goalParams.setMargins(margin, 0, 0, 0);

                    yellowCardIcon.setLayoutParams(goalParams);
                }

                // The yellow card is tinted through a ColorStateList, while the red card below
                // uses a color filter.
                ImageViewCompat.setImageTintList(
                        yellowCardIcon,
                        ContextCompat.getColorStateList(itemView.getContext(), es.braratra.comments.R.color.orange_yellow)
                );
            } else {
                yellowCardIcon.setVisibility(View.GONE);
            }

            if (spadeSingleModel.redCard) {
                redCardIcon.setVisibility(View.VISIBLE);

                // The red card gets the 8 dp margin only when there are goals and no yellow card.
                // With goalCount 2 and no yellow card the margin is 8 dp. With goalCount 2 and a
                // yellow card, or with goalCount 0, it comes from dpToPx(0).
                if (goalCount == 0 || spadeSingleModel.yellowCard) {
                    int margin = DrawableUtils.dpToPx(0, itemView.getContext());
                    goalParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    goalParams.setMargins(margin, 0, 0, 0);

                    redCardIcon.setLayoutParams(goalParams);
                } else {
                    int margin = DrawableUtils.dpToPx(8, itemView.getContext());
                    goalParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    goalParams.setMargins(margin, 0, 0, 0);
                    redCardIcon.setLayoutParams(goalParams);
                }

                redCardIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.red));
            } else {
                redCardIcon.setVisibility(View.GONE);
            }

            if (spadeSingleModel.footerHidden) {
                localFooter.setVisibility(View.GONE);

            } else {
                localFooter.setVisibility(View.VISIBLE);
            }

            // The count arrives as a string, and null counts as 0. For example "3" gives 3. A
            // string that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException.
            int spadesCount = spadeSingleModel.getSpadesCount() != null
                    ? Integer.valueOf(spadeSingleModel.getSpadesCount())
                    : 0;

            // A recycled holder still holds the previous bind's spade items, so the container is
            // cleared first; without this the items would pile up.
            localSpadesContainer.removeAllViews();

            // A positive count inflates one spade_item per unit, so 3 adds three items in order.
            if (spadesCount > 0) {
                for (int i = 0; i < spadesCount; i++) {
                    View spade = inflater.inflate(R.layout.spade_item, null);
                    localSpadesContainer.addView(spade);
                }
            } else {
                // Zero or a negative count shows a single text item instead. 0 shows "-", -1 shows
                // "S.C.", and any other negative keeps the text that the spade_item_text layout
                // defines.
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
            // These four views are hidden here. The goal, goal-count and card views are removed
            // so a recycled row shows no stale markers.
            localSwapIcon.setVisibility(View.INVISIBLE);
            localPlayerName.setVisibility(View.INVISIBLE);
            localSpadesContainer.setVisibility(View.INVISIBLE);
            localFooter.setVisibility(View.INVISIBLE);
            goalIcon.setVisibility(View.GONE);
            multipleGoalsText.setVisibility(View.GONE);
            yellowCardIcon.setVisibility(View.GONE);
            redCardIcon.setVisibility(View.GONE);
        }
    }
}
