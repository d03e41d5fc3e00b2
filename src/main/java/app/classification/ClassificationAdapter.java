/*
 * Shows a list of news articles as rows in a vertical LinearLayout, one row per article, each
 * displaying the article title. On each bind it reuses the rows already in the container, inflates
 * any rows that are missing and then removes leftover rows. Each row stores its title TextView as
 * its view tag, so a reused row is updated without a lookup.
 */
package app.classification;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.ItemAdapter;

import app.news.model.NewsArticle;

import es.eltavia.prisacom.as.R;

import java.util.List;

public class ClassificationAdapter extends ItemAdapter {

	public ClassificationAdapter(final List items) {
		super(items);
	}

	@Override public void bindItem(final ItemViewHolder holder, final Object item, final int position) {
		// The item must be a List of NewsArticle, because the cast is unchecked.
		bindItems((ClassificationHolder) holder, (List<NewsArticle>) item);
	}

	public void bindItems(final ClassificationHolder holder, final List<NewsArticle> newsArticles) {
		LayoutInflater mInflater = LayoutInflater.from(holder.container.getContext());
		for(int i = 0; i < newsArticles.size(); i++) {
			final NewsArticle article = newsArticles.get(i);
			final TextView titleView;
			// A reused row keeps the layout it was inflated with, so only newly created rows
			// choose between the header and item layouts.
			if (holder.container.getChildCount() > i) {
				titleView = (TextView) holder.container.getChildAt(i).getTag();
			} else {
				View view;
				if (i == 0) {
					view = mInflater.inflate(R.layout.widget_clasification_headeritem, holder.container, false);
				} else {
					view = mInflater.inflate(R.layout.widget_clasification_item, holder.container, false);
				}

				titleView = (TextView) view.findViewById(R.id.widget_clasification_item_text);
				// Tagging the row with its TextView is what lets the reuse branch above get the
				// title view straight from the tag.
				view.setTag(titleView);
				holder.container.addView(view);
			}

			titleView.setText(article.title);
		}

		// Rows left over from a longer previous list are dropped; for example, 5 rows and 3
		// articles gives offset 2, so rows 3 and 4 are removed.
		int offset = holder.container.getChildCount() - newsArticles.size();
		if (offset > 0) {
			holder.container.removeViews(newsArticles.size(), offset);
		}
	}

	public static final class ClassificationHolder extends ItemViewHolder<List<NewsArticle>> {

		public final LinearLayout container;

		public ClassificationHolder(final View itemView) {
			super(itemView);
			container = (LinearLayout) itemView.findViewById(R.id.widget_clasification_ll);
		}
	}
}
