/*
 * View binding that holds direct references to the views of an error screen: a scrolling root, a
 * retry button, an icon, title and message texts, and a progress bar.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ErrorViewBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    public ErrorViewBinding(
            @NonNull NestedScrollView root,
            @NonNull Button retryButton,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull ProgressBar progressBar
    ) {
        this.root = root;
        this.retryButton = retryButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    /**
     * Returns the scroll view as the root, typed as plain View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
