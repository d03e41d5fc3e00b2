/*
 * Holds one album picture as four strings: url, caption, author and agency. It can be sent through
 * a Parcel. writeToParcel writes the four strings in a fixed order, and the constructor taking a
 * Parcel reads them back in that same order.
 */
package es.braratra.sdosproject.data.dto.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of a news item's album: its url, caption, author and agency. */
public class GalleryAlbumItemDTO implements Parcelable {

    private String url;
    private String caption;
    private String author;
    private String agency;

    public GalleryAlbumItemDTO() {
    }

    /**
     * The read order must match writeToParcel field for field. Reordering either side would, for
     * example, put the caption into url.
     */
    protected GalleryAlbumItemDTO(Parcel in) {
        url = in.readString();
        caption = in.readString();
        author = in.readString();
        agency = in.readString();
    }

    public String getUrl() { return url; }
    public String getCaption() { return caption; }
    public String getAuthor() { return author; }
    public String getAgency() { return agency; }

    public void setUrl(String url) { this.url = url; }
    public void setCaption(String caption) { this.caption = caption; }
    public void setAuthor(String author) { this.author = author; }
    public void setAgency(String agency) { this.agency = agency; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null, so a picture with no author comes back with a
        // null author.
        dest.writeString(url);
        dest.writeString(caption);
        dest.writeString(author);
        dest.writeString(agency);
    }

    public static final Creator<GalleryAlbumItemDTO> CREATOR = new Creator<GalleryAlbumItemDTO>() {
        @Override
        public GalleryAlbumItemDTO createFromParcel(Parcel in) {
            return new GalleryAlbumItemDTO(in);
        }

        @Override
        public GalleryAlbumItemDTO[] newArray(int size) {
            return new GalleryAlbumItemDTO[size];
        }
    };
}
