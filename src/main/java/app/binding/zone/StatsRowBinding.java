/*
 * Keeps direct references to the LinearLayout root and the six stat cells of
 * R.layout.classification_stats_row, so a caller can fill a row without repeated lookups. inflate
 * builds the view tree, attaches it only on request, then looks up each cell by id and hands them
 * to the constructor, which only stores them.
 */
package app.binding.zone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/** A team's figures in the classification: played, won, drawn, lost, goals for and against. */
public final class StatsRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * stat1 to stat6 match the ids stat1 to stat6 one for one; which figure each cell shows
     * depends on the layout and the caller.
     */
    @NonNull
    public final TextView stat1;
    @NonNull
    public final TextView stat2;
    @NonNull
    public final TextView stat3;
    @NonNull
    public final TextView stat4;
    @NonNull
    public final TextView stat5;
    @NonNull
    public final TextView stat6;

    public StatsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView stat1, @NonNull TextView stat2, @NonNull TextView stat3,
                           @NonNull TextView stat4, @NonNull TextView stat5, @NonNull TextView stat6) {
        this.rootView = rootView;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
        this.stat5 = stat5;
        this.stat6 = stat6;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, while parent still supplies
        // layout params for it; the attaching is done by hand just below.
        View root = inflater.inflate(R.layout.classification_stats_row, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root must be a LinearLayout or the cast throws ClassCastException; the lookups are
        // not null-checked, so the layout must contain every stat id.
        return new StatsRowBinding((LinearLayout) root, root.findViewById(R.id.stat1), root.findViewById(R.id.stat2),
                root.findViewById(R.id.stat3), root.findViewById(R.id.stat4), root.findViewById(R.id.stat5), root.findViewById(R.id.stat6));
    }
}
