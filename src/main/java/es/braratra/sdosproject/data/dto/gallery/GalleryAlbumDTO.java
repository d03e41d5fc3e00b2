/*
 * Carries a news item's album through a Parcel as a list of GalleryAlbumItemDTO. writeToParcel
 * writes the list as typed items. The constructor taking a Parcel rebuilds it with the item type's
 * CREATOR, keeping the pictures in their order.
 */
package es.braratra.sdosproject.data.dto.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Photo album of a news item, carried inside NewsVO's parcel: its pictures in order.
 */
public class GalleryAlbumDTO implements Parcelable {

    private List<GalleryAlbumItemDTO> items;

    public GalleryAlbumDTO() {
    }

    protected GalleryAlbumDTO(Parcel in) {
        // A list written as null comes back as null, not as an empty list.
        items = in.createTypedArrayList(GalleryAlbumItemDTO.CREATOR);
    }

    public List<GalleryAlbumItemDTO> getItems() {
        return items;
    }

    public void setItems(List<GalleryAlbumItemDTO> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    public static final Creator<GalleryAlbumDTO> CREATOR = new Creator<GalleryAlbumDTO>() {
        @Override
        public GalleryAlbumDTO createFromParcel(Parcel in) {
            return new GalleryAlbumDTO(in);
        }

        @Override
        public GalleryAlbumDTO[] newArray(int size) {
            return new GalleryAlbumDTO[size];
        }
    };
}
