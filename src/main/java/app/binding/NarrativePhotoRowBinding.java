/*
 * Inflates the photo narrative row and looks up eight children in a fixed order, stopping at the
 * first one missing and reporting its resource name. The binding keeps six of them. The camera
 * image and the photo label must exist but are not stored.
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

//
// Encapsulates binding to the R.layout.row_photo_narrative layout file.
//
public final class NarrativePhotoRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView bodyText;
	@NonNull
	public final TextView countOne;
	@NonNull
	public final TextView countTwo;
	@NonNull
	public final AppCompatImageView mainImage;
	@NonNull
	public final TextView nameLabel;
	@NonNull
	public final TextView titleLabel;

	public NarrativePhotoRowBinding(
			@NonNull ConstraintLayout root,
			@NonNull AppCompatImageView mainImage,
			@NonNull TextView bodyText,
			@NonNull TextView countOne,
			@NonNull TextView countTwo,
			@NonNull TextView nameLabel,
			@NonNull TextView titleLabel
	) {
		this.root = root;
		this.bodyText = bodyText;
		this.countOne = countOne;
		this.countTwo = countTwo;
		this.mainImage = mainImage;
		this.nameLabel = nameLabel;
		this.titleLabel = titleLabel;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static NarrativePhotoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		final View view = inflater.inflate(R.layout.row_photo_narrative, parent, false);
		// Assigned before each lookup, so when a break leaves the block it holds the id that
		// failed.
		int id;
		missingId:
		{
			// The camera image is checked first. If it is absent, no other lookup runs and the
			// error names this id.
			id = R.id.narrative__image__camera;
			final AppCompatImageView imageCamera = ViewBindings.findChildViewById(view, id);
			if (imageCamera == null) break missingId;

			id = R.id.narrative__image__main_image;
			final AppCompatImageView mainImage = ViewBindings.findChildViewById(view, id);
			if (mainImage == null) break missingId;

			id = R.id.narrative__label__body_text;
			final TextView bodyText = ViewBindings.findChildViewById(view, id);
			if (bodyText == null) break missingId;

			id = R.id.narrative__label__count_1;
			final TextView countOne = ViewBindings.findChildViewById(view, id);
			if (countOne == null) break missingId;

			id = R.id.narrative__label__count_2;
			final TextView countTwo = ViewBindings.findChildViewById(view, id);
			if (countTwo == null) break missingId;

			id = R.id.narrative__label__name;
			final TextView nameLabel = ViewBindings.findChildViewById(view, id);
			if (nameLabel == null) break missingId;

			// The photo label must be present, yet it is dropped after this check and not passed
			// to the constructor.
			id = R.id.narrative__label__photo;
			final TextView photoLabel = ViewBindings.findChildViewById(view, id);
			if (photoLabel == null) break missingId;

			id = R.id.narrative__label__title;
			final TextView titleLabel = ViewBindings.findChildViewById(view, id);
			if (titleLabel == null) break missingId;

			// Arguments follow the constructor order: image, body, two counts, name, title. The
			// root cast requires the layout's top element to be a ConstraintLayout.
			return new NarrativePhotoRowBinding((ConstraintLayout) view, mainImage, bodyText, countOne, countTwo, nameLabel, titleLabel);
		}
		// Reached only through a break. For example, if count_2 is absent, id still holds
		// narrative__label__count_2 and that name appears in the message.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

}
