/*
 * Holds typed references to the views of one standings row. Because the constructor is private,
 * bind is the only way to build one. It looks up every child by id and fails with a
 * NullPointerException if any is absent. It then casts the root to ConstraintLayout and wraps the
 * included divider layout in its own GuidelinesBinding. Callers fill the row through the public
 * final fields, which stay fixed for the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.GuidelinesBinding;
import es.eltavia.prisacom.as.R;

/** Binding of R.layout.row_chronicle_table_ranking_item: one team's line of the standings. */
public final class RankingTeamBinding implements ViewBinding {
	/**
	 * This is the same view that was passed to bind, so the row layout's root must be a
	 * ConstraintLayout or the cast in bind throws ClassCastException.
	 */
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ConstraintLayout rowLayout;
	@NonNull
	public final TextView positionText;
	@NonNull
	public final ImageView emblem;
	@NonNull
	public final TextView teamName;
	@NonNull
	public final TextView points;
	@NonNull
	public final TextView matchesPlayed;
	@NonNull
	public final TextView matchesWon;
	@NonNull
	public final TextView matchesTied;
	@NonNull
	public final TextView matchesLost;
	@NonNull
	public final View separatorTop;
	@NonNull
	public final View separatorBottom;
	@NonNull
	public final View separatorSelected;
	/**
	 * This is a nested binding of an included layout rather than a plain view, and its own views
	 * are reached through it.
	 */
	@NonNull
	public final GuidelinesBinding dividers;

	private RankingTeamBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rowLayout,
			@NonNull TextView positionText, @NonNull ImageView emblem, @NonNull TextView teamName,
			@NonNull TextView points, @NonNull TextView matchesPlayed, @NonNull TextView matchesWon,
			@NonNull TextView matchesTied, @NonNull TextView matchesLost, @NonNull View separatorTop,
			@NonNull View separatorBottom, @NonNull View separatorSelected, @NonNull GuidelinesBinding dividers) {
		this.root = root;
		this.rowLayout = rowLayout;
		this.positionText = positionText;
		this.emblem = emblem;
		this.teamName = teamName;
		this.points = points;
		this.matchesPlayed = matchesPlayed;
		this.matchesWon = matchesWon;
		this.matchesTied = matchesTied;
		this.matchesLost = matchesLost;
		this.separatorTop = separatorTop;
		this.separatorBottom = separatorBottom;
		this.separatorSelected = separatorSelected;
		this.dividers = dividers;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Lookups search the children of rootView, not rootView itself, so each id must belong to a
	 * descendant.
	 */
	@NonNull
	public static RankingTeamBinding bind(@NonNull View rootView) {
		ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, R.id.row_layout);
		TextView positionText = ViewBindings.findChildViewById(rootView, R.id.position_text);
		ImageView emblem = ViewBindings.findChildViewById(rootView, R.id.emblem);
		TextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
		TextView points = ViewBindings.findChildViewById(rootView, R.id.points);
		TextView matchesPlayed = ViewBindings.findChildViewById(rootView, R.id.matches_played);
		TextView matchesWon = ViewBindings.findChildViewById(rootView, R.id.matches_won);
		TextView matchesTied = ViewBindings.findChildViewById(rootView, R.id.matches_tied);
		TextView matchesLost = ViewBindings.findChildViewById(rootView, R.id.matches_lost);
		View separatorTop = ViewBindings.findChildViewById(rootView, R.id.separator_top);
		View separatorBottom = ViewBindings.findChildViewById(rootView, R.id.separator_bottom);
		View separatorSelected = ViewBindings.findChildViewById(rootView, R.id.separator_selected);
		View dividers = ViewBindings.findChildViewById(rootView, R.id.dividers);
		// All thirteen lookups are checked together, so the exception does not say which id was
		// missing; one absent view fails the whole bind.
		if (rowLayout == null || positionText == null || emblem == null || teamName == null || points == null
				|| matchesPlayed == null || matchesWon == null || matchesTied == null || matchesLost == null
				|| separatorTop == null || separatorBottom == null || separatorSelected == null || dividers == null) {
			throw new NullPointerException("Missing required view in RankingTeamBinding");
		}
		// The dividers view is bound only after the null check, so GuidelinesBinding.bind never
		// receives null.
		return new RankingTeamBinding((ConstraintLayout) rootView, rowLayout, positionText, emblem, teamName, points,
				matchesPlayed, matchesWon, matchesTied, matchesLost, separatorTop, separatorBottom, separatorSelected,
				GuidelinesBinding.bind(dividers));
	}
}
