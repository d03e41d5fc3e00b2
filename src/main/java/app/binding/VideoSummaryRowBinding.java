/*
 * Inflates the video summary row and checks that both its image and its play button exist. It
 * keeps only the image, alongside the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

//
// Encapsulates binding to the R.layout.row_sumary_video layout file.
//
public final class VideoSummaryRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView image;

	public VideoSummaryRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull AppCompatImageView image
	) {
		this.root = root;
		this.image = image;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static VideoSummaryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		final View view = inflater.inflate(R.layout.row_sumary_video, parent, false);
		int id;
		missingId:
		{
			// The image is checked first. If it is missing, the play button is never looked up and
			// the error names the image id.
			id = R.id.summary_video_image;
			final AppCompatImageView image = ViewBindings.findChildViewById(view, id);
			if (image == null) break missingId;

			// The play button must be present for inflation to succeed, yet the binding does not
			// store it.
			id = R.id.summary_video_play_button;
			final AppCompatImageView playButton = ViewBindings.findChildViewById(view, id);
			if (playButton == null) break missingId;

			return new VideoSummaryRowBinding((ConstraintLayout) view, image);
		}
		// Reached only by a break, with id still set to whichever of the two lookups failed.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

}
