/*
 * Holds typed references to nine views of one layout, so callers can reach them directly: a
 * ConstraintLayout root, three images, a progress bar, a seek bar and three text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    /**
     * Required by ViewBinding; returns the ConstraintLayout given as rootLayout, typed as a plain
     * View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    public PlayerControlsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView coverImage,
            @NonNull ImageView thumbnailImage,
            @NonNull ProgressBar loadingBar,
            @NonNull ImageView iconImage,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.loadingBar = loadingBar;
        this.iconImage = iconImage;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
