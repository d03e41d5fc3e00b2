/*
 * Holds typed references to the views of the row_body_photo_quote layout: a ConstraintLayout root
 * with an image, a bottom bar view and two text views for the author and the quote. inflate builds
 * the layout without attaching it and looks up each child by ID in a fixed order. It constructs
 * the binding only when all four children exist, and getRoot returns the root for the caller to
 * place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class BodyPhotoQuoteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final TextView author;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView quoteText;

    /**
     * The parameter order (image, bottom bar, author, text) differs from the field declaration
     * order, so positional arguments must follow this list.
     */
    public BodyPhotoQuoteBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull AppCompatImageView iv_news_image,
                                      @NonNull View quotes__bottom_bar,
                                        @NonNull TextView quotes__label__author,
                                        @NonNull TextView quotes__label__text) {
        this.rootLayout = rootLayout;
        this.image = iv_news_image;
        this.bottomBar = quotes__bottom_bar;
        this.author = quotes__label__author;
        this.quoteText = quotes__label__text;
    }

    @NonNull
    public static BodyPhotoQuoteBinding inflate(@NonNull LayoutInflater layoutInflater,
                                               @Nullable ViewGroup parent) {
        // id is reassigned before each lookup, so on failure it still holds the ID of the first
        // child that was not found.
        int id;
        // attachToRoot is false, so parent only supplies layout params and the caller decides when
        // to add the returned root.
        View root = layoutInflater.inflate(R.layout.row_body_photo_quote, parent, false);
        id = R.id.iv_news_image;
        AppCompatImageView iv_news_image = ViewBindings.findChildViewById(root, id);
        if (iv_news_image != null) {
            id = R.id.quotes__bottom_bar;
            View quotes__bottom_bar = ViewBindings.findChildViewById(root, id);
            if (quotes__bottom_bar != null) {
                id = R.id.quotes__label__author;
                TextView quotes__label__author = ViewBindings.findChildViewById(root, id);
                if (quotes__label__author != null) {
                    id = R.id.quotes__label__text;
                    TextView quotes__label__text = ViewBindings.findChildViewById(root, id);
                    if (quotes__label__text != null) {
                        // The cast requires the layout's root element to be a ConstraintLayout;
                        // any other type throws ClassCastException.
                        return new BodyPhotoQuoteBinding((ConstraintLayout) root,
                                iv_news_image, quotes__bottom_bar, quotes__label__author,
                                quotes__label__text);
                    }
                }
            }
        }
        // Example: if the image is found but the bottom bar is missing, id is left at
        // R.id.quotes__bottom_bar, the later two lookups never run, and the message names that
        // resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
