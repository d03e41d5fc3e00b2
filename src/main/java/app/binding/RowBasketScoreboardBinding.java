/*
 * Inflates row_header_basket_scoreboard and keeps its root and score board together, so a row can
 * be built and filled from one object. inflate does the lookup once; the constructor only stores
 * what it is given.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ScoreBoardView;

/**
 * Pairs a ConstraintLayout root with the ScoreBoardView it holds; both references are final and
 * set only by the constructor.
 */
public final class RowBasketScoreboardBinding implements ViewBinding {
    @NonNull
    @Override
    public final android.view.View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScoreBoardView scoreBoard;

    public RowBasketScoreboardBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull ScoreBoardView scoreBoard) {
        this.rootLayout = rootLayout;
        this.scoreBoard = scoreBoard;
    }

    /**
     * The layout is inflated with attachToRoot false so the parent only supplies layout
     * parameters; the view is added by hand afterwards, and only when attachToParent is true and a
     * parent exists.
     */
    @NonNull
    public static RowBasketScoreboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_header_basket_scoreboard, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RowBasketScoreboardBinding((ConstraintLayout) root, root.findViewById(R.id.score_board_score_board));
    }
}
