package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ScoreBoardView;

/**
 * Pairs a ConstraintLayout root with the ScoreBoardView it holds; both references are final and
 * set only by the constructor.
 */
public final class ScoreBoardBinding2 implements ViewBinding {
    @NonNull
    @Override
    public final android.view.View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScoreBoardView scoreBoard;

    public ScoreBoardBinding2(@NonNull ConstraintLayout rootLayout,
                               @NonNull ScoreBoardView scoreBoard) {
        this.rootLayout = rootLayout;
        this.scoreBoard = scoreBoard;
    }

}
