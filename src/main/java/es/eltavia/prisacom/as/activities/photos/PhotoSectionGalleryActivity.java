package es.eltavia.prisacom.as.activities.photos;

import android.os.Bundle;

import es.eltavia.prisacom.as.dao.reader.RemoteGalleryDAO;

/**
 * A gallery opened from a section: by the link of its page ("urlGalleryFromMenu") or by its
 * position in the galleries' list already read ("gallery"); its photos are read and shown.
 */
public class PhotoSectionGalleryActivity extends PhotoGalleryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configureView();
		RemoteGalleryDAO dao = RemoteGalleryDAO.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		String url = extras.getString("urlGalleryFromMenu");
		if (url != null && dao.isGalleryDetailPreLoaded(url)) {
			onSuccessDetailRemoteconfig(dao.getGalleryDetailPreloaded(url));
		} else if (url == null && dao.isGalleryDetailPreLoaded(extras.getInt("gallery"))) {
			onSuccessDetailRemoteconfig(dao.getGalleryDetailPreloaded(extras.getInt("gallery")));
		} else {
			dao.addDetailListener(this);
			if (url != null) {
				dao.getDetailGallery(url);
			} else {
				dao.getDetailGallery(extras.getInt("gallery"));
			}
		}
	}
}
