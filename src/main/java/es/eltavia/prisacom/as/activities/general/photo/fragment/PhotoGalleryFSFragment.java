/*
 * Builds one full-screen photo page from the serialized ItemMedia in its arguments, which must be
 * present. A tap on the image asks the hosting gallery screen to show or hide its bars.
 */
package es.eltavia.prisacom.as.activities.general.photo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.photos.PhotoGalleryActivity;
import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;

/**
 * One photo of a gallery, full screen (argument "photoItem"); a tap shows or hides the gallery's bars.
 */
public class PhotoGalleryFSFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_photo_fullscreen, container, false);
		// A missing "photoItem" gives null here. ImageDAO is then handed a null url instead of the
		// fragment failing.
		ItemMedia photo = (ItemMedia) getArguments().getSerializable("photoItem");
		ImageView image = (ImageView) view.findViewById(R.id.image);
		// Loads the image without resizing it, so the full picture is shown.
		ImageDAO.getInstance(getActivity()).loadImageNoResize(photo != null ? photo.getUrl() : null, image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a PhotoGalleryActivity host has bars to toggle. Under any other host the
				// tap does nothing.
				if (getActivity() instanceof PhotoGalleryActivity) {
					((PhotoGalleryActivity) getActivity()).toogleBarsVisibility();
				}
			}
		});
		return view;
	}
}
