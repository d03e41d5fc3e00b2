/*
 * Looks up the live screen's views once, when the binding is built, and keeps them in fields so
 * the fragment reaches them without further lookups.
 */
package es.braratra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ScoreBoardTennisView;
import es.braratra.commonresources.views.ScoreBoardView;
import es.eltavia.prisacom.as.R;

/**
 * View binding of fragment_live: the title, the pull-to-refresh, and the frame holding the two
 * scoreboards.
 */
public final class FragmentLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ScoreBoardView scoreBoard;

    @NonNull
    public final ScoreBoardTennisView scoreBoardTennis;

    /**
     * Each field is looked up by id under the root, so the layout is expected to hold all five
     * ids.
     */
    private FragmentLiveBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        this.frameLayout = rootView.findViewById(R.id.frame_layout);
        this.scoreBoard = rootView.findViewById(R.id.score_board);
        this.scoreBoardTennis = rootView.findViewById(R.id.score_board_tennis);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live, parent, attachToParent);
        // With attachToParent, inflate returns the parent, so the new root is taken as the
        // parent's last child; otherwise it is the inflated view itself. Either way the layout's
        // root has to be a LinearLayout for the cast to hold.
        return new FragmentLiveBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
