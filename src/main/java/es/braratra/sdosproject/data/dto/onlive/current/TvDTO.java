/*
 * Holds one string value, bound to the JSON key "__value", and carries it across an Android
 * Parcel.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

public class TvDTO implements Parcelable {

    //region VARIABLES
    @JsonKey("__value")
    private String value = "";

    //endregion

    //region CONSTRUCTORS
    public TvDTO() {
    }

    //endregion

    //region GETTERS

    public final String getValue() {
        return value;
    }

    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    public TvDTO(Parcel in) {
        // Replaces the empty-string default, and a null written earlier reads back as null here.
        this.value = in.readString();
    }

    public static final Creator<TvDTO> CREATOR = new Creator<TvDTO>() {
        @Override
        public final TvDTO createFromParcel(Parcel source) {
            return new TvDTO(source);
        }

        @Override
        public final TvDTO[] newArray(int size) {
            return new TvDTO[size];
        }
    };
    //endregion
}
