/*
 * Wraps a SuperList of TvDTO items, bound to the JSON key "tv", and carries it across an Android
 * Parcel as one nested Parcelable.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.data.dto.SuperList;

import json.JsonKey;

public class TvsDTO implements Parcelable {

    //region VARIABLES
    @JsonKey("tv")
    private SuperList<TvDTO> tvs;

    //endregion

    //region CONSTRUCTORS
    public TvsDTO() {
        // Gives a new instance an empty item list and empty keys instead of null.
        tvs = new SuperList<>();
    }

    //endregion

    //region GETTERS
    public final SuperList<TvDTO> getTvs() {
        return tvs;
    }

    //endregion

    //region SETTERS
    public final void setTvs(SuperList<TvDTO> tvs) {
        this.tvs = tvs;
    }

    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.tvs, flags);
    }

    public TvsDTO(Parcel in) {
        // The loader is used to find SuperList's class from the name that writeParcelable
        // recorded, and SuperList then reads its own elements. A null tvs written earlier comes
        // back as null.
        this.tvs = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<TvsDTO> CREATOR = new Creator<TvsDTO>() {
        @Override
        public final TvsDTO createFromParcel(Parcel source) {
            return new TvsDTO(source);
        }

        @Override
        public final TvsDTO[] newArray(int size) {
            return new TvsDTO[size];
        }
    };
    //endregion

}
