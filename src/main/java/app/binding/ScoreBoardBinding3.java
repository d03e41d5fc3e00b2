package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ScoreBoardTennisView;

/**
 * Wraps a ScoreBoardTennisView in a ConstraintLayout root. getRoot returns the root, not the score
 * board.
 */
public final class ScoreBoardBinding3 implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ScoreBoardTennisView scoreBoard;

	public ScoreBoardBinding3(
			@NonNull ConstraintLayout root,
			@NonNull ScoreBoardTennisView scoreBoard
	) {
		this.root = root;
		this.scoreBoard = scoreBoard;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
