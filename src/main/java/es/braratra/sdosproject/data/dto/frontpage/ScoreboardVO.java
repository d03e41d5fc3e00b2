package es.braratra.sdosproject.data.dto.frontpage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scoreboard of a front-page news item, carried inside NewsVO's parcel. Its match fields come in
 * with the screens that read them.
 */
public class ScoreboardVO implements Parcelable {

    public ScoreboardVO() {
    }

    protected ScoreboardVO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
