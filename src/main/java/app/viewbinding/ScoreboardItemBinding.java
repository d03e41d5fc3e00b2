/*
 * Holds one basketball scoreboard row's root, its separator line and six TextViews for the team,
 * the four quarters and the total. Unlike the inflate-based bindings, its constructor is public
 * and the class does no lookup itself: whoever builds it finds each view and passes it in.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_basketball_scoreboard: one team's row of the basketball scoreboard, its
 * short name, the points of the four quarters and the total.
 */
public final class ScoreboardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View lineSeparator;

    @NonNull
    public final TextView tvFirstQuarter;

    @NonNull
    public final TextView tvFourthQuarter;

    @NonNull
    public final TextView tvSecondQuarter;

    @NonNull
    public final TextView tvTeam;

    @NonNull
    public final TextView tvThirdQuarter;

    @NonNull
    public final TextView tvTotal;

    /**
     * The quarter parameters are not in quarter order (first, fourth, second, then team, third),
     * so a positional call must follow this exact list or values land in the wrong column.
     */
    public ScoreboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lineSeparator,
            @NonNull TextView tvFirstQuarter, @NonNull TextView tvFourthQuarter,
            @NonNull TextView tvSecondQuarter, @NonNull TextView tvTeam,
            @NonNull TextView tvThirdQuarter, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.lineSeparator = lineSeparator;
        this.tvFirstQuarter = tvFirstQuarter;
        this.tvFourthQuarter = tvFourthQuarter;
        this.tvSecondQuarter = tvSecondQuarter;
        this.tvTeam = tvTeam;
        this.tvThirdQuarter = tvThirdQuarter;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
