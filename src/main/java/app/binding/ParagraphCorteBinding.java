/*
 * Binds the row_paragraph_corte layout. inflate builds it without attaching it, looks up the title
 * TextView by ID and wraps it with the ConstraintLayout root. It throws when the title is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ParagraphCorteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView title;

    public ParagraphCorteBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull TextView tv_news_title) {
        this.rootLayout = rootLayout;
        this.title = tv_news_title;
    }

    @NonNull
    public static ParagraphCorteBinding inflate(@NonNull LayoutInflater layoutInflater,
                                               @Nullable ViewGroup parent) {
        // id can be final because it is set only once; it names the single required child in the
        // error message.
        final int id;
        // Passing false keeps the row detached; parent only provides layout params.
        View root = layoutInflater.inflate(R.layout.row_paragraph_corte, parent, false);
        id = R.id.tv__news__title;
        TextView tv_news_title = ViewBindings.findChildViewById(root, id);
        if (tv_news_title != null) {
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ParagraphCorteBinding((ConstraintLayout) root, tv_news_title);
        }
        // Example: a layout without tv__news__title yields a NullPointerException whose message
        // ends with that resource's full name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
