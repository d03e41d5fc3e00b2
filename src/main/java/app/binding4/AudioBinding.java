/*
 * Groups the views of the audio card so the caller can reach each child through one object. It has
 * no inflate or bind of its own, so whoever builds the views passes them to the constructor, which
 * only stores them.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * The live text's audio card (R.layout.audio_les_layout): the author header, the play button, the
 * pinned icon and three texts (date, description, title), in the order the feed adapter passes them.
 */
public final class AudioBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader viewBinder;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView pinnedIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Each parameter is stored as given, with no lookup or check; the non-null annotations are the
     * only contract, so the caller must pass matching views.
     */
    public AudioBinding(@NonNull CardView rootView, @NonNull AuthorHeader viewBinder,
            @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView pinnedIcon,
            @NonNull TextView subtitleText, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.viewBinder = viewBinder;
        this.actionButton = actionButton;
        this.pinnedIcon = pinnedIcon;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Returns the card as its own CardView type, narrowing the View that ViewBinding declares, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }
}
