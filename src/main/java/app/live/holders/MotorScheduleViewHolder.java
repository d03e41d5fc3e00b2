/*
 * Shows a two-column grid of schedule entries taken from a CoverNewsVO. The constructor sets up
 * the grid and pulls the key-value store from the dependency graph, which must be a
 * NetworkComponent. accept builds a fresh CoverRowAdapter on every bind and passes the
 * dependencies and fragment manager through to it.
 */
package app.live.holders;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import newsdetail.CoverNewsVO;
import news.cover.CoverRowAdapter;
import app.ads.AdLogger;
import app.share.KeyValueStore;
import app.util.AppUtils;
import network.Dependencies;
import network.NetworkComponent;

public final class MotorScheduleViewHolder extends RecyclerView.ViewHolder implements ItemCallback<CoverNewsVO> {
    public final KeyValueStore dataSource;
    public final Dependencies dependencies;
    public final RecyclerView scheduleList;

    public final FragmentManager fragmentManager;

    public MotorScheduleViewHolder(View itemView, Dependencies dependencies, FragmentManager fragmentManager) {
        super(itemView);
        scheduleList = itemView.findViewById(R.id.live__list__motor_schedule);
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 2);

        scheduleList.setLayoutManager(manager);
        this.fragmentManager = fragmentManager;
        this.dependencies = dependencies;

        // Supplying any other Dependencies implementation fails here with ClassCastException.
        NetworkComponent component = (NetworkComponent) dependencies;
        AdLogger logger = component.client.get();
        KeyValueStore store = component.prefs.provide();
        AppUtils.requireNonNullReturn(store);
        this.dataSource = store;
    }

    @Override
    public void accept(NewsVO newsVO) {
        CoverNewsVO calendarContent = (CoverNewsVO) newsVO;
        // A new adapter per bind replaces the grid's whole contents, so nothing from the previous
        // item remains.
        CoverRowAdapter adapter = new CoverRowAdapter(calendarContent.items, dependencies, fragmentManager);
        scheduleList.setAdapter(adapter);
    }
}
