/*
 * Inflates the news item card and binds its author header, content layout, two images and four
 * text views. inflate looks up nine ids in turn under the new root, stops at the first one not
 * found and throws a NullPointerException naming it. When all are found, the root is cast to
 * CardView and the views, minus the checked-only container, are passed to the constructor. Callers
 * then fill the card through the public fields and place it via getRoot.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetor.les.presentation.customviews.AuthorHeader;

import es.eltavia.prisacom.as.R;

public final class NewsItemLesBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorHeader;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final AppCompatImageView ivNews;

    @NonNull
    public final AppCompatImageView ivPinned;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView kickerText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each reference unchanged; the constructor parameters descriptionText, kickerText and
     * titleText receive the views found as tvDescription, tvKicker and tvTitle.
     */
    public NewsItemLesBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
            @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivNews,
            @NonNull AppCompatImageView ivPinned, @NonNull TextView tvDate,
            @NonNull TextView descriptionText, @NonNull TextView kickerText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.authorHeader = authorHeader;
        this.clContent = clContent;
        this.ivNews = ivNews;
        this.ivPinned = ivPinned;
        this.tvDate = tvDate;
        this.descriptionText = descriptionText;
        this.kickerText = kickerText;
        this.titleText = titleText;
    }

    /**
     * Returns the CardView given to the constructor.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

    /**
     * Has no attach flag: the root is never added to parent here, so the caller attaches it.
     */
    @NonNull
    public static NewsItemLesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, which may be null, only supplies layout params for the
        // root.
        View rootView = inflater.inflate(R.layout.news_item_les_layout, parent, false);
        // id is set before each lookup, so after a break it names the view that was missing.
        int id;
        // Each failed lookup jumps past the return to the throw; only a full run of nine
        // successful lookups returns a binding.
        missingId: {
            // The first check; if author_header and tvDate are both absent, the message names only
            // author_header, because the search stops here.
            id = R.id.author_header;
            AuthorHeader authorHeader = ViewBindings.findChildViewById(rootView, id);
            if (authorHeader == null) {
                break missingId;
            }

            // The container is only checked for presence, not kept.
            id = R.id.clContainer;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            // Unlike clContainer, clContent is kept and passed on to the constructor.
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.ivNews;
            AppCompatImageView ivNews = ViewBindings.findChildViewById(rootView, id);
            if (ivNews == null) {
                break missingId;
            }

            id = R.id.ivPinned;
            AppCompatImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
            if (ivPinned == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // The value of tvKicker ends up in the kickerText field.
            id = R.id.tvKicker;
            TextView tvKicker = ViewBindings.findChildViewById(rootView, id);
            if (tvKicker == null) {
                break missingId;
            }

            // The title id comes from es.braratra.comments.R, not the app R. The lookup succeeds only
            // if that value equals the id on the layout's title view.
            id = es.braratra.comments.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The CardView cast runs only after every lookup, so a missing child surfaces as
            // NullPointerException before any ClassCastException from a root of another type.
            return new NewsItemLesBinding((CardView) rootView, authorHeader, clContent, ivNews, ivPinned, tvDate,
                    tvDescription, tvKicker, tvTitle);
        }
        // The id left by the break is turned into its resource name, including for the title id
        // taken from the other R class.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as NullPointerException, with the fixed prefix followed by the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
