/*
 * Base class for the match stats tabs. onCreateView inflates the layout, lets the subclass
 * configure the list and adapter, then reads the detail cached for url. It calls loadData only
 * when that detail exists. StatsAdapter and statsRow give subclasses a shared way to draw one row:
 * name, icon, local value and away value.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.match.StatsFromMatch;
import es.eltavia.prisacom.as.dao.model.match.StatsInfo;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDetailDAO;

import java.util.ArrayList;

/**
 * Team statistics tab: one row per statistic, local value, icon and name, away value. The stats
 * are the cached detail for url; each sport's subclass sets the adapter and the icons.
 */
public abstract class MatchStatsFragment extends MatchFragment {
    protected StatsFromMatch stats;
    protected ListView statsContent;
    protected BaseAdapter statsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_match_stats, container, false);
        // Must come before loadData, because subclasses create and attach statsAdapter here.
        configureView();
        // Nothing is fetched here. Only an already cached detail is used, so without a url or a
        // cached entry the list stays empty.
        if (url != null) {
            stats = (StatsFromMatch) RemoteResultsDetailDAO.getInstance(mContext).getDetailCached(url);
        }
        if (stats != null) {
            loadData();
        }
        return generalView;
    }

    @Override
    protected void configureView() {
        statsContent = (ListView) generalView.findViewById(R.id.statsContent);
    }

    protected abstract void loadData();

    /**
     * Returns the same drawable for every statistic name. Sports that need per-statistic icons
     * override it.
     */
    protected int getIcon(String typo) {
        return R.drawable.detalles_resultados_icn_estadisitcas_disparos;
    }

    class StatsAdapter extends BaseAdapter {
        /**
         * Package-visible so a subclass's loadData can swap in the match's list. A null list
         * counts as zero rows.
         */
        protected ArrayList<StatsInfo> stats = new ArrayList<StatsInfo>();

        @Override
        public int getCount() {
            return stats != null ? stats.size() : 0;
        }

        @Override
        public StatsInfo getItem(int position) {
            return stats.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StatsInfo info = stats.get(position);
            return statsRow(convertView, parent, info.getName(), info.getLocal(), info.getAway());
        }
    }

    /**
     * Reuses convertView when the list hands one back, so scrolling doesn't inflate a new row each
     * time. The icon is picked by the statistic's name through getIcon.
     */
    protected View statsRow(View convertView, ViewGroup parent, String name, String local, String away) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.match_stats_item, parent, false);
        ((TextView) row.findViewById(R.id.statsName)).setText(name);
        ((TextView) row.findViewById(R.id.statsLocal)).setText(local);
        ((TextView) row.findViewById(R.id.statsAway)).setText(away);
        ((ImageView) row.findViewById(R.id.statsIcon)).setImageResource(getIcon(name));
        return row;
    }
}
