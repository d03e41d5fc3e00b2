/*
 * Wraps one item view for RecyclerView without adding state or behavior.
 */
package app.news.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsViewHolder2 extends RecyclerView.ViewHolder {

    public NewsViewHolder2(View itemView) {
        super(itemView);
    }

}
