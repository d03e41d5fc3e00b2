package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class FrameRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout emptyStateLes;

    @NonNull
    public final HeadBinding innerBinding;

    @NonNull
    public final ProgressBarBinding lesLoader;

    @NonNull
    public final RecyclerView rvLes;

    // The score binding is accepted but not kept.
    public FrameRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull HeadBinding includeHead,
            @NonNull LinearContainerBinding includeScore,
            @NonNull ProgressBarBinding progress, @NonNull RecyclerView rvScoreCard) {
        // Fields are stored without null checks. A null nested binding fails only when its views
        // are first accessed through innerBinding or lesLoader.
        this.rootView = rootView;
        this.emptyStateLes = frameLayout;
        this.innerBinding = includeHead;
        this.lesLoader = progress;
        this.rvLes = rvScoreCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Binds the LES layout (R.layout.les_component): its list, its loader and its empty state. It
     * holds no score row, so none is handed on.
     */
    @NonNull
    public static FrameRecyclerBinding bind(@NonNull View rootView) {
        FrameLayout emptyStateLes = ViewBindings.findChildViewById(rootView, R.id.emptyStateLes);
        View innerBinding = ViewBindings.findChildViewById(rootView, R.id.innerBinding);
        View lesLoader = ViewBindings.findChildViewById(rootView, R.id.lesLoader);
        RecyclerView rvLes = ViewBindings.findChildViewById(rootView, R.id.rvLes);
        if (emptyStateLes == null || innerBinding == null || lesLoader == null || rvLes == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.les_component));
        }
        return new FrameRecyclerBinding((ConstraintLayout) rootView, emptyStateLes, HeadBinding.bind(innerBinding), null,
                ProgressBarBinding.bind(lesLoader), rvLes);
    }

}
