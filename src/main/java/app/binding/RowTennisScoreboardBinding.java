/*
 * Inflates row_header_tennis_scoreboard and exposes its root and ScoreBoardTennisView, following
 * the basket binding down to the same score_board_score_board id.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ScoreBoardTennisView;

/**
 * Wraps a ScoreBoardTennisView in a ConstraintLayout root. getRoot returns the root, not the score
 * board.
 */
public final class RowTennisScoreboardBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ScoreBoardTennisView scoreBoard;

	public RowTennisScoreboardBinding(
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

	@NonNull
	public static RowTennisScoreboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.row_header_tennis_scoreboard, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		// findViewById is generic, so its result is cast to ScoreBoardTennisView on the way into
		// the constructor; a view of another class under that id throws ClassCastException here
		// rather than when the board is first used.
		return new RowTennisScoreboardBinding((ConstraintLayout) root, root.findViewById(R.id.score_board_score_board));
	}
}
