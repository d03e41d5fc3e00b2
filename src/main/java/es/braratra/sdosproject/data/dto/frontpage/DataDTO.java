package es.braratra.sdosproject.data.dto.frontpage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A front-page scoreboard's match data as the feeds give it: its status code (0 next, 1 to 6 in
 * play, any other finished) and its start time in seconds.
 */
public class DataDTO implements Parcelable {

    private Integer status;

    private Long startTime;

    public DataDTO() {
    }

    protected DataDTO(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Integer getStatus() {
        return status;
    }

    public Long getStartTime() {
        return startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(startTime);
    }

    public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
        @Override
        public DataDTO createFromParcel(Parcel in) {
            return new DataDTO(in);
        }

        @Override
        public DataDTO[] newArray(int size) {
            return new DataDTO[size];
        }
    };
}
