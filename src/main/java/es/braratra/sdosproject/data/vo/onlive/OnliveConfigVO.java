/*
 * Bundles what is needed to open a live event and passes it between screens through a Parcel. The
 * nine-argument constructor sets the sport, feed URL, event, both teams, the tab and the
 * competition. The six-argument one fills the team ids and names with empty strings and adds the
 * part time. Parcelling writes a fixed order that the Parcel constructor reads back: seven
 * strings, the tab, the competition, the part time, then id, sportId and title.
 */
package es.braratra.sdosproject.data.vo.onlive;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.data.dto.results.PartTimeDTO;
import es.braratra.sdosproject.data.vo.news.TabVO;

/**
 * What the live screen opens: the sport, the live feed's URL, the event and its teams, the tab it
 * was opened from and the competition. The live screen fills id, sportId and title once loaded.
 */
public class OnliveConfigVO implements Parcelable {

    public String sport;
    public String url;
    public String eventId;
    public String homeTeamId;
    public String awayTeamId;
    public String homeTeamName;
    public String awayTeamName;
    public TabVO tab;
    public String competitionId;
    public PartTimeDTO partTime;
    public String id;
    public String sportId;
    public String title;

    public OnliveConfigVO(String sport, String url, String eventId, String homeTeamId, String awayTeamId,
                          String homeTeamName, String awayTeamName, TabVO tab, String competitionId) {
        this.sport = sport;
        this.url = url;
        this.eventId = eventId;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.tab = tab;
        this.competitionId = competitionId;
    }

    public OnliveConfigVO(String sport, String url, String eventId, TabVO tab, String competitionId, PartTimeDTO partTime) {
        // Team ids and names become empty strings here, not null.
        this(sport, url, eventId, "", "", "", "", tab, competitionId);
        this.partTime = partTime;
    }

    protected OnliveConfigVO(Parcel in) {
        // Java evaluates arguments left to right, so these reads follow the order writeToParcel
        // uses: seven strings, the tab, then competitionId. Reordering either side would shift
        // every later value.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readParcelable(TabVO.class.getClassLoader()), in.readString());
        // partTime, id, sportId and title follow the constructor's fields, matching the last four
        // writes. Each of them may be null.
        partTime = in.readParcelable(PartTimeDTO.class.getClassLoader());
        id = in.readString();
        sportId = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The loop writes the seven strings in the same order as the constructor's parameters.
        for (String s : new String[]{sport, url, eventId, homeTeamId, awayTeamId, homeTeamName, awayTeamName}) {
            dest.writeString(s);
        }
        dest.writeParcelable(tab, flags);
        dest.writeString(competitionId);
        dest.writeParcelable(partTime, flags);
        dest.writeString(id);
        dest.writeString(sportId);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnliveConfigVO> CREATOR = new Creator<OnliveConfigVO>() {
        @Override
        public OnliveConfigVO createFromParcel(Parcel in) {
            return new OnliveConfigVO(in);
        }

        @Override
        public OnliveConfigVO[] newArray(int size) {
            return new OnliveConfigVO[size];
        }
    };
}
