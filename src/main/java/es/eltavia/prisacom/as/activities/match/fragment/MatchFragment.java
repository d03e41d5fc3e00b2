package es.eltavia.prisacom.as.activities.match.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of the match detail tabs. MatchDetailActivity hands each tab the url of its data (already
 * in RemoteResultsDetailDAO's cache) and the ids of both sides as arguments.
 */
public class MatchFragment extends Fragment {
    protected Context mContext;
    protected LayoutInflater inflater;
    protected View generalView;
    protected String url;
    protected String localId;
    protected String awayId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        if (getArguments() != null) {
            url = getArguments().getString("url");
            localId = getArguments().getString("localId");
            awayId = getArguments().getString("awayId");
        }
    }

    protected void configureView() {
    }
}
