package es.eltavia.prisacom.as.activities.match.fragment;

/**
 * Tennis statistics tab: the team statistics rows of the match.
 */
public class MatchTennisStatsFragment extends MatchStatsFragment {

    @Override
    protected void configureView() {
        super.configureView();
        statsAdapter = new StatsAdapter();
        statsContent.setAdapter(statsAdapter);
    }

    @Override
    protected void loadData() {
        ((StatsAdapter) statsAdapter).stats = stats.getStatsInfo();
        statsAdapter.notifyDataSetChanged();
    }
}
