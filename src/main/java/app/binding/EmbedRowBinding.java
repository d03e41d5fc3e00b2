/*
 * Inflates row_embed and binds its WebView and YoutubePlayer children, throwing if either one is
 * missing. Unlike most bindings here, inflate takes no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetor.videoplayers.views.YoutubePlayer;

import es.eltavia.prisacom.as.R;

public final class EmbedRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView embedView;

    @NonNull
    public final YoutubePlayer youtubePlayer;

    public EmbedRowBinding(@NonNull ConstraintLayout rootView, @NonNull WebView embedWebView,
            @NonNull YoutubePlayer youtubePlayer) {
        this.root = rootView;
        this.embedView = embedWebView;
        this.youtubePlayer = youtubePlayer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * With a null root, LayoutInflater has no parent to build layout params from, so the returned
     * row has none until the caller adds it to a container.
     */
    @NonNull
    public static EmbedRowBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.row_embed, null, false);
        int id;
        // Each failed lookup skips straight to the error code, with id holding the id that was not
        // found.
        missingId: {
            id = R.id.embed_view;
            WebView embedWebView = ViewBindings.findChildViewById(rootView, id);
            if (embedWebView == null) {
                break missingId;
            }
            id = R.id.youtube_player;
            YoutubePlayer youtubePlayer = ViewBindings.findChildViewById(rootView, id);
            // The test is inverted: success returns, and failure falls through with id set to
            // youtube_player.
            if (youtubePlayer != null) {
                return new EmbedRowBinding((ConstraintLayout) rootView, embedWebView, youtubePlayer);
            }
        }
        // Reached only after a failed lookup; a missing web view, for example, gives a message
        // ending in id/embed_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
