/*
 * Renders every item of a CoverRowAdapter straight into a LinearLayout, without recycling, after
 * clearing its old children.
 */
package app.interop;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import news.cover.CoverRowAdapter;

public final class ViewAdapterUtils {
    public static void populateAdapter(LinearLayout linearLayout, CoverRowAdapter coverRowAdapter) {
        linearLayout.removeAllViews();

        for (int i = 0; i < coverRowAdapter.items.size(); i++) {
            // Creates one holder per position, using that position's view type.
            RecyclerView.ViewHolder coverHolder = coverRowAdapter.onCreateViewHolder(linearLayout, coverRowAdapter.getItemViewType(i));

            // Added before binding, so the item view already has its parent when onBindViewHolder
            // runs.
            linearLayout.addView(coverHolder.itemView);

            coverRowAdapter.onBindViewHolder(coverHolder, i);
        }
    }
}
