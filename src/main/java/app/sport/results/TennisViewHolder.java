/*
 * Binds a tennis match row: player names and images, two score columns built per set from
 * item.tagList and item.alternateTags, status styling, and an optional tap handled by
 * TennisClickListener. accept rebuilds everything on each bind, resetting fonts, clearing score
 * columns and clearing or installing the click state, because the holder is recycled between
 * matches. The last set of a match gets special treatment: red cells while in play, and bold for
 * the winner's name when finished.
 */
package app.sport.results;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;

import app.alerts.ui.ColorUtils;
import app.interop.DrawableUtils;
import app.interop.LinkUtils;
import app.matchcard.ItemCallback;
import app.model.items.MatchItem;
import app.ui.utils.TextViewExtensionsKt;
import network.NetworkGraph;
import network.NetworkComponent;

public final class TennisViewHolder extends RecyclerView.ViewHolder implements ItemCallback<MatchItem>
{

    public final TextView statusLabel;
    public final SimpleDraweeView firstPlayerImage;
    public final TextView firstPlayerName;
    public final SimpleDraweeView secondPlayerImage;
    public final TextView secondPlayerName;

    public final ViewGroup root;
    public final ViewGroup container;
    public final LinearLayout firstScores;
    public final LinearLayout secondScores;
    public final FrameLayout gameContainer;
    public final ImageView sliderRight;
    /**
     * The graph is kept whole and cast to NetworkComponent when needed, for the image loader here
     * and the bus in TennisClickListener.
     */
    public final NetworkGraph provider;

    public TennisViewHolder(View v, NetworkGraph dependencies)
    {
        super(v);
        TextView time = v.findViewById(R.id.tv_tenis_time);
        statusLabel = v.findViewById(R.id.tv_tenis_tv);

        firstPlayerImage = v.findViewById(R.id.iv_first_player);
        firstPlayerName = v.findViewById(R.id.tv_first_player);

        secondPlayerImage = v.findViewById(R.id.iv_second_player);
        secondPlayerName = v.findViewById(R.id.tv_second_player);
        root = v.findViewById(es.braratra.comments.R.id.root);
        container = v.findViewById(R.id.ll_container);
        firstScores = v.findViewById(R.id.ll_first_scores);
        secondScores = v.findViewById(R.id.ll_second_scores);
        gameContainer = v.findViewById(R.id.custom_tennis__container_in_game);
        sliderRight = v.findViewById(R.id.custom_tennis__slider_right);
        provider = dependencies;
    }

