/*
 * Holds a total as an Integer and a nested CurrentDTO, bound to the JSON keys "total" and
 * "actual", and carries both across an Android Parcel.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

public class LapDTO implements Parcelable {
    //region VARIABLES
    @JsonKey("total")
    private Integer total;

    @JsonKey("actual")
    private CurrentDTO current;
    //endregion

    //region CONSTRUCTORS
    public LapDTO() {
    }
    //endregion

    //region GETTERS

    public final CurrentDTO getCurrent() {
        return current;
    }

    public final Integer getTotal() {
        return total;
    }
    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.total);
        // writeParcelable records the concrete class name before the contents, so a null current
        // is written as a null marker and reads back as null.
        dest.writeParcelable(this.current, flags);
    }

    public LapDTO(Parcel in) {
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        // The given class loader must be able to load whatever class name was recorded for
        // current.
        this.current = in.readParcelable(CurrentDTO.class.getClassLoader());
    }

    public static final Creator<LapDTO> CREATOR = new Creator<LapDTO>() {
        @Override
        public final LapDTO createFromParcel(Parcel source) {
            return new LapDTO(source);
        }

        @Override
        public final LapDTO[] newArray(int size) {
            return new LapDTO[size];
        }
    };
    //endregion
}
