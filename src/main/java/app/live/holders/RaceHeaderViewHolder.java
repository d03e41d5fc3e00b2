/*
 * Binds a race session header: a name line and a date line, read from the generic NewsVO title and
 * body. The constructor captures the typeface and text colours that the layout gives the name, so
 * accept can restore them when a recycled row moves from a highlighted session to an ordinary one.
 */
package app.live.holders;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.alerts.ui.ColorUtils;

public final class RaceHeaderViewHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {

    public final TextView raceDate;
    public final TextView raceName;
    private final Typeface defaultTypeface;
    private final ColorStateList defaultTextColors;

    public RaceHeaderViewHolder(View itemView) {
        super(itemView);
        raceName = itemView.findViewById(R.id.live__label__race_name);
        raceDate = itemView.findViewById(R.id.live__label__race_date);
        // These must be read before any bind changes the typeface; after that the view no longer
        // holds the layout defaults.
        defaultTypeface = raceName.getTypeface();
        defaultTextColors = raceName.getTextColors();
    }

    @Override
    public void accept(NewsVO newsVO) {
        String raceNameLabel = newsVO.getTitle();
        // Only qualifying and race sessions get bold red styling, matched ignoring case. Other
        // titles get the row's default styling.
        if ("calificación".equalsIgnoreCase(raceNameLabel) || "carrera".equalsIgnoreCase(raceNameLabel)) {
            raceName.setTypeface(ResourcesCompat.getFont(itemView.getContext(), es.braratra.comments.R.font.roboto_bold));
            ColorUtils.applyTextColor(itemView, es.braratra.comments.R.color.red, raceName);
        } else {
            raceName.setTypeface(defaultTypeface);
            raceName.setTextColor(defaultTextColors);
        }
        raceName.setText(newsVO.getTitle());
        // The date line is taken from the body field.
        raceDate.setText(newsVO.getBody());
    }
}
