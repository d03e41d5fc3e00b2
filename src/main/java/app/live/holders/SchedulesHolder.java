/*
 * Bare row holder that only exposes a mutable CoverRowAdapter field for callers to set and read.
 */
package app.live.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import news.cover.CoverRowAdapter;

public class SchedulesHolder extends RecyclerView.ViewHolder {
    public CoverRowAdapter adapter;

    public SchedulesHolder(View itemView) {
        super(itemView);
    }
}
