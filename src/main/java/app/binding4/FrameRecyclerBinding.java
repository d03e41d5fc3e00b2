package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final HeadBinding includeHead;

    @NonNull
    public final ProgressBarBinding progress;

    @NonNull
    public final RecyclerView rvScoreCard;

    // The score binding is accepted but not kept.
    public FrameRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull HeadBinding includeHead,
            @NonNull LinearContainerBinding includeScore,
            @NonNull ProgressBarBinding progress, @NonNull RecyclerView rvScoreCard) {
        // Fields are stored without null checks. A null nested binding fails only when its views
        // are first accessed through includeHead or progress.
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.includeHead = includeHead;
        this.progress = progress;
        this.rvScoreCard = rvScoreCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
