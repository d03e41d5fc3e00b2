/*
 * Inflates fragment_detail and gathers its overlay, loading indicator, two recycler views,
 * swipe-refresh layout and a nested DualLayoutBinding into one object. inflate can attach the root
 * to the parent, then fetches each view with findViewById and hands it straight to the
 * constructor. Unlike the row bindings, it does not check any view for presence first. Callers
 * read the public fields once inflate returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.DualLayoutBinding;
import es.eltavia.prisacom.as.R;

/**
 * Holds the views of the article detail's screen (fragment_detail).
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View overlayView;

    /**
     * Wraps body_content together with its content_layout child; inflate builds it.
     */
    @NonNull
    public final DualLayoutBinding bodyContent;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final RecyclerView recyclerDetail;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores every argument in its field in order, without checks.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
            @NonNull DualLayoutBinding bodyContent, @NonNull ProgressBar loadingIndicator,
            @NonNull RecyclerView recyclerDetail, @NonNull RecyclerView secondaryList,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = rootView;
        this.overlayView = overlayView;
        this.bodyContent = bodyContent;
        this.loadingIndicator = loadingIndicator;
        this.recyclerDetail = recyclerDetail;
        this.secondaryList = secondaryList;
        this.swipeRefresh = swipeRefresh;
    }

    /** Inflates fragment_detail, the article detail's screen. */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // This call never attaches; attaching is done below, so the flag is applied separately
        // from inflation.
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        // With a null parent nothing is attached, even when attachToParent is true; the root is
        // still available through getRoot.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // body_content is resolved first because content_layout is looked up inside it rather than
        // from the root.
        ConstraintLayout body = root.findViewById(R.id.body_content);
        // The findViewById results go straight into the constructor, and their target types come
        // from its parameter types.
        return new ListScreenBinding((ConstraintLayout) root, root.findViewById(R.id.overlay_view),
                new DualLayoutBinding(body, body.findViewById(R.id.content_layout)),
                root.findViewById(R.id.loading_indicator), root.findViewById(R.id.recycler_detail),
                root.findViewById(R.id.secondary_list), root.findViewById(R.id.swipe_refresh));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
