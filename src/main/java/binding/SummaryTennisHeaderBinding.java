/*
 * Collects the tennis summary header's root and its seventeen child views into public final
 * fields. They are seven plain Views for borders, backgrounds and separators, two ImageViews, six
 * TextViews (four of them names, plus competition and round) and two LinearLayouts for each side's
 * points. The public constructor is the only way to build it, from views found by the caller, and
 * getRoot returns the root as a View.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of row_summary_tennis_header, built by hand in NewsDetailAdapter: competition, round, both players with flags and their set scores.
 */
public final class SummaryTennisHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View borderImgLocal;

    @NonNull
    public final View borderImgVisiting;

    @NonNull
    public final View bottomBackGround;

    /**
     * This is one of two local-name TextViews. rowSummaryTennisHeaderLocalName is a separate view,
     * so code must pick the one it means by its full name.
     */
    @NonNull
    public final TextView rowSummaryTennisLocalName;

    @NonNull
    public final View bottomSeparator;

    /**
     * Likewise distinct from rowSummaryTennisHeaderVisitingName; each side has two name views.
     */
    @NonNull
    public final TextView rowSummaryTennisVisitingName;

    @NonNull
    public final TextView rowSummaryTennisHeaderCompetition;

    @NonNull
    public final TextView rowSummaryTennisHeaderRound;

    @NonNull
    public final ImageView rowSummaryTennisHeaderImgLocal;

    @NonNull
    public final ImageView rowSummaryTennisHeaderImgVisiting;

    /**
     * Typed as LinearLayout rather than TextView, unlike the row's other text slots.
     */
    @NonNull
    public final LinearLayout rowSummaryTennisLocalPoints;

    @NonNull
    public final LinearLayout rowSummaryTennisVisitingPoints;

    @NonNull
    public final TextView rowSummaryTennisHeaderLocalName;

    @NonNull
    public final TextView rowSummaryTennisHeaderVisitingName;

    @NonNull
    public final View playerSeparator;

    @NonNull
    public final View topBackGround;

    @NonNull
    public final View topSeparator;

    /**
     * The eighteen parameters come in an order that mixes the groups (top and bottom, local and
     * visiting). Seven share the View type and six the TextView type, so a swapped positional
     * argument compiles and only shows up on screen.
     */
    public SummaryTennisHeaderBinding(@NonNull ConstraintLayout root, @NonNull View borderImgLocal, @NonNull View borderImgVisiting, @NonNull View bottomBackGround, @NonNull TextView rowSummaryTennisLocalName, @NonNull View bottomSeparator, @NonNull TextView rowSummaryTennisVisitingName, @NonNull TextView rowSummaryTennisHeaderCompetition, @NonNull TextView rowSummaryTennisHeaderRound, @NonNull ImageView rowSummaryTennisHeaderImgLocal, @NonNull ImageView rowSummaryTennisHeaderImgVisiting, @NonNull LinearLayout rowSummaryTennisLocalPoints, @NonNull LinearLayout rowSummaryTennisVisitingPoints, @NonNull TextView rowSummaryTennisHeaderLocalName, @NonNull TextView rowSummaryTennisHeaderVisitingName, @NonNull View playerSeparator, @NonNull View topBackGround, @NonNull View topSeparator) {
        this.root = root;
        this.borderImgLocal = borderImgLocal;
        this.borderImgVisiting = borderImgVisiting;
        this.bottomBackGround = bottomBackGround;
        this.rowSummaryTennisLocalName = rowSummaryTennisLocalName;
        this.bottomSeparator = bottomSeparator;
        this.rowSummaryTennisVisitingName = rowSummaryTennisVisitingName;
        this.rowSummaryTennisHeaderCompetition = rowSummaryTennisHeaderCompetition;
        this.rowSummaryTennisHeaderRound = rowSummaryTennisHeaderRound;
        this.rowSummaryTennisHeaderImgLocal = rowSummaryTennisHeaderImgLocal;
        this.rowSummaryTennisHeaderImgVisiting = rowSummaryTennisHeaderImgVisiting;
        this.rowSummaryTennisLocalPoints = rowSummaryTennisLocalPoints;
        this.rowSummaryTennisVisitingPoints = rowSummaryTennisVisitingPoints;
        this.rowSummaryTennisHeaderLocalName = rowSummaryTennisHeaderLocalName;
        this.rowSummaryTennisHeaderVisitingName = rowSummaryTennisHeaderVisitingName;
        this.playerSeparator = playerSeparator;
        this.topBackGround = topBackGround;
        this.topSeparator = topSeparator;
    }

    /**
     * Returns root as a View; the field itself keeps the ConstraintLayout type.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
