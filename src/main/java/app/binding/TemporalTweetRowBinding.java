/*
 * Inflates row_summary_bradato_temporal_tweet and wraps its root; no child views are bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

public final class TemporalTweetRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public TemporalTweetRowBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * The parent gives layout params only; the caller attaches the row.
     */
    @NonNull
    public static TemporalTweetRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.row_summary_bradato_temporal_tweet, parent, false);
        // Throws with the message rootView, before the cast, if inflate returned null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's top view to be a RelativeLayout.
        return new TemporalTweetRowBinding((RelativeLayout) rootView);
    }
}
