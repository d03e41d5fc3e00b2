/*
 * Carries a scoreboard's status and start time across a Parcel. The constructor taking a Parcel
 * reads both values in the order writeToParcel writes them, and CREATOR rebuilds instances from
 * that stream. Both values are boxed and may be null.
 */
package es.braratra.sdosproject.data.dto.frontpage;

import android.os.Parcel;
import android.os.Parcelable;

/** A scoreboard's match data as the app shows it: status code and start time (seconds). */
public class DataVO implements Parcelable {

    private Integer status;

    private Long startTime;

    public DataVO(Integer status, Long startTime) {
        this.status = status;
        this.startTime = startTime;
    }

    /**
     * The read order must match writeToParcel: status first, then startTime.
     */
    protected DataVO(Parcel in) {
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
        // writeValue writes a type tag before each value, so a null status or start time comes
        // back as null rather than zero.
        dest.writeValue(status);
        dest.writeValue(startTime);
    }

    public static final Creator<DataVO> CREATOR = new Creator<DataVO>() {
        @Override
        public DataVO createFromParcel(Parcel in) {
            return new DataVO(in);
        }

        @Override
        public DataVO[] newArray(int size) {
            return new DataVO[size];
        }
    };
}
