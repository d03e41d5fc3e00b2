/*
 * ViewBinding holder for a layout: it keeps eight already-resolved views in final fields and
 * returns the ConstraintLayout root from getRoot. It does no inflation or lookup itself; callers
 * supply every view to the constructor, and both the ScoreBoardView and the ScoreBoardTennisView
 * are held at once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.LES;

import es.braratra.commonresources.views.ScoreBoardTennisView;
import es.braratra.commonresources.views.ScoreBoardView;

public final class ScoreBoardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LES liveEventsView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ScoreBoardView scoreBoard;

    @NonNull
    public final ScoreBoardTennisView scoreBoardTennis;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleText;

    public ScoreBoardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout, @NonNull LES liveEventsView, @NonNull Toolbar toolbar, @NonNull ScoreBoardView scoreBoard, @NonNull ScoreBoardTennisView scoreBoardTennis, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.liveEventsView = liveEventsView;
        this.toolbar = toolbar;
        this.scoreBoard = scoreBoard;
        this.scoreBoardTennis = scoreBoardTennis;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The same instance as rootView, fixed for the binding's lifetime.
        return rootView;
    }
}
