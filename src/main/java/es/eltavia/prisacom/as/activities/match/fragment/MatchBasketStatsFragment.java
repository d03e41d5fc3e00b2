/*
 * Basketball version of the stats tab. It fills a StatsBasketAdapter with the match's
 * StatsInfoBasket rows, and each row shows a side's proportion followed by its percentage.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import es.eltavia.prisacom.as.dao.model.match.StatsInfoBasket;

import java.util.ArrayList;

/**
 * Basketball statistics tab: each row shows both sides' proportion and percentage.
 */
public class MatchBasketStatsFragment extends MatchStatsFragment {

    @Override
    protected void configureView() {
        super.configureView();
        // This runs from MatchStatsFragment.onCreateView before loadData, so the adapter exists by
        // the time data arrives.
        statsAdapter = new StatsBasketAdapter();
        statsContent.setAdapter(statsAdapter);
    }

    /**
     * Replaces the adapter's list with the basketball rows, then redraws the list. A null list
     * shows as no rows.
     */
    @Override
    protected void loadData() {
        ((StatsBasketAdapter) statsAdapter).stats = stats.getStatsInfoBasket();
        statsAdapter.notifyDataSetChanged();
    }

    class StatsBasketAdapter extends BaseAdapter {
        /**
         * Starts empty so the list can be shown before loadData runs.
         */
        ArrayList<StatsInfoBasket> stats = new ArrayList<StatsInfoBasket>();

        @Override
        public int getCount() {
            // Treats a null list, which loadData may set, as zero rows.
            return stats != null ? stats.size() : 0;
        }

        @Override
        public StatsInfoBasket getItem(int position) {
            return stats.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StatsInfoBasket info = stats.get(position);
            // For example, a local proportion of 12/20 with a percent of 60 shows as "12/20
            // (60%)".
            return statsRow(convertView, parent, info.getName(),
                    info.getProportion_local() + " (" + info.getPercent_local() + "%)",
                    info.getProportion_away() + " (" + info.getPercent_away() + "%)");
        }
    }
}
