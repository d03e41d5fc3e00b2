/*
 * Inflates row_summary_bradato_date_time and binds its single date label, failing at once if the
 * label is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_summary_bradato_date_time, with a single required date label.
 */
public final class BradatoDateTimeRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView dateLabel;

    public BradatoDateTimeRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateLabel) {
        this.root = rootView;
        this.dateLabel = dateLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the caller adds the row
     * itself.
     */
    @NonNull
    public static BradatoDateTimeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.row_summary_bradato_date_time, parent, false);
        TextView dateLabel = ViewBindings.findChildViewById(rootView, R.id.date_label);
        // Without the label the method throws, naming the id in package:id/entry form through
        // getResourceName, instead of returning a binding with a null field.
        if (dateLabel == null) {
            String missingId = rootView.getResources().getResourceName(R.id.date_label);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's top view to be a RelativeLayout; otherwise
        // ClassCastException is thrown.
        return new BradatoDateTimeRowBinding((RelativeLayout) rootView, dateLabel);
    }
}