    @Override
    public void accept(MatchItem item)
    {

        // Fonts go back to regular first, because the branches below only set bold and would
        // otherwise keep a previous match's bold names.
        TextViewExtensionsKt.setFont(firstPlayerName, es.braratra.comments.R.font.roboto_regular);
        TextViewExtensionsKt.setFont(secondPlayerName, es.braratra.comments.R.font.roboto_regular);
        firstPlayerName.setText(item.detailSeven);
        secondPlayerName.setText(item.detailTen);

        Context context = itemView.getContext();
        String logo;

        logo = item.detailSix;
        // Both images go through LinkUtils.loadImageOrSvg with the provider's picture-drawable
        // Glide instance; the logo variable is reused for each player.
        LinkUtils.loadImageOrSvg(firstPlayerImage, logo, false, ((NetworkComponent) provider).getPictureDrawableGlide());
        logo = item.detailNine;
        LinkUtils.loadImageOrSvg(secondPlayerImage, logo, false, ((NetworkComponent) provider).getPictureDrawableGlide());

        // Score columns are emptied before rebuilding, so set cells never pile up across binds.
        firstScores.removeAllViews();
        secondScores.removeAllViews();

        // With no scores, "enjuego" shows the in-game container and bolds both names, and
        // "siguiente" or any other status hides it.
        if (item.tagList == null || item.tagList.isEmpty())
        {

            // status is compared ignoring case here, and a null status takes the else branch.
            if ("enjuego".equalsIgnoreCase(item.status))
            {
                gameContainer.setVisibility(View.VISIBLE);
                TextViewExtensionsKt.setFont(secondPlayerName, es.braratra.comments.R.font.roboto_bold);
                TextViewExtensionsKt.setFont(firstPlayerName, es.braratra.comments.R.font.roboto_bold);

            } else
            {
                gameContainer.setVisibility(View.GONE);
            }

        } else
        {

            gameContainer.setVisibility(View.GONE);

            // Index i pairs the first player's set score tagList[i] with the second's
            // alternateTags[i], so alternateTags needs at least as many entries as tagList.
            for (int i = 0, size = item.tagList.size(); i < size; i++)
            {

                String firstPlayerPoint = item.tagList.get(i);
                String secondPlayerPoint = item.alternateTags.get(i);
                // Each cell is inflated without a parent, so its LinearLayout.LayoutParams are set
                // explicitly below before it is added to a column.
                LinearLayout firstPointTemp = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_tennis_result_point, null);

                LinearLayout secondPointTemp = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_tennis_result_point, null);


                TextView firstPoint = firstPointTemp.findViewById(es.braratra.comments.R.id.tennis_result_finish__point);
                TextView secondPoint = secondPointTemp.findViewById(es.braratra.comments.R.id.tennis_result_finish__point);

                // retirements and two-digit scores need a wider cell
                if ("ab".equalsIgnoreCase(firstPlayerPoint) || "ab".equalsIgnoreCase(secondPlayerPoint)
                        || (firstPlayerPoint.length() != 0 && !firstPlayerPoint.equals("-") && Integer.parseInt(firstPlayerPoint) > 9)
                        || (secondPlayerPoint.length() != 0 && !secondPlayerPoint.equals("-") && Integer.parseInt(secondPlayerPoint) > 9))
                {
                    // Wide cells are 40dp converted with the system density; at density 2.0 that
                    // is 80 pixels, against 64 for the 32dp cells below.
                    int widthInDp = (int) (Resources.getSystem().getDisplayMetrics().density * 40);

                    LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(widthInDp, ViewGroup.LayoutParams.MATCH_PARENT);

                    firstPointTemp.setLayoutParams(lParam);
                    secondPointTemp.setLayoutParams(lParam);
                    firstPointTemp.setGravity(Gravity.CENTER);
                    secondPointTemp.setGravity(Gravity.CENTER);


                } else
                {
                    // The normal cell width is 32dp, for example 96 pixels at density 3.0; both
                    // cells of a set share one params object, so the two columns stay aligned.
                    int widthInDp = (int) (Resources.getSystem().getDisplayMetrics().density * 32);

                    LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(widthInDp, ViewGroup.LayoutParams.MATCH_PARENT);

                    firstPointTemp.setLayoutParams(lParam);
                    secondPointTemp.setLayoutParams(lParam);
                    firstPointTemp.setGravity(Gravity.CENTER);
                    secondPointTemp.setGravity(Gravity.CENTER);

                }

                firstPoint.setText(firstPlayerPoint);
                secondPoint.setText(secondPlayerPoint);

                // Only the last set feeds the status handling; the switch matches exact lowercase
                // status values, unlike the case-insensitive checks elsewhere.
                if (i == size - 1)
                    switch (item.status)
                    {
                        // While in play, both last-set cells get a red background.
                        case "enjuego":
                            firstPointTemp.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.red));
                            secondPointTemp.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.red));

                            break;

                        case "terminado":

                            // In a finished match where one side shows "ab" in the last set, the
                            // other player's name is bolded.
                            if ("ab".equalsIgnoreCase(firstPlayerPoint))
                            {
                                TextViewExtensionsKt.setFont(secondPlayerName, es.braratra.comments.R.font.roboto_bold);
                            } else if ("ab".equalsIgnoreCase(secondPlayerPoint))
                            {
                                TextViewExtensionsKt.setFont(firstPlayerName, es.braratra.comments.R.font.roboto_bold);
                            } else
                            {
                                // Both scores are parsed first; if either is not a number, both
                                // names stay regular and the break leaves the switch, skipping the
                                // comparison.
                                try
                                {
                                    Integer.parseInt(firstPlayerPoint);
                                    Integer.parseInt(secondPlayerPoint);
                                } catch (NumberFormatException e)
                                {

                                    TextViewExtensionsKt.setFont(firstPlayerName, es.braratra.comments.R.font.roboto_regular);
                                    TextViewExtensionsKt.setFont(secondPlayerName, es.braratra.comments.R.font.roboto_regular);
                                    break;
                                }

                                // The higher last-set score is bolded: 6 against 4 bolds the first
                                // player, while 4 against 6, and also a tie such as 6 against 6,
                                // bolds the second.
                                if (Integer.parseInt(firstPlayerPoint) > Integer.parseInt(secondPlayerPoint))
                                {
                                    TextViewExtensionsKt.setFont(firstPlayerName, es.braratra.comments.R.font.roboto_bold);
                                    TextViewExtensionsKt.setFont(secondPlayerName, es.braratra.comments.R.font.roboto_regular);

                                } else
                                {
                                    TextViewExtensionsKt.setFont(firstPlayerName, es.braratra.comments.R.font.roboto_regular);
                                    TextViewExtensionsKt.setFont(secondPlayerName, es.braratra.comments.R.font.roboto_bold);
                                }
                            }

                            break;
                    }

                firstScores.addView(firstPointTemp);
                secondScores.addView(secondPointTemp);
            }
        }

        // The status label, arrow and tap appear only when detailTwentyThree has text, since
        // TennisClickListener needs it; otherwise all three are hidden and cleared.
        if (!TextUtils.isEmpty(item.detailTwentyThree))
        {

            statusLabel.setVisibility(View.VISIBLE);
            sliderRight.setVisibility(View.VISIBLE);

            String statusText;
            // Status values map to the display texts "En juego", "Previa" and "Finalizado"; any
            // other status string yields null text.
            switch (item.status)
            {

                case "enjuego":
                    statusText = "En juego";
                    break;
                case "siguiente":
                    statusText = "Previa";
                    break;
                case "terminado":
                    statusText = "Finalizado";
                    break;
                default:
                    statusText = null;
                    break;
            }
            com.cyratra.android.utils.a_2.F(statusLabel, statusText);

            // The label is red while the match is in play and brownish grey for every other
            // status.
            if ("enjuego".equalsIgnoreCase(item.status))
            {
                ColorUtils.applyColor(itemView, es.braratra.comments.R.color.red, statusLabel);
            } else
            {

                ColorUtils.applyColor(itemView, es.braratra.comments.R.color.brownish_grey, statusLabel);
            }

            // A new listener captures this bind's item, replacing any listener from a previous
            // match.
            container.setOnClickListener(new TennisClickListener(this, item));
            container.setBackground(DrawableUtils.getRippleDrawable(itemView.getContext()));
        } else
        {
            // Clearing listener and ripple keeps a recycled view from a tappable match from
            // staying tappable.
            container.setOnClickListener(null);
            container.setBackground(null);
            statusLabel.setVisibility(View.GONE);
            sliderRight.setVisibility(View.GONE);
        }
    }
}
