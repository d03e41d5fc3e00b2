/*
 * Inflates the title row and looks up four TextViews in order: match news title, news section,
 * news title and television match. The first missing one stops the lookups, and its resource name
 * goes into the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

//
// Encapsulates binding to the R.layout.row_title layout file.
//
public final class TitleRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView matchNewsTitle;
	@NonNull
	public final TextView newsSection;
	@NonNull
	public final TextView newsTitle;
	@NonNull
	public final TextView televisionMatch;

	public TitleRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull TextView matchNewsTitle,
			@NonNull TextView newsSection,
			@NonNull TextView newsTitle,
			@NonNull TextView televisionMatch
	) {
		this.root = root;
		this.matchNewsTitle = matchNewsTitle;
		this.newsSection = newsSection;
		this.newsTitle = newsTitle;
		this.televisionMatch = televisionMatch;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		final View view = inflater.inflate(R.layout.row_title, parent, false);
		// The cast happens right after inflating, so a layout whose top element is not a
		// ConstraintLayout fails here, before any child is looked up.
		final ConstraintLayout layout = (ConstraintLayout) view;
		// Tracks the id under lookup, so after a break it names the missing view.
		int id;
		missingId:
		{
			id = R.id.tv_match_news_title;
			final TextView matchNewsTitle = ViewBindings.findChildViewById(view, id);
			if (matchNewsTitle == null) break missingId;

			id = R.id.tv_news_section;
			final TextView newsSection = ViewBindings.findChildViewById(view, id);
			if (newsSection == null) break missingId;

			id = R.id.tv_news_title;
			final TextView newsTitle = ViewBindings.findChildViewById(view, id);
			if (newsTitle == null) break missingId;

			id = R.id.tv_television_match;
			final TextView televisionMatch = ViewBindings.findChildViewById(view, id);
			if (televisionMatch == null) break missingId;

			// Arguments follow the constructor: match news title, section, news title, television
			// match. All four are TextViews, so order mistakes still compile.
			return new TitleRowBinding(layout, matchNewsTitle, newsSection, newsTitle, televisionMatch);
		}
		// For example, if only tv_news_title is absent, the first two lookups pass and id is left
		// at tv_news_title, so that name is thrown.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

}
