/*
 * Carries a front-page item's scoreboard through a Parcel: an id, the match data as a DataVO, a
 * state string and a SponsorshipVO. Values enter only through the setters and leave only through
 * writeToParcel. The constructor taking a Parcel reads the four values back in the same order, and
 * CREATOR turns a parcel into an instance.
 */
package es.braratra.sdosproject.data.dto.frontpage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scoreboard of a front-page news item, carried inside NewsVO's parcel: its id, match data, state
 * and sponsor, as NewsMapper sets them.
 */
public class ScoreboardVO implements Parcelable {

    private String id;
    private DataVO data;
    private String state;
    private SponsorshipVO sponsorship;

    public ScoreboardVO() {
    }

    /**
     * The read order must match writeToParcel: id, data, state, sponsorship. Swapping two reads
     * would misread every value after them.
     */
    protected ScoreboardVO(Parcel in) {
        id = in.readString();
        data = in.readParcelable(DataVO.class.getClassLoader());
        state = in.readString();
        sponsorship = in.readParcelable(SponsorshipVO.class.getClassLoader());
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setData(DataVO data) {
        this.data = data;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSponsorship(SponsorshipVO sponsorship) {
        this.sponsorship = sponsorship;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // writeParcelable writes a null marker for a missing data or sponsorship, and the matching
        // readParcelable returns null.
        dest.writeParcelable(data, flags);
        dest.writeString(state);
        dest.writeParcelable(sponsorship, flags);
    }

    public static final Creator<ScoreboardVO> CREATOR = new Creator<ScoreboardVO>() {
        @Override
        public ScoreboardVO createFromParcel(Parcel in) {
            return new ScoreboardVO(in);
        }

        @Override
        public ScoreboardVO[] newArray(int size) {
            return new ScoreboardVO[size];
        }
    };
}
