package es.braratra.sdosproject.data.dto.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Photo album of a news item, carried inside NewsVO's parcel. Its items
 * (GalleryAlbumItemDTO) come in with the gallery screens that read them.
 */
public class GalleryAlbumDTO implements Parcelable {

    public GalleryAlbumDTO() {
    }

    protected GalleryAlbumDTO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
