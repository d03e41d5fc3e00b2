/*
 * Binds the tennis scoreboard layout's views once. bind casts the given view to the root
 * LinearLayout, and the private constructor looks up each child by id through find. The public
 * fields then hold those views for the caller to fill. Every field is looked up in the
 * constructor, so a binding either has all of its views or is never built. A layout that lacks any
 * of the ids makes construction throw.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

/**
 * View binding for the tennis scoreboard layout (scoreboard_tennis_view): the title, each side's
 * flag and name, the rows of set scores, and the pre-match, suspended, postponed and cancelled
 * labels.
 */
public final class ScoreboardTennisViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvTitleTennis;
    @NonNull
    public final View rowCoverMatchLocalLogo;
    @NonNull
    public final ImageView playerLocalCountryFlag;
    @NonNull
    public final TextView tvPlayerLocalTennis;
    @NonNull
    public final View rowCoverMatchVisitorLogo;
    @NonNull
    public final ImageView playerVisitorCountryFlag;
    @NonNull
    public final TextView tvPlayerVisitorTennis;
    @NonNull
    public final View gamesContainer;
    @NonNull
    public final LinearLayout localScores;
    @NonNull
    public final LinearLayout visitorScores;
    @NonNull
    public final TextView tvSuspendTennis;
    @NonNull
    public final View preMatchContainer;
    @NonNull
    public final TextView tvFutureMatchTime;
    @NonNull
    public final TextView tvTimeZone;
    @NonNull
    public final TextView tvChannel;
    @NonNull
    public final View postponedCancelledContainer;
    @NonNull
    public final TextView tvPostponedTennis;
    @NonNull
    public final TextView tvCancelledTennis;

    /**
     * Looks the views up in field order. The first id missing from the layout throws out of find,
     * so no half-filled binding is ever returned.
     */
    private ScoreboardTennisViewBinding(@NonNull LinearLayout root) {
        this.root = root;
        tvTitleTennis = find(root, R.id.tv_title_tennis);
        rowCoverMatchLocalLogo = find(root, R.id.row_cover_match_local_logo);
        playerLocalCountryFlag = find(root, R.id.player_local_country_flag);
        tvPlayerLocalTennis = find(root, R.id.tv_player_local_tennis);
        rowCoverMatchVisitorLogo = find(root, R.id.row_cover_match_visitor_logo);
        playerVisitorCountryFlag = find(root, R.id.player_visitor_country_flag);
        tvPlayerVisitorTennis = find(root, R.id.tv_player_visitor_tennis);
        gamesContainer = find(root, R.id.games_container);
        localScores = find(root, R.id.local_scores);
        visitorScores = find(root, R.id.visitor_scores);
        tvSuspendTennis = find(root, R.id.tv_suspend_tennis);
        preMatchContainer = find(root, R.id.pre_match_container);
        tvFutureMatchTime = find(root, R.id.tv_future_match_time);
        tvTimeZone = find(root, R.id.tv_time_zone);
        tvChannel = find(root, R.id.tv_channel);
        postponedCancelledContainer = find(root, R.id.postponed_cancelled_container);
        tvPostponedTennis = find(root, R.id.tv_postponed_tennis);
        tvCancelledTennis = find(root, R.id.tv_cancelled_tennis);
    }

    /**
     * T is inferred from the field being assigned, so each call needs no cast. Because of erasure
     * the type is only checked at that assignment, where a view of another class fails with a
     * ClassCastException.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // findChildViewById searches the root's descendants, and null means the id is absent. The
        // exception names the id's full resource name rather than its number.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Returns the same LinearLayout that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /** The root must be the layout's LinearLayout, or this cast throws. */
    @NonNull
    public static ScoreboardTennisViewBinding bind(@NonNull View rootView) {
        // Each call builds a new binding and repeats every lookup in the constructor.
        return new ScoreboardTennisViewBinding((LinearLayout) rootView);
    }
}
