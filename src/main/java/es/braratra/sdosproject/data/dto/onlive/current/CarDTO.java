/*
 * Holds a position as an Integer and two strings, time and dif, bound to JSON keys, and carries
 * all three across an Android Parcel.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

public class CarDTO implements Parcelable {
    //region VARIABLES
    @JsonKey("pos")
    private Integer pos;

    @JsonKey("tiempo")
    private String time;

    @JsonKey("dif")
    private String dif;

    //endregion

    //region CONSTRUCTORS
    public CarDTO()
    {
    }
    //endregion

    //region GETTERS

    public final String getDif() {
        return dif;
    }
    public final Integer getPos() {
        return pos;
    }

    public final String getTime() {
        return time;
    }
    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null position survives the round trip
        // instead of turning into 0.
        dest.writeValue(this.pos);
        dest.writeString(this.time);
        dest.writeString(this.dif);
    }

    public CarDTO(Parcel in) {
        // readValue returns Object, and the cast relies on writeToParcel having put an Integer or
        // null at this spot, so the field order must match on both sides.
        this.pos = (Integer) in.readValue(Integer.class.getClassLoader());
        this.time = in.readString();
        this.dif = in.readString();
    }

    public static final Creator<CarDTO> CREATOR = new Creator<CarDTO>() {
        @Override
        public final CarDTO createFromParcel(Parcel source) {
            return new CarDTO(source);
        }

        @Override
        public final CarDTO[] newArray(int size) {
            return new CarDTO[size];
        }
    };
    //endregion
}
