/*
 * Holds one summary as four nullable strings that travel between Android components through a
 * Parcel. writeToParcel writes id, url, type and subtype in that order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. type and subtype have
 * no setters, so in this code only the Parcel constructor fills them.
 */
package es.braratra.sdosproject.data.dto.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One summary (an embedded social post or link) of a news item: its type and subtype (such as
 * "social" and "instagram"), the post id and its url. Two summaries are equal when all four match.
 */
public class SummaryDTO implements Parcelable {

    private String id;
    private String url;
    private String type;
    private String subtype;

    public SummaryDTO() {
    }

    /**
     * The reads must follow the order that writeToParcel writes in. All four fields are strings,
     * so swapping two lines would silently exchange their values instead of failing.
     */
    protected SummaryDTO(Parcel in) {
        id = in.readString();
        url = in.readString();
        type = in.readString();
        subtype = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSubtype() {
        return subtype;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this uses instanceof and not a class comparison, an instance of a subclass can
        // equal a plain SummaryDTO when all four fields match.
        if (!(o instanceof SummaryDTO)) return false;
        SummaryDTO that = (SummaryDTO) o;
        // Objects.equals treats two nulls as equal, so two summaries with every field unset are
        // equal. hashCode hashes the same four fields, which keeps it consistent with this method.
        return Objects.equals(id, that.id) && Objects.equals(url, that.url)
                && Objects.equals(type, that.type) && Objects.equals(subtype, that.subtype);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, type, subtype);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeString(subtype);
    }

    public static final Creator<SummaryDTO> CREATOR = new Creator<SummaryDTO>() {
        @Override
        public SummaryDTO createFromParcel(Parcel in) {
            return new SummaryDTO(in);
        }

        @Override
        public SummaryDTO[] newArray(int size) {
            return new SummaryDTO[size];
        }
    };
}
