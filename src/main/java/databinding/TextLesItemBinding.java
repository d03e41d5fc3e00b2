/*
 * Inflates the text_les_item card and keeps its root card, author header, pin icon and date text,
 * so callers reach them without further lookups. inflate finds each child by id in a fixed order
 * and builds the binding only when all three are found. The public constructor also lets a caller
 * assemble a binding from views it already has.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetor.les.presentation.customviews.AuthorHeader;

import es.eltavia.prisacom.as.R;

/**
 * View binding for text_les_item, the live text's text and post cards.
 */
public final class TextLesItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorHeader;

    @NonNull
    public final AppCompatImageView ivPinned;

    @NonNull
    public final TextView tvDate;

    public TextLesItemBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
            @NonNull AppCompatImageView ivPinned, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.authorHeader = authorHeader;
        this.ivPinned = ivPinned;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /** Inflates without attaching; throws naming the first view the layout lacks. */
    @NonNull
    public static TextLesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false keeps the new view out of parent, which only supplies the layout params;
        // the caller adds the root itself.
        View rootView = inflater.inflate(R.layout.text_les_item, parent, false);
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found. For example, a missing ivPinned leaves id as R.id.ivPinned for the exception
        // message.
        int id = R.id.author_header;
        AuthorHeader authorHeader = ViewBindings.findChildViewById(rootView, id);
        if (authorHeader != null) {
            id = R.id.ivPinned;
            AppCompatImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
            if (ivPinned != null) {
                id = R.id.tvDate;
                TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                if (tvDate != null) {
                    // The cast relies on the layout's root being a CardView; any other root type
                    // throws ClassCastException here.
                    return new TextLesItemBinding((CardView) rootView, authorHeader, ivPinned, tvDate);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
