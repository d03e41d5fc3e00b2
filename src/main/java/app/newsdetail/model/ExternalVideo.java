/*
 * Holds a video's url and type and moves them through a Parcel. writeToParcel writes the url and
 * then the type, and the Parcel constructor, which CREATOR calls, reads them back in that same
 * order.
 */
package app.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news item's video hosted outside the app's player: its url and its type, as the feed gives
 * them. Carried inside NewsVO's parcel.
 */
public class ExternalVideo implements Parcelable {

    private String url;
    private String type;

    public ExternalVideo() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, so reordering either side swaps url
     * and type.
     */
    protected ExternalVideo(Parcel in) {
        url = in.readString();
        type = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(type);
    }

    public static final Creator<ExternalVideo> CREATOR = new Creator<ExternalVideo>() {
        @Override
        public ExternalVideo createFromParcel(Parcel in) {
            return new ExternalVideo(in);
        }

        @Override
        public ExternalVideo[] newArray(int size) {
            return new ExternalVideo[size];
        }
    };
}
