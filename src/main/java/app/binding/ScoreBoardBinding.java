/*
 * Inflates row_header_football_scoreboard and binds its title text, subtitle text and
 * ScoreBoardView. The root can be added to the parent. The three children are then fetched with
 * findViewById and handed to the constructor.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ScoreBoardView;

public final class ScoreBoardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScoreBoardView scoreBoard;

    @NonNull
    public final TextView subtitleText;

    public ScoreBoardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ScoreBoardView scoreBoard, @NonNull TextView subtitleText) {
        this.root = rootView;
        this.titleText = titleText;
        this.scoreBoard = scoreBoard;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * attachToParent takes effect only when parent is non-null.
     */
    @NonNull
    public static ScoreBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflater from adding the view, and the addView below adds
        // it only when asked, so it is never added twice.
        View root = inflater.inflate(R.layout.row_header_football_scoreboard, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root cast requires a ConstraintLayout; the children are passed in title, scoreboard,
        // subtitle order to match the constructor.
        return new ScoreBoardBinding((ConstraintLayout) root, root.findViewById(R.id.score_board_title_text), root.findViewById(R.id.score_board_score_board), root.findViewById(R.id.score_board_subtitle_text));
    }
}
