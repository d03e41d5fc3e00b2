/*
 * Holds an image string and a URL string and moves them across an Android Parcel. The no-argument
 * constructor and the setters build it directly, while the Parcel constructor used by CREATOR
 * rebuilds it from written data.
 */
package es.braratra.sdosproject.data.dto.frontpage;

import android.os.Parcel;
import android.os.Parcelable;

public class SponsorshipVO implements Parcelable {
    //region VARIABLES
    private String img;

    private String url;
    //endregion

    //region CONSTRUCTORS
    public SponsorshipVO() {}

    //endregion

    //region GETTERS

    public final String getImg() {
        return img;
    }

    public final String getUrl() {
        return url;
    }

    //endregion

    //region SETTERS

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // img is written before url, and the Parcel constructor reads in that same order, so
        // changing either side alone would swap the two values.
        dest.writeString(this.img);
        dest.writeString(this.url);
    }

    public SponsorshipVO(Parcel in) {
        // Either value comes back null if it was null when written.
        this.img = in.readString();
        this.url = in.readString();
    }

    public static final Creator<SponsorshipVO> CREATOR = new Creator<SponsorshipVO>() {
        @Override
        public final SponsorshipVO createFromParcel(Parcel source) {
            return new SponsorshipVO(source);
        }

        @Override
        public final SponsorshipVO[] newArray(int size) {
            return new SponsorshipVO[size];
        }
    };
    //endregion
}
