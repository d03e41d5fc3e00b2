/*
 * View binding that holds direct references to the views of an error dialog layout: a scrolling
 * root, positive and negative buttons, title and message texts, and a progress bar.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ErrorDialogBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    public ErrorDialogBinding(
            @NonNull NestedScrollView root,
            @NonNull Button positiveButton,
            @NonNull Button negativeButton,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull ProgressBar progressBar
    ) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    /**
     * Returns the scroll view as the binding's root, typed as plain View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
